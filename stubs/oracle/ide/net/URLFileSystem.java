// Stand-in for JDeveloper's oracle.ide.net.URLFileSystem, which the IDE
// provides: each call goes to the helper registered for the URL's
// protocol, else to the default URLFileSystemHelper.
package oracle.ide.net;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;

public class URLFileSystem 
{
    private static final URLFileSystemHelper DEFAULT = new URLFileSystemHelper();

    private static final Map _helpers = new HashMap();

    public static synchronized void registerHelper( String protocol,
                                                    URLFileSystemHelper helper )
    {
        _helpers.put( protocol, helper );
    }

    private static synchronized URLFileSystemHelper helper( URL url )
    {
        Object helper = url == null ? null : _helpers.get( url.getProtocol() );
        return helper == null ? DEFAULT : (URLFileSystemHelper) helper;
    }

    public static URL canonicalize( URL url ) { return helper( url ).canonicalize( url ); }
    public static boolean canRead( URL url ) { return helper( url ).canRead( url ); }
    public static boolean canWrite( URL url ) { return helper( url ).canWrite( url ); }
    public static boolean canCreate( URL url ) { return helper( url ).canCreate( url ); }
    public static boolean canDelete( URL url ) { return helper( url ).canDelete( url ); }
    public static boolean isValid( URL url ) { return helper( url ).isValid( url ); }
    public static void deleteEx( URL url ) throws IOException { helper( url ).delete( url ); }
    public static boolean equals( URL url, URL other ) { return helper( url ).equals( url, other ); }
    public static int hashCode( URL url ) { return helper( url ).hashCode( url ); }
    public static boolean exists( URL url ) { return helper( url ).exists( url ); }
    public static Icon getDefaultIcon( URL url ) { return helper( url ).getDefaultIcon( url ); }
    public static long getLength( URL url ) { return helper( url ).getLength( url ); }
    public static boolean isBaseURLFor( URL url, URL other ) { return helper( url ).isBaseURLFor( url, other ); }
    public static boolean isDirectory( URL url ) { return helper( url ).isDirectory( url ); }
    public static boolean isDirectoryPath( URL url ) { return helper( url ).isDirectoryPath( url ); }
    public static boolean isHidden( URL url ) { return helper( url ).isHidden( url ); }
    public static boolean isReadOnly( URL url ) { return helper( url ).isReadOnly( url ); }
    public static boolean isRegularFile( URL url ) { return helper( url ).isRegularFile( url ); }
    public static long lastModified( URL url ) { return helper( url ).lastModified( url ); }
    public static URL[] list( URL url ) { return helper( url ).list( url ); }
    public static URL[] list( URL url, URLFilter filter ) { return helper( url ).list( url, filter ); }
    public static boolean mkdir( URL url ) { return helper( url ).mkdir( url ); }
    public static boolean mkdirs( URL url ) { return helper( url ).mkdirs( url ); }
    public static InputStream openInputStream( URL url ) throws IOException { return helper( url ).openInputStream( url ); }
    public static OutputStream openOutputStream( URL url ) throws IOException { return helper( url ).openOutputStream( url ); }
    public static void renameEx( URL url, URL other ) throws IOException { helper( url ).rename( url, other ); }
    public static boolean setLastModified( URL url, long time ) { return helper( url ).setLastModified( url, time ); }
    public static boolean setReadOnly( URL url, boolean readOnly ) { return helper( url ).setReadOnly( url, readOnly ); }
    public static String toDisplayString( URL url ) { return helper( url ).toDisplayString( url ); }
    public static URL getBaseParent( URL url, String hint ) { return helper( url ).getBaseParent( url, hint ); }
    public static Reader createReader( URL url, String encoding ) throws IOException { return helper( url ).createReader( url, encoding ); }
}
