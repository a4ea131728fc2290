/*
 * Tests the serve call that answers one client message for an app, in each app mode. In edit mode
 * the reply comes from the app's rules: a keyword match, the subscribe rule for a subscribe event,
 * or the default rule otherwise; in dormant mode there is no reply. In dev mode the message is
 * forwarded as JSON to the url of the app's latest exchange rule, with the rule's token in a
 * header, and the server's answer becomes the reply, or null when the server fails. send wraps
 * each call for tenant t and client bob, so tests vary only type and content.
 */
package io.atwork.serveplatform.bootstrap;

import static io.atwork.serveplatform.bootstrap.TestPlatform.bean;
import static io.atwork.serveplatform.bootstrap.TestPlatform.newId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.ImmutableMap;
import com.google.common.io.ByteStreams;
import com.sun.net.httpserver.HttpServer;

import io.atwork.serveplatform.api.MaterialAddRequest;
import io.atwork.serveplatform.api.MaterialService;
import io.atwork.serveplatform.api.RuleAddRequest;
import io.atwork.serveplatform.api.RuleService;
import io.atwork.serveplatform.api.ServeAppAddRequest;
import io.atwork.serveplatform.api.ServeAppNotFoundException;
import io.atwork.serveplatform.api.ServeAppService;
import io.atwork.serveplatform.api.ServeModeResetRequest;
import io.atwork.serveplatform.api.ServeRequest;
import io.atwork.serveplatform.api.ServeResult;
import io.atwork.serveplatform.api.ServeService;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

public class ServeJobTest {

    private final ServeService serve = bean(ServeService.class);
    private final String appId = newId();

    private String text(String content) {
        return bean(MaterialService.class).materialAdd(MaterialAddRequest.textType().appId(appId).content(content).build()).id();
    }

    private ServeResult send(String type, String content) {
        // A null content gives an empty body, as for a subscribe event that carries no text.
        return serve.serve(ServeRequest.newBuilder().tenantId("t").appId(appId).clientId("bob").type(type)
                .body(content == null ? Collections.emptyMap() : ImmutableMap.of("content", content)).build());
    }

    @Test
    public void keywordSubscribeAndDefaultRepliesInEditModeNoneWhenDormant() {
        bean(ServeAppService.class).appAdd(ServeAppAddRequest.newBuilder().tenantId("t").appId(appId).editMode().build());
        RuleService rules = bean(RuleService.class);
        // Keywords are separated by semicolons, so this rule matches either price or cost.
        rules.ruleAdd(RuleAddRequest.keywordType().appId(appId).materialId(text("price list")).keywords("price;cost").build());
        rules.ruleAdd(RuleAddRequest.subscribedType().appId(appId).materialId(text("welcome")).build());
        rules.ruleAdd(RuleAddRequest.defaultsType().appId(appId).materialId(text("sorry")).build());

        // "cost" is found inside a longer sentence, so a keyword only has to appear within the
        // content.
        ServeResult keyword = send("text", "what does it cost?");
        assertEquals("TEXT", keyword.type());
        assertEquals("price list", keyword.body().get("content"));
        assertEquals("welcome", send("subscribe", null).body().get("content"));
        // "hello" matches no keyword, so the default rule answers.
        assertEquals("sorry", send("text", "hello").body().get("content"));

        bean(ServeAppService.class).modeReset(ServeModeResetRequest.newBuilder().tenantId("t").appId(appId).appMode("DORMANT").build());
        // After the switch to DORMANT, the same keyword message gets null instead of the price
        // list.
        assertNull(send("text", "what does it cost?"));
    }

    @Test
    public void devModeRepliesWithTheAnswerOfTheDevelopersServer() throws Exception {
        // the developer's server: "/ok" answers a text, anything else fails
        List<String> calls = new CopyOnWriteArrayList<>();
        // Binds the loopback address on port 0 so the system picks a free port, which is read back
        // to build base.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Each request is logged as path, token header and body, so the test can check which
            // rule was used and what was sent.
            calls.add(exchange.getRequestURI().getPath() + " " + exchange.getRequestHeaders().getFirst("token") + " "
                    + new String(ByteStreams.toByteArray(exchange.getRequestBody()), StandardCharsets.UTF_8));
            byte[] answer = "{\"type\": \"text\", \"content\": \"from dev\"}".getBytes(StandardCharsets.UTF_8);
            // Only /ok gets status 200; every other path gets 500 with the same readable body, so
            // the test shows that the status alone decides whether there is a reply.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/ok") ? 200 : 500, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        String base = "http://localhost:" + server.getAddress().getPort();
        try {
            bean(ServeAppService.class).appAdd(ServeAppAddRequest.newBuilder().tenantId("t").appId(appId).devMode().build());
            RuleService rules = bean(RuleService.class);
            rules.ruleAdd(RuleAddRequest.exchangeType().appId(appId).url(base + "/old").token("old").build());
            // The short pause makes the second exchange rule later than the first; the assertions
            // below expect only the later one, /ok, to be called.
            Thread.sleep(5);
            rules.ruleAdd(RuleAddRequest.exchangeType().appId(appId).url(base + "/ok").token("secret").build());

            ServeResult answer = send("text", "hi");
            assertEquals("TEXT", answer.type());
            assertEquals("from dev", answer.body().get("content"));
            // Exactly one call reached the server, so the older /old rule was not tried first or
            // as well.
            assertEquals(1, calls.size());
            assertTrue(calls.get(0), calls.get(0).startsWith("/ok secret {"));
            // The forwarded body is compact JSON with the type in upper case, TEXT, although send
            // passed text.
            assertTrue(calls.get(0), calls.get(0).contains("\"content\":\"hi\"") && calls.get(0).contains("\"type\":\"TEXT\""));

            Thread.sleep(5);
            // A third, newest rule points at /failing; the server answers 500 there, and serve
            // returns null rather than throwing.
            rules.ruleAdd(RuleAddRequest.exchangeType().appId(appId).url(base + "/failing").token("secret").build());
            assertNull(send("text", "hi"));
        } finally {
            // stop(0) shuts down without waiting, and it sits in finally so a failed assertion
            // does not leave the port bound.
            server.stop(0);
        }
    }

    @Test(expected = ServeAppNotFoundException.class)
    public void serveForAnUnknownApp() {
        // No app was ever added under this appId, so serve throws ServeAppNotFoundException.
        send("text", "hello");
    }
}
