/*
 * Checks resolveTrick in two ways. First, with plays set directly against lead 12 and trump 45,
 * the winning seat gets a gain of 1 and becomes nextPlayer and firstPlayer, and playCount,
 * leadCard and trump are reset to 0. Second, a card placed in the game's table list is sent off
 * towards the winner.
 */
package com.aldeto.callbreakplus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** resolveTrick: the highest play value takes the trick, and its player leads the next. */
@RunWith(RobolectricTestRunner.class)
public class TrickTest {

    @Test
    public void theWinnerScoresTheTrickAndLeadsTheNext() {
        MySurfaceView view = new MySurfaceView(RuntimeEnvironment.getApplication());
        // Each row is expected to be won by the seat matching its position. Seat 1 holds the lead
        // card 12, seat 2 the trump 45, seat 3 13 and seat 4 41.
        int[][] plays = {{12, 5, 0, 3}, {12, 45, 0, 3}, {12, 5, 13, 3}, {12, 5, 0, 41}};
        for (int winner = 1; winner <= 4; winner++) {
            int[] play = plays[winner - 1];
            MySurfaceView.play1 = play[0];
            MySurfaceView.play2 = play[1];
            MySurfaceView.play3 = play[2];
            MySurfaceView.play4 = play[3];
            // Gains, playCount, leadCard and trump are set again on each pass. resolveTrick clears
            // the last three, and the gains would carry over from the last pass.
            MySurfaceView.gain1 = MySurfaceView.gain2 = MySurfaceView.gain3 = MySurfaceView.gain4 = 0;
            MySurfaceView.playCount = 4;
            MySurfaceView.leadCard = 12;
            MySurfaceView.trump = 45;
            view.resolveTrick();
            assertEquals(winner, MySurfaceView.nextPlayer);
            assertEquals(winner, MySurfaceView.firstPlayer);
            int[] gains = {MySurfaceView.gain1, MySurfaceView.gain2, MySurfaceView.gain3, MySurfaceView.gain4};
            for (int seat = 1; seat <= 4; seat++) {
                assertEquals(seat == winner ? 1 : 0, gains[seat - 1]);
            }
            assertEquals(0, MySurfaceView.playCount);
            assertEquals(0, MySurfaceView.leadCard);
            assertEquals(0, MySurfaceView.trump);
        }
    }

    @Test
    public void theTableCardsMoveOffTowardsTheWinner() {
        Game game = new Game();
        List<Card> table = game.table();
        // Only play2 is nonzero, so the card should end in state 4. Its target cornerX is
        // screenWidth + 3 × cardWidth, and cornerY stays at 100.
        Card card = new Card(20, game.view.toCorner);
        card.x = 100;
        card.y = 100;
        table.add(card);
        MySurfaceView.play1 = 0;
        MySurfaceView.play2 = 30;
        MySurfaceView.play3 = MySurfaceView.play4 = 0;
        game.view.resolveTrick();
        assertEquals(4, card.state);
        assertEquals(game.view.screenWidth + game.view.cardWidth * 3, card.cornerX);
        assertEquals(100, card.cornerY);
    }
}
