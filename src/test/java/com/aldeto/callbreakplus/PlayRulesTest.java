/*
 * Exercises the play rules through MySurfaceView's static fields: trick() sets the hand, how many
 * cards the trick holds, the card to beat and the trump, and may() asks canPlayCard about one card
 * at a time. Some tests then call validateCard and check the state it leaves behind. These fields
 * live on the class and outlast each test, so setUp clears trump and playedCards, and trick
 * overwrites the hand every time.
 */
package com.aldeto.callbreakplus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** What the player may play: canPlayCard marks the cards, validateCard takes the one played. */
@RunWith(RobolectricTestRunner.class)
public class PlayRulesTest {

    MySurfaceView view;

    @Before
    public void setUp() {
        // The view is built only to reach its instance methods. The fields the tests set are
        // static, so a new view does not reset them.
        view = new MySurfaceView(RuntimeEnvironment.getApplication());
        MySurfaceView.trump = 0;
        Arrays.fill(MySurfaceView.playedCards, 0);
    }

    /** The player's hand, and the trick as the other players left it. */
    static void trick(int playCount, int leadCard, int trump, int... hand) {
        // Zero the whole array first, so that cards from an earlier, longer hand do not stay past
        // hand.length.
        Arrays.fill(MySurfaceView.cardFaces, 0);
        System.arraycopy(hand, 0, MySurfaceView.cardFaces, 0, hand.length);
        MySurfaceView.playCount = playCount;
        MySurfaceView.leadCard = leadCard;
        MySurfaceView.trump = trump;
    }

    /**
     * canPlayCard takes no argument and checks the card held in play1, so the card under test goes
     * there first.
     */
    boolean may(int card) {
        MySurfaceView.play1 = card;
        return view.canPlayCard();
    }

    @Test
    public void anyCardMayLeadAndBecomesTheCardToBeat() {
        trick(1, 0, 0, 3, 20, 45);
        assertTrue(may(20));
        // validateCard answers 1 when it takes the card and 0 when it refuses it. A card taken as
        // the lead becomes leadCard and is marked in playedCards.
        assertEquals(1, view.validateCard());
        assertEquals(20, MySurfaceView.leadCard);
        assertEquals(1, MySurfaceView.playedCards[20]);
    }

    @Test
    public void theLedBlockMustBeFollowedAndBeatenWhenPossible() {
        trick(2, 5, 0, 2, 9, 20, 45);
        assertTrue(may(9));
        assertFalse(may(2));
        assertFalse(may(20));
        assertFalse(may(45));
        MySurfaceView.play1 = 20;
        assertEquals(0, view.validateCard());
        MySurfaceView.play1 = 9;
        assertEquals(1, view.validateCard());
        assertEquals(9, MySurfaceView.leadCard);
    }

    @Test
    public void aLowerCardOfTheLedBlockMayFollowOnceTheTrickIsTrumped() {
        // Trump 44 is already on the table, so against lead 5 the lower 2 is now allowed beside 9.
        // 20 is still refused.
        trick(3, 5, 44, 2, 9, 20);
        assertTrue(may(2));
        assertTrue(may(9));
        assertFalse(may(20));
    }

    @Test
    public void withoutTheLedBlockATrumpThatBeatsMustBePlayed() {
        // Held cards are 20, 30 and 45, the lead is 5 and no trump is down, so only 45 is allowed.
        // Taking it sets trump to 45 and leaves leadCard at 5.
        trick(2, 5, 0, 20, 30, 45);
        assertFalse(may(20));
        assertTrue(may(45));
        MySurfaceView.play1 = 45;
        assertEquals(1, view.validateCard());
        assertEquals(45, MySurfaceView.trump);
        assertEquals(5, MySurfaceView.leadCard);
    }

    @Test
    public void aLowerTrumpIsRefusedWhileAHigherOneIsHeld() {
        // Trump 46 is on the table. 42 is refused, both by canPlayCard and by validateCard, while
        // 48 is held and allowed.
        trick(3, 5, 46, 20, 42, 48);
        assertFalse(may(42));
        assertFalse(may(20));
        assertTrue(may(48));
        MySurfaceView.play1 = 42;
        assertEquals(0, view.validateCard());
    }

    @Test
    public void withNothingToFollowOrTrumpAnyCardGoesButCannotWin() {
        // Neither held card is refused here. Taking 30 moves it to playValue1, clears play1 to 0
        // and marks it in playedCards.
        trick(2, 5, 0, 20, 30);
        assertTrue(may(20));
        assertTrue(may(30));
        MySurfaceView.play1 = 30;
        assertEquals(1, view.validateCard());
        assertEquals(0, MySurfaceView.play1);
        assertEquals(30, MySurfaceView.playValue1);
        assertEquals(1, MySurfaceView.playedCards[30]);
    }
}
