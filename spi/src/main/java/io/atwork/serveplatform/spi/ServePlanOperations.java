package io.atwork.serveplatform.spi;

import io.atwork.serveplatform.domain.ServePlan;

import java.util.Optional;

/**
 * Storage for serve plans, looked up by scope and id.
 */
public interface ServePlanOperations {
    Optional<ServePlan> ofId(String scope, String id);
    void store(ServePlan plan);
    void remove(ServePlan plan);
}
