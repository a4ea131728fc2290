package io.atwork.serveplatform.spi;

import io.atwork.serveplatform.domain.ServeApp;

import java.util.Optional;

/**
 * Storage for serve apps, looked up by tenant id and app id.
 */
public interface ServeAppOperations {
    Optional<ServeApp> ofId(String tenantId, String appId);
    void store(ServeApp app);
    void remove(ServeApp app);
}
