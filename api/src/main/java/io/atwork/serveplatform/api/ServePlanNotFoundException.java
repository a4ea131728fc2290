/*
 * Unchecked exception type with no message or cause, created through the implicit no-argument
 * constructor.
 */
package io.atwork.serveplatform.api;

public class ServePlanNotFoundException extends RuntimeException {

    private static final long serialVersionUID = 6616668344944298474L;
    
}
