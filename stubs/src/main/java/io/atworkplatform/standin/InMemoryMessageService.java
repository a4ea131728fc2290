package io.atworkplatform.standin;

import io.atworkplatform.msgcenter.api.MessageService;
import io.atworkplatform.msgcenter.api.MessageStoreRequest;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stand-in for the platform's message center: keeps the history and offline messages in memory
 * and logs each store.
 */
public class InMemoryMessageService implements MessageService {

    private static final Logger LOGGER = LoggerFactory.getLogger(InMemoryMessageService.class);

    private final List<MessageStoreRequest> stored = new CopyOnWriteArrayList<>();

    @Override
    public void store(MessageStoreRequest request) {
        LOGGER.info("store {} message {} of tenant {} from {} to {} for {}", request.type(),
                request.message().deliveryId(), request.tenantId(), request.message().from(),
                request.message().to(), request.owner());
        stored.add(request);
    }

    @Override
    public void store(List<MessageStoreRequest> requests) {
        requests.forEach(this::store);
    }

    public List<MessageStoreRequest> stored() {
        return stored;
    }
}
