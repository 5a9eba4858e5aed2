package oracle.jdevimpl.handler.classpath.res;

import java.util.ListResourceBundle;

public class Bundle_ko extends ListResourceBundle 
{
    
    // Constructor.
    public Bundle_ko() 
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
        { "EXTENSION_NAME", "\ud504\ub85c\ud1a0\ucf5c \ucc98\ub9ac\uae30 \ud074\ub798\uc2a4 \uacbd\ub85c" },
        { "EXTENSION_OWNER", "Oracle" }
    };


    // String Indexes.
    public static final String EXTENSION_NAME = "EXTENSION_NAME";
    public static final String EXTENSION_OWNER = "EXTENSION_OWNER";
}
