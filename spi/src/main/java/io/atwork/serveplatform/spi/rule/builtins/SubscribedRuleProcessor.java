/*
 * Answers SUBSCRIBE messages in EDIT mode with the material of the app's newest subscribed rule.
 * When there is no such rule, or the rule has no material, the reply is empty.
 */
package io.atwork.serveplatform.spi.rule.builtins;

import io.atwork.serveplatform.domain.ServeApp;
import io.atwork.serveplatform.domain.ServeClient;
import io.atwork.serveplatform.domain.ServeMode;
import io.atwork.serveplatform.domain.ServeMsg;
import io.atwork.serveplatform.domain.material.Material;
import io.atwork.serveplatform.domain.material.MaterialView;
import io.atwork.serveplatform.domain.rule.Rule;
import io.atwork.serveplatform.domain.rule.SubscribedRule;
import io.atwork.serveplatform.spi.rule.RuleProcessor;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;

public class SubscribedRuleProcessor implements RuleProcessor {

    /**
     * Orders by createTime descending, so the most recently created subscribed rule is picked
     * first.
     */
    private static final Comparator<SubscribedRule> COMPARATOR = (r1, r2) -> Long.compare(r2.createTime(), r1.createTime());

    @Override
    public boolean supports(ServeApp app, ServeMsg msg) {
        return app.mode() == ServeMode.EDIT && msg.type() == ServeMsg.Type.SUBSCRIBE;
    }

    @Override
    public Optional<ServeMsg> process(ServeApp app, ServeClient client, ServeMsg msg, List<Rule> rules) {
        Optional<SubscribedRule> subscribedRuleOpt = rules.stream()
                .filter(it -> it instanceof SubscribedRule)
                .map(it -> (SubscribedRule)it)
                .sorted(COMPARATOR)
                .findFirst();
        if (!subscribedRuleOpt.isPresent()) {
            return Optional.empty();
        }
        // Only the newest rule is consulted; if it lacks material, older subscribed rules are not
        // tried.
        Material material = subscribedRuleOpt.get().material();
        if (null == material) {
            return Optional.empty();
        }
        // The material's view supplies both the reply type and its body values.
        MaterialView materialView = material.toView();
        ServeMsg result = ServeMsg.type(materialView.type()).body(materialView.values()).build();
        return Optional.of(result);
    }
}
