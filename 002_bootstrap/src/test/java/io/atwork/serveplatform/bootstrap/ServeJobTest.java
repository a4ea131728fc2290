package io.atwork.serveplatform.bootstrap;

import static io.atwork.serveplatform.bootstrap.TestPlatform.bean;
import static io.atwork.serveplatform.bootstrap.TestPlatform.newId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.common.collect.ImmutableMap;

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

import java.util.Collections;

import org.junit.Test;

public class ServeJobTest {

    private final ServeService serve = bean(ServeService.class);
    private final String appId = newId();

    private String text(String content) {
        return bean(MaterialService.class).materialAdd(MaterialAddRequest.textType().appId(appId).content(content).build()).id();
    }

    private ServeResult send(String type, String content) {
        return serve.serve(ServeRequest.newBuilder().tenantId("t").appId(appId).clientId("bob").type(type)
                .body(content == null ? Collections.emptyMap() : ImmutableMap.of("content", content)).build());
    }

    @Test
    public void keywordSubscribeAndDefaultRepliesInEditModeNoneWhenDormant() {
        bean(ServeAppService.class).appAdd(ServeAppAddRequest.newBuilder().tenantId("t").appId(appId).editMode().build());
        RuleService rules = bean(RuleService.class);
        rules.ruleAdd(RuleAddRequest.keywordType().appId(appId).materialId(text("price list")).keywords("price;cost").build());
        rules.ruleAdd(RuleAddRequest.subscribedType().appId(appId).materialId(text("welcome")).build());
        rules.ruleAdd(RuleAddRequest.defaultsType().appId(appId).materialId(text("sorry")).build());

        ServeResult keyword = send("text", "what does it cost?");
        assertEquals("TEXT", keyword.type());
        assertEquals("price list", keyword.body().get("content"));
        assertEquals("welcome", send("subscribe", null).body().get("content"));
        assertEquals("sorry", send("text", "hello").body().get("content"));

        bean(ServeAppService.class).modeReset(ServeModeResetRequest.newBuilder().tenantId("t").appId(appId).appMode("DORMANT").build());
        assertNull(send("text", "what does it cost?"));
    }

    @Test(expected = ServeAppNotFoundException.class)
    public void serveForAnUnknownApp() {
        send("text", "hello");
    }
}
