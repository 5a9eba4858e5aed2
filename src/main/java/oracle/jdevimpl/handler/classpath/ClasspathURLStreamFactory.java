package oracle.jdevimpl.handler.classpath;

import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

/**
 * A URLStreamHandlerFactory that supplies the stream handler for
 * 'classpath:' URLs.
 */
public class ClasspathURLStreamFactory implements URLStreamHandlerFactory
  {		
    public ClasspathURLStreamFactory() 
      { super(); }

    
    // from URLStreamHandlerFactory.  A new handler is created on
    // each call.
    public URLStreamHandler createURLStreamHandler(String protocol) 
      {					
        // Returning null for any other protocol tells java.net.URL to look for that protocol's
        // handler elsewhere.
        return "classpath".equals( protocol ) ? new Handler() : null;
      }											
  }
