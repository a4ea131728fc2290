/*
 * Handles an incoming message for a serve app by passing it to pluggable rule processors. It
 * resolves the app by tenant and app id, wraps the request as a ServeMsg and keeps only the
 * processors that support that app and message. The app's rules are loaded only if at least one
 * processor remains. Processors are tried in list order, and the first one that returns a message
 * produces the ServeResult. Null means no processor applied or none answered.
 */
package io.atwork.serveplatform.engine;

import io.atwork.serveplatform.api.ServeAppNotFoundException;
import io.atwork.serveplatform.api.ServeRequest;
import io.atwork.serveplatform.api.ServeResult;
import io.atwork.serveplatform.api.ServeService;
import io.atwork.serveplatform.domain.ServeApp;
import io.atwork.serveplatform.domain.ServeClient;
import io.atwork.serveplatform.domain.ServeMsg;
import io.atwork.serveplatform.domain.rule.Rule;
import io.atwork.serveplatform.spi.RuleOperations;
import io.atwork.serveplatform.spi.ServeAppOperations;
import io.atwork.serveplatform.spi.rule.RuleProcessor;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.transaction.Transactional;

import org.dayatang.utils.Assert;

@Transactional
public class ServeServiceImpl implements ServeService {

    private RuleOperations ruleOps;
    private ServeAppOperations appOps;
    /**
     * Empty until setRuleProcessors is called; until then serve returns null for every request to
     * an existing app.
     */
    private List<RuleProcessor> ruleProcessors = Collections.emptyList();

    public ServeServiceImpl(RuleOperations ruleOps, ServeAppOperations appOps) {
        Assert.notNull(appOps, "appOps must not be null.");
        Assert.notNull(ruleOps, "ruleOps must not be null.");
        this.appOps = appOps;
        this.ruleOps = ruleOps;
    }

    /**
     * 执行服务
     */
    @Override
    public ServeResult serve(ServeRequest request) {
        Assert.notNull(request, "request must not be null.");

        Optional<ServeApp> appOpt = appOps.ofId(request.tenantId(), request.appId());
        if (!appOpt.isPresent()) {
            throw new ServeAppNotFoundException();
        }
        final ServeApp serveApp = appOpt.get();
        final ServeMsg serveMsg = ServeMsg.type(request.type())
                .body(request.body())
                .serveId(request.requestId())
                .serveTime(request.requestTime())
                .build();

        List<RuleProcessor> processors = ruleProcessors.stream()
                .filter((processor) -> processor.supports(serveApp, serveMsg)).collect(Collectors.toList());
        // Returning here skips the rule lookup entirely.
        if (processors.isEmpty()) {
            //没有合适的规则处理器，直接忽略。
            return null;
        }

        // Rules are loaded once per call, and the same list goes to every processor that is tried.
        List<Rule> rules = ruleOps.list(serveApp.id());
        // The client is identified by the app's tenant id, not the request's, together with the
        // request's client id.
        ServeClient serveClient = new ServeClient(serveApp.tenantId(), request.clientId());
        // Order matters: no processor after the first one that answers is asked. E.g. with
        // processors A, B and C, where A returns empty and B returns a message, C is skipped.
        for (RuleProcessor processor : processors) {
            Optional<ServeMsg> msgOpt = processor.process(serveApp, serveClient, serveMsg, rules);
            if (!msgOpt.isPresent()) {
                continue;
            }
            ServeMsg msg = msgOpt.get();
            // The result's type is the name of the returned message's type enum; its id and time
            // come from that message, not from the request.
            return ServeResult.type(msg.type().name())
                    .body(msg.body())
                    .resultId(msg.serveId())
                    .resultTime(msg.serveTime())
                    .build();
        }
        return null;
    }


    public void setRuleProcessors(List<RuleProcessor> ruleProcessors) {
        Assert.notNull(ruleProcessors, "ruleProcessor must not be null.");
        this.ruleProcessors = ruleProcessors;
    }
}
