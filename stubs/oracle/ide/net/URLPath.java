// Stand-in for JDeveloper's oracle.ide.net.URLPath, which the IDE
// provides: an ordered list of URLs, such as a class path.
package oracle.ide.net;

import java.net.URL;

public class URLPath 
{
    private final URL[] _entries;

    public URLPath( URL[] entries )
    {
        _entries = entries;
    }

    public URL[] getEntries()
    {
        return _entries;
    }
}
