/*
 * Submits serve plans, which post one material to a set of clients, and checks both the counts a
 * plan records and who actually received it. The apps app-1 and app-2 come from fixed app market
 * data and are not added here, so their recipients are known in advance. Each test instance uses a
 * random string as the text of its material, and recipients finds that test's posts in the shared
 * post log by that text. submit reads the plan back through the query service, so the counts
 * reflect what happened during the submit.
 */
package io.atwork.serveplatform.bootstrap;

import static io.atwork.serveplatform.bootstrap.TestPlatform.bean;
import static io.atwork.serveplatform.bootstrap.TestPlatform.newId;
import static org.junit.Assert.assertEquals;

import com.google.common.collect.Sets;

import io.atwork.serveplatform.api.MaterialAddRequest;
import io.atwork.serveplatform.api.MaterialService;
import io.atwork.serveplatform.api.ServePlanGetRequest;
import io.atwork.serveplatform.api.ServePlanListRequest;
import io.atwork.serveplatform.api.ServePlanNotFoundException;
import io.atwork.serveplatform.api.ServePlanQueryService;
import io.atwork.serveplatform.api.ServePlanRecord;
import io.atwork.serveplatform.api.ServePlanRefreshRequest;
import io.atwork.serveplatform.api.ServePlanService;
import io.atwork.serveplatform.api.ServePlanSubmitRequest;
import io.atworkplatform.standin.UserCenterPostHandler;

import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;

/**
 * Plans for the apps of the stand-in app market data (stubs-data.json): app-1 is installed
 * optionally (its followers get the plan), app-2 is a constrained installation (employees under
 * its org scopes, and its users).
 */
public class ServePlanJobTest {

    private final ServePlanService plans = bean(ServePlanService.class);
    private final ServePlanQueryService planQuery = bean(ServePlanQueryService.class);
    /**
     * Unique per test, it marks which posts belong to this test, since the post log is shared by
     * all tests.
     */
    private final String content = newId();

    /**
     * Submits for tenant-1 and then reads the plan back by id; the assertions expect expects, oks
     * and fails to be settled once submit returns.
     */
    private ServePlanRecord submit(String appId, String materialId, Set<String> scopes) {
        ServePlanRecord plan = plans.submit(ServePlanSubmitRequest.newBuilder().tenantId("tenant-1").appId(appId)
                .materialId(materialId).operator("op").scopes(scopes).build());
        return planQuery.get(new ServePlanGetRequest(appId, plan.id()));
    }

    private String text(String appId) {
        return bean(MaterialService.class).materialAdd(MaterialAddRequest.textType().appId(appId).content(content).build()).id();
    }

    /**
     * Collects the client ids of every post carrying this test's content, as a set, so a client
     * reached twice counts once.
     */
    private Set<String> recipients() {
        return bean(UserCenterPostHandler.class).posts().stream()
                .filter(it -> content.equals(it.message().body().get("content")))
                .flatMap(it -> it.clientIds().stream())
                .collect(Collectors.toSet());
    }

    @Test
    public void planToAllFollowersOfAnOptionallyInstalledApp() {
        // Empty scopes send to every follower of the app; expects and oks both being three means
        // each resolved recipient got a post.
        ServePlanRecord plan = submit("app-1", text("app-1"), Sets.newHashSet());
        assertEquals(3, plan.expects());
        assertEquals(3, plan.oks());
        assertEquals(Sets.newHashSet("alice", "carol", "bob"), recipients());
    }

    @Test
    public void planToAnOrgScopeOfAConstrainedApp() {
        // The scope is an org path with leading and trailing slashes; again every one of the three
        // resolved recipients is posted to.
        ServePlanRecord plan = submit("app-2", text("app-2"), Sets.newHashSet("/corp/dev/"));
        assertEquals(3, plan.expects());
        assertEquals(3, plan.oks());
        assertEquals(Sets.newHashSet("alice", "carol", "dave"), recipients());
    }

    @Test
    public void planWithAnUnknownMaterialSendsNothing() {
        // A random material id leaves nothing to send, so every expected recipient counts as
        // failed and nothing is posted; the test does not fix how many were expected.
        ServePlanRecord plan = submit("app-1", newId(), Sets.newHashSet());
        assertEquals(0, plan.oks());
        assertEquals(plan.expects(), plan.fails());
        assertEquals(0, recipients().size());
    }

    @Test
    public void listByTime() {
        // begin is read before submit and the window's end after it, so the plan's time falls
        // inside the first window.
        long begin = System.currentTimeMillis();
        ServePlanRecord plan = submit("app-1", text("app-1"), Sets.newHashSet());
        assertEquals(plan.id(), planQuery.list(ServePlanListRequest.newBuilder().appId("app-1")
                .between(begin, System.currentTimeMillis()).unlimit().build()).records().get(0).id());
        assertEquals(0, planQuery.list(ServePlanListRequest.newBuilder().appId("app-1")
                .between(0, begin - 1).unlimit().build()).totalCount());
    }

    @Test(expected = ServePlanNotFoundException.class)
    public void refreshOfAnUnknownPlan() {
        // Refreshing a plan id that was never submitted throws ServePlanNotFoundException.
        plans.refresh(ServePlanRefreshRequest.newBuilder().appId("app-1").planId(newId()).completeds(1).build());
    }
}
