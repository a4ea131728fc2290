/*
 * Tests both conversions of ServeHelper. A message becomes a request: its type is taken out of a
 * copy of the body, and its delivery id and time become the request id and time. A result becomes
 * a message: its body gets the type back, its camelCase keys take underscore form, and from and to
 * are set from the app and client.
 */
package io.atwork.serveplatform.schdcenter;

import static org.junit.Assert.assertEquals;

import com.google.common.collect.ImmutableMap;

import io.atwork.serveplatform.api.ServeRequest;
import io.atwork.serveplatform.api.ServeResult;
import io.atworkplatform.msgcenter.api.Message;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ServeHelperTest {

    @Test
    public void requestTakesTypeOutOfACopyOfTheBody() {
        Message message = Message.serveNoType().from("bob").to("app1").body("type", "text").body("content", "hi")
                .deliveryId("d1").deliveryTime(7L).build();

        ServeRequest request = ServeHelper.asServeRequest("t1", "app1", "bob", message);

        assertEquals("text", request.type());
        assertEquals(ImmutableMap.of("content", "hi"), request.body());
        // The message body still holds type, so the request must have worked on a copy.
        assertEquals(ImmutableMap.of("type", "text", "content", "hi"), message.body());
        assertEquals("d1", request.requestId());
        assertEquals(7L, request.requestTime());
    }

    @Test
    public void messagePutsTypeBackAndUnderscoresKeys() {
        Map<String, Object> body = new HashMap<>();
        body.put("mediaId", "m1");
        // A map inside a list checks that key renaming reaches nested values.
        body.put("articles", Arrays.asList(ImmutableMap.of("coverUrl", "c1")));
        ServeResult result = ServeResult.type("ARTICLE").body(body).resultId("r1").resultTime(9L).build();

        Message message = ServeHelper.asMessage("app1", "bob", result);

        assertEquals(ImmutableMap.of("type", "ARTICLE", "media_id", "m1",
                "articles", Arrays.asList(ImmutableMap.of("cover_url", "c1"))), message.body());
        assertEquals("app1", message.from());
        assertEquals("bob", message.to());
        assertEquals("r1", message.deliveryId());
        assertEquals(9L, message.deliveryTime());
    }
}
