/*
 * Fans one batch of a serve plan out to its clients: it builds one app-to-client message per
 * distinct client id from the task's material, stores a history copy and an offline copy of each
 * in a single call, reports progress to the plan, and returns one PostTask per message for
 * delivery. ServePlanHandler produces these tasks, and each offline copy is owned by its
 * recipient.
 */
package io.atwork.serveplatform.schdcenter;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Sets;

import io.atwork.serveplatform.api.ServePlanRefreshRequest;
import io.atwork.serveplatform.api.ServePlanService;
import io.atworkplatform.msgcenter.api.Message;
import io.atworkplatform.msgcenter.api.MessageService;
import io.atworkplatform.msgcenter.api.MessageStoreRequest;
import io.atworkplatform.schdcenter.api.Task;
import io.atworkplatform.schdcenter.spi.TaskStream;
import io.atworkplatform.schdcenter.spi.TypedTaskHandler;
import io.atworkplatform.usercenter.schdcenter.PostTask;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.dayatang.utils.Assert;

public class ServeApp2ClientHandler extends TypedTaskHandler<ServeApp2ClientTask> {

    private MessageService messageService;

    private ServePlanService servePlanService;

    public ServeApp2ClientHandler(MessageService messageService, ServePlanService servePlanService) {
        Assert.notNull(messageService, "messageService must not be null.");
        Assert.notNull(servePlanService, "servePlanService must not be null.");
        this.messageService = messageService;
        this.servePlanService = servePlanService;
    }

    @Override
    protected TaskStream doHandle(ServeApp2ClientTask task) {
        String appId = task.appId();
        // The set drops repeated client ids, so each client gets one message.
        Set<String> clientIds = Sets.newHashSet(task.clientIds());

        Map<String, Object> body = task.material();
        List<Message> messages = clientIds.stream().map(clientId -> Message.serveNoType()
                .from(appId)
                .to(clientId)
                .body(ServeHelper.normalizeBody(body))
                .build())
                .collect(Collectors.toList());

        String tenantId = task.tenantId();

        List<MessageStoreRequest> historyRequests = messages.stream().map(msg -> MessageStoreRequest.historyType()
                .tenantId(tenantId)
                .message(msg)
                .build())
                .collect(Collectors.toList());
        List<MessageStoreRequest> offlineRequests = messages.stream().map(msg -> MessageStoreRequest.offlineType()
                .tenantId(tenantId)
                .owner(msg.to())
                .message(msg)
                .build())
                .collect(Collectors.toList());
        // History requests come before offline ones in the single store call.
        ImmutableList list = ImmutableList.builder().addAll(historyRequests).addAll(offlineRequests).build();
        messageService.store(new LinkedList(list));

        // completeds counts the task's list with duplicates, not the set: ids [a, a, b] build two
        // messages but report three.
        ServePlanRefreshRequest refreshRequest = ServePlanRefreshRequest.newBuilder().appId(task.appId()).planId(task.planId()).completeds(task.clientIds().size()).build();

        // Refresh runs after storing, so a failing store leaves the plan's count untouched.
        servePlanService.refresh(refreshRequest);

        return ofTaskStream(task, messages);
    }

    private TaskStream ofTaskStream(ServeApp2ClientTask task, List<Message> messages) {
        // Each PostTask targets only its message's own recipient.
        List<Task> postTasks = messages.stream().map(msg -> PostTask.newBuilder()
                .tenantId(task.tenantId())
                .clientIds(msg.to())
                .message(msg)
                .build())
                .collect(Collectors.toList());

        return TaskStream.of(postTasks);
    }
}
