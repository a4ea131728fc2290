package io.atworkcommons;

import java.io.Serializable;

/**
 * Stand-in for the platform's commons library: the base of the events the services fire, stamped
 * with the time they occurred.
 */
public class PlatformEvent implements Serializable {

    private static final long serialVersionUID = 1L;

    private long occurredTime;

    protected PlatformEvent() {
        this(System.currentTimeMillis());
    }

    protected PlatformEvent(long occurredTime) {
        this.occurredTime = occurredTime;
    }
}
