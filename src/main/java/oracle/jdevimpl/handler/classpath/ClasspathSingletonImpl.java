package oracle.jdevimpl.handler.classpath;

import java.net.MalformedURLException;
import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.handler.classpath.ClasspathSingleton;
import oracle.jdeveloper.model.PathsConfiguration;

/**
 * The ClasspathSingleton service: resolves classpath: URLs against the
 * class path of a Project, or against the class named by the URL's
 * host.
 */
public class ClasspathSingletonImpl implements ClasspathSingleton 
{
    // The context Project of each thread.
    private final ThreadLocal _contextProject = new ThreadLocal();

    public ClasspathSingletonImpl()
    {
        super();
    }


    /**
     * Returns the first class-path entry of context that holds the resource, else its URL under
     * the first file: entry, else null. A host names a class instead, and context is ignored.
     */
    public URL resolveClasspathURL( Project context, URL url )
    {
        String path = url.getPath();
        // The leading slash is dropped so the path is taken relative to each entry:
        // classpath:/com/acme/a.xml gives com/acme/a.xml.
        if (path.startsWith( "/" ))
            path = path.substring( 1 );

        // classpath://fully.qualified.ClassName/path: found as that
        // class finds its own resources, whatever the context.
        String host = url.getHost();
        if (host != null && host.length() > 0)
        {
            try
            {
                // Class.forName uses the loader of this class. getResource gives null when that
                // class can't find the resource.
                return Class.forName( host ).getResource( "/" + path );
            }
            catch (ClassNotFoundException e)
            {
                return null;
            }
        }

        if (context == null)
            return null;

        URL[] entries =
            PathsConfiguration.getInstance( context ).getClassPath().getEntries();
        URL firstFileURL = null;

        // Entries are tried in class-path order, so an earlier entry hides the same resource in a
        // later one.
        for (int i = 0; i < entries.length; i++)
        {
            try
            {
                URL candidate = new URL( entries[i], path );
                if (URLFileSystem.exists( candidate ))
                    return candidate;

                // Where a new resource would be made.
                if (firstFileURL == null &&
                    "file".equals( entries[i].getProtocol() ))
                    firstFileURL = candidate;
            }
            catch (MalformedURLException e)
            {
                // Not a usable entry; try the next one.
            }
        }

        return firstFileURL;
    }


    /**
     * Uses the calling thread's project. With none set, only the host form resolves.
     */
    public URL resolveClasspathURL( URL url )
    {
        return resolveClasspathURL( getContextProject(), url );
    }


    public void setThreadContextProject( Project context )
    {
        _contextProject.set( context );
    }


    public void clearThreadContextProject()
    {
        // Call this once the thread's work is done, so a reused thread doesn't keep the project.
        _contextProject.remove();
    }


    public Project getContextProject()
    {
        return (Project) _contextProject.get();
    }
}
