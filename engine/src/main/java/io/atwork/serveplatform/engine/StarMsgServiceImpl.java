/*
 * Handles writes to starred messages and leaves storage to the StarMsgOperation given at
 * construction. star builds a new StarMsg from the request, stores it and returns its id. unstar
 * and remarks first load the message by app id and star id, and do nothing when no row matches, so
 * repeated or stale requests pass silently. Each public method runs in a transaction from the
 * class annotation.
 */
package io.atwork.serveplatform.engine;

import io.atwork.serveplatform.api.StarMsgAddRequest;
import io.atwork.serveplatform.api.StarMsgDeleteRequest;
import io.atwork.serveplatform.api.StarMsgRemarksRequest;
import io.atwork.serveplatform.api.StarMsgService;
import io.atwork.serveplatform.domain.StarMsg;
import io.atwork.serveplatform.spi.StarMsgOperation;

import java.util.Optional;

import javax.transaction.Transactional;

import org.dayatang.utils.Assert;

@Transactional
public class StarMsgServiceImpl implements StarMsgService {

    private StarMsgOperation starOps;

    public StarMsgServiceImpl(StarMsgOperation starOps) {
        Assert.notNull(starOps, "starOps must not be null.");
        this.starOps = starOps;
    }

    @Override
    public String star(StarMsgAddRequest request) {
        Assert.notNull(request, "request must not be null.");

        StarMsg starMsg = StarMsg.newBuilder()
                .appId(request.appId())
                .msgId(request.msgId())
                .remarks(request.remarks())
                .operator(request.operator())
                .msgTime(request.msgTime())
                .build();

        starOps.store(starMsg);

        // The id is read after store. A caller uses it as the id for unstar or the starId for
        // remarks.
        return starMsg.id();
    }

    @Override
    public void unstar(StarMsgDeleteRequest request) {
        Assert.notNull(request, "request must not be null.");

        Optional<StarMsg> starOpt = starOps.ofId(request.appId(), request.id());
        // The lookup needs both the app id and the id, so an id that belongs to another app is not
        // removed.
        starOpt.ifPresent(starOps::remove);
    }

    @Override
    public void remarks(StarMsgRemarksRequest request) {
        Assert.notNull(request, "request must not be null.");

        Optional<StarMsg> starOpt = starOps.ofId(request.appId(), request.starId());
        if (!starOpt.isPresent()) {
            return;
        }

        StarMsg starMsg = starOpt.get();
        // Only remarks change. The loaded entity is stored again to save them.
        starMsg.remarks(request.remarks());
        starOps.store(starMsg);
    }

}
