/*
 * Unchecked exception type with no message or cause of its own, created only through the implicit
 * no-argument constructor.
 */
package io.atwork.serveplatform.api;

public class RuleNotFoundException extends RuntimeException {

    private static final long serialVersionUID = -6749980795539764703L;
    
}
