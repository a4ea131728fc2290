package io.atwork.serveplatform.spi;

import io.atwork.serveplatform.domain.ServeApp;

import java.util.Optional;

/**
 * Storage for serve apps, looked up by scope and id.
 */
public interface ServeAppOperations {
    Optional<ServeApp> ofId(String scope, String id);
    void store(ServeApp app);
    void remove(ServeApp app);
}
