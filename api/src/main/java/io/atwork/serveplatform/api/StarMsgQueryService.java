/*
 * Read side for starred messages: fetch one record, or list a page of them.
 */
package io.atwork.serveplatform.api;

public interface StarMsgQueryService {
    StarMsgRecord get(StarMsgGetRequest request);
    StarMsgRecordList list(StarMsgListRequest request);
}
