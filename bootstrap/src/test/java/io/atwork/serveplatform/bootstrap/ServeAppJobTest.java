/*
 * Takes one app through its whole lifecycle with the app service and app query service: add in a
 * mode, get and multi-get, mode reset, menu reset, then delete. Apps are keyed by tenant and app
 * id, so every call passes tenant t along with ids from newId. Modes are set by builder calls on
 * add and by name on reset, and they read back as upper-case names. Menus are sent as
 * ServeMenuRecord trees, and children are expected back ordered by sort.
 */
package io.atwork.serveplatform.bootstrap;

import static io.atwork.serveplatform.bootstrap.TestPlatform.bean;
import static io.atwork.serveplatform.bootstrap.TestPlatform.newId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import io.atwork.serveplatform.api.ServeAppAddRequest;
import io.atwork.serveplatform.api.ServeAppDeleteRequest;
import io.atwork.serveplatform.api.ServeAppGetRequest;
import io.atwork.serveplatform.api.ServeAppMultiGetRequest;
import io.atwork.serveplatform.api.ServeAppNotFoundException;
import io.atwork.serveplatform.api.ServeAppQueryService;
import io.atwork.serveplatform.api.ServeAppRecord;
import io.atwork.serveplatform.api.ServeAppService;
import io.atwork.serveplatform.api.ServeMenuRecord;
import io.atwork.serveplatform.api.ServeMenusResetRequest;
import io.atwork.serveplatform.api.ServeModeResetRequest;

import java.util.Arrays;
import java.util.Collections;
import java.util.stream.Collectors;

import org.junit.Test;

public class ServeAppJobTest {

    private final ServeAppService apps = bean(ServeAppService.class);
    private final ServeAppQueryService appQuery = bean(ServeAppQueryService.class);

    @Test
    public void appLifecycle() {
        String one = newId();
        String two = newId();
        apps.appAdd(ServeAppAddRequest.newBuilder().tenantId("t").appId(one).sn("sn-1").editMode().build());
        apps.appAdd(ServeAppAddRequest.newBuilder().tenantId("t").appId(two).sn("sn-2").devMode().build());

        ServeAppRecord got = appQuery.get(new ServeAppGetRequest("t", one));
        assertEquals("sn-1", got.sn());
        assertEquals("EDIT", got.mode());
        // The id "none" matches no app and is left out; sorting by sn makes the check independent
        // of the order multiGet returns.
        assertEquals(Arrays.asList("sn-1", "sn-2"), appQuery.multiGet(new ServeAppMultiGetRequest("t", Arrays.asList(one, two, "none")))
                .stream().map(ServeAppRecord::sn).sorted().collect(Collectors.toList()));

        // A mode reset takes the mode as a string name, here DORMANT.
        apps.modeReset(ServeModeResetRequest.newBuilder().tenantId("t").appId(one).appMode("DORMANT").build());
        assertEquals("DORMANT", appQuery.get(new ServeAppGetRequest("t", one)).mode());

        ServeMenuRecord help = ServeMenuRecord.newBuilder().name("help").type("click").value("HELP").sort(1).build();
        ServeMenuRecord site = ServeMenuRecord.newBuilder().name("site").type("view").value("http://example.org").sort(0).build();
        // help has sort 1 and site sort 0 and they are given in that order, so reading back site
        // then help shows children are ordered by sort.
        ServeMenuRecord more = ServeMenuRecord.newBuilder().name("more").type("click").value("MORE").sort(2)
                .children(Arrays.asList(help, site)).build();
        apps.menusReset(ServeMenusResetRequest.newBuilder().tenantId("t").appId(one).appMenus(Collections.singletonList(more)).build());
        ServeMenuRecord menu = appQuery.get(new ServeAppGetRequest("t", one)).menus().get(0);
        assertEquals("more", menu.name());
        assertEquals(Arrays.asList("site", "help"), menu.children().stream().map(ServeMenuRecord::name).collect(Collectors.toList()));
        // The record shows the menu type in lower case, the same form that ServeMenu.Builder.type
        // accepts.
        assertEquals("view", menu.children().get(0).type());

        // appDelete returns the deleted app; afterwards get returns null.
        assertEquals(one, apps.appDelete(new ServeAppDeleteRequest("t", one)).id());
        assertNull(appQuery.get(new ServeAppGetRequest("t", one)));
    }

    @Test(expected = ServeAppNotFoundException.class)
    public void modeResetOfAnUnknownApp() {
        // Resetting the mode of an app that was never added throws ServeAppNotFoundException.
        apps.modeReset(ServeModeResetRequest.newBuilder().tenantId("t").appId(newId()).appMode("EDIT").build());
    }
}
