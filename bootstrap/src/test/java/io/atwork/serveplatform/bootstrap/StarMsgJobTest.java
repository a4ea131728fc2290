/*
 * Checks starring of messages for a new app. star returns a star id, remarks are set by that id,
 * get looks a star up by message id and app id, and list filters by a keyword in the remarks over
 * any time. unstar removes a star by its id and rejects an empty app id.
 */
package io.atwork.serveplatform.bootstrap;

import static io.atwork.serveplatform.bootstrap.TestPlatform.bean;
import static io.atwork.serveplatform.bootstrap.TestPlatform.newId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import io.atwork.serveplatform.api.StarMsgAddRequest;
import io.atwork.serveplatform.api.StarMsgDeleteRequest;
import io.atwork.serveplatform.api.StarMsgGetRequest;
import io.atwork.serveplatform.api.StarMsgListRequest;
import io.atwork.serveplatform.api.StarMsgQueryService;
import io.atwork.serveplatform.api.StarMsgRecordList;
import io.atwork.serveplatform.api.StarMsgRemarksRequest;
import io.atwork.serveplatform.api.StarMsgService;

import org.junit.Test;

public class StarMsgJobTest {

    private final StarMsgService stars = bean(StarMsgService.class);
    private final StarMsgQueryService starQuery = bean(StarMsgQueryService.class);
    private final String appId = newId();

    @Test
    public void starRemarksListAndUnstar() {
        // msgTime 42 is kept as given and read back from the listed record.
        String id = stars.star(StarMsgAddRequest.newBuilder().appId(appId).msgId("m1").operator("op").msgTime(42).build());
        stars.star(StarMsgAddRequest.newBuilder().appId(appId).msgId("m2").remarks("other").build());
        // Remarks are set through the star id returned above, while the get below looks the star
        // up by the message id m1.
        stars.remarks(StarMsgRemarksRequest.newBuilder().appId(appId).starId(id).remarks("important question").build());

        assertEquals("important question", starQuery.get(new StarMsgGetRequest("m1", appId)).remarks());
        // Only m1's remarks contain "question"; m2's say "other", so one record is found.
        StarMsgRecordList found = starQuery.list(StarMsgListRequest.newBuilder().appId(appId).kw("question").anyTimes().unlimit().build());
        assertEquals(1, found.totalCount());
        assertEquals(42, found.records().get(0).msgTime());

        stars.unstar(new StarMsgDeleteRequest(appId, id));
        assertNull(starQuery.get(new StarMsgGetRequest("m1", appId)));
        // After unstar, m1's star is gone and only m2's remains.
        assertEquals(1, starQuery.list(StarMsgListRequest.newBuilder().appId(appId).anyTimes().unlimit().build()).totalCount());
    }

    @Test(expected = IllegalArgumentException.class)
    public void unstarWithoutAnApp() {
        // An empty app id is rejected with IllegalArgumentException.
        stars.unstar(new StarMsgDeleteRequest("", newId()));
    }
}
