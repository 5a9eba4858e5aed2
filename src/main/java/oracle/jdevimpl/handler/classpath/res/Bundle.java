package oracle.jdevimpl.handler.classpath.res;

import java.util.ListResourceBundle;

public class Bundle extends ListResourceBundle 
{
    
    // Constructor.
    public Bundle() 
    {
        super();
    }
    
    /**
     * Returns the contents of this <code>ListResourceBundle</code>.
     *
     * @return The contents of this <code>ListResourceBundle</code>.
     */
    public Object[][] getContents() 
    {
        return contents;
    }
    
    
    /**
     * Each key here must equal a constant below. getString with a key not in these contents throws
     * MissingResourceException.
     */
    static final Object[][] contents = {
        { "EXTENSION_NAME", "Protocol Handler Classpath" },
        { "EXTENSION_OWNER", "Oracle" }
    };


    // String Indexes.
    public static final String EXTENSION_NAME = "EXTENSION_NAME";
    public static final String EXTENSION_OWNER = "EXTENSION_OWNER";
}
