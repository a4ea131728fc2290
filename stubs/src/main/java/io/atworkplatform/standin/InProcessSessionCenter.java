package io.atworkplatform.standin;

import io.atworkplatform.msgcenter.api.Message;
import io.atworkplatform.sessioncenter.core.SessionContext;
import io.atworkplatform.sessioncenter.spi.TypedMessageHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Stand-in for the platform's session center: hands a client's message, with the session it came
 * from, to the TypedMessageHandler bean for the message's type.
 */
public class InProcessSessionCenter implements SessionCenter, ApplicationContextAware {

    private static final Logger LOGGER = LoggerFactory.getLogger(InProcessSessionCenter.class);

    private ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext context) {
        this.context = context;
    }

    @Override
    public void receive(SessionContext context, Message message) {
        LOGGER.info("message {} from client {} device {} of tenant {} to {}: {}", message.deliveryId(),
                context.clientId(), context.deviceId(), context.tenantId(), message.to(), message.body());
        TypedMessageHandler handler = this.context.getBeansOfType(TypedMessageHandler.class).values().stream()
                .filter(it -> it.messageType() == message.type())
                .findFirst()
                .orElse(null);
        if (handler == null) {
            LOGGER.warn("no handler for messages of type {}", message.type());
            return;
        }
        handler.handle(context, message);
    }
}
