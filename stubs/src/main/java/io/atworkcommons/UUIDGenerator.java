package io.atworkcommons;

import java.util.UUID;

/**
 * Stand-in for the platform's commons library: makes the ids of new entities and messages.
 */
public final class UUIDGenerator {

    public static String nextUUID() {
        return UUID.randomUUID().toString();
    }

    private UUIDGenerator() {
    }
}
