package io.atworkplatform.standin;

import io.atworkplatform.msgcenter.api.Message;
import io.atworkplatform.sessioncenter.core.SessionContext;

/**
 * Stand-in for the platform's session center, where clients' messages come in: what another
 * process calls to send a message as a client.
 */
public interface SessionCenter {

    void receive(SessionContext context, Message message);
}
