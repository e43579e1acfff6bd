/*
 * Tests the bots' card choice against the player's own rules and against a few fixed positions.
 * The long test deals real rounds through startNewRound and lets each seat pick with chooseCard.
 * After each pick it copies the bot's hand into cardFaces and asks canPlayCard whether the player
 * could have made that play. The short tests set the static leadCard, trump and playedCards by
 * hand before a single call, because chooseCard and chooseCard2 both read and change these
 * statics.
 */
package com.aldeto.callbreakplus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The bots' choice: chooseCard, and chooseCard2 for a card that wins the led block. */
@RunWith(RobolectricTestRunner.class)
public class BotTest {

    /**
     * Whole rounds of real deals in which every seat plays by chooseCard: each card must come from
     * the seat's own hand and be one that canPlayCard would let the player play in its place.
     */
    @Test
    public void botsPlayTheirOwnCardsByThePlayersRules() {
        Game game = new Game();
        MySurfaceView view = game.view;
        for (int deal = 0; deal < 1000; deal++) {
            view.startNewRound();
            // Copies are taken right after the deal because chooseCard zeroes the played slot of
            // the array it gets, and cardFaces, seat 0's hand, is overwritten below for
            // canPlayCard.
            int[][] hands = {MySurfaceView.cardFaces.clone(), MySurfaceView.hand1.clone(), MySurfaceView.hand2.clone(), MySurfaceView.hand3.clone()};
            // The first leader turns with the deal, so over 1000 deals each seat leads the first
            // trick 250 times.
            int leader = deal % 4;
            for (int trick = 0; trick < 13; trick++) {
                // A lead and trump of 0 mark a fresh trick for the first seat to play.
                MySurfaceView.leadCard = 0;
                MySurfaceView.trump = 0;
                for (int chance = 1; chance <= 4; chance++) {
                    // chance counts 1 to 4 within the trick, and the seat is (leader + chance - 1)
                    // % 4; for example, leader 3 and chance 2 give seat 0.
                    int[] hand = hands[(leader + chance - 1) % 4];
                    int[] before = hand.clone();
                    int lead = MySurfaceView.leadCard;
                    int trump = MySurfaceView.trump;
                    MySurfaceView.playCount = chance;
                    view.chooseCard(chance, hand);
                    // The chosen card comes back in cardValue. The lead and trump it leaves are
                    // kept, to be restored after the canPlayCard check below.
                    int card = MySurfaceView.cardValue;
                    int leadAfter = MySurfaceView.leadCard;
                    int trumpAfter = MySurfaceView.trump;

                    // indexOf on the boxed copy finds the card's slot. With 0 refused, an index
                    // under 13 means the card sat in one of the thirteen dealt slots.
                    int index = Arrays.asList(Arrays.stream(before).boxed().toArray()).indexOf(card);
                    assertTrue("card " + card + " not in " + Arrays.toString(before), card != 0 && index >= 0 && index < 13);
                    before[index] = 0;
                    // The hand after the choice may differ from the hand before only by that one
                    // slot becoming 0.
                    assertEquals(Arrays.toString(before), Arrays.toString(hand));

                    // canPlayCard judges cardFaces, so the bot's hand from before the play goes
                    // there, all 14 slots, with the chosen card put back. The lead and trump are
                    // turned back to what the bot saw.
                    System.arraycopy(before, 0, MySurfaceView.cardFaces, 0, 14);
                    MySurfaceView.cardFaces[index] = card;
                    MySurfaceView.leadCard = lead;
                    MySurfaceView.trump = trump;
                    // play1 is the card that canPlayCard is asked about.
                    MySurfaceView.play1 = card;
                    assertTrue("seat " + chance + " played " + card + " on lead " + lead + ", trump " + trump
                            + " from " + Arrays.toString(MySurfaceView.cardFaces), view.canPlayCard());
                    // The lead and trump that the bot left are put back so the next seat follows
                    // this trick.
                    MySurfaceView.leadCard = leadAfter;
                    MySurfaceView.trump = trumpAfter;
                }
                // The lead passes one seat on per trick, whoever won it; only the legality of each
                // play is checked.
                leader = (leader + 1) % 4;
            }
        }
    }

    /**
     * Against lead 50 with no trump, a hand holding 49 and 51 must play 51, the card above the
     * lead, and leave 49 in slot 11.
     */
    @Test
    public void aFollowerThatCanBeatTheLedTrumpDoes() {
        Game game = new Game();
        // The static playedCards is cleared so that the test starts with no card marked as played.
        Arrays.fill(MySurfaceView.playedCards, 0);
        int[] hand = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 49, 51, 0};
        MySurfaceView.leadCard = 50;
        MySurfaceView.trump = 0;
        game.view.chooseCard(3, hand);
        assertEquals(51, MySurfaceView.cardValue);
        assertEquals(49, hand[11]);
    }

    /** A dealt hand is sorted from slot 0, so its lowest card of the first block sits there. */
    @Test
    public void aFollowerOfTheFirstBlockWeighsTheCardInTheFirstSlot() {
        // Lead 5 is in the first block (1 to 13). The hand with 11 and 13 plays 11 from slot 0,
        // which then reads 0.
        Game game = new Game();
        Arrays.fill(MySurfaceView.playedCards, 0);
        int[] hand = {11, 13, 20, 30, 45, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        MySurfaceView.leadCard = 5;
        MySurfaceView.trump = 0;
        game.view.chooseCard(3, hand);
        assertEquals(11, MySurfaceView.cardValue);
        assertEquals(0, hand[0]);

        // The same check at chance 2: from 9 and 12 the bot plays 9, again from slot 0.
        hand = new int[] {9, 12, 20, 30, 45, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        MySurfaceView.leadCard = 5;
        game.view.chooseCard(2, hand);
        assertEquals(9, MySurfaceView.cardValue);
        assertEquals(0, hand[0]);
    }

    /**
     * chooseCard2 returns -1 when it can't take the trick. Against lead 9, both 3 and 7 are lower
     * and 20 is in another block. Against lead 2, a trump of 41 already holds the trick.
     */
    @Test
    public void chooseCard2PlaysNothingWhenItCannotWinOrTheTrickIsTrumped() {
        Game game = new Game();
        int[] hand = {3, 7, 20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        MySurfaceView.leadCard = 9;
        MySurfaceView.trump = 0;
        assertEquals(-1, game.view.chooseCard2(2, hand));
        MySurfaceView.leadCard = 2;
        MySurfaceView.trump = 41;
        assertEquals(-1, game.view.chooseCard2(2, hand));
        // Neither refusal changes the lead or the hand.
        assertEquals(2, MySurfaceView.leadCard);
        assertEquals(3, hand[0]);
    }

    /**
     * Against lead 5, the hand 2, 10, 11, 12 wins with 10, the lowest card above the lead. The
     * lead becomes 10, slot 1 is emptied and playedCards[10] is set to 1.
     */
    @Test
    public void chooseCard2WinsWithTheLowerOfItsHighCards() {
        Game game = new Game();
        int[] hand = {2, 10, 11, 12, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        MySurfaceView.leadCard = 5;
        MySurfaceView.trump = 0;
        assertEquals(10, game.view.chooseCard2(2, hand));
        assertEquals(10, MySurfaceView.leadCard);
        assertEquals(0, hand[1]);
        assertEquals(1, MySurfaceView.playedCards[10]);
    }
}
