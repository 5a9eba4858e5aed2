// Stand-in for JDeveloper's oracle.ide.net.URLFileSystemHelper, which the
// IDE provides: the default helper, working on file: URLs through
// java.io.File and on other URLs (jar: above all) through their
// URLConnection. The name methods work on the URL's own text.
package oracle.ide.net;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;

import javax.swing.Icon;

public class URLFileSystemHelper 
{
    public URL canonicalize( URL url )
    {
        File f = file( url );
        try
        {
            return f == null ? url : f.getCanonicalFile().toURI().toURL();
        }
        catch (IOException e)
        {
            return url;
        }
    }

    public boolean canRead( URL url )
    {
        File f = file( url );
        return f != null ? f.canRead() : connect( url ) != null;
    }

    public boolean canWrite( URL url )
    {
        File f = file( url );
        return f != null && f.canWrite();
    }

    public boolean canCreate( URL url )
    {
        File f = file( url );
        return f != null && !f.exists() && canWrite( f.getAbsoluteFile().getParentFile() );
    }

    public boolean canDelete( URL url )
    {
        File f = file( url );
        return f != null && f.exists() && canWrite( f.getAbsoluteFile().getParentFile() );
    }

    public boolean isValid( URL url )
    {
        return url != null;
    }

    public void delete( URL url ) throws IOException
    {
        File f = file( url );
        if (f == null || !f.delete())
            throw new IOException( "Couldn't delete " + url );
    }

    public boolean equals( URL url, URL other )
    {
        return String.valueOf( canonicalize( url ) ).equals(
            String.valueOf( canonicalize( other ) ) );
    }

    public int hashCode( URL url )
    {
        return String.valueOf( canonicalize( url ) ).hashCode();
    }

    public boolean exists( URL url )
    {
        File f = file( url );
        return f != null ? f.exists() : connect( url ) != null;
    }

    public Icon getDefaultIcon( URL url )
    {
        return null;
    }

    public String getFileName( URL url )
    {
        String path = trimSlash( url.getPath() );
        return path.substring( path.lastIndexOf( '/' ) + 1 );
    }

    public long getLength( URL url )
    {
        File f = file( url );
        if (f != null)
            return f.exists() ? f.length() : -1L;
        URLConnection c = connect( url );
        return c == null ? -1L : c.getContentLengthLong();
    }

    public String getName( URL url )
    {
        return getFileName( url );
    }

    public URL getParent( URL url )
    {
        String text = trimSlash( url.toExternalForm() );
        int slash = text.lastIndexOf( '/' );
        try
        {
            return slash < 0 ? null : new URL( url, text.substring( 0, slash + 1 ) );
        }
        catch (MalformedURLException e)
        {
            return null;
        }
    }

    public String getPath( URL url )
    {
        return url.getPath();
    }

    public String getPathNoExt( URL url )
    {
        String path = getPath( url );
        int dot = path.lastIndexOf( '.' );
        return dot > path.lastIndexOf( '/' ) ? path.substring( 0, dot ) : path;
    }

    public String getPlatformPathName( URL url )
    {
        return getPath( url ).replace( '/', File.separatorChar );
    }

    public boolean isBaseURLFor( URL url, URL other )
    {
        if (url == null || other == null)
            return false;
        String base = trimSlash( url.toExternalForm() ) + "/";
        return other.toExternalForm().startsWith( base );
    }

    public boolean isDirectory( URL url )
    {
        File f = file( url );
        if (f != null)
            return f.isDirectory();
        JarEntry entry = jarEntry( url );
        return entry != null && entry.isDirectory();
    }

    public boolean isDirectoryPath( URL url )
    {
        return url != null && url.getPath().endsWith( "/" );
    }

    public boolean isHidden( URL url )
    {
        File f = file( url );
        return f != null && f.isHidden();
    }

    public boolean isReadOnly( URL url )
    {
        File f = file( url );
        return f == null || (f.exists() && !f.canWrite());
    }

    public boolean isRegularFile( URL url )
    {
        File f = file( url );
        return f != null ? f.isFile() : exists( url ) && !isDirectory( url );
    }

    public boolean isLocal( URL url )
    {
        return file( url ) != null;
    }

    public long lastModified( URL url )
    {
        File f = file( url );
        if (f != null)
            return f.lastModified();
        URLConnection c = connect( url );
        return c == null ? 0L : c.getLastModified();
    }

    public URL[] list( URL url )
    {
        return list( url, null );
    }

    public URL[] list( URL url, URLFilter filter )
    {
        List result = new ArrayList();
        try
        {
            File f = file( url );
            File[] children = f == null ? null : f.listFiles();
            for (int i = 0; children != null && i < children.length; i++)
                result.add( children[i].toURI().toURL() );

            URLConnection c = f == null ? connect( url ) : null;
            if (c instanceof JarURLConnection)
            {
                String dir = ((JarURLConnection) c).getEntryName();
                dir = dir == null ? "" : trimSlash( dir ) + "/";
                URL base = new URL( url, trimSlash( url.toExternalForm() ) + "/" );
                Enumeration e = ((JarURLConnection) c).getJarFile().entries();
                while (e.hasMoreElements())
                {
                    String rest = ((JarEntry) e.nextElement()).getName();
                    rest = rest.startsWith( dir ) ? rest.substring( dir.length() ) : "";
                    if (rest.length() > 0 && trimSlash( rest ).indexOf( '/' ) < 0)
                        result.add( new URL( base, rest ) );
                }
            }
        }
        catch (IOException e)
        {
            return new URL[0];
        }
        for (int i = result.size() - 1; filter != null && i >= 0; i--)
            if (!filter.accept( (URL) result.get( i ) ))
                result.remove( i );
        return (URL[]) result.toArray( new URL[result.size()] );
    }

    public boolean mkdir( URL url )
    {
        File f = file( url );
        return f != null && f.mkdir();
    }

    public boolean mkdirs( URL url )
    {
        File f = file( url );
        return f != null && f.mkdirs();
    }

    public InputStream openInputStream( URL url ) throws IOException
    {
        File f = file( url );
        return f != null ? new FileInputStream( f ) : url.openStream();
    }

    public OutputStream openOutputStream( URL url ) throws IOException
    {
        File f = file( url );
        if (f != null)
            return new FileOutputStream( f );
        URLConnection c = url.openConnection();
        c.setDoOutput( true );
        return c.getOutputStream();
    }

    public void rename( URL url, URL other ) throws IOException
    {
        File from = file( url );
        File to = file( other );
        if (from == null || to == null || !from.renameTo( to ))
            throw new IOException( "Couldn't rename " + url + " to " + other );
    }

    public boolean setLastModified( URL url, long modificationTime )
    {
        File f = file( url );
        return f != null && f.setLastModified( modificationTime );
    }

    public boolean setReadOnly( URL url, boolean readOnly )
    {
        File f = file( url );
        return f != null && (readOnly ? f.setReadOnly() : f.setWritable( true ));
    }

    public String toDisplayString( URL url )
    {
        File f = file( url );
        return f != null ? f.getPath() : url == null ? null : url.toExternalForm();
    }

    public URL getBaseParent( URL url, String hint )
    {
        return getParent( url );
    }

    public Reader createReader( URL url, String characterEncoding )
        throws IOException
    {
        InputStream in = openInputStream( url );
        return characterEncoding == null ? new InputStreamReader( in )
            : new InputStreamReader( in, characterEncoding );
    }


    // The file that a file: URL names, else null.
    private static File file( URL url )
    {
        if (url == null || !"file".equals( url.getProtocol() ))
            return null;
        try
        {
            return new File( url.toURI() );
        }
        catch (Exception e)
        {
            return new File( url.getPath() );
        }
    }

    private static boolean canWrite( File dir )
    {
        return dir != null && dir.canWrite();
    }

    // A connection to what the URL names, or null when there is none.
    private static URLConnection connect( URL url )
    {
        if (url == null)
            return null;
        try
        {
            URLConnection c = url.openConnection();
            c.connect();
            return c;
        }
        catch (IOException e)
        {
            return null;
        }
    }

    private static JarEntry jarEntry( URL url )
    {
        URLConnection c = connect( url );
        try
        {
            return c instanceof JarURLConnection
                ? ((JarURLConnection) c).getJarEntry() : null;
        }
        catch (IOException e)
        {
            return null;
        }
    }

    private static String trimSlash( String text )
    {
        return text.endsWith( "/" ) ? text.substring( 0, text.length() - 1 ) : text;
    }
}
