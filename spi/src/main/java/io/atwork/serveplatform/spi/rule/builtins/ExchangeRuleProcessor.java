package io.atwork.serveplatform.spi.rule.builtins;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.atwork.serveplatform.domain.ServeApp;
import io.atwork.serveplatform.domain.ServeClient;
import io.atwork.serveplatform.domain.ServeMode;
import io.atwork.serveplatform.domain.ServeMsg;
import io.atwork.serveplatform.domain.rule.ExchangeRule;
import io.atwork.serveplatform.domain.rule.Rule;
import io.atwork.serveplatform.spi.rule.RuleProcessor;
import io.atworkcommons.logging.Loggers;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Takes any message of an app in DEV mode, whatever its type. The other built-in processors only
 * take EDIT mode. The message is exchanged with the developer's server that the app's newest
 * exchange rule names, and that server's answer is the reply.
 */
public class ExchangeRuleProcessor implements RuleProcessor {

    /**
     * Newest first: the rule with the larger createTime sorts earlier.
     */
    private static final Comparator<ExchangeRule> COMPARATOR = (r1, r2) -> Long.compare(r2.createTime(), r1.createTime());
    /**
     * The request header that carries the rule's token to the developer's server.
     */
    private static final String TOKEN = "token";
    private static final ObjectMapper MAPPER = new ObjectMapper();

    @Override
    public boolean supports(ServeApp app, ServeMsg msg) {
        return app.mode() == ServeMode.DEV;
    }

    @Override
    public Optional<ServeMsg> process(ServeApp app, ServeClient client, ServeMsg msg, List<Rule> rules) {
        Optional<ExchangeRule> exchangeRuleOpt = rules.stream()
                .filter(it -> it instanceof ExchangeRule)
                .map(it -> (ExchangeRule) it)
                .sorted(COMPARATOR)
                .findFirst();
        if (!exchangeRuleOpt.isPresent()) {
            return Optional.empty();
        }
        ExchangeRule rule = exchangeRuleOpt.get();
        try {
            // The answer names its type under "type"; the rest of it is the reply's body.
            Map<String, Object> answer = exchange(rule, msg.asMap());
            Object type = answer.remove(ServeMsg.TYPE);
            if (null == type) {
                Loggers.me().warn(this.getClass(), "answer of {} names no type.", rule.url());
                return Optional.empty();
            }
            return Optional.of(ServeMsg.type(type.toString()).body(answer).build());
        } catch (IOException | RuntimeException e) {
            Loggers.me().warn(this.getClass(), "exchange with {} failed.", rule.url(), e);
            return Optional.empty();
        }
    }

    /**
     * POSTs the message as JSON with the rule's token and reads the JSON answer. An answer with an
     * error status throws IOException.
     */
    private Map<String, Object> exchange(ExchangeRule rule, Map<String, Object> message) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(rule.url()).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setRequestProperty(TOKEN, rule.token());
            try (OutputStream out = connection.getOutputStream()) {
                MAPPER.writeValue(out, message);
            }
            try (InputStream in = connection.getInputStream()) {
                return MAPPER.readValue(in, new TypeReference<Map<String, Object>>() {});
            }
        } finally {
            connection.disconnect();
        }
    }
}
