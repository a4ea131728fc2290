package io.atwork.serveplatform.spi;

import io.atwork.serveplatform.domain.StarMsg;

import java.util.Optional;

/**
 * Storage for StarMsg records, looked up by app id and id.
 */
public interface StarMsgOperation {
    Optional<StarMsg> ofId(String appId, String id);
    void store(StarMsg msg);
    void remove(StarMsg msg);
}
