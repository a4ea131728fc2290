/*
 * Tests ServePlanHandler against fakes: an app lookup, a plan service that records startup calls,
 * a material service that knows only m1, and paged follower and employee directories keyed by user
 * path. For each plan task the handler reads the app and material and gathers the recipients. It
 * reports how many it expects through one startup call and returns ServeApp2ClientTasks of at most
 * fifty clients each. With 1 as the last AppDetail argument the recipients come from followers,
 * with 2 from employees. Empty scopes and client ids in the plan mean everyone; others narrow the
 * set.
 */
package io.atwork.serveplatform.schdcenter;

import static org.junit.Assert.assertEquals;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;

import io.atwork.appmarket.api.AppDetail;
import io.atwork.appmarket.api.AppQueryService;
import io.atwork.appmarket.api.FollowshipList;
import io.atwork.appmarket.api.FollowshipQueryService;
import io.atwork.appmarket.api.FollowshipRecursionListRequest;
import io.atwork.organization.api.EmployeeListByPathRequest;
import io.atwork.organization.api.OrgQueryService;
import io.atwork.serveplatform.api.MaterialGetRequest;
import io.atwork.serveplatform.api.MaterialListRequest;
import io.atwork.serveplatform.api.MaterialQueryService;
import io.atwork.serveplatform.api.MaterialRecord;
import io.atwork.serveplatform.api.MaterialRecordList;
import io.atwork.serveplatform.api.MaterialSnapshot;
import io.atwork.serveplatform.api.MaterialSnapshotListRequest;
import io.atwork.serveplatform.api.MaterialSnapshotRequest;
import io.atwork.serveplatform.api.ServePlanRecord;
import io.atwork.serveplatform.api.ServePlanRefreshRequest;
import io.atwork.serveplatform.api.ServePlanService;
import io.atwork.serveplatform.api.ServePlanStartupRequest;
import io.atwork.serveplatform.api.ServePlanSubmitRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.Before;
import org.junit.Test;

public class ServePlanHandlerTest {

    /**
     * ServeScopeOperation keeps the services of its first call for the whole JVM, so every handler
     * built here must share these two; each test resets their data.
     */
    private static final Followships FOLLOWSHIPS = new Followships();
    private static final Employees EMPLOYEES = new Employees();

    /**
     * The lookup lambda in setUp reads this field on each call, so a test may set the app after
     * setUp has run.
     */
    private AppDetail app;
    /**
     * Every startup request the Plans fake received, in order.
     */
    private final List<ServePlanStartupRequest> startups = new ArrayList<>();
    private ServePlanHandler handler;

    @Before
    public void setUp() {
        // The fakes are static and shared, so data from an earlier test must be cleared before
        // each new one.
        FOLLOWSHIPS.followers.clear();
        EMPLOYEES.employees.clear();
        // Answers the current app only for its own id, and null for any other.
        AppQueryService apps = request -> request.appId().equals(app.id()) ? app : null;
        handler = new ServePlanHandler(apps, new Plans(), new Materials(), FOLLOWSHIPS, EMPLOYEES);
    }

    @Test
    public void recipientsGoOutInBatchesOfFifty() {
        app = new AppDetail("a1", Arrays.asList("/corp/dev/"), Collections.emptyList(), 2);
        // 120 employees under the app scope give batches of 50, 50 and 20, and one startup
        // expecting 120.
        EMPLOYEES.employees.addAll(paths("/corp/dev/u", 120));

        List<ServeApp2ClientTask> tasks = handle(task(Collections.emptySet(), Collections.emptySet()));

        assertEquals(Arrays.asList(50, 50, 20),
                tasks.stream().map(it -> it.clientIds().size()).collect(Collectors.toList()));
        assertEquals(names(paths("/corp/dev/u", 120)), recipients(tasks));
        for (ServeApp2ClientTask task : tasks) {
            assertEquals(Arrays.asList("t1", "a1", "p1"), Arrays.asList(task.tenantId(), task.appId(), task.planId()));
            // The task material is the snapshot values plus a type entry taken from the snapshot
            // type text.
            assertEquals(ImmutableMap.of("content", "hi", "type", "text"), task.material());
        }
        assertEquals(1, startups.size());
        assertEquals(Arrays.asList("a1", "p1", 120),
                Arrays.asList(startups.get(0).appId(), startups.get(0).planId(), startups.get(0).expects()));
    }

    @Test
    public void optionalInstallationToAllSendsToEveryFollowerPageByPage() {
        app = new AppDetail("a1", Arrays.asList("/corp/"), Collections.emptyList(), 1);
        // Every one of the 3500 followers must arrive, each exactly once, however the handler
        // pages through them.
        FOLLOWSHIPS.followers.addAll(paths("/corp/dev/u", 3500));

        List<ServeApp2ClientTask> tasks = handle(task(Collections.emptySet(), Collections.emptySet()));

        assertEquals(3500, startups.get(0).expects());
        assertEquals(names(paths("/corp/dev/u", 3500)), recipients(tasks));
    }

    @Test
    public void optionalInstallationToPartSendsToFollowersUnderScopesAndFollowingClients() {
        app = new AppDetail("a1", Arrays.asList("/corp/"), Collections.emptyList(), 1);
        FOLLOWSHIPS.followers.addAll(Arrays.asList("/corp/dev/ann", "/corp/dev/joe", "/corp/sales/bob",
                "/corp/sales/eve", "/corp/hr/tom"));

        // The scope /corp/dev/ gives ann and joe. The client bob is a follower and counts, while
        // ned is no follower and drops. eve and tom fall outside both.
        List<ServeApp2ClientTask> tasks = handle(task(ImmutableSet.of("/corp/dev/"),
                ImmutableSet.of("/corp/sales/bob", "/corp/hr/ned")));

        assertEquals(ImmutableSet.of("ann", "joe", "bob"), recipients(tasks));
    }

    @Test
    public void constraintSetupToAllSendsToEmployeesOfAppScopesAndAppUsersPageByPage() {
        app = new AppDetail("a1", Arrays.asList("/corp/dev/"), Arrays.asList("/corp/sales/bob"), 2);
        EMPLOYEES.employees.addAll(paths("/corp/dev/u", 3500));
        // Employees under /corp/sales/ include eve, yet only bob, the listed app user, may
        // receive, since the app scope covers just /corp/dev/.
        EMPLOYEES.employees.addAll(Arrays.asList("/corp/sales/bob", "/corp/sales/eve"));

        List<ServeApp2ClientTask> tasks = handle(task(Collections.emptySet(), Collections.emptySet()));

        assertEquals(Sets.union(names(paths("/corp/dev/u", 3500)), ImmutableSet.of("bob")), recipients(tasks));
    }

    @Test
    public void constraintSetupToPartKeepsOnlyTargetsTheAppCovers() {
        app = new AppDetail("a1", Arrays.asList("/corp/dev/"), Arrays.asList("/corp/sales/bob", "/corp/hr/tom"), 2);
        EMPLOYEES.employees.addAll(Arrays.asList("/corp/dev/ann", "/corp/dev/qa/joe", "/corp/sales/bob",
                "/corp/sales/eve", "/corp/hr/tom", "/corp/hr/ned"));

        // "/corp/dev/qa/" lies in an app scope: its employees. "/corp/sales/" does not: only its app users.
        // Of the clients, only the app user tom is covered.
        List<ServeApp2ClientTask> tasks = handle(task(ImmutableSet.of("/corp/dev/qa/", "/corp/sales/"),
                ImmutableSet.of("/corp/hr/tom", "/corp/hr/ned")));

        assertEquals(ImmutableSet.of("joe", "bob", "tom"), recipients(tasks));
    }

    /**
     * Every test plan uses the same ids, and m1 is the one material the Materials fake answers.
     */
    private static ServePlanTask task(Set<String> scopes, Set<String> clientIds) {
        return ServePlanTask.newBuilder().tenantId("t1").planId("p1").appId("a1").materialId("m1")
                .scopes(scopes).clientIds(clientIds).build();
    }

    private List<ServeApp2ClientTask> handle(ServePlanTask task) {
        // Each task the handler returns is cast, so any other task type fails the test with
        // ClassCastException.
        return handler.handle(task).tasks().stream().map(it -> (ServeApp2ClientTask) it).collect(Collectors.toList());
    }

    /**
     * Every recipient once: also fails when one is sent to twice.
     */
    private static Set<String> recipients(List<ServeApp2ClientTask> tasks) {
        List<String> all = tasks.stream().flatMap(it -> it.clientIds().stream()).collect(Collectors.toList());
        Set<String> distinct = Sets.newHashSet(all);
        // The sizes differ only when one name appears in two tasks or twice in one.
        assertEquals(all.size(), distinct.size());
        return distinct;
    }

    private static List<String> paths(String prefix, int count) {
        // For example, paths("/corp/dev/u", 3) gives /corp/dev/u0, /corp/dev/u1 and /corp/dev/u2.
        return IntStream.range(0, count).mapToObj(i -> prefix + i).collect(Collectors.toList());
    }

    private static Set<String> names(Collection<String> paths) {
        return paths.stream().map(ServePlanHandlerTest::name).collect(Collectors.toSet());
    }

    private static String name(String path) {
        // The account name is the text after the last slash, for instance ann from /corp/dev/ann.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * A page holds up to limit + 1 entries from offset, the extra one telling that another follows.
     */
    private static List<String> page(List<String> all, int offset, int limit) {
        // Both bounds are clamped to the size, so an offset past the end gives an empty page. With
        // 5 entries, offset 2 and limit 2, the page holds indexes 2 to 4, the third one signalling
        // that more follow. The copy keeps the page apart from the list it came from.
        return new ArrayList<>(all.subList(Math.min(offset, all.size()), Math.min(offset + limit + 1, all.size())));
    }

    /**
     * The app's followers, held as user paths; answers the account names of all of them, of those
     * under a path, or of those among account names.
     */
    private static class Followships implements FollowshipQueryService {
        final List<String> followers = new ArrayList<>();

        @Override
        public FollowshipList find(FollowshipRecursionListRequest request) {
            // Account names, when given, take precedence over the path, and a null path matches
            // every follower. Matching on names compares only the part after the last slash.
            List<String> found = followers.stream()
                    .filter(it -> request.accountNames() != null ? request.accountNames().contains(name(it))
                            : request.path() == null || it.startsWith(request.path()))
                    .map(ServePlanHandlerTest::name)
                    .collect(Collectors.toList());
            // The request's skip and limit select the page after filtering.
            return new FollowshipList(page(found, request.skip(), request.limit()));
        }
    }

    /**
     * Employees held as user paths; answers the account names under a path.
     */
    private static class Employees implements OrgQueryService {
        final List<String> employees = new ArrayList<>();

        @Override
        public List<String> listEmployees(EmployeeListByPathRequest request) {
            // A prefix match, so /corp/dev/ also reaches /corp/dev/qa/joe in deeper units.
            List<String> found = employees.stream().filter(it -> it.startsWith(request.path()))
                    .map(ServePlanHandlerTest::name).collect(Collectors.toList());
            // Paged like the followers, with start as the offset.
            return page(found, request.start(), request.limit());
        }
    }

    /**
     * Not static, so startup can add to this test's startups list; any call to the methods that
     * throw fails the test.
     */
    private class Plans implements ServePlanService {
        @Override
        public ServePlanRecord submit(ServePlanSubmitRequest request) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void startup(ServePlanStartupRequest request) {
            startups.add(request);
        }

        @Override
        public void refresh(ServePlanRefreshRequest request) {
            throw new UnsupportedOperationException();
        }
    }

    private static class Materials implements MaterialQueryService {
        @Override
        public MaterialSnapshot snapshotGet(MaterialSnapshotRequest request) {
            // Any material id but m1 gets null; the snapshot's app id echoes the request.
            return "m1".equals(request.materialId()) ? MaterialSnapshot.newBuilder().id("m1").appId(request.appId())
                    .type("text").values(ImmutableMap.of("content", "hi")).build() : null;
        }

        @Override
        public List<MaterialSnapshot> snapshotList(MaterialSnapshotListRequest request) {
            throw new UnsupportedOperationException();
        }

        @Override
        public MaterialRecord get(MaterialGetRequest request) {
            throw new UnsupportedOperationException();
        }

        @Override
        public MaterialRecordList list(MaterialListRequest request) {
            throw new UnsupportedOperationException();
        }
    }
}
