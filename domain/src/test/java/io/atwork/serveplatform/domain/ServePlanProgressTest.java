/*
 * Checks the counting of ServePlanProgress: startup(n) sets expects and fails to n with no oks,
 * and each completed(k) moves k from fails to oks, so 120 after 50 and 20 leaves 50 fails and 70
 * oks.
 */
package io.atwork.serveplatform.domain;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ServePlanProgressTest {

    @Test
    public void startupCountsEveryExpectedDeliveryAsFailed() {
        ServePlanProgress progress = new ServePlanProgress().startup(120);

        assertEquals(120, progress.expects());
        assertEquals(120, progress.fails());
        assertEquals(0, progress.oks());
    }

    @Test
    public void completedMovesDeliveriesFromFailsToOks() {
        ServePlanProgress progress = new ServePlanProgress().startup(120).completed(50).completed(20);

        assertEquals(120, progress.expects());
        assertEquals(50, progress.fails());
        assertEquals(70, progress.oks());
    }
}
