/*
 * Drives whole message flows across processes. App and session calls go through Spring HTTP
 * invoker proxies to the platform's own embedded HttpServer, while rules and materials are set up
 * on local beans. Each test first puts its app in edit mode through editApp, then adds a rule that
 * points at a text material, then triggers an inbound message or a subscription task. Replies are
 * checked in the posts recorded by UserCenterPostHandler, filtered by this test's appId and the
 * target client.
 */
package io.atwork.serveplatform.bootstrap;

import static io.atwork.serveplatform.bootstrap.TestPlatform.bean;
import static io.atwork.serveplatform.bootstrap.TestPlatform.newId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import io.atwork.serveplatform.api.MaterialAddRequest;
import io.atwork.serveplatform.api.MaterialService;
import io.atwork.serveplatform.api.RuleAddRequest;
import io.atwork.serveplatform.api.RuleService;
import io.atwork.serveplatform.api.ServeAppAddRequest;
import io.atwork.serveplatform.api.ServeAppGetRequest;
import io.atwork.serveplatform.api.ServeAppQueryService;
import io.atwork.serveplatform.api.ServeAppService;
import io.atwork.serveplatform.schdcenter.SubscribedTask;
import io.atworkplatform.msgcenter.api.Message;
import io.atworkplatform.msgcenter.api.MessageStoreRequest;
import io.atworkplatform.schdcenter.api.TaskService;
import io.atworkplatform.sessioncenter.core.SessionContext;
import io.atworkplatform.standin.InMemoryMessageService;
import io.atworkplatform.standin.SessionCenter;
import io.atworkplatform.standin.UserCenterPostHandler;
import io.atworkplatform.usercenter.schdcenter.PostTask;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.remoting.httpinvoker.HttpInvokerProxyFactoryBean;

/**
 * Messages through the stand-in hosts, and callers in other processes over the HTTP invoker.
 */
public class PlatformFlowTest {

    /**
     * A new value for each test instance; it is both the app id and the sender of replies, which
     * is how postsTo tells this test's posts apart.
     */
    private final String appId = newId();

    /**
     * Points the proxy at a path named after the interface's simple name, on the port the
     * platform's HttpServer really bound (TestPlatform sets http.port to 0 so the system picks
     * it); getObject returns a proxy only after afterPropertiesSet has built it.
     */
    private static <T> T remote(Class<T> type) {
        HttpInvokerProxyFactoryBean proxy = new HttpInvokerProxyFactoryBean();
        proxy.setServiceInterface(type);
        proxy.setServiceUrl("http://localhost:" + bean(HttpServer.class).getAddress().getPort() + "/" + type.getSimpleName());
        proxy.afterPropertiesSet();
        return type.cast(proxy.getObject());
    }

    private void editApp() {
        // The add goes through the remote proxy, so the request is serialized as it would be for a
        // caller in another process.
        remote(ServeAppService.class).appAdd(ServeAppAddRequest.newBuilder().tenantId("t").appId(appId).editMode().build());
    }

    private String text(String content) {
        // Returns the id of a new text material for this app, for a rule to point at.
        return bean(MaterialService.class).materialAdd(MaterialAddRequest.textType().appId(appId).content(content).build()).id();
    }

    private List<PostTask> postsTo(String clientId) {
        // The post log is shared by every test in the JVM, so only posts sent from this appId and
        // addressed to the given client are kept.
        return bean(UserCenterPostHandler.class).posts().stream()
                .filter(it -> it.message().from().equals(appId) && it.clientIds().contains(clientId))
                .collect(Collectors.toList());
    }

    @Test
    public void apiCallsFromAnotherProcess() {
        editApp();
        assertEquals("EDIT", remote(ServeAppQueryService.class).get(new ServeAppGetRequest("t", appId)).mode());
    }

    @Test
    public void clientMessageGetsTheKeywordMaterialPostedBack() {
        editApp();
        bean(RuleService.class).ruleAdd(RuleAddRequest.keywordType().appId(appId).materialId(text("price list")).keywords("price").build());

        // Bob's message arrives through the session receiver over HTTP; the keyword rule matches
        // "price" inside "price?", and exactly one post back is expected.
        remote(SessionCenter.class).receive(new SessionContext("t", "bob", "phone"),
                Message.serveNoType().from("bob").to(appId).body("type", "text").body("content", "price?").build());

        List<PostTask> posts = postsTo("bob");
        assertEquals(1, posts.size());
        // The reply's type is upper-case TEXT, though the inbound body said text.
        assertEquals("TEXT", posts.get(0).message().body().get("type"));
        assertEquals("price list", posts.get(0).message().body().get("content"));
        // The stored offline copy is matched to the post by deliveryId, so both must be the same
        // delivery.
        assertTrue("the reply is kept offline for the client", bean(InMemoryMessageService.class).stored().stream()
                .anyMatch(it -> it.type() == MessageStoreRequest.Type.OFFLINE && "bob".equals(it.owner())
                        && it.message().deliveryId().equals(posts.get(0).message().deliveryId())));
    }

    @Test
    public void subscriptionGetsTheSubscribeMaterialPostedBack() {
        editApp();
        bean(RuleService.class).ruleAdd(RuleAddRequest.subscribedType().appId(appId).materialId(text("welcome")).build());

        // Posts are read right after submit, so the test expects the subscribe rule to have
        // answered carol by the time submit returns.
        bean(TaskService.class).submit(new SubscribedTask("t", appId, "carol"));

        List<PostTask> posts = postsTo("carol");
        assertEquals(1, posts.size());
        assertEquals("welcome", posts.get(0).message().body().get("content"));
    }
}
