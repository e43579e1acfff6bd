/*
 * round() sets each seat's call and tricks taken in MySurfaceView's static fields. The test then
 * checks what scoreRound writes to result1-4, resultList and placeLabel, and what estimateBid
 * returns for two hands.
 */
package com.aldeto.callbreakplus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** scoreRound and the call that estimateBid suggests. */
@RunWith(RobolectricTestRunner.class)
public class ScoreTest {

    static void round(int[] calls, int[] gains) {
        MySurfaceView.call1 = calls[0];
        MySurfaceView.call2 = calls[1];
        MySurfaceView.call3 = calls[2];
        MySurfaceView.call4 = calls[3];
        MySurfaceView.gain1 = gains[0];
        MySurfaceView.gain2 = gains[1];
        MySurfaceView.gain3 = gains[2];
        MySurfaceView.gain4 = gains[3];
    }

    @Test
    public void aMadeCallScoresTheCallAndATenthPerExtraTrickAMissedOneLosesIt() {
        Game game = new Game();
        // The result fields are static and scoreRound adds each round to them, so they are zeroed
        // before the first round.
        MySurfaceView.result1 = MySurfaceView.result2 = MySurfaceView.result3 = MySurfaceView.result4 = 0;
        round(new int[] {3, 4, 2, 1}, new int[] {5, 2, 2, 4});
        game.view.scoreRound();
        // Seat 1 called 3 and took 5, giving 3 + 2 × 0.1 = 3.2. Seat 2 called 4 and took 2, giving
        // -4.
        assertEquals(3.2f, MySurfaceView.result1, 0.001f);
        assertEquals(-4f, MySurfaceView.result2, 0.001f);
        assertEquals(2f, MySurfaceView.result3, 0.001f);
        assertEquals(1.3f, MySurfaceView.result4, 0.001f);
        // one row a round, in the order of the score board: seats 1, 4, 3 and 2
        assertEquals(Arrays.asList("3.2", "1.3", "2.0", "-4.0"), game.view.resultList);
        assertEquals("First place", game.view.placeLabel);

        round(new int[] {5, 4, 1, 1}, new int[] {1, 4, 4, 4});
        game.view.scoreRound();
        // Seat 1 called 5 and took 1, so -5 is added to 3.2, which gives -1.8.
        assertEquals(-1.8f, MySurfaceView.result1, 0.001f);
        assertEquals("Forth Place", game.view.placeLabel);
        // Four entries are added each round, so two rounds give 8.
        assertEquals(8, game.view.resultList.size());
    }

    @Test
    public void theSuggestedCallStaysWithinOneAndEight() {
        Game game = new Game();
        int[] weak = {1, 2, 3, 14, 15, 16, 27, 28, 29, 30, 40, 41, 42, 0};
        // The weak hand is expected to give 1 and the strong one 8.
        assertEquals(1, game.view.estimateBid(weak));
        int[] strong = {12, 13, 25, 26, 38, 39, 46, 47, 48, 49, 50, 51, 52, 0};
        assertEquals(8, game.view.estimateBid(strong));
    }
}
