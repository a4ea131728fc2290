package io.atworkcommons.logging;

import org.slf4j.LoggerFactory;

/**
 * Stand-in for the platform's commons logging: logs through slf4j under the given class, with "{}"
 * placeholders; a trailing Throwable argument is logged with its stack trace.
 */
public final class Loggers {

    private static final Loggers ME = new Loggers();

    public static Loggers me() {
        return ME;
    }

    public void info(Class<?> type, String format, Object... args) {
        LoggerFactory.getLogger(type).info(format, args);
    }

    public void warn(Class<?> type, String format, Object... args) {
        LoggerFactory.getLogger(type).warn(format, args);
    }

    public void error(Class<?> type, String format, Object... args) {
        LoggerFactory.getLogger(type).error(format, args);
    }

    private Loggers() {
    }
}
