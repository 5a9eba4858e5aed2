/*
 * Exercises the classpath: extension end to end. A one-time setup registers the service, the
 * file-system helper and the URL stream handler factory, then builds a class path of a temporary
 * directory followed by a jar, both holding com/acme/a.xml. Each test runs with the shared project
 * as the thread's context project, and clearing it part way through checks the no-context
 * fallbacks.
 */
package oracle.jdevimpl.handler.classpath;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import oracle.ide.model.Project;
import oracle.ide.model.SingletonProvider;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.handler.classpath.ClasspathSingleton;
import oracle.jdeveloper.model.PathsConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * What the extension does, with its pieces registered as the host's start
 * registers them, on a class path of a directory and then a jar.
 */
public class ClasspathProtocolTest 
{
    /**
     * A class rule makes one folder for all tests and deletes it after the last, so files the
     * tests write there stay visible to later tests.
     */
    @ClassRule
    public static final TemporaryFolder TEMP = new TemporaryFolder();

    private static ClasspathSingleton service;
    private static URL dirEntry;
    private static URL jarEntry;
    private static Project project;

    /**
     * Runs once because URL.setURLStreamHandlerFactory may be set only once per JVM and throws an
     * Error on a second call; this is also why the fields are static.
     */
    @BeforeClass
    public static void start() throws IOException
    {
        service = new ClasspathSingletonImpl();
        SingletonProvider.register( ClasspathSingleton.class, service );
        URLFileSystem.registerHelper( "classpath", new ClasspathURLFileSystemHelper() );
        URL.setURLStreamHandlerFactory( new ClasspathURLStreamFactory() );

        File dir = TEMP.newFolder( "dir" );
        new File( dir, "com/acme" ).mkdirs();
        Files.write( new File( dir, "com/acme/a.xml" ).toPath(), "<dir/>".getBytes( "UTF-8" ) );
        File jar = TEMP.newFile( "lib.jar" );
        JarOutputStream out = new JarOutputStream( new FileOutputStream( jar ) );
        String[] names = { "com/acme/a.xml", "com/acme/b.xml" };
        for (int i = 0; i < names.length; i++)
        {
            out.putNextEntry( new JarEntry( names[i] ) );
            // Entry i holds "<jar" + i + "/>", so a.xml gets "<jar0/>" and b.xml gets "<jar1/>", 7
            // bytes each, against 6 bytes for the directory's "<dir/>".
            out.write( ("<jar" + i + "/>").getBytes( "UTF-8" ) );
        }
        out.close();

        dirEntry = dir.toURI().toURL();
        jarEntry = new URL( "jar:" + jar.toURI().toURL() + "!/" );
        project = new Project();
        // The directory comes first, so a.xml resolves into the directory, while b.xml, which is
        // absent there, resolves into the jar.
        PathsConfiguration.getInstance( project ).setClassPath(
            new URLPath( new URL[] { dirEntry, jarEntry } ) );
    }

    @Before
    public void setContext()
    {
        service.setThreadContextProject( project );
    }

    @After
    public void clearContext()
    {
        service.clearThreadContextProject();
    }

    @Test
    public void resolvesAgainstTheClassPath() throws IOException
    {
        assertEquals( new URL( dirEntry, "com/acme/a.xml" ),
                      service.resolveClasspathURL( new URL( "classpath:/com/acme/a.xml" ) ) );
        // Tracing b.xml: the directory candidate does not exist but is kept as the first file:
        // fallback, and then the jar candidate exists and is returned.
        assertEquals( new URL( jarEntry, "com/acme/b.xml" ),
                      service.resolveClasspathURL( new URL( "classpath:/com/acme/b.xml" ) ) );

        // A jar alone gives nowhere to make a missing resource.
        Project jarOnly = new Project();
        PathsConfiguration.getInstance( jarOnly ).setClassPath(
            new URLPath( new URL[] { jarEntry } ) );
        // missing.xml exists in no entry, and the only entry's protocol is jar, not file, so no
        // fallback is recorded and the result is null.
        assertNull( service.resolveClasspathURL( jarOnly, new URL( "classpath:/missing.xml" ) ) );

        service.clearThreadContextProject();
        assertNull( service.getContextProject() );
        assertNull( service.resolveClasspathURL( new URL( "classpath:/com/acme/a.xml" ) ) );
        // The host names the class, and the path, with its leading slash stripped and then added
        // back, is looked up through that class's getResource, whatever the context.
        assertEquals( ClasspathProtocolTest.class.getResource( "ClasspathProtocolTest.class" ),
                      service.resolveClasspathURL( new URL(
                          "classpath://oracle.jdevimpl.handler.classpath.ClasspathProtocolTest" +
                          "/oracle/jdevimpl/handler/classpath/ClasspathProtocolTest.class" ) ) );
        assertNull( service.resolveClasspathURL( new URL( "classpath://no.such.Class/a.xml" ) ) );
    }

    @Test
    public void opensThroughTheHandler() throws IOException
    {
        InputStream in = new URL( "classpath:/com/acme/b.xml" ).openStream();
        assertEquals( "<jar1/>", new BufferedReader( new InputStreamReader( in, "UTF-8" ) ).readLine() );
        in.close();

        service.clearThreadContextProject();
        try
        {
            // With no context the URL resolves to null, and the test expects openStream to fail
            // with an IOException whose message starts "Couldn't resolve".
            new URL( "classpath:/com/acme/b.xml" ).openStream();
            fail( "resolved with no context project" );
        }
        catch (IOException e)
        {
            assertTrue( e.getMessage().startsWith( "Couldn't resolve" ) );
        }
    }

    @Test
    public void answersFileSystemQueries() throws IOException
    {
        URL a = new URL( "classpath:/com/acme/a.xml" );
        URL acme = new URL( "classpath:/com/acme/" );
        assertTrue( URLFileSystem.exists( a ) );
        assertFalse( URLFileSystem.exists( new URL( "classpath:/com/acme/none.xml" ) ) );
        assertTrue( URLFileSystem.isDirectory( acme ) );
        assertFalse( URLFileSystem.isDirectory( a ) );
        // The lengths show which copy answered: 6 for the directory's a.xml, 7 for the jar's
        // b.xml.
        assertEquals( 6L, URLFileSystem.getLength( a ) );
        assertEquals( 7L, URLFileSystem.getLength( new URL( "classpath:/com/acme/b.xml" ) ) );
        // Only the location that acme resolves to, the directory's com/acme/, is expected to be
        // listed, so the jar's entries do not appear.
        assertArrayEquals( new URL[] { new URL( dirEntry, "com/acme/a.xml" ) },
                           URLFileSystem.list( acme ) );
    }

    @Test
    public void writesThroughTheFileSystem() throws IOException
    {
        // new.txt exists in no entry, so it resolves to the directory candidate kept as the
        // fallback, and is written there.
        URL created = new URL( "classpath:/com/acme/new.txt" );
        OutputStream out = URLFileSystem.openOutputStream( created );
        out.write( "written".getBytes( "UTF-8" ) );
        out.close();
        BufferedReader reader =
            new BufferedReader( URLFileSystem.createReader( created, "UTF-8" ) );
        assertEquals( "written", reader.readLine() );
        reader.close();

        URL sub = new URL( "classpath:/out/sub/" );
        assertTrue( URLFileSystem.mkdirs( sub ) );
        assertTrue( URLFileSystem.isDirectory( sub ) );

        URL moved = new URL( "classpath:/out/sub/moved.txt" );
        // Moving the file out of com/acme and then deleting it leaves com/acme holding only a.xml,
        // so the listing test holds in any test order.
        URLFileSystem.renameEx( created, moved );
        assertFalse( URLFileSystem.exists( created ) );
        assertTrue( URLFileSystem.exists( moved ) );

        URLFileSystem.deleteEx( moved );
        assertFalse( URLFileSystem.exists( moved ) );
    }

    @Test
    public void baseParentIsThatOfTheResolvedURL() throws IOException
    {
        URL b = new URL( "classpath:/com/acme/b.xml" );
        // With a context, the base parent is the parent of the resolved jar URL, so c.dtd would be
        // looked for next to b.xml inside the jar.
        assertEquals( new URL( jarEntry, "com/acme/" ), URLFileSystem.getBaseParent( b, "c.dtd" ) );

        service.clearThreadContextProject();
        // With no context nothing resolves, and the expected result is the parent of the
        // classpath: URL itself.
        assertEquals( new URL( "classpath:/com/acme/" ), URLFileSystem.getBaseParent( b, "c.dtd" ) );
    }
}
