/*
 * Turns a client's message to a serve app into the app's reply: the message becomes a
 * ServeRequest, is served, and the result is wrapped as a message from the app back to the client.
 * The reply is stored in history and in the client's offline store, then a PostTask delivers it.
 * It runs on the ServeTask that Client2ServeAppHandler emits.
 */
package io.atwork.serveplatform.schdcenter;

import com.google.common.collect.Lists;

import io.atwork.serveplatform.api.ServeRequest;
import io.atwork.serveplatform.api.ServeResult;
import io.atwork.serveplatform.api.ServeService;
import io.atworkcommons.logging.Loggers;
import io.atworkplatform.msgcenter.api.Message;
import io.atworkplatform.msgcenter.api.MessageService;
import io.atworkplatform.msgcenter.api.MessageStoreRequest;
import io.atworkplatform.schdcenter.spi.TaskStream;
import io.atworkplatform.schdcenter.spi.TypedTaskHandler;
import io.atworkplatform.usercenter.schdcenter.PostTask;

import org.dayatang.utils.Assert;

public class ServeHandler extends TypedTaskHandler<ServeTask> {

    private ServeService serveService;

    private MessageService messageService;

    public ServeHandler(ServeService serveService, MessageService messageService) {
        Assert.notNull(serveService, "serveService must not be null.");
        Assert.notNull(messageService, "messageService must not be null.");
        this.serveService = serveService;
        this.messageService = messageService;
    }

    @Override
    protected TaskStream doHandle(ServeTask task) {
        Message message = task.message();

        // The incoming message runs client to app, so its recipient is the app id and its sender
        // the client id.
        ServeRequest request = ServeHelper.asServeRequest(task.tenantId(),
                message.to(),
                message.from(),
                message);
        ServeResult result = serveService.serve(request);
        // No result means no reply: nothing is stored and no task follows.
        if (null == result) {
            Loggers.me().info(this.getClass(), "not serve result.");
            return TaskStream.EMPTY;
        }

        // Roles swap for the reply: from the app, to the client.
        Message serveMessage = ServeHelper.asMessage(message.to(),
                message.from(), result);

        MessageStoreRequest historyRequest = MessageStoreRequest.historyType()
                .tenantId(task.tenantId())
                .message(serveMessage)
                .build();
        // The offline copy belongs to the task's client id, the same id the PostTask is sent to.
        MessageStoreRequest offlineRequest = MessageStoreRequest.offlineType()
                .tenantId(task.tenantId())
                .owner(task.clientId())
                .message(serveMessage)
                .build();

        messageService.store(Lists.newArrayList(historyRequest, offlineRequest));

        return ofTaskStream(task, serveMessage);
    }

    private TaskStream ofTaskStream(ServeTask task, Message message) {
        PostTask postTask = PostTask.newBuilder()
                .tenantId(task.tenantId())
                .clientIds(task.clientId())
                .message(message)
                .build();

        return TaskStream.of(postTask);
    }
}
