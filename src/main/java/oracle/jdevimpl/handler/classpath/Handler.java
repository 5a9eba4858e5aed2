/*
 * Opens connections for classpath: URLs by finding the ClasspathSingleton service, having it turn
 * the URL into a URL for a real resource, and returning that URL's own connection. If the service
 * is absent or resolution yields null, the call throws an IOException instead of returning a null
 * connection.
 */
package oracle.jdevimpl.handler.classpath;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.ide.model.SingletonProvider;
import oracle.ide.net.AbstractURLStreamHandler;
import oracle.jdeveloper.handler.classpath.ClasspathSingleton;

public class Handler extends AbstractURLStreamHandler 
{
    private static final Logger LOG =
        Logger.getLogger( "oracle.jdeveloper.handler" );

    public URLConnection openConnection(URL u) throws IOException
    {
        LOG.log( Level.FINEST,
                 "Resolving a URLConnection for " + u.toExternalForm() );

        URL result = null;
        ClasspathSingleton csSvc = (ClasspathSingleton)
            SingletonProvider.find( ClasspathSingleton.class );
        
        if (csSvc != null)
            result = csSvc.resolveClasspathURL( u );
        
        if (result != null)
            return result.openConnection();
        
        // Reached when either the service lookup or the resolution gave null.
        throw new IOException( "Couldn't resolve " + u.toExternalForm() );
    }
}
