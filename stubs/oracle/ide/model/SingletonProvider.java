// Stand-in for JDeveloper's oracle.ide.model.SingletonProvider, which the
// IDE provides; the host's start registers each singleton here.
package oracle.ide.model;

import java.util.HashMap;
import java.util.Map;

public class SingletonProvider 
{
    private static final Map _singletons = new HashMap();

    public static synchronized void register( Class target, Object instance )
    {
        _singletons.put( target, instance );
    }

    /**
     * Returns the instance registered for the given type, or null.
     */
    public static synchronized Object find( Class target )
    {
        return _singletons.get( target );
    }
}
