/*
 * Checks that, for each of five locales, the Bundle family loaded through ResourceBundle.getBundle
 * gives the expected extension name, and that the owner string is the same in every locale.
 */
package oracle.jdevimpl.handler.classpath.res;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.Test;

public class BundleTest 
{
    @Test
    public void namesTheExtensionInEachLanguage()
    {
        Object[][] expected = {
            { Locale.ENGLISH, "Protocol Handler Classpath" },
            { Locale.JAPANESE, "\u30d7\u30ed\u30c8\u30b3\u30eb\u30fb\u30cf\u30f3\u30c9\u30e9\u30fb\u30af\u30e9\u30b9\u30d1\u30b9" },
            { Locale.KOREAN, "\ud504\ub85c\ud1a0\ucf5c \ucc98\ub9ac\uae30 \ud074\ub798\uc2a4 \uacbd\ub85c" },
            { Locale.SIMPLIFIED_CHINESE, "\u534f\u8bae\u5904\u7406\u7a0b\u5e8f\u7c7b\u8def\u5f84" },
            { Locale.TRADITIONAL_CHINESE, "\u5354\u5b9a\u8655\u7406\u7a0b\u5f0f\u985e\u5225\u8def\u5f91" }
        };
        for (int i = 0; i < expected.length; i++)
        {
            // The base name is passed as text, so moving or renaming Bundle means changing this
            // string as well.
            ResourceBundle bundle = ResourceBundle.getBundle(
                "oracle.jdevimpl.handler.classpath.res.Bundle", (Locale) expected[i][0] );
            assertEquals( expected[i][1], bundle.getString( Bundle.EXTENSION_NAME ) );
            assertEquals( "Oracle", bundle.getString( Bundle.EXTENSION_OWNER ) );
        }
    }
}
