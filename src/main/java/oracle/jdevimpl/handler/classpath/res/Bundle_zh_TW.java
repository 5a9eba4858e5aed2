package oracle.jdevimpl.handler.classpath.res;

import java.util.ListResourceBundle;

public class Bundle_zh_TW extends ListResourceBundle 
{
    
    // Constructor.
    public Bundle_zh_TW() 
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
        { "EXTENSION_NAME", "\u5354\u5b9a\u8655\u7406\u7a0b\u5f0f\u985e\u5225\u8def\u5f91" },
        { "EXTENSION_OWNER", "Oracle" }
    };


    // String Indexes.
    public static final String EXTENSION_NAME = "EXTENSION_NAME";
    public static final String EXTENSION_OWNER = "EXTENSION_OWNER";
}
