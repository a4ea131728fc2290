/*
 * Unchecked exception type with no message or cause; only the implicit no-argument constructor
 * exists.
 */
package io.atwork.serveplatform.api;

public class ServeAppNotFoundException extends RuntimeException {

    private static final long serialVersionUID = 616169001649052148L;
    
}
