/*
 * Starts a local HTTP server that answers every request with a JSON text message whose content is
 * the request path. It then gives ExchangeRuleProcessor two exchange rules for app "a" that point
 * at "/older" and "/newer", and expects the reply to come from "/newer". The create times differ
 * by 35 × 86,400,000 = 3,024,000,000 ms, which is above Integer.MAX_VALUE (2,147,483,647).
 * Narrowed to an int, that difference wraps to −1,270,967,296, so an int-based comparison would
 * turn the order around.
 */
package io.atwork.serveplatform.spi.rule.builtins;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import io.atwork.serveplatform.domain.ServeApp;
import io.atwork.serveplatform.domain.ServeClient;
import io.atwork.serveplatform.domain.ServeMsg;
import io.atwork.serveplatform.domain.rule.ExchangeRuleBuilder;
import io.atwork.serveplatform.domain.rule.Rule;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ExchangeRuleProcessorTest {

    @Test
    public void theNewestRuleDecidesHoweverLongAgoTheOtherWasMade() throws Exception {
        // each path answers its own name
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // For the rule URL base + "/newer", the path is "/newer", so the answer is {"type":
            // "text", "content": "/newer"}.
            byte[] answer = ("{\"type\": \"text\", \"content\": \"" + exchange.getRequestURI().getPath() + "\"}")
                    .getBytes(StandardCharsets.UTF_8);
            // The length is the exact byte count of the UTF-8 answer, so the body is sent with a
            // fixed Content-Length rather than chunked.
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        // The port is read back from the server because 0 was requested at creation.
        String base = "http://localhost:" + server.getAddress().getPort();
        try {
            // 35 days apart: more milliseconds than an int holds
            List<Rule> rules = Arrays.asList(
                    ExchangeRuleBuilder.newInstance().appId("a").url(base + "/older").createTime(0L).build(),
                    ExchangeRuleBuilder.newInstance().appId("a").url(base + "/newer").createTime(3_024_000_000L).build());
            ServeMsg msg = ServeMsg.type(ServeMsg.Type.TEXT).body("content", "hi").build();

            // DEV is the mode in which RuleProcessorSupportsTest expects ExchangeRuleProcessor to
            // take messages. If no reply comes back, get() throws NoSuchElementException and the
            // test fails.
            ServeMsg reply = new ExchangeRuleProcessor().process(ServeApp.newBuilder().mode("DEV").build(),
                    new ServeClient("t", "bob"), msg, rules).get();
            assertEquals("/newer", reply.body("content"));
        } finally {
            // Stopping in finally with a delay of 0 frees the port even when the assertion fails.
            server.stop(0);
        }
    }
}
