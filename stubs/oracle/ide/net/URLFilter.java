// Stand-in for JDeveloper's oracle.ide.net.URLFilter, which the IDE provides.
package oracle.ide.net;

import java.net.URL;

public interface URLFilter 
{
    public boolean accept( URL url );
}
