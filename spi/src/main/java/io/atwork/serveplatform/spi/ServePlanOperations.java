package io.atwork.serveplatform.spi;

import io.atwork.serveplatform.domain.ServePlan;

import java.util.Optional;

/**
 * Storage for serve plans, looked up by app id and plan id.
 */
public interface ServePlanOperations {
    Optional<ServePlan> ofId(String appId, String planId);
    void store(ServePlan plan);
    void remove(ServePlan plan);
}
