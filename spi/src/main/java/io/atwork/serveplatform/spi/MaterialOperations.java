/*
 * Storage for materials, found by app id and id, stored and removed.
 */
package io.atwork.serveplatform.spi;

import io.atwork.serveplatform.domain.material.Material;

import java.util.Optional;

public interface MaterialOperations {
    Optional<Material> ofId(String appId, String id);
    void store(Material material);
    void remove(Material material);
}
