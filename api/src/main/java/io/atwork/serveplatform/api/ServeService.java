/*
 * Single operation turning a ServeRequest into a ServeResult.
 */
package io.atwork.serveplatform.api;

public interface ServeService {
    ServeResult serve(ServeRequest request);
}
