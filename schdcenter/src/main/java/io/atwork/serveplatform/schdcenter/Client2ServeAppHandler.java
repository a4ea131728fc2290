/*
 * Handles a message a client sent to a serve app: it records the message in history, then returns
 * two follow-up tasks for the scheduler. One acknowledges the delivery to the sending client and
 * device; the other carries the same message on to ServeTask handling, where the app's reply is
 * produced.
 */
package io.atwork.serveplatform.schdcenter;

import io.atworkplatform.msgcenter.api.Message;
import io.atworkplatform.msgcenter.api.MessageService;
import io.atworkplatform.msgcenter.api.MessageStoreRequest;
import io.atworkplatform.schdcenter.spi.TaskStream;
import io.atworkplatform.schdcenter.spi.TypedTaskHandler;
import io.atworkplatform.usercenter.schdcenter.WriteAckTask;

import org.dayatang.utils.Assert;

public class Client2ServeAppHandler extends TypedTaskHandler<Client2ServeAppTask> {

    private MessageService messageService;

    public Client2ServeAppHandler(MessageService messageService) {
        Assert.notNull(messageService, "messageService must not be null.");
        this.messageService = messageService;
    }

    @Override
    protected TaskStream doHandle(Client2ServeAppTask task) {
        Message message = task.message();
        MessageStoreRequest historyRequest = MessageStoreRequest.historyType()
                .tenantId(task.tenantId())
                .message(message)
                .build();

        // Storing comes before the tasks are built, so a store failure propagates and neither the
        // ack nor the serve task is emitted.
        messageService.store(historyRequest);

        return ofTaskStream(task, message);
    }

    private TaskStream ofTaskStream(Client2ServeAppTask task, Message message) {
        // The ack carries a single id, the message's delivery id, together with its delivery time.
        WriteAckTask writeAckTask = WriteAckTask
                .newBuilder()
                .tenantId(task.tenantId())
                .clientId(task.clientId())
                .deviceId(task.deviceId())
                .ackIds(new String[]{message.deliveryId()})
                .ackTime(message.deliveryTime())
                .build();
        ServeTask serveTask = ServeTask.newBuilder()
                .tenantId(task.tenantId())
                .clientId(task.clientId())
                .deviceId(task.deviceId())
                .message(message)
                .build();
        return TaskStream.of(writeAckTask, serveTask);
    }
}
