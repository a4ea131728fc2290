/*
 * Moves a serve plan through submission, startup and progress refresh via ServePlanOperations,
 * notifying a single ServePlanListener after each change. Each step builds or loads the plan,
 * replaces its progress where needed and stores it. Only after store returns does it fire an event
 * carrying the plan. The listener starts as a no-op and can be replaced with setPlanListener.
 * Startup and refresh throw ServePlanNotFoundException for an unknown plan, and refresh changes
 * nothing for a plan that is over time.
 */
package io.atwork.serveplatform.engine;

import com.google.common.collect.Lists;

import io.atwork.serveplatform.api.ServePlanNotFoundException;
import io.atwork.serveplatform.api.ServePlanRecord;
import io.atwork.serveplatform.api.ServePlanRefreshRequest;
import io.atwork.serveplatform.api.ServePlanService;
import io.atwork.serveplatform.api.ServePlanStartupRequest;
import io.atwork.serveplatform.api.ServePlanSubmitRequest;
import io.atwork.serveplatform.domain.ServePlan;
import io.atwork.serveplatform.domain.ServePlanProgress;
import io.atwork.serveplatform.spi.ServePlanOperations;
import io.atwork.serveplatform.spi.event.ServePlanEvent;
import io.atwork.serveplatform.spi.event.ServePlanListener;
import io.atworkcommons.logging.Loggers;

import java.util.Optional;

import javax.transaction.Transactional;

import org.dayatang.utils.Assert;

@Transactional
public class ServePlanServiceImpl implements ServePlanService {

    private ServePlanOperations planOps;
    /**
     * Defaults to a lambda that ignores events, so fire needs no null check even when no listener
     * is configured.
     */
    private ServePlanListener planListener = (evt) -> {};

    public ServePlanServiceImpl(ServePlanOperations planOps) {
        Assert.notNull(planOps, "planOps must not be null.");
        this.planOps = planOps;
    }

    /**
     * 提交服务计划
     */
    @Override
    public ServePlanRecord submit(ServePlanSubmitRequest request) {
        Assert.notNull(request, "request must not be null.");
        // Scopes and client ids are copied into new linked lists, so later changes to the
        // request's collections do not reach the plan.
        ServePlan plan = ServePlan.newBuilder()
                .tenantId(request.tenantId())
                .appId(request.appId())
                .materialId(request.materialId())
                .operator(request.operator())
                .scopes(Lists.newLinkedList(request.scopes()))
                .clientIds(Lists.newLinkedList(request.clientIds()))
                .build();
        // The plan is stored before the SUBMMITTED event fires, and the returned record is built
        // after the listener has run.
        planOps.store(plan);
        fire(planListener, aSubmittedEventWith(plan));
        return ServePlanServiceHelper.asServePlanRecord(plan);
    }

    /**
     * The listener runs on the calling thread, and any exception it throws propagates out of the
     * service method.
     */
    private void fire(ServePlanListener planListener, ServePlanEvent event) {
        planListener.onEvent(event);
    }

    private ServePlanEvent aSubmittedEventWith(ServePlan plan) {
        return ServePlanEvent.of(ServePlanEvent.Type.SUBMMITTED, plan);
    }

    /**
     * 开始执行服务计划
     */
    @Override
    public void startup(ServePlanStartupRequest request) {
        Assert.notNull(request, "request must not be null.");
        Optional<ServePlan> planOpt = planOps.ofId(request.appId(), request.planId());
        if (!planOpt.isPresent()) {
            throw new ServePlanNotFoundException();
        }
        ServePlan plan = planOpt.get();
        // The progress returned by startup with the request's expected count replaces the plan's
        // current progress before the plan is stored.
        ServePlanProgress progress = plan.progress().startup(request.expects());
        plan.progress(progress);
        planOps.store(plan);
        fire(planListener, aStartedEventWith(plan));
    }

    private ServePlanEvent aStartedEventWith(ServePlan plan) {
        return ServePlanEvent.of(ServePlanEvent.Type.STARTED, plan);
    }

    /**
     * 服务计划刷新进度
     */
    @Override
    public void refresh(ServePlanRefreshRequest request) {
        Assert.notNull(request, "request must not be null.");
        Optional<ServePlan> planOpt = planOps.ofId(request.appId(), request.planId());
        if (!planOpt.isPresent()) {
            throw new ServePlanNotFoundException();
        }
        ServePlan plan = planOpt.get();
        // An over-time plan is logged and left untouched: no progress change, no store, no
        // REFRESHED event, and the caller sees no error.
        if (plan.isOverTime()) {
            Loggers.me().warn(this.getClass(), "plan[id={}] is overtime.", plan.id());
            return;
        }
        // The request's completed items are applied to the current progress, and the resulting
        // progress replaces it on the plan.
        ServePlanProgress progress = plan.progress().completed(request.completeds());
        plan.progress(progress);
        planOps.store(plan);
        fire(planListener, aRefreshedEventWith(plan));
    }

    private ServePlanEvent aRefreshedEventWith(ServePlan plan) {
        return ServePlanEvent.of(ServePlanEvent.Type.REFRESHED, plan);
    }

    /**
     * Null is rejected, so the no-op default can only be replaced by an actual listener.
     */
    public void setPlanListener(ServePlanListener planListener) {
        Assert.notNull(planListener, "planListener must not be null.");
        this.planListener = planListener;
    }

}
