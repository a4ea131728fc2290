/*
 * Storage for rules, found singly by app id and id or listed per app, stored and removed.
 */
package io.atwork.serveplatform.spi;

import io.atwork.serveplatform.domain.rule.Rule;

import java.util.List;
import java.util.Optional;

public interface RuleOperations {
    Optional<Rule> ofId(String appId, String id);
    List<Rule> list(String appId);
    void store(Rule rule);
    void remove(Rule rule);
}
