/*
 * Fans one ServePlanEvent out to a list of listeners, and is itself a ServePlanListener, so it can
 * stand wherever one listener is expected.
 */
package io.atwork.serveplatform.spi.event;

import com.google.common.collect.ImmutableList;

import io.atworkcommons.logging.Loggers;

import java.util.List;

import org.dayatang.utils.Assert;

public class ServePlanListenerStream implements ServePlanListener {

    /**
     * The list passed to the constructor is held as given, so later changes made by the caller are
     * seen here.
     */
    private List<ServePlanListener> listeners;

    /**
     * Guava's ImmutableList.of rejects a null listener.
     */
    public ServePlanListenerStream(ServePlanListener listener) {
        this(ImmutableList.of(listener));
    }

    public ServePlanListenerStream(List<ServePlanListener> listeners) {
        Assert.notNull(listeners, "listeners must not be null.");
        this.listeners = listeners;
    }

    @Override
    public void onEvent(ServePlanEvent event) {
        // Calls listeners in list order; an Exception from one is logged as a warning under that
        // listener's class, and the remaining listeners still run.
        listeners.forEach(listener -> {
            try {
                listener.onEvent(event);
            } catch (Exception e) {
                Loggers.me().warn(listener.getClass(), "handle event occurs error.", e);
            }});
    }
}
