/*
 * Maps a StarMsg entity to a StarMsgRecord by copying its id, message and app ids, remarks,
 * operator and both timestamps through the record builder. The query service applies it to every
 * row it returns.
 */
package io.atwork.serveplatform.engine;

import io.atwork.serveplatform.api.StarMsgRecord;
import io.atwork.serveplatform.domain.StarMsg;

final class StarMsgServiceHelper {

    static StarMsgRecord asStarMsgRecord(StarMsg msg) {
        return StarMsgRecord.newBuilder()
                .id(msg.id())
                .msgId(msg.msgId())
                .appId(msg.appId())
                .remarks(msg.remarks())
                .operator(msg.operator())
                .starTime(msg.starTime())
                .msgTime(msg.msgTime())
                .build();
    }
}
