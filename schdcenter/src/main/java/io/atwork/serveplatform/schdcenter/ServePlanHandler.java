/*
 * Starts a serve plan: it loads the app, lets the matching finder resolve recipients, registers
 * the expected count with the plan service, and splits the recipients into batches of 50, each
 * becoming a ServeApp2ClientTask carrying the material snapshot. No recipients means an empty
 * stream and no startup call.
 */
package io.atwork.serveplatform.schdcenter;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;

import io.atwork.appmarket.api.AppDetail;
import io.atwork.appmarket.api.AppGetRequest;
import io.atwork.appmarket.api.AppQueryService;
import io.atwork.appmarket.api.FollowshipQueryService;
import io.atwork.organization.api.OrgQueryService;
import io.atwork.serveplatform.api.MaterialNotFoundException;
import io.atwork.serveplatform.api.MaterialQueryService;
import io.atwork.serveplatform.api.MaterialSnapshot;
import io.atwork.serveplatform.api.MaterialSnapshotRequest;
import io.atwork.serveplatform.api.ServePlanService;
import io.atwork.serveplatform.api.ServePlanStartupRequest;
import io.atworkplatform.schdcenter.api.Task;
import io.atworkplatform.schdcenter.spi.TaskStream;
import io.atworkplatform.schdcenter.spi.TypedTaskHandler;

import java.util.List;

import org.dayatang.utils.Assert;

public class ServePlanHandler extends TypedTaskHandler<ServePlanTask> {
    private AppQueryService appQueryService;
    private ServeScopeOperation serveScopeOps;
    private ServePlanService servePlanService;
    private MaterialQueryService materialQueryService;
    /**
     * Batch size for ServeApp2ClientTask, separate from the finders' 3000-name page size.
     */
    private final static int quantity = 50;

    public ServePlanHandler(AppQueryService appQueryService, ServePlanService servePlanService, MaterialQueryService materialQueryService, FollowshipQueryService followshipQueryService, OrgQueryService orgQuery) {
        Assert.notNull(appQueryService, "appQueryService must not be null.");
        Assert.notNull(servePlanService, "servePlanService must not be null.");
        Assert.notNull(materialQueryService, "materialQueryService must not be null.");
        Assert.notNull(followshipQueryService, "followshipQueryService must not be null.");
        Assert.notNull(orgQuery, "orgQuery must not be null.");
        this.appQueryService = appQueryService;
        this.servePlanService = servePlanService;
        this.materialQueryService = materialQueryService;
        // The follow and org query services are used only to obtain the scope operation handed to
        // the finders.
        this.serveScopeOps = ServeScopeOperation.getInstance(followshipQueryService, orgQuery);
    }

    @Override
    protected TaskStream doHandle(ServePlanTask task) {
        AppDetail app = appQueryService.get(new AppGetRequest(task.appId()));
        // A null app or an unsupported distribute mode throws from the factory before any search.
        FollowFinder finder = FollowFinderFactory.createFinder(task, app, serveScopeOps);
        finder.doFind();
        if(finder.size() <= 0){
            return TaskStream.EMPTY;
        }

        // Startup precedes the snapshot lookup, so a missing snapshot throws
        // MaterialNotFoundException after the plan has already been started with its expected
        // count.
        servePlanService.startup(ServePlanStartupRequest.newBuilder().planId(task.planId()).appId(task.appId()).expects((int)finder.size()).build());

        return ofTaskStream(task, finder);
    }

    private TaskStream ofTaskStream(ServePlanTask task, FollowFinder finder) {
        MaterialSnapshotRequest mSnapshotGetRequest = new MaterialSnapshotRequest(task.appId(), task.materialId());
        MaterialSnapshot mSnapshot = materialQueryService.snapshotGet(mSnapshotGetRequest);
        if (null == mSnapshot) {
            throw new MaterialNotFoundException();
        }

        long userCount = finder.size();
        List<String> clients = finder.sendList();
        // Ceiling division: 120 users give 120/50 = 2 plus 1 for the remainder 20, so 3 tasks; 100
        // users give exactly 2.
        long taskCount = userCount % quantity > 0 ? userCount /quantity + 1  : userCount /quantity ;

        List<Task> tasks = Lists.newArrayList();
        // Snapshot values plus the snapshot type under "type"; Guava's ImmutableMap builder
        // rejects duplicate keys, so a "type" already among the values makes build throw.
        ImmutableMap map = ImmutableMap.builder().putAll(mSnapshot.values()).put("type", mSnapshot.type()).build();
        for(int i = 0; i < taskCount; i++){
            // Batch i covers [i*50, i*50+50), except the last, which ends at userCount: 120 users
            // give [0,50), [50,100), [100,120), each a view over the copied list.
            ServeApp2ClientTask serveApp2ClientTask = ServeApp2ClientTask.newBuilder()
                    .appId(task.appId())
                    .planId(task.planId())
                    .clientIds(clients.subList(i * quantity, (i == taskCount - 1L ? (int)userCount : (i * quantity + quantity))))
                    .tenantId(task.tenantId())
                    .material(map).build();
            tasks.add(serveApp2ClientTask);
        }

        return TaskStream.of(tasks);
    }
}
