package oracle.jdevimpl.handler.classpath.res;

/**
 * English resource bundle; uses the contents of Bundle unchanged.
 */
public class Bundle_en extends Bundle 
{

}
