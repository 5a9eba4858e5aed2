/*
 * Supplies the Japanese-locale text for the keys EXTENSION_NAME and EXTENSION_OWNER through
 * ListResourceBundle, and getContents returns the same static table on every call.
 */
package oracle.jdevimpl.handler.classpath.res;

import java.util.ListResourceBundle;

public class Bundle_ja extends ListResourceBundle 
{
    
    // Constructor.
    public Bundle_ja() 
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
     * Each row pairs a key with its text, and the keys match the String Indexes constants below.
     */
    static final Object[][] contents = {
        { "EXTENSION_NAME", "\u30d7\u30ed\u30c8\u30b3\u30eb\u30fb\u30cf\u30f3\u30c9\u30e9\u30fb\u30af\u30e9\u30b9\u30d1\u30b9" },
        { "EXTENSION_OWNER", "Oracle" }
    };


    // String Indexes.
    public static final String EXTENSION_NAME = "EXTENSION_NAME";
    public static final String EXTENSION_OWNER = "EXTENSION_OWNER";
}
