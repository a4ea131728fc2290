/*
 * Event carrying one serve plan and the step it reached: SUBMMITTED, STARTED or REFRESHED. The
 * occurrence time goes to PlatformEvent. The static of factories build events, either with a
 * caller-given time or stamped with the current time.
 */
package io.atwork.serveplatform.spi.event;

import io.atwork.serveplatform.domain.ServePlan;
import io.atworkcommons.PlatformEvent;

@SuppressWarnings("unused")
public class ServePlanEvent extends PlatformEvent {

    private static final long serialVersionUID = -1967236797780627590L;

    public enum Type {
        SUBMMITTED,
        STARTED,
        REFRESHED
    }

    /**
     * The no-argument constructor leaves type and plan null.
     */
    ServePlanEvent() {}

    public ServePlanEvent(Type type, ServePlan plan, long occurredTime) {
        super(occurredTime);
        this.type = type;
        this.plan = plan;
    }

    private Type type;
    private ServePlan plan;

    public Type type() {
        return type;
    }

    public ServePlan plan() {
        return plan;
    }

    /**
     * Stamps the event with System.currentTimeMillis(), the current wall-clock time in
     * milliseconds.
     */
    public static ServePlanEvent of(Type type, ServePlan plan) {
        return of(type, plan, System.currentTimeMillis());
    }

    public static ServePlanEvent of(Type type, ServePlan plan, long occurredTime) {
        return new ServePlanEvent(type, plan, occurredTime);
    }
}
