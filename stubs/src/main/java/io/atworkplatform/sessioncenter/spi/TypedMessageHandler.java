package io.atworkplatform.sessioncenter.spi;

import io.atworkplatform.msgcenter.api.Message;
import io.atworkplatform.sessioncenter.core.SessionContext;

/**
 * Stand-in for the platform's session center SPI: a handler of the messages of one type.
 */
public abstract class TypedMessageHandler {

    private final Message.Type messageType;

    protected TypedMessageHandler(Message.Type messageType) {
        this.messageType = messageType;
    }

    public Message.Type messageType() {
        return messageType;
    }

    public abstract void handle(SessionContext context, Message message);
}
