/*
 * Brings a Game to the player's turn, then sends touch events at a playable card and checks
 * card.state and the view's gameState after each. The expected states are 2 after the press, 3
 * once the card moves, and 4 after release. gameState then reads 5 if the card was dragged above
 * screenHeight minus one and a half card heights, and 4 if it was not.
 */
package com.aldeto.callbreakplus;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Dragging a card: above the play line it is played, below it goes back to the hand. */
@RunWith(RobolectricTestRunner.class)
public class TouchTest {

    static Game atTurn() {
        Game game = new Game();
        game.call();
        game.waitForTurn();
        return game;
    }

    @Test
    public void aCardDraggedAboveThePlayLineIsPlayed() {
        Game game = atTurn();
        Card card = game.firstPlayable();
        int x = card.x + 2;
        // The touch lands two pixels inside the card's left edge, halfway down, so it hits the
        // card.
        int y = card.y + game.view.cardHeight / 2;
        game.touch(MotionEvent.ACTION_DOWN, x, y);
        assertEquals(2, card.state);
        game.touch(MotionEvent.ACTION_MOVE, x, y - 20);
        assertEquals(3, card.state);
        // Two card heights up carries the card above screenHeight − 1.5 × cardHeight, which the
        // next assert checks.
        game.touch(MotionEvent.ACTION_MOVE, x, y - 2 * game.view.cardHeight);
        assertTrue(card.y < game.view.screenHeight - game.view.cardHeight * 1.5);
        game.touch(MotionEvent.ACTION_UP, x, y - 2 * game.view.cardHeight);
        assertEquals(4, card.state);
        assertEquals(5, game.view.gameState);
    }

    @Test
    public void aCardDroppedBelowThePlayLineGoesBackToTheHand() {
        Game game = atTurn();
        Card card = game.firstPlayable();
        int cornerX = card.cornerX;
        int cornerY = card.cornerY;
        int x = card.x + 2;
        int y = card.y + game.view.cardHeight / 2;
        game.touch(MotionEvent.ACTION_DOWN, x, y);
        game.touch(MotionEvent.ACTION_MOVE, x, y - 20);
        // The card is released only 20 pixels up, below the line. It still reads state 4 until
        // frames are stepped.
        game.touch(MotionEvent.ACTION_UP, x, y - 20);
        assertEquals(4, card.state);
        // stepUntil runs at most 100 frames and throws if state 1 is not reached. By then the card
        // should be back at the corner recorded before the drag.
        game.surface.stepUntil(() -> card.state == 1, 100);
        assertEquals(cornerX, card.x);
        assertEquals(cornerY, card.y);
        assertEquals(4, game.view.gameState);
    }
}
