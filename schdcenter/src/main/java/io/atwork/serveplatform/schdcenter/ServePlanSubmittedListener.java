/*
 * Copies a submitted plan's tenant, ids, scopes, clients and material id into a ServePlanTask and
 * submits it to the TaskService, one task per submitted event.
 */
package io.atwork.serveplatform.schdcenter;

import com.google.common.collect.Sets;

import io.atwork.serveplatform.domain.ServePlan;
import io.atwork.serveplatform.spi.event.ServePlanEvent;
import io.atwork.serveplatform.spi.event.ServePlanListener;
import io.atworkplatform.schdcenter.api.TaskService;

import org.dayatang.utils.Assert;

/**
 * Hands each submitted serve plan to the scheduling center as a ServePlanTask, which
 * ServePlanHandler carries out. Other plan events pass.
 */
public class ServePlanSubmittedListener implements ServePlanListener {

    private TaskService taskService;

    public ServePlanSubmittedListener(TaskService taskService) {
        // A null service fails here, at construction, rather than at the first event.
        Assert.notNull(taskService, "taskService must not be null.");
        this.taskService = taskService;
    }

    @Override
    public void onEvent(ServePlanEvent event) {
        if (event.type() != ServePlanEvent.Type.SUBMMITTED) {
            return;
        }
        ServePlan plan = event.plan();
        // Scopes and client ids go into new HashSets, so the task holds its own collections and
        // any duplicate collapses to one entry.
        ServePlanTask task = ServePlanTask.newBuilder()
                .tenantId(plan.tenantId())
                .planId(plan.id())
                .appId(plan.appId())
                .scopes(Sets.newHashSet(plan.scopes()))
                .clientIds(Sets.newHashSet(plan.clientIds()))
                .materialId(plan.materialId())
                .build();
        taskService.submit(task);
    }
}
