/*
 * Turns a subscription task into a "subscribe" message from the task's client to its app. The
 * message is wrapped in a client-to-serve-app task for the same tenant and client, which is
 * returned to the scheduler as a stream of one task.
 */
package io.atwork.serveplatform.schdcenter;

import io.atworkplatform.msgcenter.api.Message;
import io.atworkplatform.schdcenter.spi.TaskStream;
import io.atworkplatform.schdcenter.spi.TypedTaskHandler;

public class SubscribedHandler extends TypedTaskHandler<SubscribedTask>{

  @Override
  protected TaskStream doHandle(SubscribedTask task) {

    Message message = Message.serveNoType()
        .from(task.clientId())
        .to(task.appId())
        .body("type", "subscribe")
        .build();
    return  ofTaskStream(task, message);
  }

  private TaskStream ofTaskStream(SubscribedTask task, Message message) {
    Client2ServeAppTask client2ServeAppTask = Client2ServeAppTask.newBuilder()
        .tenantId(task.tenantId())
        .clientId(task.clientId())
        .message(message)
        .build();
    return TaskStream.of(client2ServeAppTask);
  }
}
