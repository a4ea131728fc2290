package org.dayatang.utils;

/**
 * Stand-in for dddlib-utils' Assert, which no registry serves: the two argument checks this
 * project calls. Each throws IllegalArgumentException with the given message.
 */
public final class Assert {

    public static void notNull(Object object, String message) {
        if (object == null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void notBlank(String text, String message) {
        if (text == null || text.trim().isEmpty()) {
            throw new IllegalArgumentException(message);
        }
    }

    private Assert() {
    }
}
