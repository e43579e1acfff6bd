package com.aldeto.callbreakplus;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Cards are ints 1 to 52 in four blocks of 13 (1-13, 14-26, 27-39, 40-52). A card beats another
 * only if both are in the same block and its value is higher. A hand is 13 slots where 0 marks a
 * card already played.
 */
public class MySurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    public static int tempCall2 = 0, tempCall4 = 0;
    /**
     * Indexed by card value 1 to 52, so size 53 leaves slot 0 unused. A 1 marks a card as played.
     */
    public static int[] playedCards = new int[53];
    /**
     * Static, so shared by every instance. cardValue holds the last card played and leadCard the
     * card to beat. Playing a card overwrites both.
     */
    public static int cardValue = 0, leadCard = 0;
    public static int trump = 0, suggestedCall = 0;
    public static float result1 = 0, result2 = 0, result3 = 0, result4 = 0;
    public ArrayList<String> resultList = new ArrayList<>();
    public boolean isPaused;
    public String placeLabel;
    public int gameState;//call=3 main=4 result=14
    MainActivity activity;
    int cardHeight;
    final int bidTwo;
    int numberOfCardShown;

    //Call functions
    int chooseCard2(int player, int[] intArray) {
        // Any positive trump makes this return -1 with no card played and no state changed.
        if (trump > 0)
            return -1;

        // Counted before any choice, so a hand with no higher card in the lead's block exits
        // without touching leadCard or playedCards.
        int numberWin = countBeatingCards(intArray);

        if (numberWin == 0) {
            return -1; // no winning card
        }

        // With one or two beating cards, the first one found in hand order is played at once,
        // which need not be the lowest. Three or more go on to the tracked-card choice.
        if (numberWin <= 2) {
            for (int i = 0; i < 13; i++) {
                if (leadCard >= 1 && leadCard <= 13) {
                    if (intArray[i] >= 1 && intArray[i] <= 13) {
                        if (intArray[i] > leadCard) {
                            cardValue = intArray[i];
                            // Each play raises leadCard, so later players in the trick must beat
                            // this card instead.
                            leadCard = cardValue;
                            intArray[i] = 0;
                            playedCards[cardValue] = 1;
                            return cardValue;
                        }
                    }
                }
                if (leadCard >= 14 && leadCard <= 26) {
                    if (intArray[i] >= 14 && intArray[i] <= 26) {
                        if (intArray[i] > leadCard) {
                            cardValue = intArray[i];
                            leadCard = cardValue;
                            intArray[i] = 0;
                            playedCards[cardValue] = 1;
                            return cardValue;
                        }
                    }
                }
                if (leadCard >= 27 && leadCard <= 39) {
                    if (intArray[i] >= 27 && intArray[i] <= 39) {
                        if (intArray[i] > leadCard) {
                            cardValue = intArray[i];
                            leadCard = cardValue;
                            intArray[i] = 0;
                            playedCards[cardValue] = 1;
                            return cardValue;
                        }
                    }
                }
                if (leadCard >= 40 && leadCard <= 52) {
                    if (intArray[i] >= 40 && intArray[i] <= 52) {
                        if (intArray[i] > leadCard) {
                            cardValue = intArray[i];
                            leadCard = cardValue;
                            intArray[i] = 0;
                            playedCards[cardValue] = 1;
                            return cardValue;
                        }
                    }
                }
            }
        }

        // Only five values of the led suit's block are tracked (12 down to 8 here; 25, 38 and 51
        // down in the other blocks), and a flag is set only if that card also beats the current
        // lead card. The choice then prefers the lower of the tracked cards: holding 12, 11 and 10
        // plays 10, not 12.
        if (leadCard >= 1 && leadCard <= 13) {
            int a = 0, s = 0, e = 0, n = 0, t = 0;
            for (int i = 0; i < 13; i++) {
                // Checking against leadCard keeps a tracked card from counting when the lead is
                // already higher. For example, with leadCard 10, only 12 and 11 can set a flag.
                if (intArray[i] == 12 && intArray[i] > leadCard) {
                    a = 1;
                } else if (intArray[i] == 11 && intArray[i] > leadCard) {
                    s = 1;
                } else if (intArray[i] == 10 && intArray[i] > leadCard) {
                    e = 1;
                } else if (intArray[i] == 9 && intArray[i] > leadCard) {
                    n = 1;
                } else if (intArray[i] == 8 && intArray[i] > leadCard) {
                    t = 1;
                }
            }
            if (a == 1) {
                if (s == 1) {
                    if (e == 1) {
                        cardValue = 10;
                        return playCard(cardValue, intArray);//choose
                    }
                    if (n == 1) {
                        cardValue = 9;
                        return playCard(cardValue, intArray);//choose
                    }
                    // Only player 3, holding both 12 and 11 but neither 10 nor 9, plays 11 here.
                    // Other players fall through to 8, then to the checks below.
                    if (player == 3) {
                        cardValue = 11;
                        return playCard(cardValue, intArray);//choose
                    }
                    if (t == 1) {
                        cardValue = 8;
                        return playCard(cardValue, intArray);//choose
                    }
                }
                if (e == 1) {
                    cardValue = 10;
                    return playCard(cardValue, intArray);//choose
                }
                if (n == 1) {
                    cardValue = 9;
                    return playCard(cardValue, intArray);//choose
                }
                if (t == 1) {
                    cardValue = 8;
                    return playCard(cardValue, intArray);//choose
                }
            }

            if (s == 1) {
                if (e == 1) {
                    cardValue = 10;
                    return playCard(cardValue, intArray);//choose
                }
                if (n == 1) {
                    cardValue = 9;
                    return playCard(cardValue, intArray);//choose
                }
                if (t == 1) {
                    cardValue = 8;
                    return playCard(cardValue, intArray);//choose
                }
            }
        } else if (leadCard > 13 && leadCard <= 26) {
            int a = 0, s = 0, e = 0, n = 0, t = 0;
            for (int i = 0; i < 13; i++) {
                if (intArray[i] == 25 && intArray[i] > leadCard) {
                    a = 1;
                } else if (intArray[i] == 24 && intArray[i] > leadCard) {
                    s = 1;
                } else if (intArray[i] == 23 && intArray[i] > leadCard) {
                    e = 1;
                } else if (intArray[i] == 22 && intArray[i] > leadCard) {
                    n = 1;
                } else if (intArray[i] == 21 && intArray[i] > leadCard) {
                    t = 1;
                }
            }
            if (a == 1) {
                if (s == 1) {
                    if (e == 1) {
                        cardValue = 23;
                        return playCard(cardValue, intArray);//choose
                    }
                    if (n == 1) {
                        cardValue = 22;
                        return playCard(cardValue, intArray);//choose
                    }
                    if (player == 3) {
                        cardValue = 24;
                        return playCard(cardValue, intArray);//choose
                    }
                    if (t == 1) {
                        cardValue = 21;
                        return playCard(cardValue, intArray);//choose
                    }
                }
                if (e == 1) {
                    cardValue = 23;
                    return playCard(cardValue, intArray);//choose
                }
                if (n == 1) {
                    cardValue = 22;
                    return playCard(cardValue, intArray);//choose
                }
                if (t == 1) {
                    cardValue = 21;
                    return playCard(cardValue, intArray);//choose
                }
            }

            if (s == 1) {
                if (e == 1) {
                    cardValue = 23;
                    return playCard(cardValue, intArray);//choose
                }
                if (n == 1) {
                    cardValue = 22;
                    return playCard(cardValue, intArray);//choose
                }
                if (t == 1) {
                    cardValue = 21;
                    return playCard(cardValue, intArray);//choose
                }
            }
        } else if (leadCard > 26 && leadCard <= 39) {
            int a = 0, s = 0, e = 0, n = 0, t = 0;
            for (int i = 0; i < 13; i++) {
                if (intArray[i] == 38 && intArray[i] > leadCard) {
                    a = 1;
                } else if (intArray[i] == 37 && intArray[i] > leadCard) {
                    s = 1;
                } else if (intArray[i] == 36 && intArray[i] > leadCard) {
                    e = 1;
                } else if (intArray[i] == 35 && intArray[i] > leadCard) {
                    n = 1;
                } else if (intArray[i] == 34 && intArray[i] > leadCard) {
                    t = 1;
                }
            }
            if (a == 1) {
                if (s == 1) {
                    if (e == 1) {
                        cardValue = 36;
                        return playCard(cardValue, intArray);//choose
                    }
                    if (n == 1) {
                        cardValue = 35;
                        return playCard(cardValue, intArray);//choose
                    }
                    if (player == 3) {
                        cardValue = 37;
                        return playCard(cardValue, intArray);//choose
                    }
                    if (t == 1) {
                        cardValue = 34;
                        return playCard(cardValue, intArray);//choose
                    }
                }
                if (e == 1) {
                    cardValue = 36;
                    return playCard(cardValue, intArray);//choose
                }
                if (n == 1) {
                    cardValue = 35;
                    return playCard(cardValue, intArray);//choose
                }
                if (t == 1) {
                    cardValue = 34;
                    return playCard(cardValue, intArray);//choose
                }
            }

            if (s == 1) {
                if (e == 1) {
                    cardValue = 36;
                    return playCard(cardValue, intArray);//choose
                }
                if (n == 1) {
                    cardValue = 35;
                    return playCard(cardValue, intArray);//choose
                }
                if (t == 1) {
                    cardValue = 34;
                    return playCard(cardValue, intArray);//choose
                }
            }
        } else if (leadCard > 39 && leadCard <= 52) {
            int a = 0, s = 0, e = 0, n = 0, t = 0;
            for (int i = 0; i < 13; i++) {
                if (intArray[i] == 51 && intArray[i] > leadCard) {
                    a = 1;
                } else if (intArray[i] == 50 && intArray[i] > leadCard) {
                    s = 1;
                } else if (intArray[i] == 49 && intArray[i] > leadCard) {
                    e = 1;
                } else if (intArray[i] == 48 && intArray[i] > leadCard) {
                    n = 1;
                } else if (intArray[i] == 47 && intArray[i] > leadCard) {
                    t = 1;
                }
            }
            // In the 40 to 52 block the tracked-card choice applies only to player 3. Every other
            // player goes straight to the first-beating-card loop below.
            if (a == 1 && player == 3) {
                if (e == 1) {
                    cardValue = 49;
                    return playCard(cardValue, intArray);//choose
                }
                if (n == 1) {
                    cardValue = 48;
                    return playCard(cardValue, intArray);//choose
                }
                if (t == 1) {
                    cardValue = 47;
                    return playCard(cardValue, intArray);//choose
                }
            }

            if (s == 1 && player == 3) {
                if (e == 1) {
                    cardValue = 49;
                    return playCard(cardValue, intArray);//choose
                }
                if (n == 1) {
                    cardValue = 48;
                    return playCard(cardValue, intArray);//choose
                }
                if (t == 1) {
                    cardValue = 47;
                    return playCard(cardValue, intArray);//choose
                }
            }
        }

        // Fallback when no tracked card was chosen: plays the first card in hand order that is in
        // the lead card's block and higher than it. Reaching here means numberWin was at least 3,
        // or the block had beaters outside the tracked values.
        for (int i = 0; i < 13; i++) {
            if (leadCard >= 1 && leadCard <= 13) {
                if (intArray[i] >= 1 && intArray[i] <= 13) {
                    if (intArray[i] > leadCard) {
                        cardValue = intArray[i];
                        leadCard = cardValue;
                        intArray[i] = 0;
                        playedCards[cardValue] = 1;
                        return cardValue;
                    }
                }
            }
            if (leadCard >= 14 && leadCard <= 26) {
                if (intArray[i] >= 14 && intArray[i] <= 26) {
                    if (intArray[i] > leadCard) {
                        cardValue = intArray[i];
                        leadCard = cardValue;
                        intArray[i] = 0;
                        playedCards[cardValue] = 1;
                        return cardValue;
                    }
                }
            }
            if (leadCard >= 27 && leadCard <= 39) {
                if (intArray[i] >= 27 && intArray[i] <= 39) {
                    if (intArray[i] > leadCard) {
                        cardValue = intArray[i];
                        leadCard = cardValue;
                        intArray[i] = 0;
                        playedCards[cardValue] = 1;
                        return cardValue;
                    }
                }
            }
            if (leadCard >= 40 && leadCard <= 52) {
                if (intArray[i] >= 40 && intArray[i] <= 52) {
                    if (intArray[i] > leadCard) {
                        cardValue = intArray[i];
                        leadCard = cardValue;
                        intArray[i] = 0;
                        playedCards[cardValue] = 1;
                        return cardValue;
                    }
                }
            }

        }
        // Reached when leadCard is outside 1 to 52, or when no card in its block is higher.
        // Nothing is changed in that case.
        return -1; // no winning card
    }//end of choose card

    /**
     * Plays the first slot holding card: zeroes that slot, sets cardValue and leadCard, and marks
     * playedCards. Returns -1 and changes nothing if the card is not in the first 13 slots.
     */
    int playCard(int card, int[] perPlayerIntArray) {
        int index = -1;
        for (int i = 0; i < 13; i++) {
            if (perPlayerIntArray[i] == card) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return -1; // card not in hand
        }
        cardValue = perPlayerIntArray[index];
        leadCard = cardValue;
        perPlayerIntArray[index] = 0;
        playedCards[cardValue] = 1;
        return cardValue;
    }//end of playCard

    /**
     * Counts cards in the first 13 slots that share leadCard's block and are higher. For example,
     * leadCard 20 with a hand holding 22, 25 and 5 gives 2. A leadCard of 0 or above 52 always
     * gives 0.
     */
    int countBeatingCards(int[] perPlayerIntArray) {
        int numberWin = 0;
        for (int i = 0; i < 13; i++) {
            if (leadCard >= 1 && leadCard <= 13) {
                if (perPlayerIntArray[i] >= 1 && perPlayerIntArray[i] <= 13) {
                    if (perPlayerIntArray[i] > leadCard) {
                        numberWin += 1;
                    }
                }
            }
            if (leadCard >= 14 && leadCard <= 26) {
                if (perPlayerIntArray[i] >= 14 && perPlayerIntArray[i] <= 26) {
                    if (perPlayerIntArray[i] > leadCard) {
                        numberWin += 1;
                    }
                }
            }
            if (leadCard >= 27 && leadCard <= 39) {
                if (perPlayerIntArray[i] >= 27 && perPlayerIntArray[i] <= 39) {
                    if (perPlayerIntArray[i] > leadCard) {
                        numberWin += 1;
                    }
                }
            }
            if (leadCard >= 40 && leadCard <= 52) {
                if (perPlayerIntArray[i] >= 40 && perPlayerIntArray[i] <= 52) {
                    if (perPlayerIntArray[i] > leadCard) {
                        numberWin += 1;
                    }
                }
            }
        }
        return numberWin;
    }//end of countBeatingCards

    //Call to MainActivity, cross thread
    private class NavigationTask extends AsyncTask<String, Void, Boolean> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(String... urls) {
            // The sleep is zero, so this returns true at once unless interrupted. The result is
            // not used by navigate.
            return pauseBriefly(urls);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Runs on the UI thread after the background step, so starting activities and showing
            // toasts here happens on the thread Android requires.
            navigate(result);
        }

        protected Boolean pauseBriefly(String... urls) {
            boolean pauseCompleted;
            try {
                Thread.sleep(0);
                pauseCompleted = true;
            } catch (Exception exception) {
                pauseCompleted = false;
            }
            return pauseCompleted;
        }

        protected void navigate(Boolean result) {
            // Each request code (3 call, 4 result, 6 rate) is passed back to the activity's result
            // handler to tell the returning screen apart.
            if (gameState == 3) //call
            {
                activity.startActivityForResult(new Intent(activity, CallActivity2.class).
                        putExtra("suggestedCall", suggestedCall), 3);
            } else if (gameState == 14) //result_end
            {
                // The "00.0" pattern pads to two integer digits and rounds to one decimal place.
                // For example, 7.25 becomes "07.2" under the default half-even rounding, and 12.36
                // becomes "12.4".
                DecimalFormat df = new DecimalFormat("00.0");
                activity.startActivityForResult(new Intent(activity, ResultActivity.class)
                        .putExtra("message", "Score : " + placeLabel)
                        .putExtra("result1", df.format(result1))
                        .putExtra("result2", df.format(result2))
                        .putExtra("result3", df.format(result3))
                        .putExtra("result4", df.format(result4))
                        .putStringArrayListExtra("resultArray", resultList), 4);


                activity.showAdIfReady();
                // Reset only after the result screen is launched, so the count starts from zero
                // for the next round.
                numberOfCardShown = 0;

            } else if (gameState == 4) //play / main
            {
                Toast toast = Toast.makeText(activity, "Your Turn", Toast.LENGTH_SHORT);
                // The vertical offset is 1.2 card heights from the centred position.
                toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, (int) (cardHeight * 1.2f));
                toast.show();
            } else {
                // Any gameState other than 3, 4 or 14 pauses the view before opening the rate
                // screen.
                isPaused = true;
                activity.startActivityForResult(new Intent(activity, RateActivity.class), 6);
            }
        }

    } // end of NavigationTask
}
