package oracle.jdevimpl.handler.classpath.res;

import java.util.ListResourceBundle;

public class Bundle_zh_CN extends ListResourceBundle 
{
    
    // Constructor.
    public Bundle_zh_CN() 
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
     * Each row's key must equal one of the String Index constants below, because lookups by those
     * constants match rows by string equality.
     */
    static final Object[][] contents = {
        { "EXTENSION_NAME", "\u534f\u8bae\u5904\u7406\u7a0b\u5e8f\u7c7b\u8def\u5f84" },
        { "EXTENSION_OWNER", "Oracle" }
    };


    // String Indexes.
    public static final String EXTENSION_NAME = "EXTENSION_NAME";
    public static final String EXTENSION_OWNER = "EXTENSION_OWNER";
}
