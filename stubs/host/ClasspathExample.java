// The start: plays JDeveloper's part, registering what
// META-INF/extension.xml names, and then uses classpath: URLs.
// Usage: ClasspathExample (DIR | JAR | classpath:URL)...
package host;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import oracle.ide.model.Project;
import oracle.ide.model.SingletonProvider;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.handler.classpath.ClasspathSingleton;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.handler.classpath.ClasspathSingletonImpl;
import oracle.jdevimpl.handler.classpath.ClasspathURLFileSystemHelper;
import oracle.jdevimpl.handler.classpath.ClasspathURLStreamFactory;

public class ClasspathExample 
{
    public static void main( String[] args ) throws IOException
    {
        ClasspathSingleton service = new ClasspathSingletonImpl();
        SingletonProvider.register( ClasspathSingleton.class, service );
        URLFileSystem.registerHelper( "classpath", new ClasspathURLFileSystemHelper() );
        URL.setURLStreamHandlerFactory( new ClasspathURLStreamFactory() );

        ResourceBundle bundle =
            ResourceBundle.getBundle( "oracle.jdevimpl.handler.classpath.res.Bundle" );
        System.out.println( bundle.getString( "EXTENSION_NAME" ) + " (" +
                            bundle.getString( "EXTENSION_OWNER" ) + ")" );

        List entries = new ArrayList();
        List urls = new ArrayList();
        for (int i = 0; i < args.length; i++)
        {
            File f = new File( args[i] );
            if (args[i].startsWith( "classpath:" ))
                urls.add( args[i] );
            else if (f.isDirectory())
                entries.add( f.toURI().toURL() );
            else
                entries.add( new URL( "jar:" + f.toURI().toURL() + "!/" ) );
        }

        Project project = new Project();
        PathsConfiguration.getInstance( project ).setClassPath(
            new URLPath( (URL[]) entries.toArray( new URL[entries.size()] ) ) );
        service.setThreadContextProject( project );

        for (int i = 0; i < urls.size(); i++)
        {
            URL url = new URL( (String) urls.get( i ) );
            System.out.println( url + " -> " + service.resolveClasspathURL( url ) );
            System.out.println( "  exists: " + URLFileSystem.exists( url ) +
                                ", isDirectory: " + URLFileSystem.isDirectory( url ) +
                                ", length: " + URLFileSystem.getLength( url ) );
            try
            {
                InputStream in = url.openStream();
                ByteArrayOutputStream content = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read( buffer )) > 0; )
                    content.write( buffer, 0, n );
                in.close();
                System.out.println( "  content: " + content.toString( "UTF-8" ) );
            }
            catch (IOException e)
            {
                System.out.println( "  can't be read: " + e.getMessage() );
            }
        }

        service.clearThreadContextProject();
    }
}
