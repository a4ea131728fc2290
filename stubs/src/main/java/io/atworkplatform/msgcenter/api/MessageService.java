package io.atworkplatform.msgcenter.api;

import java.util.List;

/**
 * Stand-in for the platform's message center API: keeps history and offline messages.
 */
public interface MessageService {

    void store(MessageStoreRequest request);

    void store(List<MessageStoreRequest> requests);
}
