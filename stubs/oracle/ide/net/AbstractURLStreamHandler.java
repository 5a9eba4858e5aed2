// Stand-in for JDeveloper's oracle.ide.net.AbstractURLStreamHandler,
// which the IDE provides.
package oracle.ide.net;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public abstract class AbstractURLStreamHandler extends URLStreamHandler 
{
    public abstract URLConnection openConnection( URL url ) throws IOException;
}
