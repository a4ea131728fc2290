/*
 * Creates, deletes and updates serve apps through ServeAppOperations, returning each affected app
 * as a ServeAppRecord via ServeAppServiceHelper. Every lookup uses the tenant id together with the
 * app id. The update methods load the app, change one aspect (the mode or the full menu tree),
 * store it and convert it. A missing app makes the updates throw ServeAppNotFoundException,
 * whereas deleting a missing app returns null.
 */
package io.atwork.serveplatform.engine;

import io.atwork.serveplatform.api.ServeAppAddRequest;
import io.atwork.serveplatform.api.ServeAppDeleteRequest;
import io.atwork.serveplatform.api.ServeAppNotFoundException;
import io.atwork.serveplatform.api.ServeAppRecord;
import io.atwork.serveplatform.api.ServeAppService;
import io.atwork.serveplatform.api.ServeMenusResetRequest;
import io.atwork.serveplatform.api.ServeModeResetRequest;
import io.atwork.serveplatform.domain.ServeApp;
import io.atwork.serveplatform.domain.ServeMenu;
import io.atwork.serveplatform.spi.ServeAppOperations;

import java.util.List;
import java.util.Optional;

import javax.transaction.Transactional;

import org.dayatang.utils.Assert;

@Transactional
public class ServeAppServiceImpl implements ServeAppService {

    private ServeAppOperations serveAppOps;

    public ServeAppServiceImpl(ServeAppOperations serveAppOps) {
        Assert.notNull(serveAppOps, "serveAppOps must not be null.");
        this.serveAppOps = serveAppOps;
    }

    /**
     * 创建服务应用
     */
    @Override
    public ServeAppRecord appAdd(ServeAppAddRequest request) {
        Assert.notNull(request, "request must not be null.");
        // A new app gets only tenant, id, sn and mode; no menus are set from the request.
        ServeApp app = ServeApp.newBuilder()
                .tenantId(request.tenantId())
                .id(request.appId())
                .sn(request.sn())
                .mode(request.mode())
                .build();
        // No existence check comes first, so what happens for an id that already exists is left to
        // serveAppOps.store.
        serveAppOps.store(app);
        return ServeAppServiceHelper.asServeAppRecord(app);
    }


    /**
     * 删除服务应用
     */
    @Override
    public ServeAppRecord appDelete(ServeAppDeleteRequest request) {
        Assert.notNull(request, "request must not be null.");
        Optional<ServeApp> appOpt = serveAppOps.ofId(request.tenantId(), request.appId());
        // Deleting a missing app is not an error: null is returned and nothing is removed.
        if (!appOpt.isPresent()) {
            return null;
        }
        ServeApp app = appOpt.get();
        serveAppOps.remove(app);
        return ServeAppServiceHelper.asServeAppRecord(app);
    }


    @Override
    public ServeAppRecord modeReset(ServeModeResetRequest request) {
        Assert.notNull(request, "request must not be null.");
        Optional<ServeApp> appOpt = serveAppOps.ofId(request.tenantId(), request.appId());
        if (!appOpt.isPresent()) {
            throw new ServeAppNotFoundException();
        }
        ServeApp app = appOpt.get();
        // The loaded app is changed in place and then stored again.
        app.mode(request.appMode());
        serveAppOps.store(app);
        return ServeAppServiceHelper.asServeAppRecord(app);
    }

    @Override
    public ServeAppRecord menusReset(ServeMenusResetRequest request) {
        Assert.notNull(request, "request must not be null.");
        Optional<ServeApp> appOpt = serveAppOps.ofId(request.tenantId(), request.appId());
        if (!appOpt.isPresent()) {
            throw new ServeAppNotFoundException();
        }
        ServeApp app = appOpt.get();
        // The request's menu records, children included, are converted into domain menus and
        // passed to app.menus as the whole new menu list.
        List<ServeMenu> menus = ServeAppServiceHelper.asServeMenus(request.appMenus());
        app.menus(menus);
        serveAppOps.store(app);
        // The returned record reflects the new menus, re-sorted by the helper.
        return ServeAppServiceHelper.asServeAppRecord(app);
    }

}
