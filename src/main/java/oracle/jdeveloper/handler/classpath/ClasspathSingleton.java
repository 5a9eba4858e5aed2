package oracle.jdeveloper.handler.classpath;

import java.net.URL;

import oracle.ide.model.Project;

/**
 * The interface defined by the singleton service that is responsible
 * for resolving URLs with the classpath: protocol to URLs for actual
 * resources.
 */
public interface ClasspathSingleton 
{
    /**
     * Resolves a classpath: URL whose context is the given Project. It
     * is valid for a <code>classpath:</code> URL to have a fully-
     * qualified host name, in which case the given context is ignored.
     * @param context The Project to which this classpath: URL is
     * relative. Can be null, in which case no resolution will occur.
     * @return A URL that references a resource, or null if the
     * classpath: URL cannot be resolved.
     */
    public URL resolveClasspathURL( Project context, URL url );

    /**
     * Resolves a classpath: URL. It is valid for a <code>
     * classpath:</code> URL to have a fully-qualified host name, in
     * which case a non-null result will be returned even if (as will
     * typically be the case) there has been no call to
     * <code>setThreadContextProject</code>.
     * @return A URL that references a resource, or null if the
     * classpath: URL cannot be resolved.
     */
    public URL resolveClasspathURL( URL url );


    /**
     * Establishes the given Project as the "context" for all future
     * classpath: URL resolution done during this thread's task at
     * hand, until a call is made to clearThreadContextProject().
     */
    public void setThreadContextProject( Project context );


    /**
     * Called at the end of a task associated with resolution of
     * classpath: URLs, to notify the service that future calls will
     * not have any context.
     * @see #setThreadContextProject
     */
    public void clearThreadContextProject();


    /**
     * Returns the Project that was set as "context" via a call to
     * setThreadContextProject() and not yet reset via
     * clearThreadContextProject() in this thread. Returns null if no
     * Project is currently set as "context" for this thread.
     */
    public Project getContextProject();
}
