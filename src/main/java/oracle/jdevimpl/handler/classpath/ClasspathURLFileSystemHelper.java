package oracle.jdevimpl.handler.classpath;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.URL;

import javax.swing.Icon;

import oracle.ide.model.Project;
import oracle.ide.model.SingletonProvider;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFileSystemHelper;
import oracle.ide.net.URLFilter;
import oracle.jdeveloper.handler.classpath.ClasspathSingleton;

/**
 * An URLFileSystemHelper implementation for URLs with the classpath:
 * scheme.  In most use cases, to support, say, viewing or opening 
 * files with a certain scheme, you should implement a URLHandler
 * instead of an URLFileSystemHelper.
 */
public class ClasspathURLFileSystemHelper extends URLFileSystemHelper 
{
    public ClasspathURLFileSystemHelper()
    {
        super();
    }


    /**
     * Returns a cannonicalized version of a URL with this scheme.
     * Overriding implementations <em>must</em> return canonicalized
     * URLs for each unique file, and must do so consistently.
     *
     * @param url the url to canonicalize
     * @return a cannonicalized version of the URL.
     */
    public URL canonicalize(URL url)
    {
        // An unresolved URL is returned unchanged, so canonicalize never returns null. The
        // canonical form therefore depends on whether a context project was set at the time of the
        // call.
        URL result = resolve( url );
        return result == null ? url : URLFileSystem.canonicalize( result );
    }


    /**
     * Indicates whether the referenced file can be read.
     * URLFileSystemHelper implementations should return true
     * only if the file exists and is readable.  For
     * implementations where existence of a file is ambiguous
     * an IOException should be thrown if existence cannot be
     * readily and unambiguously determined.
     *
     * @param url file reference
     * @return true if the file exists and is readable.
     */
    public boolean canRead(URL url)
    {
        // An unresolved URL reports false rather than throwing, so a missing context reads the
        // same as an unreadable file. canWrite, canCreate, canDelete and isValid below follow the
        // same rule.
        URL result = resolve( url );
        return result == null ? false : URLFileSystem.canRead( result );
    }


    /**
     * Indicates whether the referenced file can be written. 
     * URLFileSystemHelper implementations should return true
     * only if the file exists and is writeable.  For
     * implementations where existence of a file is ambiguous
     * an IOException should be thrown if existence cannot be
     * readily and unambiguously determined.
     *
     * @param url file reference
     * @return true if the file exists and is writeable.
     */
    public boolean canWrite(URL url)
    {
        URL result = resolve( url );
        return result == null ? false : URLFileSystem.canWrite( result );
    }


    /**
     * Indicates whether the referenced file can be created.
     * URLFileSystemHelper implementations should return true
     * only if the file does not yet exist and can be 
     * successfully be created without any other changes to
     * the system.  For implementations where existence of a 
     * file is ambiguous an IOException should be thrown if 
     * existence cannot be readily and unambiguously determined.
     * 
     * @param url file reference
     * @return true if the file does not exist and can be created.
     */
    public boolean canCreate(URL url)
    {
        URL result = resolve( url );
        return result == null ? false : URLFileSystem.canCreate( result );
    }


    /**
     * Indicates whether the referenced file can be deleted.
     * URLFileSystemHelper implementations should return true
     * only if the file exists and can be deleted without any
     * other changes to the system.  For implementations where 
     * existence of a file is ambiguous an IOException should be 
     * thrown if existence cannot be readily and unambiguously 
     * determined.
     *
     * @param url file reference
     * @return true if the file can be deleted.  false if 
     * indeterminate or the file does not exist and can't be deleted.
     */
    public boolean canDelete(URL url)
    {
        URL result = resolve( url );
        return result == null ? false : URLFileSystem.canDelete( result );
    }


    /**
     * Indicates whether the referenced URL represents a valid
     * file given this scheme.  This method can be used to quickly
     * determine if a URL is properly formed for use with a 
     * URLFileSystemHelper using this scheme.  Determing a fully 
     * resolvable URL may have overhead but does not indicate 
     * whether the URL is well-formed or not.
     *
     * @param url file reference
     * @return true if the URL represents a valid specification
     * of a file of this scheme.
     */
    public boolean isValid(URL url)
    {
        URL result = resolve( url );
        return result == null ? false : URLFileSystem.isValid( result );
    }


    /**
     * Deletes a specific file or directory (given this scheme).
     * URLFileSystemHelper implementations should return only
     * if the operation would succeed.  For implementations
     * where deletion of a file is not supported an exception
     * should be thrown.
     *
     * @param url the url to delete.
     */
    public void delete(URL url) throws IOException
    {
        URLFileSystem.deleteEx( resolve(url) );
    }


    /**
     * Indicates whether two file references refer to the
     * same file.  Typically this is when
     * the url passed is identical to the URL.
     *
     * @param url file reference
     * @param other file reference to check
     * @return <code>true</code> if the URLs reference the same 
     * file.
     */
    public boolean equals(URL url, URL other)
    {
        // Both URLs are resolved against the same thread context. Two different classpath: URLs
        // compare equal when they map to the same resource in the current project.
        return URLFileSystem.equals( resolve(url), resolve(other) );
    }


    /**
     * Returns the system's hashCode for the specified URL.
     *
     * @param url file reference
     */
    public int hashCode(URL url)
    {
        // The hash is computed on the resolved URL to stay consistent with equals above. Because
        // resolution follows the thread's context project, the hash of a given URL can change when
        // that project changes.
        return URLFileSystem.hashCode( resolve(url) );
    }


    /**
     * Indicates whether the file reference exists.
     *
     * @param url url of file
     * @return true if the file exists.
     */
    public boolean exists(URL url)
    {
        return URLFileSystem.exists( resolve(url) );
    }


    /**
     * Returns a default icon to use as a visual representation 
     * of the file.  Depending on the type of file the
     * icon may vary.
     *
     * @param url file reference.
     * @return default icon to use. Return <tt>null</tt> if no icon
     *  is available for this URL and the default icon should be used.
     */
    public Icon getDefaultIcon(URL url)
    {
        return URLFileSystem.getDefaultIcon( resolve(url) );
    }


    /**
     * Returns the file name for this URL (all path information is 
     * stripped off.)  No content of the file may be needed, as the
     * type of file can always be determined by the extension.
     * However, determining the content type of the file may be helpful
     * in displaying a more meaningful name (for example, names 
     * displayed in Web pages which do not reflect the actual
     * filename.)
     *
     * @param url file reference.
     * @return the short name of the file.
     */
    public String getFileName(URL url)
    {
        // Name and path queries pass the unresolved classpath: URL to the default handling.
        // getName, getParent, getPath, getPathNoExt and getPlatformPathName below do the same, so
        // none of them depends on the context project.
        return super.getFileName( url );
    }


    /**
     * Returns the length of the content referenced by the underlying file
     * or -1 if unable to determine.
     *
     * @param url file reference.
     * @return the length of the referenced content in bytes.
     */
    public long getLength(URL url)
    {
        // -1 is the documented value for an unknown length; it is also returned when the URL
        // cannot be resolved.
        URL result = resolve( url );
        return result == null ? -1L : URLFileSystem.getLength( result );
    }


    /**
     * Returns a user friendly name of a file.  Sometimes the file
     * name itself is not the most intuitive name to display.
     * For example, most http URLs point to text/html files.
     * It may be more appropriate as a name be the title 
     * of the document rather than the actual file name.
     * This method is designed to be relative quickly accessed
     * and does not always reflect all possible names of the file.
     * Typically, usage of this method would imply a call should
     * be made to {@link #getName} in a background thread to get a 
     * more complete and up-to-date truer name for the file.
     *
     * @param url file reference.
     * @return logical name representing representing the URL.
     */
    public String getName(URL url)
    {
        return super.getName( url );
    }


    /**
     * Returns the parent to a URL.  For filenames, this is typically
     * the directory above the file in the file tereferenced by the URL. 
     * For schemes where the concept of hierarchy is useful, a more
     * appropriate parent of the URL may be returned.  Implementations
     * where parent information is not available should return 
     * <tt>null</tt>.
     *
     * @param url file reference.
     * @return parent URL or <tt>null</tt> if there is no parent
     * associated with the URL.
     */
    public URL getParent(URL url)
    {
        return super.getParent( url );
    }


    /**
     * Returns the absolute path of the file on disk, or the
     * canonical root name in the case of a root file in a
     * zipfile.
     *
     * @param url file reference
     * @return the absolute filename for the file.
     */
    public String getPath(URL url)
    {
        return super.getPath( url );
    }


    /**
     * Returns the filename without the extension, or empty if
     * the filename does not have an extension.
     *
     * @param url file reference
     * @return the absolute filename for the file.
     */
    public String getPathNoExt(URL url)
    {
        return super.getPathNoExt( url );
    }


    /**
     * Returns the name of the file expressed as a file name on 
     * the currently running platform.
     *
     * @param url file reference
     * @return the file name in a form native to the currently
     *  running platform.
     */
    public String getPlatformPathName(URL url) 
    {
        return super.getPlatformPathName( url );
    }


    /**
     * A test to see if one URL is the base URL for another.  
     * For example,
     *
     * isBaseURLFor( "file:/c:/directoryName" , "file:/c:/directoryName/file.x")
     * should return true.
     */
    public boolean isBaseURLFor(URL url, URL other)
    {
        // The comparison is made between the resolved locations, so it answers for the underlying
        // resources in the current context.
        return URLFileSystem.isBaseURLFor( resolve(url), resolve(other) );
    }


    /**
     * Returns <tt>true</tt> if the URL represents a directory / virtual
     * directory of some kind.
     *
     * Implementations should always return <tt>false</tt> for any session
     * where the user does not have privileges and has not successfully
     * logged in.
     *
     * @param url file reference
     * @return <tt>true</tt> if the URL represents a directory (or
     *  virtual directory.)
     */
    public boolean isDirectory(URL url)
    {
        return URLFileSystem.isDirectory( resolve(url) );
    }


    /**
     * Returns true if the filename looks like that referenced a directory.
     * @param url file reference
     * @return <code>true</code> if the URL refers to a directory.
     */
    public boolean isDirectoryPath(URL url)
    {
        return URLFileSystem.isDirectoryPath( resolve(url) );
    }


    /**
     * Infers if the file is a hidden file based on its scheme.  
     * Some systems (such as the file system) have an understanding
     * of hidden policies for files.
     *
     * @param url location of file.
     * @return <code>true</code> if the file should be hidden
     * based on the scheme of the URL.
     */
    public boolean isHidden(URL url)
    {
        return URLFileSystem.isHidden( resolve(url) );
    }


    /**
     * Returns true if the data referenced by this URL is read-only. 
     * Some platforms only allow a file to be created once.  The
     * URL can only be written once, then is read-only.
     *
     * @param url file reference
     * @return <code>true</code> if the file is read-only.
     */
    public boolean isReadOnly(URL url)
    {
        return URLFileSystem.isReadOnly( resolve(url) );
    }


    /**
     * Returns true if the URL refers to a file.
     * @param url file reference
     * @return <code>true</code> if the URL refers to a file.
     */
    public boolean isRegularFile(URL url)
    {
        return URLFileSystem.isRegularFile( resolve(url) );
    }


    /**
     * Returns true if the URL refers to a file on a local machine.
     * @param url file reference
     * @return <code>true</code> if the URL refers to a file on the
     *   local machine.
     */
    public boolean isLocal(URL url)
    {
        // classpath: URLs are always treated as local
        return true;
    }
    
    
    /**
     * Returns the last modification time for a file.
     * <code>File.lastModified()</code> is analogous.
     * <p>
     * This method may be misnamed.
     *
     * @param url file reference.
     * @return last time file was modified.
     */
    public long lastModified(URL url)
    {
        // -1 stands for an unknown time when the URL cannot be resolved.
        URL result = resolve( url );
        return result == null ? -1L : URLFileSystem.lastModified( result );
    }


    /**
     * Returns a list of files that begin with the given URL.
     * Semantically, this method returns all files beneath the
     * current path.  Patterns should not be supported by this
     * method -- only the qualifiers should only be directory 
     * qualifiers.
     *
     * @param url file reference
     * @return list of URLs that can be referenced for separate files.
     */
    public URL[] list(URL url)
    {
        return URLFileSystem.list( resolve(url) );
    }


    /**
     * Returns a list of files that begin with the given URL.
     * Semantically, this method returns all files beneath the
     * current path.  Patterns should not be supported by this
     * method -- only the qualifiers should only be directory 
     * qualifiers.
     *
     * @param url file reference
     * @param filter a filter used to select the listed URLs.
     * @return list of URLs that can be referenced for separate files.
     */
    public URL[] list(URL url, URLFilter filter)
    {
        return URLFileSystem.list( resolve(url), filter );
    }
    
    
    /**
     * Attempts to create a new directory that would correspond with
     * the URL.
     *
     * @param url file reference.
     * @return true if the directory was able to be created.
     */
    public boolean mkdir(URL url)
    {
        return URLFileSystem.mkdir( resolve(url) );
    }
    
    
    /**
     * Attempts to create a series of new directories that would 
     * correspond to the URL.
     *
     * @param url file reference.
     * @return true if the directories were able to be created.
     */
    public boolean mkdirs(URL url)
    {
        return URLFileSystem.mkdirs( resolve(url) );
    }


    /** 
     * Retrieves an input stream from an URL.  The stream returned 
     * is functionally equivalent to the result of 
     * URL.openStream().
     *
     * @param url file reference.
     *
     * @throws IOException if error encountered creating the stream.
     *
     * @return an input stream corresponding to the referenced file.
     */
    public InputStream openInputStream(URL url)
        throws IOException
    {
        // A stream cannot be opened without a target, so an unresolved URL is reported as an
        // IOException that names the original classpath: URL.
        URL result = resolve( url );
        if (result == null)
            throw new IOException( "Unable to resolve classpath URL " + 
                                   url.toString() );
        
        return URLFileSystem.openInputStream( result );
    }


    /**
     * Returns an OutputStream that can be used to write the
     * data.  The implementation may not be an instanceof
     * PrintWriter or OutputStream.
     *
     * @param url file reference
     * @throws IOException if error encountered creating the stream.
     * @return an output stream that can be used to write data.
     */
    public OutputStream openOutputStream(URL url)
        throws IOException
    {
        // Same rule as openInputStream. Writes go to the resolved resource, never to the
        // classpath: URL itself.
        URL result = resolve( url );
        if (result == null)
            throw new IOException( "Unable to resolve classpath URL " + 
                                   url.toString() );

        return URLFileSystem.openOutputStream( result );
    }

    
    /**
     * Attempts to rename a file or directory.  If the underlying URL
     * for the file handler does not support re-naming, this method
     * should throw an <tt>IOException</tt>.
     *
     * @param url the URL of the source.
     * @param other the URL of the destination.
     * @throws IOException if error occurs during renaming.
     */
    public void rename(URL url, URL other)
        throws IOException
    {
        // Source and destination are both resolved in the current context, so the rename acts on
        // the underlying resources.
        URLFileSystem.renameEx( resolve(url), resolve(other) );
    }
    
    
    /**
     * Sets the modificationTime timestamp for the referenced file.
     * @see java.io.File#setLastModified(long)
     *
     * @param url reference to resource
     * @param modificationTime new timestamp
     * @return true if timestamp could be set.
     */
    public boolean setLastModified(URL url, long modificationTime)
    {
        return URLFileSystem.setLastModified( resolve(url), modificationTime );
    }


    /**
     * Sets the modification state for the referenced file (read-only
     * vs. read-write).
     *
     * @param readOnly if true file should be changed and made read-only;
     *  if false, changed to be read-write.
     *
     * @return true if readOnly state could be changed, else false.
     */
    public boolean setReadOnly(URL url, boolean readOnly)
    {
        return URLFileSystem.setReadOnly( resolve(url), readOnly );
    }


    /**
     * Returns an externalized string for the URL.  For web protocols
     * like HTTP, the resulting name should generally not include
     * authentication type information, although it can include 
     * authentication scope (realms).  
     *
     * The name returned does not have to be a "full" name for a 
     * particular URL (a full name would include all authentication
     * information) and may be abridged to remove any ambiguity
     * (for example, a PrintWriter probably would not care that a
     * particular file was retrieved via an authenticated
     * HTTP URL.)
     *
     * @param url file reference.
     * @return an externalized string for the URL.
     */
    public String toDisplayString(URL url)
    {
        return URLFileSystem.toDisplayString( resolve(url) );
    }


    /**
     * Returns the "base" parent node, which is used when a resource
     * (such as one pointed to by an element in the DTD declaration
     * of an XML file) is a relative URL but the URL is not otherwise
     * accessible.  For example, an HTTP URL with no authentication
     * information may be used in a relative sense for a resource
     * that requires authentication.  If the current instance of
     * a resource is of, say, a file protocol, and the parent instance
     * was derived from an HTTP node, the implementation should
     * return the HTTP parent URL, not the file parent.  
     *
     * @param url the logical location being considered
     * @param hint the relative reference of the base url.
     *
     * @return a URL that can resolve to a resource relative to 
     *  the URL passed in.
     */
    public URL getBaseParent(URL url, String hint)
    {
        // When resolution succeeds, the base parent comes from the underlying resource, so
        // relative references resolve next to the real file. Otherwise the default handling is
        // applied to the classpath: URL itself.
        URL depURL = resolve( url );
        if (depURL != null)
            return URLFileSystem.getBaseParent( depURL, hint );

        return super.getBaseParent( url, hint );
    }


    /**
     * A convenience method for creating a Reader for this URL.  By 
     * default, a reader is generated for opening text-based readers
     * with the appropriate character encoding.
     *
     * @param url file reference.
     * @param characterEncoding the character encoding to use.
     * @throws IOException if error encountered creating the reader.
     */
    public Reader createReader(URL url, String characterEncoding) 
        throws IOException
    {
        // Same rule as openInputStream: an unresolved URL fails with an IOException instead of
        // producing a reader.
        URL result = resolve( url );
        if (result == null)
            throw new IOException( "Unable to resolve classpath URL " + 
                                   url.toString() );

        return URLFileSystem.createReader( result, characterEncoding );
    }


    //========================================================================
    // PRIVATE
    //========================================================================

    private URL resolve( URL url )
    {
        // Resolves a classpath: URL only against the Project set as this thread's context. Returns
        // null when no ClasspathSingleton service is registered or no context Project is set.
        // Every public method here depends on that thread state, so the same URL can give
        // different answers on different threads, or before and after the context changes.
        URL result = null;

        ClasspathSingleton csSvc = (ClasspathSingleton)
            SingletonProvider.find( ClasspathSingleton.class );
        
        // A missing service is not treated as an error; callers receive null and apply their own
        // fallback.
        if (csSvc != null)
        {
            Project contextProject = csSvc.getContextProject();
            
            // The two-argument form is only called with a non-null project. The interface lets a
            // fully-qualified classpath: URL ignore its context, but that call is never reached
            // without one, so such URLs also resolve to null here when no context is set.
            if (contextProject != null)
                result = csSvc.resolveClasspathURL( contextProject, url );
        }
        
        return result;
    }
}
