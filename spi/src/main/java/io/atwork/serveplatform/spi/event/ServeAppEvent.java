/*
 * Event carrying one serve app and what happened to it: added, deleted, or a change to its mode or
 * its menus. The occurrence time goes to PlatformEvent, and type() and app() expose the rest.
 */
package io.atwork.serveplatform.spi.event;

import io.atwork.serveplatform.domain.ServeApp;
import io.atworkcommons.PlatformEvent;

@SuppressWarnings("unused")
public class ServeAppEvent extends PlatformEvent {

    private static final long serialVersionUID = 8808453355641801702L;

    public enum Type {
        ADDED,
        DELETED,
        MODE_CHANGED,
        MENUS_CHANGED
    }

    /**
     * The no-argument constructor leaves type and app null.
     */
    ServeAppEvent() {}

    public ServeAppEvent(Type type, ServeApp app, long occurredTime) {
        super(occurredTime);
        this.type = type;
        this.app = app;
    }

    private Type type;
    private ServeApp app;

    public Type type() {
        return type;
    }

    public ServeApp app() {
        return app;
    }
}
