package com.aldeto.callbreakplus;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Class for managing gameplay and surfaceView
 */
public class MySurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    public static int tempCall2 = 0;
    /**
     * Indexed directly by card value 1..52, with 1 meaning the card has left a hand. Index 0 is
     * never set by a returned card, which is why the array has 53 slots.
     */
    public static int[] playedCards = new int[53];
    public static int cardValue = 0;
    /**
     * Holds the current winning card of the trick in the led band, not only the first card led.
     * Followers raise it when they play higher in that band, and later branches compare against
     * it.
     */
    public static int leadCard = 0;
    /**
     * Highest 40..52 card played onto a trick led in another band. A bot only plays one of these
     * when it beats this value.
     */
    public static int trump = 0;

    /**
     * Method to select bots cardSelected
     * @param chance position of the bot in the trick, 1 when it leads
     * @param cards bots cards
     * @return bot cardSelected, or 0 when the played card is only stored in cardValue
     */
    int chooseCard(int chance, int[] cards) {
        // cardValue is cleared first, so a caller reading it after a return sees only the card
        // chosen by this call and never a value left from an earlier one.
        cardValue = 0;
        int card = 0;
        // Values are read as four bands of 13: 1..13, 14..26, 27..39 and 40..52. The 40..52 band
        // is the one compared against trump. Inside a band a higher number beats a lower one, so
        // 52 is the top of the 40..52 band.
        if (chance == 1) {
            // The hand is a 13-slot array in which 0 marks an empty slot, so counting non-zero
            // slots gives the number of cards still held.
            int count = 0;
            for (int i = 0; i < 13; i++)
                if (cards[i] != 0)
                    count++;
            // With exactly two cards left, lead a 47..51 card only when every higher 40..52 card
            // has already been played, so the lead is certain to win. For example, 49 leads only
            // once 50, 51 and 52 are all marked played.
            if (count == 2) {
                // Slots 0..3 are not scanned here, so a qualifying card in those slots is not led
                // by this shortcut.
                for (int i = 12; i > 3; i--) {
                    if (cards[i] == 51 && playedCards[52] == 1) {
                        card = cards[i];
                        cardValue = cards[i];
                        leadCard = cards[i];
                        cards[i] = 0;
                        playedCards[card] = 1;
                        return card;
                    }
                    if (cards[i] == 50 && playedCards[51] == 1 && playedCards[52] == 1) {
                        card = cards[i];
                        cardValue = cards[i];
                        leadCard = cards[i];
                        cards[i] = 0;
                        playedCards[card] = 1;
                        return card;
                    }
                    if (cards[i] == 49 && playedCards[50] == 1 && playedCards[51] == 1 && playedCards[52] == 1) {
                        card = cards[i];
                        cardValue = cards[i];
                        leadCard = cards[i];
                        cards[i] = 0;
                        playedCards[card] = 1;
                        return card;
                    }
                    if (cards[i] == 48 && playedCards[49] == 1 && playedCards[50] == 1 && playedCards[51] == 1 && playedCards[52] == 1) {
                        card = cards[i];
                        cardValue = cards[i];
                        leadCard = cards[i];
                        cards[i] = 0;
                        playedCards[card] = 1;
                        return card;
                    }
                    if (cards[i] == 47 && playedCards[48] == 1 && playedCards[49] == 1 && playedCards[50] == 1 && playedCards[51] == 1 && playedCards[52] == 1) {
                        card = cards[i];
                        cardValue = cards[i];
                        leadCard = cards[i];
                        cards[i] = 0;
                        playedCards[card] = 1;
                        return card;
                    }
                }
            }
            // These flags record which of the six highest 40..52 cards (52 down to 47) the hand
            // holds. countHigh counts every 40..52 card held.
            boolean spade = false, king = false, queen = false, jack = false, ten = false, nine = false;
            int countHigh = 0;
            for (int i = 0; i < 13; i++)
                if (cards[i] != 0)
                    if (cards[i] > 39 && cards[i] <= 52) {
                        countHigh++;
                        if (cards[i] == 52) spade = true;
                        else if (cards[i] == 51) king = true;
                        else if (cards[i] == 50) queen = true;
                        else if (cards[i] == 49) jack = true;
                        else if (cards[i] == 48) ten = true;
                        else if (cards[i] == 47) nine = true;
                    }
            // Holding 52 together with 51 makes 52 a guaranteed winner, and after it 51 becomes
            // the top remaining card, so 52 is led first.
            if (spade && king) {
                for (int i = 0; i < 13; i++)
                    if (cards[i] == 52) {
                        card = cards[i];
                        cardValue = cards[i];
                        leadCard = cards[i];
                        cards[i] = 0;
                        playedCards[card] = 1;
                        return card;
                    }
            } else if (king && jack && playedCards[52] == 1 && playedCards[50] == 1) {
                for (int i = 0; i < 13; i++)
                    if (cards[i] == 51) {
                        card = cards[i];
                        cardValue = cards[i];
                        leadCard = cards[i];
                        cards[i] = 0;
                        playedCards[card] = 1;
                        return card;
                    }
            } else if (king && queen && playedCards[52] == 1) {
                for (int i = 0; i < 13; i++)
                    if (cards[i] == 51) {
                        card = cards[i];
                        cardValue = cards[i];
                        leadCard = cards[i];
                        cards[i] = 0;
                        playedCards[card] = 1;
                        return card;
                    }
            } else if (queen && jack && playedCards[52] == 1 && playedCards[51] == 1) {
                for (int i = 0; i < 13; i++)
                    if (cards[i] == 50) {
                        card = cards[i];
                        cardValue = cards[i];
                        leadCard = cards[i];
                        cards[i] = 0;
                        playedCards[card] = 1;
                        return card;
                    }
            } else if (jack && ten && playedCards[52] == 1 && playedCards[51] == 1 && playedCards[50] == 1) {
                for (int i = 0; i < 13; i++)
                    if (cards[i] == 49) {
                        card = cards[i];
                        cardValue = cards[i];
                        leadCard = cards[i];
                        cards[i] = 0;
                        playedCards[card] = 1;
                        return card;
                    }
            } else if (ten && nine && playedCards[52] == 1 && playedCards[51] == 1 && playedCards[50] == 1 && playedCards[49] == 1) {
                for (int i = 0; i < 13; i++)
                    if (cards[i] == 48) {
                        card = cards[i];
                        cardValue = cards[i];
                        leadCard = cards[i];
                        cards[i] = 0;
                        playedCards[card] = 1;
                        return card;
                    }
            }
            // Next, lead the top card (value % 13 == 0, i.e. 13, 26 or 39) of a plain band. 52 is
            // excluded because the 40..52 band is handled separately.
            for (int k = 0; k < 13; k++)
                if (cards[k] != 0 && cards[k] % 13 == 0 && cards[k] != 52) {
                    card = cards[k];
                    cardValue = cards[k];
                    leadCard = cards[k];
                    cards[k] = 0;
                    playedCards[card] = 1;
                    return card;
                }
            // Lead the second-highest card of a plain band only when the top card of that band, at
            // value + 1, has been played. For example, 25 is led only after 26.
            for (int k = 0; k < 13; k++)
                if (cards[k] != 0 && cards[k] % 13 == 12 && cards[k] != 51 && playedCards[cards[k] + 1] == 1) {
                    card = cards[k];
                    cardValue = cards[k];
                    leadCard = cards[k];
                    cards[k] = 0;
                    playedCards[card] = 1;
                    return card;
                }
            // Same rule one rank lower: 24 is led only after both 25 and 26 are played. The +2
            // lookup stays inside the same band because value % 13 == 11 leaves room for two
            // higher cards.
            for (int k = 0; k < 13; k++)
                if (cards[k] != 0 && cards[k] % 13 == 11 && cards[k] != 50 && playedCards[cards[k] + 1] == 1 && playedCards[cards[k] + 2] == 1) {
                    card = cards[k];
                    cardValue = cards[k];
                    leadCard = cards[k];
                    cards[k] = 0;
                    playedCards[card] = 1;
                    return card;
                }
            // Count cards per plain band to find the shortest non-empty one. Leading from the
            // short band lets it empty sooner. A band with zero cards is skipped by the "== 0"
            // tests.
            int spade2 = 0, heart2 = 0, diamond2 = 0, min2;
            for (int i = 0; i < 13; i++) {
                if (cards[i] >= 1 && cards[i] <= 13)
                    spade2++;
                if (cards[i] > 13 && cards[i] <= 26)
                    heart2++;
                if (cards[i] > 26 && cards[i] <= 39)
                    diamond2++;
            }
            if (spade2 <= heart2 || heart2 == 0)
                min2 = spade2;
            else
                min2 = heart2;
            if (min2 <= diamond2 || diamond2 == 0)
                min2 = min2;
            else
                min2 = diamond2;
            // If the spade2 count was zero and won the comparison, fall back to heart2 and
            // recompare with diamond2. This way an empty band is never chosen while another band
            // still has cards.
            if (min2 == 0)
                min2 = heart2;
            if (min2 <= diamond2 || diamond2 == 0)
                min2 = min2;
            else
                min2 = diamond2;
            if (min2 == 0)
                min2 = diamond2;
            // min2 stays 0 only when the hand holds no 1..39 cards, and control then falls through
            // to leading from 40..52.
            if (min2 != 0) {
                // On ties the earliest band wins, because the checks run 1..13, then 14..26, then
                // 27..39 and each returns on its first match.
                if (min2 == spade2)
                    for (int i = 0; i < 13; i++)
                        if (cards[i] >= 1 && cards[i] <= 13) {
                            card = cards[i];
                            cardValue = cards[i];
                            leadCard = cards[i];
                            cards[i] = 0;
                            playedCards[card] = 1;
                            return card;
                        }
                if (min2 == heart2)
                    for (int i = 0; i < 13; i++)
                        if (cards[i] > 13 && cards[i] <= 26) {
                            card = cards[i];
                            cardValue = cards[i];
                            leadCard = cards[i];
                            cards[i] = 0;
                            playedCards[card] = 1;
                            return card;
                        }
                if (min2 == diamond2)
                    for (int i = 0; i < 13; i++)
                        if (cards[i] > 26 && cards[i] <= 39) {
                            card = cards[i];
                            cardValue = cards[i];
                            leadCard = cards[i];
                            cards[i] = 0;
                            playedCards[card] = 1;
                            return card;
                        }
            }
            // Only 40..52 cards remain at this point. Scan from the last slot and lead a card only
            // if it is now the highest unplayed card in the band. Otherwise lead the first 40..52
            // card found at slots 1..13.
            for (int k = 12; k >= 0; k--) {
                // An empty slot at the scanned position triggers leading the first 40..52 card
                // from slot 1 on, so the result depends on where zeros sit in the hand.
                if (cards[k] == 0) {
                    for (int i = 1; i < 14; i++)
                        if (cards[i] > 39 && cards[i] <= 52) {
                            card = cards[i];
                            cardValue = cards[i];
                            leadCard = cards[i];
                            cards[i] = 0;
                            playedCards[card] = 1;
                            return card;
                        }
                } else if (cards[k] == 52) {
                    card = cards[k];
                    cardValue = cards[k];
                    leadCard = cards[k];
                    cards[k] = 0;
                    playedCards[card] = 1;
                    return card;
                } else if (cards[k] == 51) {
                    if (playedCards[52] == 1) {
                        card = cards[k];
                        cardValue = cards[k];
                        leadCard = cards[k];
                        cards[k] = 0;
                        playedCards[card] = 1;
                        return card;
                    } else {
                        for (int i = 1; i < 14; i++)
                            if (cards[i] > 39 && cards[i] <= 52) {
                                card = cards[i];
                                cardValue = cards[i];
                                leadCard = cards[i];
                                cards[i] = 0;
                                playedCards[card] = 1;
                                return card;
                            }
                    }
                } else if (cards[k] == 50) {
                    if (playedCards[52] == 1 && playedCards[51] == 1) {
                        card = cards[k];
                        cardValue = cards[k];
                        leadCard = cards[k];
                        cards[k] = 0;
                        playedCards[card] = 1;
                        return card;
                    } else {
                        for (int i = 1; i < 14; i++)
                            if (cards[i] > 39 && cards[i] <= 52) {
                                card = cards[i];
                                cardValue = cards[i];
                                leadCard = cards[i];
                                cards[i] = 0;
                                playedCards[card] = 1;
                                return card;
                            }
                    }
                } else if (cards[k] == 49) {
                    if (playedCards[52] == 1 && playedCards[51] == 1 && playedCards[50] == 1) {
                        card = cards[k];
                        cardValue = cards[k];
                        leadCard = cards[k];
                        cards[k] = 0;
                        playedCards[card] = 1;
                        return card;
                    } else {
                        for (int i = 1; i < 14; i++)
                            if (cards[i] > 39 && cards[i] <= 52) {
                                card = cards[i];
                                cardValue = cards[i];
                                leadCard = cards[i];
                                cards[i] = 0;
                                playedCards[card] = 1;
                                return card;
                            }
                    }
                } else if (cards[k] == 48) {
                    if (playedCards[52] == 1 && playedCards[51] == 1 && playedCards[50] == 1 && playedCards[49] == 1) {
                        card = cards[k];
                        cardValue = cards[k];
                        leadCard = cards[k];
                        cards[k] = 0;
                        playedCards[card] = 1;
                        return card;
                    } else {
                        for (int i = 1; i < 14; i++)
                            if (cards[i] > 39 && cards[i] <= 52) {
                                card = cards[i];
                                cardValue = cards[i];
                                leadCard = cards[i];
                                cards[i] = 0;
                                playedCards[card] = 1;
                                return card;
                            }
                    }
                } else if (cards[k] == 47) {
                    if (playedCards[52] == 1 && playedCards[51] == 1 && playedCards[50] == 1 && playedCards[49] == 1 && playedCards[48] == 1) {
                        card = cards[k];
                        cardValue = cards[k];
                        leadCard = cards[k];
                        cards[k] = 0;
                        playedCards[card] = 1;
                        return card;
                    } else {
                        for (int i = 1; i < 14; i++)
                            if (cards[i] > 39 && cards[i] <= 52) {
                                card = cards[i];
                                cardValue = cards[i];
                                leadCard = cards[i];
                                cards[i] = 0;
                                playedCards[card] = 1;
                                return card;
                            }
                    }
                } else if (cards[k] == 46) {
                    if (playedCards[52] == 1 && playedCards[51] == 1 && playedCards[50] == 1 && playedCards[49] == 1 && playedCards[48] == 1 && playedCards[47] == 1) {
                        card = cards[k];
                        cardValue = cards[k];
                        leadCard = cards[k];
                        cards[k] = 0;
                        playedCards[card] = 1;
                        return card;
                    } else {
                        for (int i = 1; i < 14; i++)
                            if (cards[i] > 39 && cards[i] <= 52) {
                                card = cards[i];
                                cardValue = cards[i];
                                leadCard = cards[i];
                                cards[i] = 0;
                                playedCards[card] = 1;
                                return card;
                            }
                    }
                } else if (cards[k] == 45) {
                    if (playedCards[52] == 1 && playedCards[51] == 1 && playedCards[50] == 1 && playedCards[49] == 1 && playedCards[48] == 1 && playedCards[47] == 1 && playedCards[46] == 1) {
                        card = cards[k];
                        cardValue = cards[k];
                        leadCard = cards[k];
                        cards[k] = 0;
                        playedCards[card] = 1;
                        return card;
                    } else {
                        for (int i = 1; i < 14; i++)
                            if (cards[i] > 39 && cards[i] <= 52) {
                                card = cards[i];
                                cardValue = cards[i];
                                leadCard = cards[i];
                                cards[i] = 0;
                                playedCards[card] = 1;
                                return card;
                            }
                    }
                } else if (cards[k] == 44) {
                    if (playedCards[52] == 1 && playedCards[51] == 1 && playedCards[50] == 1 && playedCards[49] == 1 && playedCards[48] == 1 && playedCards[47] == 1 && playedCards[46] == 1 && playedCards[45] == 1) {
                        card = cards[k];
                        cardValue = cards[k];
                        leadCard = cards[k];
                        cards[k] = 0;
                        playedCards[card] = 1;
                        return card;
                    } else {
                        for (int i = 1; i < 14; i++)
                            if (cards[i] > 39 && cards[i] <= 52) {
                                card = cards[i];
                                cardValue = cards[i];
                                leadCard = cards[i];
                                cards[i] = 0;
                                playedCards[card] = 1;
                                return card;
                            }
                    }
                } else if (cards[k] == 43) {
                    if (playedCards[52] == 1 && playedCards[51] == 1 && playedCards[50] == 1 && playedCards[49] == 1 && playedCards[48] == 1 && playedCards[47] == 1 && playedCards[46] == 1 && playedCards[45] == 1 && playedCards[44] == 1) {
                        card = cards[k];
                        cardValue = cards[k];
                        leadCard = cards[k];
                        cards[k] = 0;
                        playedCards[card] = 1;
                        return card;
                    } else {
                        for (int i = 1; i < 14; i++)
                            if (cards[i] > 39 && cards[i] <= 52) {
                                card = cards[i];
                                cardValue = cards[i];
                                leadCard = cards[i];
                                cards[i] = 0;
                                playedCards[card] = 1;
                                return card;
                            }
                    }
                } else if (cards[k] == 42) {
                    if (playedCards[52] == 1 && playedCards[51] == 1 && playedCards[50] == 1 && playedCards[49] == 1 && playedCards[48] == 1 && playedCards[47] == 1 && playedCards[46] == 1 && playedCards[45] == 1 && playedCards[44] == 1 && playedCards[43] == 1) {
                        card = cards[k];
                        cardValue = cards[k];
                        leadCard = cards[k];
                        cards[k] = 0;
                        playedCards[card] = 1;
                        return card;
                    } else {
                        for (int i = 1; i < 14; i++)
                            if (cards[i] > 39 && cards[i] <= 52) {
                                card = cards[i];
                                cardValue = cards[i];
                                leadCard = cards[i];
                                cards[i] = 0;
                                playedCards[card] = 1;
                                return card;
                            }
                    }
                }
            }
            // Reached only when no card was led above. card = 1 is then overwritten by the generic
            // fallback near the end of the method.
            card = 1;
        } else if (chance == 2 || chance == 3) {
            if (leadCard >= 1 && leadCard <= 13) {
                for (int k = 12; k >= 0; k--) {
                    if (cards[k] >= 1 && cards[k] <= 13) {
                        // Top card of the led band: the second player always plays it.
                        if (cards[k] == 13) {
                            if (chance == 2) {
                                card = cards[k];
                                cardValue = cards[k];
                                leadCard = cards[k];
                                cards[k] = 0;
                                playedCards[card] = 1;
                                return card;
                            } else if (chance == 3) {
                                int count = 0;
                                boolean eleven = false;
                                for (int i = 1; i < 14; i++) {
                                    if (cards[i] == 11)
                                        eleven = true;
                                    if (cards[i] >= 1 && cards[i] < 14)
                                        count++;
                                }
                                if (!eleven || count >= 6 || leadCard == 12) {
                                    card = cards[k];
                                    cardValue = cards[k];
                                    leadCard = cards[k];
                                    cards[k] = 0;
                                    playedCards[card] = 1;
                                    return card;
                                } else {
                                    for (int i = 1; i < 14; i++) {
                                        if (cards[i] == 11) {
                                            card = cards[i];
                                            cardValue = cards[i];
                                            leadCard = cards[i];
                                            cards[i] = 0;
                                            playedCards[card] = 1;
                                            return card;
                                        }
                                    }
                                }
                            }
                        } else if (cards[k] == 12) {
                            // Play 12 only when 13 is gone and 12 beats the current leader, which
                            // makes 12 the winning card.
                            if (playedCards[13] == 1 && cards[k] > leadCard) {
                                card = cards[k];
                                cardValue = cards[k];
                                leadCard = cards[k];
                                cards[k] = 0;
                                playedCards[card] = 1;
                                return card;
                            } else {
                                // If 13 already leads the trick, 12 cannot win, so the lowest-slot
                                // card of the band is played instead.
                                if (leadCard == 13) {
                                    for (int i = 1; i < 14; i++) {
                                        if (cards[i] >= 1 && cards[i] <= 13) {
                                            card = cards[i];
                                            cardValue = cards[i];
                                            if (leadCard < cards[i])
                                                leadCard = cards[i];
                                            cards[i] = 0;
                                            playedCards[card] = 1;
                                            return card;
                                        }
                                    }
                                } else {
                                    // Otherwise try a mid card (10 down to 7) that still beats
                                    // leadCard. leadCard is only raised, never lowered, so it
                                    // keeps the trick's best card.
                                    for (int i = 13; i >= 1; i--) {
                                        if (cards[i] == 10 && cards[i] > leadCard) {
                                            card = cards[i];
                                            cardValue = cards[i];
                                            if (leadCard < cards[i])
                                                leadCard = cards[i];
                                            cards[i] = 0;
                                            playedCards[card] = 1;
                                            return card;
                                        } else if (cards[i] == 9 && cards[i] > leadCard) {
                                            card = cards[i];
                                            cardValue = cards[i];
                                            if (leadCard < cards[i])
                                                leadCard = cards[i];
                                            cards[i] = 0;
                                            playedCards[card] = 1;
                                            return card;
                                        } else if (cards[i] == 8 && cards[i] > leadCard) {
                                            card = cards[i];
                                            cardValue = cards[i];
                                            if (leadCard < cards[i])
                                                leadCard = cards[i];
                                            cards[i] = 0;
                                            playedCards[card] = 1;
                                            return card;
                                        } else if (cards[i] == 7 && cards[i] > leadCard) {
                                            card = cards[i];
                                            cardValue = cards[i];
                                            if (leadCard < cards[i])
                                                leadCard = cards[i];
                                            cards[i] = 0;
                                            playedCards[card] = 1;
                                            return card;
                                        }
                                    }
                                }
                            }
                        } else if (cards[k] == 11) {
                            // 11 is played only once both 13 and 12 are out and 11 beats the
                            // current leader.
                            if (playedCards[13] == 1 && playedCards[12] == 1 && cards[k] > leadCard) {
                                card = cards[k];
                                cardValue = cards[k];
                                leadCard = cards[k];
                                cards[k] = 0;
                                playedCards[card] = 1;
                                return card;
                            } else {
                                if (leadCard == 13 || leadCard == 12) {
                                    for (int i = 1; i < 14; i++) {
                                        if (cards[i] >= 1 && cards[i] <= 13) {
                                            card = cards[i];
                                            cardValue = cards[i];
                                            if (leadCard < cards[i])
                                                leadCard = cards[i];
                                            cards[i] = 0;
                                            playedCards[card] = 1;
                                            return card;
                                        }
                                    }
                                } else {
                                    for (int i = 13; i >= 1; i--) {
                                        if (cards[i] == 10 && cards[i] > leadCard) {
                                            card = cards[i];
                                            cardValue = cards[i];
                                            if (leadCard < cards[i])
                                                leadCard = cards[i];
                                            cards[i] = 0;
                                            playedCards[card] = 1;
                                            return card;
                                        } else if (cards[i] == 9 && cards[i] > leadCard) {
                                            card = cards[i];
                                            cardValue = cards[i];
                                            if (leadCard < cards[i])
                                                leadCard = cards[i];
                                            cards[i] = 0;
                                            playedCards[card] = 1;
                                            return card;
                                        } else if (cards[i] == 8 && cards[i] > leadCard) {
                                            card = cards[i];
                                            cardValue = cards[i];
                                            if (leadCard < cards[i])
                                                leadCard = cards[i];
                                            cards[i] = 0;
                                            playedCards[card] = 1;
                                            return card;
                                        } else if (cards[i] == 7 && cards[i] > leadCard) {
                                            card = cards[i];
                                            cardValue = cards[i];
                                            if (leadCard < cards[i])
                                                leadCard = cards[i];
                                            cards[i] = 0;
                                            playedCards[card] = 1;
                                            return card;
                                        }
                                    }
                                }
                            }
                        } else if (cards[k] == 10) {
                            // 10 and 9 win only when every higher card of the band has been
                            // played. If that fails, the loop moves on to the next lower slot.
                            if (cards[k] > leadCard)
                                if (playedCards[13] == 1 && playedCards[12] == 1 && playedCards[11] == 1) {
                                    card = cards[k];
                                    cardValue = cards[k];
                                    leadCard = cards[k];
                                    cards[k] = 0;
                                    playedCards[card] = 1;
                                    return card;
                                }
                        } else if (cards[k] == 9) {
                            if (cards[k] > leadCard)
                                if (playedCards[13] == 1 && playedCards[12] == 1 && playedCards[11] == 1 && playedCards[10] == 1) {
                                    card = cards[k];
                                    cardValue = cards[k];
                                    leadCard = cards[k];
                                    cards[k] = 0;
                                    playedCards[card] = 1;
                                    return card;
                                }
                        }
                    }
                }
                // A result of -1 from chooseCard2 means "no choice", and then the local fallbacks
                // below run. Any other value is returned as the played card.
                card = chooseCard2(chance, cards);
                if (card != -1)
                    return card;
                else {
                    // Follow the led band with the first card of that band found in slot order.
                    for (int k = 0; k < 13; k++) {
                        if (cards[k] >= 1 && cards[k] <= 13) {
                            card = cards[k];
                            cardValue = cards[k];
                            if (leadCard < cards[k])
                                leadCard = cards[k];
                            cards[k] = 0;
                            playedCards[card] = 1;
                            return card;
                        }
                    }
                    // No card of the led band is held: play a 40..52 card only if it beats trump,
                    // and record it as the new trump so later players must go higher. leadCard is
                    // left unchanged.
                    for (int k = 0; k < 13; k++) {
                        if (cards[k] >= 40 && cards[k] <= 52 && cards[k] > trump) {
                            card = cards[k];
                            cardValue = cards[k];
                            trump = cards[k];
                            cards[k] = 0;
                            playedCards[card] = 1;
                            return card;
                        }
                    }
                    // discard from the longest plain suit; the card is only reported through cardValue
                    int spade2 = 0, heart2 = 0, diamond2 = 0, min2;
                    for (int i = 0; i < 13; i++) {
                        if (cards[i] >= 1 && cards[i] <= 13)
                            spade2++;
                        if (cards[i] > 13 && cards[i] <= 26)
                            heart2++;
                        if (cards[i] > 26 && cards[i] <= 39)
                            diamond2++;
                    }
                    // Both branches assign spade2, so min2 starts at spade2 and is then raised to
                    // the largest of the three counts. Despite its name, it holds the maximum
                    // count.
                    if (spade2 == 0) min2 = spade2;
                    else min2 = spade2;
                    if (min2 < heart2) min2 = heart2;
                    if (min2 < diamond2) min2 = diamond2;
                    // This discard returns 0, and the actual card is passed back only through
                    // cardValue and is marked in playedCards. Callers must read cardValue whenever
                    // the result is 0.
                    if (min2 != 0) {
                        if (min2 == spade2)
                            for (int i = 0; i < 13; i++)
                                if (cards[i] >= 1 && cards[i] <= 13) {
                                    cardValue = cards[i];
                                    card = 0;
                                    playedCards[cards[i]] = 1;
                                    cards[i] = 0;
                                    return card;
                                }
                        if (min2 == heart2)
                            for (int i = 0; i < 13; i++)
                                if (cards[i] > 13 && cards[i] <= 26) {
                                    cardValue = cards[i];
                                    card = 0;
                                    playedCards[cards[i]] = 1;
                                    cards[i] = 0;
                                    return card;
                                }
                        if (min2 == diamond2)
                            for (int i = 0; i < 13; i++)
                                if (cards[i] > 26 && cards[i] <= 39) {
                                    cardValue = cards[i];
                                    card = 0;
                                    playedCards[cards[i]] = 1;
                                    cards[i] = 0;
                                    return card;
                                }
                    }
                }
            }
            // Same plan as the 1..13 block, shifted by 13: 26 is the top card, and 25, 24 and 23
            // need the higher ones played.
            if (leadCard > 13 && leadCard <= 26) {
                for (int k = 12; k >= 0; k--) {
                    // Before scanning normally, play 25 at once if 26 is gone and 25 beats the
                    // leader.
                    if (cards[k] >= 14 && cards[k] <= 26 && cards[k] == 25 && playedCards[26] == 1 && cards[k] > leadCard) {
                        card = cards[k];
                        cardValue = cards[k];
                        leadCard = cards[k];
                        cards[k] = 0;
                        playedCards[card] = 1;
                        return card;
                    }
                }
                for (int k = 12; k >= 0; k--) {
                    if (cards[k] >= 14 && cards[k] <= 26) {
                        // For the third player, 26 is held back in favour of 24 under the same
                        // three conditions used for 13 and 11.
                        if (cards[k] == 26) {
                            if (chance == 2) {
                                card = cards[k];
                                cardValue = cards[k];
                                leadCard = cards[k];
                                cards[k] = 0;
                                playedCards[card] = 1;
                                return card;
                            } else if (chance == 3) {
                                int count = 0;
                                boolean twentyFour = false;
                                for (int i = 1; i < 14; i++) {
                                    if (cards[i] == 24)
                                        twentyFour = true;
                                    if (cards[i] > 13 && cards[i] <= 26)
                                        count++;
                                }
                                if (!twentyFour || count >= 6 || leadCard == 25) {
                                    card = cards[k];
                                    cardValue = cards[k];
                                    leadCard = cards[k];
                                    cards[k] = 0;
                                    playedCards[card] = 1;
                                    return card;
                                } else {
                                    for (int i = 1; i < 14; i++) {
                                        if (cards[i] == 24) {
                                            card = cards[i];
                                            cardValue = cards[i];
                                            leadCard = cards[i];
                                            cards[i] = 0;
                                            playedCards[card] = 1;
                                            return card;
                                        }
                                    }
                                }
                            } else {
                                if (cards[k] == 25) {
                                    if (playedCards[26] == 1 && cards[k] > leadCard) {
                                        card = cards[k];
                                        cardValue = cards[k];
                                        leadCard = cards[k];
                                        cards[k] = 0;
                                        playedCards[card] = 1;
                                        return card;
                                    } else {
                                        if (leadCard == 26) {
                                            for (int i = 1; i < 14; i++) {
                                                if (cards[i] > 13 && cards[i] <= 26) {
                                                    card = cards[i];
                                                    cardValue = cards[i];
                                                    if (leadCard < cards[i])
                                                        leadCard = cards[i];
                                                    cards[i] = 0;
                                                    playedCards[card] = 1;
                                                    return card;
                                                }
                                            }
                                        } else {
                                            for (int i = 13; i >= 1; i--) {
                                                if (cards[i] == 23 && cards[i] > leadCard) {
                                                    card = cards[i];
                                                    cardValue = cards[i];
                                                    if (leadCard < cards[i])
                                                        leadCard = cards[i];
                                                    cards[i] = 0;
                                                    playedCards[card] = 1;
                                                    return card;
                                                } else if (cards[i] == 22 && cards[i] > leadCard) {
                                                    card = cards[i];
                                                    cardValue = cards[i];
                                                    if (leadCard < cards[i])
                                                        leadCard = cards[i];
                                                    cards[i] = 0;
                                                    playedCards[card] = 1;
                                                    return card;
                                                } else if (cards[i] == 21 && cards[i] > leadCard) {
                                                    card = cards[i];
                                                    cardValue = cards[i];
                                                    if (leadCard < cards[i])
                                                        leadCard = cards[i];
                                                    cards[i] = 0;
                                                    playedCards[card] = 1;
                                                    return card;
                                                } else if (cards[i] == 20 && cards[i] > leadCard) {
                                                    card = cards[i];
                                                    cardValue = cards[i];
                                                    if (leadCard < cards[i])
                                                        leadCard = cards[i];
                                                    cards[i] = 0;
                                                    playedCards[card] = 1;
                                                    return card;
                                                }
                                            }
                                        }
                                    }
                                } else if (cards[k] == 24) {
                                    if (playedCards[26] == 1 && playedCards[25] == 1 && cards[k] > leadCard) {
                                        card = cards[k];
                                        cardValue = cards[k];
                                        leadCard = cards[k];
                                        cards[k] = 0;
                                        playedCards[card] = 1;
                                        return card;
                                    } else {
                                        if (leadCard == 26 || leadCard == 25) {
                                            for (int i = 1; i < 14; i++) {
                                                if (cards[i] > 13 && cards[i] <= 26) {
                                                    card = cards[i];
                                                    cardValue = cards[i];
                                                    if (leadCard < cards[i])
                                                        leadCard = cards[i];
                                                    cards[i] = 0;
                                                    playedCards[card] = 1;
                                                    return card;
                                                }
                                            }
                                        } else {
                                            for (int i = 13; i >= 1; i--) {
                                                if (cards[i] == 23 && cards[i] > leadCard) {
                                                    card = cards[i];
                                                    cardValue = cards[i];
                                                    if (leadCard < cards[i])
                                                        leadCard = cards[i];
                                                    cards[i] = 0;
                                                    playedCards[card] = 1;
                                                    return card;
                                                } else if (cards[i] == 22 && cards[i] > leadCard) {
                                                    card = cards[i];
                                                    cardValue = cards[i];
                                                    if (leadCard < cards[i])
                                                        leadCard = cards[i];
                                                    cards[i] = 0;
                                                    playedCards[card] = 1;
                                                    return card;
                                                } else if (cards[i] == 21 && cards[i] > leadCard) {
                                                    card = cards[i];
                                                    cardValue = cards[i];
                                                    if (leadCard < cards[i])
                                                        leadCard = cards[i];
                                                    cards[i] = 0;
                                                    playedCards[card] = 1;
                                                    return card;
                                                } else if (cards[i] == 20 && cards[i] > leadCard) {
                                                    card = cards[i];
                                                    cardValue = cards[i];
                                                    if (leadCard < cards[i])
                                                        leadCard = cards[i];
                                                    cards[i] = 0;
                                                    playedCards[card] = 1;
                                                    return card;
                                                }
                                            }
                                        }
                                    }
                                } else if (cards[k] == 23) {
                                    if (cards[k] > leadCard)
                                        if (playedCards[26] == 1 && playedCards[25] == 1 && playedCards[24] == 1) {
                                            card = cards[k];
                                            cardValue = cards[k];
                                            leadCard = cards[k];
                                            cards[k] = 0;
                                            playedCards[card] = 1;
                                            return card;
                                        }
                                } else if (cards[k] == 22) {
                                    if (cards[k] > leadCard)
                                        if (playedCards[26] == 1 && playedCards[25] == 1 && playedCards[24] == 1 && playedCards[23] == 1) {
                                            card = cards[k];
                                            cardValue = cards[k];
                                            leadCard = cards[k];
                                            cards[k] = 0;
                                            playedCards[card] = 1;
                                            return card;
                                        }
                                }
                            }
                        }
                    }
                }
                // Same fallback order as the 1..13 block, for the 14..26 band.
                card = chooseCard2(chance, cards);
                if (card != -1)
                    return card;
                else {
                    for (int k = 0; k < 13; k++) {
                        if (cards[k] >= 14 && cards[k] <= 26) {
                            card = cards[k];
                            cardValue = cards[k];
                            if (leadCard < cards[k])
                                leadCard = cards[k];
                            cards[k] = 0;
                            playedCards[card] = 1;
                            return card;
                        }
                    }
                    for (int k = 0; k < 13; k++) {
                        if (cards[k] >= 40 && cards[k] <= 52 && cards[k] > trump) {
                            card = cards[k];
                            cardValue = cards[k];
                            trump = cards[k];
                            cards[k] = 0;
                            playedCards[card] = 1;
                            return card;
                        }
                    }
                    int spade2 = 0, heart2 = 0, diamond2 = 0, min2;
                    for (int i = 0; i < 13; i++) {
                        if (cards[i] >= 1 && cards[i] <= 13)
                            spade2++;
                        if (cards[i] > 13 && cards[i] <= 26)
                            heart2++;
                        if (cards[i] > 26 && cards[i] <= 39)
                            diamond2++;
                    }
                    if (spade2 == 0) min2 = spade2;
                    else min2 = spade2;
                    if (min2 < heart2) min2 = heart2;
                    if (min2 < diamond2) min2 = diamond2;
                    if (min2 != 0) {
                        if (min2 == spade2)
                            for (int i = 0; i < 13; i++)
                                if (cards[i] >= 1 && cards[i] <= 13) {
                                    cardValue = cards[i];
                                    card = 0;
                                    playedCards[cards[i]] = 1;
                                    cards[i] = 0;
                                    return card;
                                }
                        if (min2 == heart2)
                            for (int i = 0; i < 13; i++)
                                if (cards[i] > 13 && cards[i] <= 26) {
                                    cardValue = cards[i];
                                    card = 0;
                                    playedCards[cards[i]] = 1;
                                    cards[i] = 0;
                                    return card;
                                }
                        if (min2 == diamond2)
                            for (int i = 0; i < 13; i++)
                                if (cards[i] > 26 && cards[i] <= 39) {
                                    cardValue = cards[i];
                                    card = 0;
                                    playedCards[cards[i]] = 1;
                                    cards[i] = 0;
                                    return card;
                                }
                    }
                }
            }
            // Same plan again for 27..39, with 39 as the top card. 38 is tried first when 39 is
            // gone.
            if (leadCard > 26 && leadCard <= 39) {
                for (int k = 12; k >= 0; k--) {
                    if (cards[k] > 26 && cards[k] <= 39) {
                        if (cards[k] == 38 && playedCards[39] == 1 && cards[k] > leadCard) {
                            card = cards[k];
                            cardValue = cards[k];
                            leadCard = cards[k];
                            cards[k] = 0;
                            playedCards[card] = 1;
                            return card;
                        } else if (cards[k] == 39) {
                            if (chance == 2) {
                                card = cards[k];
                                cardValue = cards[k];
                                leadCard = cards[k];
                                cards[k] = 0;
                                playedCards[card] = 1;
                                return card;
                            } else if (chance == 3) {
                                int count = 0;
                                boolean thirtySeven = false;
                                for (int i = 1; i < 14; i++) {
                                    if (cards[i] == 37)
                                        thirtySeven = true;
                                    if (cards[i] > 26 && cards[i] <= 39)
                                        count++;
                                }
                                if (!thirtySeven || count >= 6 || leadCard == 38) {
                                    card = cards[k];
                                    cardValue = cards[k];
                                    leadCard = cards[k];
                                    cards[k] = 0;
                                    playedCards[card] = 1;
                                    return card;
                                } else {
                                    for (int i = 1; i < 14; i++) {
                                        if (cards[i] == 37) {
                                            card = cards[i];
                                            cardValue = cards[i];
                                            leadCard = cards[i];
                                            cards[i] = 0;
                                            playedCards[card] = 1;
                                            return card;
                                        }
                                    }
                                }
                            } else {
                                if (cards[k] == 38) {
                                    if (playedCards[39] == 1 && cards[k] > leadCard) {
                                        card = cards[k];
                                        cardValue = cards[k];
                                        leadCard = cards[k];
                                        cards[k] = 0;
                                        playedCards[card] = 1;
                                        return card;
                                    } else {
                                        if (leadCard == 39) {
                                            for (int i = 1; i < 14; i++) {
                                                if (cards[i] > 26 && cards[i] <= 39) {
                                                    card = cards[i];
                                                    cardValue = cards[i];
                                                    if (leadCard < cards[i])
                                                        leadCard = cards[i];
                                                    cards[i] = 0;
                                                    playedCards[card] = 1;
                                                    return card;
                                                }
                                            }
                                        } else {
                                            for (int i = 13; i >= 1; i--) {
                                                if (cards[i] == 36 && cards[i] > leadCard) {
                                                    card = cards[i];
                                                    cardValue = cards[i];
                                                    if (leadCard < cards[i])
                                                        leadCard = cards[i];
                                                    cards[i] = 0;
                                                    playedCards[card] = 1;
                                                    return card;
                                                } else if (cards[i] == 35 && cards[i] > leadCard) {
                                                    card = cards[i];
                                                    cardValue = cards[i];
                                                    if (leadCard < cards[i])
                                                        leadCard = cards[i];
                                                    cards[i] = 0;
                                                    playedCards[card] = 1;
                                                    return card;
                                                } else if (cards[i] == 34 && cards[i] > leadCard) {
                                                    card = cards[i];
                                                    cardValue = cards[i];
                                                    if (leadCard < cards[i])
                                                        leadCard = cards[i];
                                                    cards[i] = 0;
                                                    playedCards[card] = 1;
                                                    return card;
                                                } else if (cards[i] == 33 && cards[i] > leadCard) {
                                                    card = cards[i];
                                                    cardValue = cards[i];
                                                    if (leadCard < cards[i])
                                                        leadCard = cards[i];
                                                    cards[i] = 0;
                                                    playedCards[card] = 1;
                                                    return card;
                                                }
                                            }
                                        }
                                    }
                                } else if (cards[k] == 37) {
                                    if (playedCards[39] == 1 && playedCards[38] == 1 && cards[k] > leadCard) {
                                        card = cards[k];
                                        cardValue = cards[k];
                                        leadCard = cards[k];
                                        cards[k] = 0;
                                        playedCards[card] = 1;
                                        return card;
                                    } else {
                                        if (leadCard == 39 || leadCard == 38) {
                                            for (int i = 1; i < 14; i++) {
                                                if (cards[i] > 26 && cards[i] <= 39) {
                                                    card = cards[i];
                                                    cardValue = cards[i];
                                                    if (leadCard < cards[i])
                                                        leadCard = cards[i];
                                                    cards[i] = 0;
                                                    playedCards[card] = 1;
                                                    return card;
                                                }
                                            }
                                        } else {
                                            for (int i = 13; i >= 1; i--) {
                                                if (cards[i] == 36 && cards[i] > leadCard) {
                                                    card = cards[i];
                                                    cardValue = cards[i];
                                                    if (leadCard < cards[i])
                                                        leadCard = cards[i];
                                                    cards[i] = 0;
                                                    playedCards[card] = 1;
                                                    return card;
                                                } else if (cards[i] == 35 && cards[i] > leadCard) {
                                                    card = cards[i];
                                                    cardValue = cards[i];
                                                    if (leadCard < cards[i])
                                                        leadCard = cards[i];
                                                    cards[i] = 0;
                                                    playedCards[card] = 1;
                                                    return card;
                                                } else if (cards[i] == 34 && cards[i] > leadCard) {
                                                    card = cards[i];
                                                    cardValue = cards[i];
                                                    if (leadCard < cards[i])
                                                        leadCard = cards[i];
                                                    cards[i] = 0;
                                                    playedCards[card] = 1;
                                                    return card;
                                                } else if (cards[i] == 33 && cards[i] > leadCard) {
                                                    card = cards[i];
                                                    cardValue = cards[i];
                                                    if (leadCard < cards[i])
                                                        leadCard = cards[i];
                                                    cards[i] = 0;
                                                    playedCards[card] = 1;
                                                    return card;
                                                }
                                            }
                                        }
                                    }
                                } else if (cards[k] == 36) {
                                    if (cards[k] > leadCard)
                                        if (playedCards[39] == 1 && playedCards[38] == 1 && playedCards[37] == 1) {
                                            card = cards[k];
                                            cardValue = cards[k];
                                            leadCard = cards[k];
                                            cards[k] = 0;
                                            playedCards[card] = 1;
                                            return card;
                                        }
                                } else if (cards[k] == 35) {
                                    if (cards[k] > leadCard)
                                        if (playedCards[39] == 1 && playedCards[38] == 1 && playedCards[37] == 1 && playedCards[36] == 1) {
                                            card = cards[k];
                                            cardValue = cards[k];
                                            leadCard = cards[k];
                                            cards[k] = 0;
                                            playedCards[card] = 1;
                                            return card;
                                        }
                                }
                            }
                        }
                    }
                }
                // Same fallback order, for the 27..39 band.
                card = chooseCard2(chance, cards);
                if (card != -1)
                    return card;
                else {
                    for (int k = 0; k < 13; k++) {
                        if (cards[k] > 26 && cards[k] <= 39) {
                            card = cards[k];
                            cardValue = cards[k];
                            if (leadCard < cards[k])
                                leadCard = cards[k];
                            cards[k] = 0;
                            playedCards[card] = 1;
                            return card;
                        }
                    }
                    for (int k = 0; k < 13; k++) {
                        if (cards[k] >= 40 && cards[k] <= 52 && cards[k] > trump) {
                            card = cards[k];
                            cardValue = cards[k];
                            trump = cards[k];
                            cards[k] = 0;
                            playedCards[card] = 1;
                            return card;
                        }
                    }
                    int spade2 = 0, heart2 = 0, diamond2 = 0, min2;
                    for (int i = 0; i < 13; i++) {
                        if (cards[i] >= 1 && cards[i] <= 13)
                            spade2++;
                        if (cards[i] > 13 && cards[i] <= 26)
                            heart2++;
                        if (cards[i] > 26 && cards[i] <= 39)
                            diamond2++;
                    }
                    if (spade2 == 0) min2 = spade2;
                    else min2 = spade2;
                    if (min2 < heart2) min2 = heart2;
                    if (min2 < diamond2) min2 = diamond2;
                    if (min2 != 0) {
                        if (min2 == spade2)
                            for (int i = 0; i < 13; i++)
                                if (cards[i] >= 1 && cards[i] <= 13) {
                                    cardValue = cards[i];
                                    card = 0;
                                    playedCards[cards[i]] = 1;
                                    cards[i] = 0;
                                    return card;
                                }
                        if (min2 == heart2)
                            for (int i = 0; i < 13; i++)
                                if (cards[i] > 13 && cards[i] <= 26) {
                                    cardValue = cards[i];
                                    card = 0;
                                    playedCards[cards[i]] = 1;
                                    cards[i] = 0;
                                    return card;
                                }
                        if (min2 == diamond2)
                            for (int i = 0; i < 13; i++)
                                if (cards[i] > 26 && cards[i] <= 39) {
                                    cardValue = cards[i];
                                    card = 0;
                                    playedCards[cards[i]] = 1;
                                    cards[i] = 0;
                                    return card;
                                }
                    }
                }
            }
            // When 40..52 was led, 52 is always played at once because nothing can beat it.
            if (leadCard > 39 && leadCard <= 52) {
                for (int k = 12; k >= 0; k--) {
                    if (cards[k] > 39 && cards[k] <= 52) {
                        if (cards[k] == 52) {
                            card = cards[k];
                            cardValue = cards[k];
                            leadCard = cards[k];
                            cards[k] = 0;
                            playedCards[card] = 1;
                            return card;
                        } else if (cards[k] == 51) {
                            // 51 wins only after 52 is played. If 52 leads, follow with the
                            // lowest-slot card of the band instead.
                            if (playedCards[52] == 1 && cards[k] > leadCard) {
                                card = cards[k];
                                cardValue = cards[k];
                                leadCard = cards[k];
                                cards[k] = 0;
                                playedCards[card] = 1;
                                return card;
                            } else {
                                if (leadCard == 52) {
                                    for (int i = 1; i < 14; i++) {
                                        if (cards[i] > 39 && cards[i] <= 52) {
                                            card = cards[i];
                                            cardValue = cards[i];
                                            if (leadCard < cards[i])
                                                leadCard = cards[i];
                                            cards[i] = 0;
                                            playedCards[card] = 1;
                                            return card;
                                        }
                                    }
                                } else {
                                    // Otherwise try 48 down to 45, but only when it beats the
                                    // current leader.
                                    for (int i = 13; i >= 1; i--) {
                                        if (cards[i] == 48 && cards[i] > leadCard) {
                                            card = cards[i];
                                            cardValue = cards[i];
                                            if (leadCard < cards[i])
                                                leadCard = cards[i];
                                            cards[i] = 0;
                                            playedCards[card] = 1;
                                            return card;
                                        } else if (cards[i] == 47 && cards[i] > leadCard) {
                                            card = cards[i];
                                            cardValue = cards[i];
                                            if (leadCard < cards[i])
                                                leadCard = cards[i];
                                            cards[i] = 0;
                                            playedCards[card] = 1;
                                            return card;
                                        } else if (cards[i] == 46 && cards[i] > leadCard) {
                                            card = cards[i];
                                            cardValue = cards[i];
                                            if (leadCard < cards[i])
                                                leadCard = cards[i];
                                            cards[i] = 0;
                                            playedCards[card] = 1;
                                            return card;
                                        } else if (cards[i] == 45 && cards[i] > leadCard) {
                                            card = cards[i];
                                            cardValue = cards[i];
                                            if (leadCard < cards[i])
                                                leadCard = cards[i];
                                            cards[i] = 0;
                                            playedCards[card] = 1;
                                            return card;
                                        }
                                    }
                                }
                            }
                        } else if (cards[k] == 50) {
                            if (playedCards[52] == 1 && playedCards[51] == 1 && cards[k] > leadCard) {
                                card = cards[k];
                                cardValue = cards[k];
                                leadCard = cards[k];
                                cards[k] = 0;
                                playedCards[card] = 1;
                                return card;
                            } else {
                                if (leadCard == 52 || leadCard == 51) {
                                    for (int i = 1; i < 14; i++) {
                                        if (cards[i] > 39 && cards[i] <= 52) {
                                            card = cards[i];
                                            cardValue = cards[i];
                                            if (leadCard < cards[i])
                                                leadCard = cards[i];
                                            cards[i] = 0;
                                            playedCards[card] = 1;
                                            return card;
                                        }
                                    }
                                } else {
                                    for (int i = 13; i >= 1; i--) {
                                        if (cards[i] == 47 && cards[i] > leadCard) {
                                            card = cards[i];
                                            cardValue = cards[i];
                                            if (leadCard < cards[i])
                                                leadCard = cards[i];
                                            cards[i] = 0;
                                            playedCards[card] = 1;
                                            return card;
                                        } else if (cards[i] == 46 && cards[i] > leadCard) {
                                            card = cards[i];
                                            cardValue = cards[i];
                                            if (leadCard < cards[i])
                                                leadCard = cards[i];
                                            cards[i] = 0;
                                            playedCards[card] = 1;
                                            return card;
                                        } else if (cards[i] == 45 && cards[i] > leadCard) {
                                            card = cards[i];
                                            cardValue = cards[i];
                                            if (leadCard < cards[i])
                                                leadCard = cards[i];
                                            cards[i] = 0;
                                            playedCards[card] = 1;
                                            return card;
                                        } else if (cards[i] == 44 && cards[i] > leadCard) {
                                            card = cards[i];
                                            cardValue = cards[i];
                                            if (leadCard < cards[i])
                                                leadCard = cards[i];
                                            cards[i] = 0;
                                            playedCards[card] = 1;
                                            return card;
                                        }
                                    }
                                }
                            }
                        } else if (cards[k] == 49) {
                            if (playedCards[52] == 1 && playedCards[51] == 1 && playedCards[50] == 1 && cards[k] > leadCard) {
                                card = cards[k];
                                cardValue = cards[k];
                                leadCard = cards[k];
                                cards[k] = 0;
                                playedCards[card] = 1;
                                return card;
                            } else {
                                if (leadCard == 52 || leadCard == 51 || leadCard == 50) {
                                    for (int i = 1; i < 14; i++) {
                                        if (cards[i] > 39 && cards[i] <= 52) {
                                            card = cards[i];
                                            cardValue = cards[i];
                                            if (leadCard < cards[i])
                                                leadCard = cards[i];
                                            cards[i] = 0;
                                            playedCards[card] = 1;
                                            return card;
                                        }
                                    }
                                } else {
                                    for (int i = 13; i >= 1; i--) {
                                        if (cards[i] == 47 && cards[i] > leadCard) {
                                            card = cards[i];
                                            cardValue = cards[i];
                                            if (leadCard < cards[i])
                                                leadCard = cards[i];
                                            cards[i] = 0;
                                            playedCards[card] = 1;
                                            return card;
                                        } else if (cards[i] == 46 && cards[i] > leadCard) {
                                            card = cards[i];
                                            cardValue = cards[i];
                                            if (leadCard < cards[i])
                                                leadCard = cards[i];
                                            cards[i] = 0;
                                            playedCards[card] = 1;
                                            return card;
                                        } else if (cards[i] == 45 && cards[i] > leadCard) {
                                            card = cards[i];
                                            cardValue = cards[i];
                                            if (leadCard < cards[i])
                                                leadCard = cards[i];
                                            cards[i] = 0;
                                            playedCards[card] = 1;
                                            return card;
                                        } else if (cards[i] == 44 && cards[i] > leadCard) {
                                            card = cards[i];
                                            cardValue = cards[i];
                                            if (leadCard < cards[i])
                                                leadCard = cards[i];
                                            cards[i] = 0;
                                            playedCards[card] = 1;
                                            return card;
                                        }
                                    }
                                }
                            }
                        } else if (cards[k] == 48) {
                            // 48 down to 42 are played only when every higher 40..52 card is
                            // already marked played.
                            if (cards[k] > leadCard)
                                if (playedCards[52] == 1 && playedCards[51] == 1 && playedCards[50] == 1 && playedCards[49] == 1) {
                                    card = cards[k];
                                    cardValue = cards[k];
                                    leadCard = cards[k];
                                    cards[k] = 0;
                                    playedCards[card] = 1;
                                    return card;
                                }
                        } else if (cards[k] == 47) {
                            if (cards[k] > leadCard)
                                if (playedCards[52] == 1 && playedCards[51] == 1 && playedCards[50] == 1 && playedCards[49] == 1 && playedCards[48] == 1) {
                                    card = cards[k];
                                    cardValue = cards[k];
                                    leadCard = cards[k];
                                    cards[k] = 0;
                                    playedCards[card] = 1;
                                    return card;
                                }
                        } else if (cards[k] == 46) {
                            if (cards[k] > leadCard)
                                if (playedCards[52] == 1 && playedCards[51] == 1 && playedCards[50] == 1 && playedCards[49] == 1 && playedCards[48] == 1 && playedCards[47] == 1) {
                                    card = cards[k];
                                    cardValue = cards[k];
                                    leadCard = cards[k];
                                    cards[k] = 0;
                                    playedCards[card] = 1;
                                    return card;
                                }
                        } else if (cards[k] == 45) {
                            if (cards[k] > leadCard)
                                if (playedCards[52] == 1 && playedCards[51] == 1 && playedCards[50] == 1 && playedCards[49] == 1 && playedCards[48] == 1 && playedCards[47] == 1 && playedCards[46] == 1) {
                                    card = cards[k];
                                    cardValue = cards[k];
                                    leadCard = cards[k];
                                    cards[k] = 0;
                                    playedCards[card] = 1;
                                    return card;
                                }
                        } else if (cards[k] == 44) {
                            if (cards[k] > leadCard)
                                if (playedCards[52] == 1 && playedCards[51] == 1 && playedCards[50] == 1 && playedCards[49] == 1 && playedCards[48] == 1 && playedCards[47] == 1 && playedCards[46] == 1 && playedCards[45] == 1) {
                                    card = cards[k];
                                    cardValue = cards[k];
                                    leadCard = cards[k];
                                    cards[k] = 0;
                                    playedCards[card] = 1;
                                    return card;
                                }
                        } else if (cards[k] == 43) {
                            if (cards[k] > leadCard)
                                if (playedCards[52] == 1 && playedCards[51] == 1 && playedCards[50] == 1 && playedCards[49] == 1 && playedCards[48] == 1 && playedCards[47] == 1 && playedCards[46] == 1 && playedCards[45] == 1 && playedCards[44] == 1) {
                                    card = cards[k];
                                    cardValue = cards[k];
                                    leadCard = cards[k];
                                    cards[k] = 0;
                                    playedCards[card] = 1;
                                    return card;
                                }
                        } else if (cards[k] == 42) {
                            if (cards[k] > leadCard)
                                if (playedCards[52] == 1 && playedCards[51] == 1 && playedCards[50] == 1 && playedCards[49] == 1 && playedCards[48] == 1 && playedCards[47] == 1 && playedCards[46] == 1 && playedCards[45] == 1 && playedCards[44] == 1 && playedCards[43] == 1) {
                                    card = cards[k];
                                    cardValue = cards[k];
                                    leadCard = cards[k];
                                    cards[k] = 0;
                                    playedCards[card] = 1;
                                    return card;
                                }
                        }
                    }
                }
                // No trump-over step is needed here because the led band is 40..52 itself. After
                // following fails, the hand discards from the band with the most cards.
                card = chooseCard2(chance, cards);
                if (card != -1)
                    return card;
                else {
                    for (int k = 0; k < 13; k++) {
                        if (cards[k] > 39 && cards[k] <= 52) {
                            card = cards[k];
                            cardValue = cards[k];
                            if (leadCard < cards[k])
                                leadCard = cards[k];
                            cards[k] = 0;
                            playedCards[card] = 1;
                            return card;
                        }
                    }
                    int spade2 = 0, heart2 = 0, diamond2 = 0, min2;
                    for (int i = 0; i < 13; i++) {
                        if (cards[i] >= 1 && cards[i] <= 13)
                            spade2++;
                        if (cards[i] > 13 && cards[i] <= 26)
                            heart2++;
                        if (cards[i] > 26 && cards[i] <= 39)
                            diamond2++;
                    }
                    if (spade2 == 0) min2 = spade2;
                    else min2 = spade2;
                    if (min2 < heart2) min2 = heart2;
                    if (min2 < diamond2) min2 = diamond2;
                    if (min2 != 0) {
                        if (min2 == spade2)
                            for (int i = 0; i < 13; i++)
                                if (cards[i] >= 1 && cards[i] <= 13) {
                                    cardValue = cards[i];
                                    card = 0;
                                    playedCards[cards[i]] = 1;
                                    cards[i] = 0;
                                    return card;
                                }
                        if (min2 == heart2)
                            for (int i = 0; i < 13; i++)
                                if (cards[i] > 13 && cards[i] <= 26) {
                                    cardValue = cards[i];
                                    card = 0;
                                    playedCards[cards[i]] = 1;
                                    cards[i] = 0;
                                    return card;
                                }
                        if (min2 == diamond2)
                            for (int i = 0; i < 13; i++)
                                if (cards[i] > 26 && cards[i] <= 39) {
                                    cardValue = cards[i];
                                    card = 0;
                                    playedCards[cards[i]] = 1;
                                    cards[i] = 0;
                                    return card;
                                }
                    }
                }
            }
            // Unmatched lead values fall to the generic tail below.
            card = 1;
        } else {
            card = 1;
        }
        // The last player plays the first card in slot order that beats leadCard. It does not
        // update leadCard, since no one plays after it.
        if (chance == 4) {
            if (leadCard >= 1 && leadCard <= 13) {
                for (int i = 0; i < 13; i++) {
                    if (cards[i] >= 1 && cards[i] <= 13 && cards[i] > leadCard) {
                        card = cards[i];
                        cardValue = cards[i];
                        cards[i] = 0;
                        playedCards[card] = 1;
                        return card;
                    }
                }
                // Cannot beat the leader: follow with the first card of the band.
                for (int i = 0; i < 13; i++) {
                    if (cards[i] >= 1 && cards[i] <= 13) {
                        card = cards[i];
                        cardValue = cards[i];
                        cards[i] = 0;
                        playedCards[card] = 1;
                        return card;
                    }
                }
                // Void in the led band: play a 40..52 card above trump. Unlike the earlier
                // players, trump is not updated here.
                for (int i = 0; i < 13; i++) {
                    if (cards[i] >= 40 && cards[i] <= 52 && cards[i] > trump) {
                        card = cards[i];
                        cardValue = cards[i];
                        cards[i] = 0;
                        playedCards[card] = 1;
                        return card;
                    }
                }
                int spade2 = 0, heart2 = 0, diamond2 = 0, min2;
                for (int i = 0; i < 13; i++) {
                    if (cards[i] >= 1 && cards[i] <= 13)
                        spade2++;
                    if (cards[i] > 13 && cards[i] <= 26)
                        heart2++;
                    if (cards[i] > 26 && cards[i] <= 39)
                        diamond2++;
                }
                if (spade2 == 0) min2 = spade2;
                else min2 = spade2;
                if (min2 < heart2) min2 = heart2;
                if (min2 < diamond2) min2 = diamond2;
                // The discard again returns 0 and reports the card through cardValue.
                if (min2 != 0) {
                    if (min2 == spade2)
                        for (int i = 0; i < 13; i++)
                            if (cards[i] >= 1 && cards[i] <= 13) {
                                cardValue = cards[i];
                                card = 0;
                                playedCards[cards[i]] = 1;
                                cards[i] = 0;
                                return card;
                            }
                    if (min2 == heart2)
                        for (int i = 0; i < 13; i++)
                            if (cards[i] > 13 && cards[i] <= 26) {
                                cardValue = cards[i];
                                card = 0;
                                playedCards[cards[i]] = 1;
                                cards[i] = 0;
                                return card;
                            }
                    if (min2 == diamond2)
                        for (int i = 0; i < 13; i++)
                            if (cards[i] > 26 && cards[i] <= 39) {
                                cardValue = cards[i];
                                card = 0;
                                playedCards[cards[i]] = 1;
                                cards[i] = 0;
                                return card;
                            }
                }
            }
            if (leadCard > 13 && leadCard <= 26) {
                for (int i = 0; i < 13; i++) {
                    if (cards[i] > 13 && cards[i] <= 26 && cards[i] > leadCard) {
                        card = cards[i];
                        cardValue = cards[i];
                        playedCards[card] = 1;
                        cards[i] = 0;
                        return card;
                    }
                }
                for (int i = 0; i < 13; i++) {
                    if (cards[i] > 13 && cards[i] <= 26) {
                        card = cards[i];
                        cardValue = cards[i];
                        playedCards[card] = 1;
                        cards[i] = 0;
                        return card;
                    }
                }
                for (int i = 0; i < 13; i++) {
                    if (cards[i] >= 40 && cards[i] <= 52 && cards[i] > trump) {
                        card = cards[i];
                        cardValue = cards[i];
                        playedCards[card] = 1;
                        cards[i] = 0;
                        return card;
                    }
                }
                int spade2 = 0, heart2 = 0, diamond2 = 0, min2;
                for (int i = 0; i < 13; i++) {
                    if (cards[i] >= 1 && cards[i] <= 13)
                        spade2++;
                    if (cards[i] > 13 && cards[i] <= 26)
                        heart2++;
                    if (cards[i] > 26 && cards[i] <= 39)
                        diamond2++;
                }
                if (spade2 == 0) min2 = spade2;
                else min2 = spade2;
                if (min2 < heart2) min2 = heart2;
                if (min2 < diamond2) min2 = diamond2;
                if (min2 != 0) {
                    if (min2 == spade2)
                        for (int i = 0; i < 13; i++)
                            if (cards[i] >= 1 && cards[i] <= 13) {
                                cardValue = cards[i];
                                card = 0;
                                playedCards[cards[i]] = 1;
                                cards[i] = 0;
                                return card;
                            }
                    if (min2 == heart2)
                        for (int i = 0; i < 13; i++)
                            if (cards[i] > 13 && cards[i] <= 26) {
                                cardValue = cards[i];
                                card = 0;
                                playedCards[cards[i]] = 1;
                                cards[i] = 0;
                                return card;
                            }
                    if (min2 == diamond2)
                        for (int i = 0; i < 13; i++)
                            if (cards[i] > 26 && cards[i] <= 39) {
                                cardValue = cards[i];
                                card = 0;
                                playedCards[cards[i]] = 1;
                                cards[i] = 0;
                                return card;
                            }
                }
            }
            if (leadCard > 26 && leadCard <= 39) {
                for (int i = 0; i < 13; i++) {
                    if (cards[i] > 26 && cards[i] <= 39 && cards[i] > leadCard) {
                        card = cards[i];
                        cardValue = cards[i];
                        playedCards[card] = 1;
                        cards[i] = 0;
                        return card;
                    }
                }
                for (int i = 0; i < 13; i++) {
                    if (cards[i] > 26 && cards[i] <= 39) {
                        card = cards[i];
                        cardValue = cards[i];
                        playedCards[card] = 1;
                        cards[i] = 0;
                        return card;
                    }
                }
                for (int i = 0; i < 13; i++) {
                    if (cards[i] >= 40 && cards[i] <= 52 && cards[i] > trump) {
                        card = cards[i];
                        cardValue = cards[i];
                        playedCards[card] = 1;
                        cards[i] = 0;
                        return card;
                    }
                }
                int spade2 = 0, heart2 = 0, diamond2 = 0, min2;
                for (int i = 0; i < 13; i++) {
                    if (cards[i] >= 1 && cards[i] <= 13)
                        spade2++;
                    if (cards[i] > 13 && cards[i] <= 26)
                        heart2++;
                    if (cards[i] > 26 && cards[i] <= 39)
                        diamond2++;
                }
                if (spade2 == 0) min2 = spade2;
                else min2 = spade2;
                if (min2 < heart2) min2 = heart2;
                if (min2 < diamond2) min2 = diamond2;
                if (min2 != 0) {
                    if (min2 == spade2)
                        for (int i = 0; i < 13; i++)
                            if (cards[i] >= 1 && cards[i] <= 13) {
                                cardValue = cards[i];
                                card = 0;
                                playedCards[cards[i]] = 1;
                                cards[i] = 0;
                                return card;
                            }
                    if (min2 == heart2)
                        for (int i = 0; i < 13; i++)
                            if (cards[i] > 13 && cards[i] <= 26) {
                                cardValue = cards[i];
                                card = 0;
                                playedCards[cards[i]] = 1;
                                cards[i] = 0;
                                return card;
                            }
                    if (min2 == diamond2)
                        for (int i = 0; i < 13; i++)
                            if (cards[i] > 26 && cards[i] <= 39) {
                                cardValue = cards[i];
                                card = 0;
                                playedCards[cards[i]] = 1;
                                cards[i] = 0;
                                return card;
                            }
                }
            }
            if (leadCard > 39 && leadCard <= 52) {
                for (int i = 0; i < 13; i++) {
                    if (cards[i] > 39 && cards[i] <= 52 && cards[i] > leadCard) {
                        card = cards[i];
                        cardValue = cards[i];
                        playedCards[card] = 1;
                        cards[i] = 0;
                        return card;
                    }
                }
                for (int i = 0; i < 13; i++) {
                    if (cards[i] > 39 && cards[i] <= 52) {
                        card = cards[i];
                        cardValue = cards[i];
                        playedCards[card] = 1;
                        cards[i] = 0;
                        return card;
                    }
                }
                int spade2 = 0, heart2 = 0, diamond2 = 0, min2;
                for (int i = 0; i < 13; i++) {
                    if (cards[i] >= 1 && cards[i] <= 13)
                        spade2++;
                    if (cards[i] > 13 && cards[i] <= 26)
                        heart2++;
                    if (cards[i] > 26 && cards[i] <= 39)
                        diamond2++;
                }
                if (spade2 == 0) min2 = spade2;
                else min2 = spade2;
                if (min2 < heart2) min2 = heart2;
                if (min2 < diamond2) min2 = diamond2;
                if (min2 != 0) {
                    if (min2 == spade2)
                        for (int i = 0; i < 13; i++)
                            if (cards[i] >= 1 && cards[i] <= 13) {
                                cardValue = cards[i];
                                card = 0;
                                playedCards[cards[i]] = 1;
                                cards[i] = 0;
                                return card;
                            }
                    if (min2 == heart2)
                        for (int i = 0; i < 13; i++)
                            if (cards[i] > 13 && cards[i] <= 26) {
                                cardValue = cards[i];
                                card = 0;
                                playedCards[cards[i]] = 1;
                                cards[i] = 0;
                                return card;
                            }
                    if (min2 == diamond2)
                        for (int i = 0; i < 13; i++)
                            if (cards[i] > 26 && cards[i] <= 39) {
                                cardValue = cards[i];
                                card = 0;
                                playedCards[cards[i]] = 1;
                                cards[i] = 0;
                                return card;
                            }
                }
            }
            // Last resort for the fourth player: give up the first held card. It is reported only
            // through cardValue.
            for (int i = 0; i < 13; i++) {
                if (cards[i] != 0) {
                    card = 0;
                    cardValue = cards[i];
                    cards[i] = 0;
                    playedCards[cardValue] = 1;
                    return card;
                }
            }
        }
        // Generic fallback for any player: take the first held card. It is marked played before
        // the method returns.
        for (int i = 0; i < 13; i++) {
            if (cards[i] != 0) {
                card = 0;
                cardValue = cards[i];
                // the card itself is only returned when no lead card is set yet
                if (leadCard == 0) {
                    leadCard = 0;
                    card = cardValue;
                }
                cards[i] = 0;
                playedCards[cardValue] = 1;
                return card;
            }
        }
        // Reached only with an empty hand. card is still 1 from the branches above, so leadCard
        // and cardValue are both set to 1 and 1 is returned.
        leadCard = card;
        cardValue = card;
        return card;
    }

}
