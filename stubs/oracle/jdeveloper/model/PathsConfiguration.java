// Stand-in for JDeveloper's oracle.jdeveloper.model.PathsConfiguration,
// which the IDE provides: the paths of a project, here its class path.
package oracle.jdeveloper.model;

import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

import oracle.ide.model.Project;
import oracle.ide.net.URLPath;

public class PathsConfiguration 
{
    private static final Map _configurations = new WeakHashMap();

    private URLPath _classPath = new URLPath( new URL[0] );

    public static synchronized PathsConfiguration getInstance( Project project )
    {
        PathsConfiguration config =
            (PathsConfiguration) _configurations.get( project );
        if (config == null)
        {
            config = new PathsConfiguration();
            _configurations.put( project, config );
        }
        return config;
    }

    public URLPath getClassPath()
    {
        return _classPath;
    }

    public void setClassPath( URLPath classPath )
    {
        _classPath = classPath;
    }
}
