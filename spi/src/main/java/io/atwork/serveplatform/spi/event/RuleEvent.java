/*
 * Event carrying one rule and what happened to it: added, deleted or changed. The occurrence time
 * goes to PlatformEvent, and type() and rule() expose the rest.
 */
package io.atwork.serveplatform.spi.event;

import io.atwork.serveplatform.domain.rule.Rule;
import io.atworkcommons.PlatformEvent;

@SuppressWarnings("unused")
public class RuleEvent extends PlatformEvent {

    private static final long serialVersionUID = -5338652155305252766L;

    public enum Type {
        ADDED,
        DELETED,
        CHANGED
    }

    /**
     * The no-argument constructor leaves type and rule null.
     */
    RuleEvent() {}

    public RuleEvent(Type type, Rule rule, long occurredTime) {
        super(occurredTime);
        this.type = type;
        this.rule = rule;
    }

    private Type type;
    private Rule rule;

    public Type type() {
        return type;
    }

    public Rule rule() {
        return rule;
    }
}
