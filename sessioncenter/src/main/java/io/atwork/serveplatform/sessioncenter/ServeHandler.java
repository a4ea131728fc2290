/*
 * Passes each SERVE_NO message on to a serve application: handle wraps the message, together with
 * the session's tenant, client and device ids, into a Client2ServeAppTask and submits it to the
 * TaskService.
 */
package io.atwork.serveplatform.sessioncenter;

import io.atwork.serveplatform.schdcenter.Client2ServeAppTask;
import io.atworkplatform.msgcenter.api.Message;
import io.atworkplatform.schdcenter.api.TaskService;
import io.atworkplatform.sessioncenter.core.SessionContext;
import io.atworkplatform.sessioncenter.spi.TypedMessageHandler;

import org.dayatang.utils.Assert;

/**
 * SERVE_NO 类型消息处理器，将消息作为任务提交给服务应用
 *
 */
public class ServeHandler extends TypedMessageHandler {

    private TaskService taskService;

    public ServeHandler(TaskService taskService) {
        super(Message.Type.SERVE_NO);
        // Rejects a null service at construction, so handle never has to check taskService itself.
        Assert.notNull(taskService, "taskService must not be null.");
        this.taskService = taskService;
    }

    @Override
    public void handle(SessionContext context, Message message) {
        // The tenant, client and device ids come from the session context, not from the message.
        Client2ServeAppTask task = Client2ServeAppTask.newBuilder()
                .tenantId(context.tenantId())
                .clientId(context.clientId())
                .deviceId(context.deviceId())
                .message(message)
                .build();
        taskService.submit(task);
    }

}
