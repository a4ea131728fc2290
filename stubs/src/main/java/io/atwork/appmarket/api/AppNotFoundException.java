package io.atwork.appmarket.api;

/**
 * Stand-in for the platform's app market API: the app asked for does not exist.
 */
public class AppNotFoundException extends RuntimeException {

    private static final long serialVersionUID = 1L;
}
