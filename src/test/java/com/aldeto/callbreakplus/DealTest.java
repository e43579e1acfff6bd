/*
 * Checks the deal through startNewRound over many real deals, and checks the four-aces test on a
 * forced hand. The four hands are read from the static arrays cardFaces and hand1 to hand3.
 */
package com.aldeto.callbreakplus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The deal: dealCards through startNewRound, as every round begins. */
@RunWith(RobolectricTestRunner.class)
public class DealTest {

    /** Thousands of deals, so that the rare deal of all four top cards to one hand's fixed slots comes up. */
    @Test(timeout = 60000)
    public void everyDealGivesThirteenSortedCardsWithEachBlockAndNoFourAces() {
        Game game = new Game();
        for (int deal = 0; deal < 20000; deal++) {
            game.view.startNewRound();
            // all gathers every card of the four hands. A failed add means a duplicate, and a size
            // of 52 at the end means a full deck.
            Set<Integer> all = new HashSet<Integer>();
            for (int[] hand : new int[][] {MySurfaceView.cardFaces, MySurfaceView.hand1, MySurfaceView.hand2, MySurfaceView.hand3}) {
                int aces = 0;
                boolean[] blocks = new boolean[4];
                for (int i = 0; i < 13; i++) {
                    assertTrue(hand[i] >= 1 && hand[i] <= 52);
                    assertTrue(all.add(hand[i]));
                    if (i > 0) {
                        assertTrue(hand[i - 1] < hand[i]);
                    }
                    // (v - 1) / 13 gives the block: 13 falls in block 0 and 14 in block 1. v % 13
                    // == 0 marks each block's top card, that is 13, 26, 39 or 52.
                    blocks[(hand[i] - 1) / 13] = true;
                    aces += hand[i] % 13 == 0 ? 1 : 0;
                }
                assertTrue(blocks[0] && blocks[1] && blocks[2] && blocks[3]);
                assertTrue(aces < 4);
            }
            assertEquals(52, all.size());
            // After every real deal noHandHoldsAllAces gives 1, and the player holds 13 cards.
            assertEquals(1, game.view.noHandHoldsAllAces());
            assertEquals(13, MySurfaceView.player1CardsInHand);
        }
    }

    @Test
    public void fourAcesInOneHandAreFound() {
        Game game = new Game();
        game.view.startNewRound();
        // hand2's first 13 slots are overwritten so that they hold all four block tops, and the
        // check must then give 0.
        System.arraycopy(new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 13, 26, 39, 52}, 0, MySurfaceView.hand2, 0, 13);
        assertEquals(0, game.view.noHandHoldsAllAces());
    }
}
