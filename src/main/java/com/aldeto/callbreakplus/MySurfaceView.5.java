package com.aldeto.callbreakplus;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.ArrayList;
import java.util.Random;

public class MySurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    public static int tempCall2 = 0; //estimated call for player2
    public static int tempCall3 = 0; //estimated call for player3
    public static int tempCall4 = 0; //estimated call for player4
    public static int[] playedCards = new int[53]; //marks the cards already played
    public static int[] cardFaces = new int[14];  //contains the 13 cardFaces of the player
    public static int[] hand1 = new int[14];  //contains the 13 cardFaces of player2
    public static int[] hand2 = new int[14];  //contains the 13 cardFaces of player3
    public static int[] hand3 = new int[14];  //contains the 13 cardFaces of player4
    public static int cardValue = 0;    // value of the current card
    public static int play1 = 0;   //value of the card played by player1
    public static int play2 = 0;   //value of the card played by player2
    public static int play3 = 0;   //value of the card played by player3
    public static int play4 = 0;    //value of the card played by player4
    public static int leadCard = 0;   //highest card of the led suit
    public static int player1CardsInHand = 0;   //the number of cards for player1
    public static int player2CardsInHand = 0;  //the number of cards for player2
    public static int player3CardsInHand = 0;   //the number of cards for player3
    public static int player4CardsInHand = 0;   //the number of cards for player4
    public static int suggestedCall = 0;     //computer's suggested call to be displayed
    public static int call1 = 0;   //call of player 1
    public static int call2 = 0;   //call of player 2
    public static int call3 = 0;   //call of player 3
    public static int call4 = 0;   //call of player 4
    public static int firstCallingPlayer = 1;   //first call play ranges from 1 to 4
    public static int numberOfCardPlayed = 0;   //number of tricks already played
    public static int nextPlayer = 1;   //1=player1  2=player2  3=player3  4=player4
    public static int playCount = 0;      //how many cards played in the current trick
    public static int gain1 = 0;   //tricks won by player1
    public static int gain2 = 0;   //tricks won by player2
    public static int gain3 = 0;   //tricks won by player3
    public static int gain4 = 0;   //tricks won by player4
    public static int trump = 0; //highest trump played in the current trick
    public static float result1 = 0;  //total score of player1
    public static float result2 = 0;  //total score of player2
    public static float result3 = 0;  //total score of player3
    public static float result4 = 0;  //total score of player4
    public static int playValue1 = 0;
    public static int playValue2 = 0;
    public static int playValue3 = 0;
    public static int playValue4 = 0;
    public static int firstPlayer = 1;
    int cardWidth;
    int cardHeight;
    int screenWidth;
    int screenHeight;
    boolean isTablet;
    public String placeLabel;
    MainActivity activity;
    public ArrayList<String> resultList = new ArrayList<>();
    int cardLimit = 15;
    int bottomPlayerId = 1;
    int endIndex = 2;
    final int cardAreaWidth;
    final int bidSix;
    final int noneValue;
    final int gapX;
    final int bottomY;
    final int gapWidth;
    final int cardsPerRoundA;
    final int cardsPerRoundB;
    final int cardsPerRoundC;
    final int cardsPerRoundD;
    final int cardsPerRoundE;
    public int roundState;
    int cardOffset2;
    boolean isFirstRoundPlaying;
    boolean gameOver;
    private ArrayList<Card> player3Cards;
    private ArrayList<Card> player2Cards;
    private ArrayList<Card> player1Cards;
    private ArrayList<Card> player4Cards;
    private ArrayList<Card> cardsTable;
    public int cardCount;
    int gainedPlayer;
    private ArrayList<Bitmap> cardBitmaps;

    /**
     * Loads all 53 images, c0 to c52, on the first call and caches them. Both branches pick the
     * same resource name.
     */
    Bitmap getCardBitmap(int index) {
        if (cardBitmaps.size() == 0) {
            cardBitmaps.clear();
            for (int i = 0; i < 53; i++) {
                int resId;
                if (isTablet) {
                    resId = getResourceId("c" + String.valueOf(i), "drawable", activity.getPackageName());
                } else {
                    resId = getResourceId("c" + String.valueOf(i), "drawable", activity.getPackageName());
                }
                cardBitmaps.add(BitmapFactory.decodeResource(getResources(), resId));
            }
        }
        return cardBitmaps.get(index);
    }

    /**
     * getIdentifier returns 0 for an unknown name. An exception gives -1.
     */
    public int getResourceId(String pVariableName, String pResourcename, String pPackageName) {
        int ret;
        try {
            ret = getResources().getIdentifier(pVariableName, pResourcename, pPackageName);
        } catch (Exception e) {
            e.printStackTrace();
            ret = -1;
        }
        return ret;
    }

    /**
     * Always returns false; the context argument is not read.
     */
    public boolean isReady(Context paramContext) {

        return false;
    }

    /**
     * Estimates every hand and pre-fills the calls of the computer players who call before player1
     * in the order that starts at firstCallingPlayer. The rest stay at -1 until they call.
     */
    public void prepareRound() {
        tempCall2 = estimateBid(hand1);
        tempCall3 = estimateBid(hand2);
        tempCall4 = estimateBid(hand3);
        suggestedCall = estimateBid(cardFaces);
        call1 = -1;
        call2 = -1;
        call3 = -1;
        call4 = -1;
        if (firstCallingPlayer == 2) {
            call2 = tempCall2;
            call3 = tempCall3;
            call4 = tempCall4;
        } else if (firstCallingPlayer == 3) {
            call3 = tempCall3;
            call4 = tempCall4;
        } else if (firstCallingPlayer == 4)
            call4 = tempCall4;

        new NavigationTask().execute();
    }

    public void showGameOver() {

        // Clears the saved resume flag before ranking, so a finished game is not offered for
        // resume.
        int place = 0;
        activity.getPreferences(Context.MODE_PRIVATE).edit().putBoolean("isResumePresent", false).commit();

        gameOver = false;
        if (result1 >= result2)
            place = place + 1;
        if (result1 >= result3)
            place = place + 1;
        if (result1 >= result4)
            place = place + 1;
        String messageText;
        if (place == 3)
            messageText = "First !";
        else if (place == 2)
            messageText = "Second !";
        else if (place == 1)
            messageText = "Third !";
        else
            messageText = "Forth !";

        com.analytics.events.EventLog.log("Game Over With Place:" + messageText);
        com.analytics.events.EventLog.log("Game Over With RoundLength:" + Integer.toString(cardCount));

        Intent intent = new Intent(activity, GameOverActivity.class);
        intent.putExtra("message", "You became " + messageText + " Do you want to start a new game?");
        // Request code 7 identifies this screen when its result returns to the activity.
        activity.startActivityForResult(intent, 7);
    }

    /**
     * Advances the trick one seat. roundState 13 ends the round after 13 tricks, and 9 ends a
     * trick after four plays. Otherwise the next seat plays and nextPlayer turns 1 to 2 to 3 to 4
     * to 1.
     */
    public void advancePhase() {
        if (playCount == 0 && numberOfCardPlayed == 13) {
            roundState = 13;
        } else if (playCount == 4) {
            roundState = 9;
        } else {
            // For the human seat this only updates the playable flags, and the turn waits for
            // playCard. The counter is raised first because canPlayCard treats playCount 1 as the
            // lead.
            if (nextPlayer == 1) {
                nextPlayer = 2;
                playCount++;
                for (int i = 0; i < player1Cards.size(); i++) {
                    if (player1Cards.get(i).state == 1) {
                        play1 = player1Cards.get(i).value;
                        player1Cards.get(i).playable = canPlayCard();
                    }
                }
                roundState = 4;
                new NavigationTask().execute();
            } else if (nextPlayer == 2) {
                nextPlayer = 3;
                playCount++;
                // findCardIndexAt is expected to set cardValue as well. playValue and the played
                // card both read it right after.
                play2 = findCardIndexAt(playCount, hand1);
                playValue2 = cardValue;
                playCardPlayer2();
            } else if (nextPlayer == 3) {
                nextPlayer = 4;
                playCount++;
                play3 = findCardIndexAt(playCount, hand2);
                playValue3 = cardValue;
                playCardPlayer3();
            } else if (nextPlayer == 4) {
                nextPlayer = 1;
                playCount++;
                play4 = findCardIndexAt(playCount, hand3);
                playValue4 = cardValue;
                playCardPlayer4();
            }
        }
    }

    /**
     * Clears the trick state and scores the highest play value as the winner. Ties for the top
     * fall through to player4, because every comparison is strict. The winner leads the next
     * trick.
     */
    public void resolveTrick() {
        playSoundEffect(3);
        playCount = 0;
        leadCard = 0;
        trump = 0;
        if ((play1 > play2) && (play1 > play3) && (play1 > play4)) {
            gain1++;
            nextPlayer = 1;
            firstPlayer = 1;
            gainedPlayer = 1;
        } else if ((play2 > play1) && (play2 > play3) && (play2 > play4)) {
            gain2++;
            nextPlayer = 2;
            firstPlayer = 2;
            gainedPlayer = 2;
        } else if ((play3 > play1) && (play3 > play2) && (play3 > play4)) {
            gain3++;
            nextPlayer = 3;
            firstPlayer = 3;
            gainedPlayer = 3;
        } else {
            gain4++;
            nextPlayer = 4;
            firstPlayer = 4;
            gainedPlayer = 4;
        }
        numberOfCardPlayed++;
        int finalX = 0;
        int finalY = 0;

        // move the cards on the table off screen towards the trick winner
        if (gainedPlayer == 1) {
            finalX = screenWidth / 2 - cardWidth / 2;
            finalY = screenHeight + cardHeight * 2;
            for (int i = 0; i < cardsTable.size(); i++) {
                cardsTable.get(i).targetX = cardsTable.get(i).x;
                cardsTable.get(i).targetY = finalY;
                cardsTable.get(i).moveMode = bottomPlayerId;
                cardsTable.get(i).moveStep = cardOffset2;
                cardsTable.get(i).state = 4;
            }
        } else if (gainedPlayer == 2) {
            finalX = screenWidth + cardWidth * 3;
            finalY = screenHeight / 2 - cardHeight / 2;
            for (int i = 0; i < cardsTable.size(); i++) {
                cardsTable.get(i).targetX = finalX;
                cardsTable.get(i).targetY = cardsTable.get(i).y;
                cardsTable.get(i).moveMode = bottomPlayerId;
                cardsTable.get(i).moveStep = cardOffset2;
                cardsTable.get(i).state = 4;
            }
        } else if (gainedPlayer == 3) {
            finalX = screenWidth / 2 - cardWidth / 2;
            finalY = cardHeight * -3;
            for (int i = 0; i < cardsTable.size(); i++) {
                cardsTable.get(i).targetX = cardsTable.get(i).x;
                cardsTable.get(i).targetY = finalY;
                cardsTable.get(i).moveMode = bottomPlayerId;
                cardsTable.get(i).moveStep = cardOffset2;
                cardsTable.get(i).state = 4;
            }
        } else {
            finalX = cardWidth * -3;
            finalY = screenHeight / 2 - cardHeight / 2;
            for (int i = 0; i < cardsTable.size(); i++) {
                cardsTable.get(i).targetX = finalX;
                cardsTable.get(i).targetY = cardsTable.get(i).y;
                cardsTable.get(i).moveMode = bottomPlayerId;
                cardsTable.get(i).moveStep = cardOffset2;
                cardsTable.get(i).state = 4;
            }
        }
    }

    /**
     * Adds this round to the running totals and to resultList, then ranks player1.
     */
    public void scoreRound() {
        String result1string = "";
        String result2string = "";
        String result3string = "";
        String result4string = "";
        // In the first round the raw trick counts are used as the scores, ignoring the calls.
        if (isFirstRoundPlaying) {
            isFirstRoundPlaying = false;
            result1 = gain1;
            result2 = gain2;
            result3 = gain3;
            result4 = gain4;
            resultList.add(String.valueOf(result1));
            resultList.add(String.valueOf(result2));
            resultList.add(String.valueOf(result3));
            resultList.add(String.valueOf(result4));

        } else {
            // Making the call scores the call plus one tenth for each extra trick. Missing it
            // subtracts the call. Example: call 3 and 5 tricks score 3.2; call 3 and 2 tricks
            // score -3. Entries go into resultList in player order 1, 4, 3, 2.
            if (gain1 >= call1) {
                result1 += call1 + (float) (gain1 - call1) / 10;
                result1string += String.valueOf(call1 + (float) (gain1 - call1) / 10);
                resultList.add(result1string);
            } else {
                {
                    result1 -= call1;
                    result1string += '-' + String.valueOf(call1) + ".0";
                    resultList.add(result1string);
                }
            }
            if (gain4 >= call4) {
                result4 += call4 + (float) (gain4 - call4) / 10;
                result4string += String.valueOf(call4 + (float) (gain4 - call4) / 10);
                resultList.add(result4string);
            } else {
                {
                    result4 -= call4;
                    result4string += '-' + String.valueOf(call4) + ".0";
                    resultList.add(result4string);
                }
            }
            if (gain3 >= call3) {
                result3 += call3 + (float) (gain3 - call3) / 10;
                result3string += String.valueOf(call3 + (float) (gain3 - call3) / 10);
                resultList.add(result3string);
            } else {
                {
                    result3 -= call3;
                    result3string += '-' + String.valueOf(call3) + ".0";
                    resultList.add(result3string);
                }
            }
            if (gain2 >= call2) {
                result2 += call2 + (float) (gain2 - call2) / 10;
                result2string += String.valueOf(call2 + (float) (gain2 - call2) / 10);
                resultList.add(result2string);
            } else {
                {
                    result2 -= call2;
                    result2string += '-' + String.valueOf(call2) + ".0";
                    resultList.add(result2string);
                }
            }
        }
        // place counts the opponents that player1 matches or beats, so ties count in player1's
        // favour. 3 means first place and 0 means fourth.
        int place = 0;

        if (result1 >= result2)
            place = place + 1;
        if (result1 >= result3)
            place = place + 1;
        if (result1 >= result4)
            place = place + 1;
        if (place == 3)
            placeLabel = "First place";
        else if (place == 2)
            placeLabel = "Second place";
        else if (place == 1)
            placeLabel = "Third Place";
        else
            placeLabel = "Forth Place";
        new NavigationTask().execute();
    }

    /**
     * Plays the human card at cardPosition in player1Cards. It also removes the card from
     * cardFaces, which must stay in the same order as the cards in play with state 1.
     */
    public void playCard(int cardPosition) {
        playSoundEffect(2);
        int count = 0;
        play1 = player1Cards.get(cardPosition).value;
        if (validateCard() == 1)
            ;
        else
            System.out.println("debug8 Card Check Exception");

        // playFromIndex counts the cards with state 1 up to and including cardPosition. It is a
        // 1-based count, and the shift starts at that index. Example: with cards 0-2 all in play,
        // position 2 gives 3.
        int playFromIndex = 0;
        for (int i = 0; i <= cardPosition; i++) {
            if (player1Cards.get(i).state == 1)
                playFromIndex++;
        }
        // Shifts the later faces left by one and zeroes the freed tail slot. The arrays have 14
        // slots so that reading i + 1 stays in bounds at 13.
        for (int i = playFromIndex; i < player1CardsInHand; i++) {
            cardFaces[i] = cardFaces[i + 1];
        }
        cardFaces[player1CardsInHand] = 0;
        player1CardsInHand--;
        if (play1 != 0)
            playValue1 = play1;
        // Finds the card that is still in play whose count matches playFromIndex. It is set to
        // move off, and roundState is set to 5.
        for (int i = 0; i < 13; i++) {
            if (player1Cards.get(i).state != 0) {
                if (count == playFromIndex) {
                    player1Cards.get(i).moveMode = endIndex;
                    roundState = 5;
                    player1Cards.get(i).state = 4;
                    break;
                } else {
                    count++;
                }
            }
        }
    }

    /**
     * Picks a random card for this player. The count must be above zero, because Random.nextInt
     * throws on zero. The card shown takes the value chosen earlier in cardValue, so the picked
     * position does not select the value.
     */
    public void playCardPlayer2() {
        playSoundEffect(2);
        int cardNumber = new Random().nextInt(player2CardsInHand);
        player2CardsInHand--;
        int count = 0;
        for (int i = 0; i < player2Cards.size(); i++) {
            if (player2Cards.get(i).state != 0) {
                if (count == cardNumber) {
                    player2Cards.get(i).moveMode = endIndex;
                    roundState = 6;
                    player2Cards.get(i).value = cardValue;
                    player2Cards.get(i).state = 4;
                    break;
                } else {
                    count++;
                }
            }
        }
    }

    public void playCardPlayer3() {
        playSoundEffect(2);
        int cardNumber = new Random().nextInt(player3CardsInHand);
        player3CardsInHand--;
        int count = 0;
        for (int i = 0; i < 13; i++) {
            if (player3Cards.get(i).state != 0) {
                if (count == cardNumber) {
                    player3Cards.get(i).moveMode = endIndex;
                    roundState = 7;
                    player3Cards.get(i).value = cardValue;
                    player3Cards.get(i).state = 4;
                    break;
                } else {
                    count++;
                }
            }
        }
    }

    public void playCardPlayer4() {
        playSoundEffect(2);
        int cardNumber = new Random().nextInt(player4CardsInHand);
        player4CardsInHand--;
        int count = 0;
        for (int i = 0; i < 13; i++) {
            if (player4Cards.get(i).state != 0) {
                if (count == cardNumber) {
                    player4Cards.get(i).moveMode = endIndex;
                    roundState = 8;
                    player4Cards.get(i).value = cardValue;
                    player4Cards.get(i).state = 4;
                    break;
                } else {
                    count++;
                }
            }
        }
    }

    /**
     * Applies the follow rules to the human card in play1 and marks it in playedCards. Returns 1
     * when the play is accepted and 0 when it is refused. The lead card of a trick is always
     * accepted.
     */
    int validateCard()   //validates if card play is valid or not
    {
        int cardFound = 0;
        if (playCount == 1) {
            leadCard = play1;
            playedCards[play1] = 1;
            return 1;
        } else if ((leadCard >= 1 && leadCard <= 13) && (play1 >= 1 && play1 <= 13)) {
            if (play1 > leadCard)
                leadCard = play1;

            playedCards[play1] = 1;
            return 1;
        } else if ((leadCard >= 14 && leadCard <= 26) && (play1 >= 14 && play1 <= 26)) {
            if (play1 > leadCard)
                leadCard = play1;

            playedCards[play1] = 1;
            return 1;
        } else if ((leadCard >= 27 && leadCard <= 39) && (play1 >= 27 && play1 <= 39)) {
            if (play1 > leadCard)
                leadCard = play1;
            playedCards[play1] = 1;
            return 1;
        } else if ((leadCard >= 40 && leadCard <= 52) && (play1 >= 40 && play1 <= 52)) {
            if (play1 > leadCard)
                leadCard = play1;

            playedCards[play1] = 1;
            return 1;
        } else {
            if (leadCard >= 1 && leadCard <= 13) {
                for (int i = 0; i < 13; i++) {
                    if (cardFaces[i] >= 1 && cardFaces[i] <= 13) {
                        cardFound = 1;
                        break;
                    }
                }
                if (cardFound == 1)
                    return 0;
            }
            if (leadCard >= 14 && leadCard <= 26) {
                for (int i = 0; i < 13; i++) {
                    if (cardFaces[i] >= 14 && cardFaces[i] <= 26) {
                        cardFound = 1;
                        break;
                    }
                }
                if (cardFound == 1)
                    return 0;
            }
            if (leadCard >= 27 && leadCard <= 39) {
                for (int i = 0; i < 13; i++) {
                    if (cardFaces[i] >= 27 && cardFaces[i] <= 39) {
                        cardFound = 1;
                        break;
                    }
                }
                if (cardFound == 1)
                    return 0;
            }
            if (leadCard >= 40 && leadCard <= 52) {
                for (int i = 0; i < 13; i++) {
                    if (cardFaces[i] >= 40 && cardFaces[i] <= 52) {
                        cardFound = 1;
                        break;
                    }
                }
                if (cardFound == 1)
                    return 0;
            }
            // A trump that beats the current highest trump is accepted and becomes the new trump.
            // A lower trump is refused while a higher one is still in hand.
            if (play1 > 39) {
                if (play1 > trump) {
                    playedCards[play1] = 1;
                    trump = play1;
                    return 1;
                }
                for (int i = 0; i < 13; i++) {
                    if (cardFaces[i] > trump) {
                        cardFound = 1;
                        break;
                    }
                }
                if (cardFound == 1) {
                    return 0;
                }
            }
            // A non-trump discard is refused while the hand holds a trump above 40 that beats the
            // current trump.
            if (play1 < 40) {
                for (int i = 0; i < 13; i++) {
                    if (cardFaces[i] > 40) {
                        if (cardFaces[i] > trump) {
                            cardFound = 1;
                            break;
                        }
                    }
                }
                if (cardFound == 1)
                    return 0;
            }
            // An accepted off-suit play that does not win keeps its value in playValue1. play1 is
            // zeroed so it cannot win the comparison in resolveTrick.
            playedCards[play1] = 1;
            playValue1 = play1;
            play1 = 0;
            return 1;
        }
    }

    /**
     * Same rules as validateCard, but with no side effects. Returns whether play1 may be played
     * now and is used to set the card's playable flag.
     */
    boolean canPlayCard() {
        int highCard = 0;
        if (playCount == 1) {
            return true;
        } else {
            // highCard is set when the hand can beat leadCard in the led suit. A lower card of
            // that suit is then refused, unless a trump has already been played in the trick.
            for (int i = 0; i < 13; i++) {
                if (leadCard >= 1 && leadCard <= 13) {
                    if (cardFaces[i] >= 1 && cardFaces[i] <= 13) {
                        if (cardFaces[i] > leadCard) {
                            highCard = 1;
                            break;
                        }
                    }
                } else if (leadCard >= 14 && leadCard <= 26) {
                    if (cardFaces[i] >= 14 && cardFaces[i] <= 26) {
                        if (cardFaces[i] > leadCard) {
                            highCard = 1;
                            break;
                        }
                    }
                } else if (leadCard >= 27 && leadCard <= 39) {
                    if (cardFaces[i] >= 27 && cardFaces[i] <= 39) {
                        if (cardFaces[i] > leadCard) {
                            highCard = 1;
                            break;
                        }
                    }
                } else if (leadCard >= 40 && leadCard <= 52) {
                    if (cardFaces[i] >= 40 && cardFaces[i] <= 52) {
                        if (cardFaces[i] > leadCard) {
                            highCard = 1;
                            break;
                        }
                    }
                }
            }
            if ((leadCard >= 1 && leadCard <= 13) && (play1 >= 1 && play1 <= 13)) {
                if (highCard == 1) {
                    if ((play1 < leadCard) && (trump == 0)) {
                        return false;
                    } else {
                        return true;
                    }
                } else {
                    return true;
                }
            } else if ((leadCard >= 14 && leadCard <= 26) && (play1 >= 14 && play1 <= 26)) {

                if (highCard == 1) {
                    if ((play1 < leadCard) && (trump == 0)) {
                        return false;
                    } else {
                        return true;
                    }
                } else {
                    return true;
                }
            } else if ((leadCard >= 27 && leadCard <= 39) && (play1 >= 27 && play1 <= 39)) {

                if (highCard == 1) {
                    if ((play1 < leadCard) && (trump == 0)) {
                        return false;
                    } else {
                        return true;
                    }
                } else {
                    return true;
                }
            } else if ((leadCard >= 40 && leadCard <= 52) && (play1 >= 40 && play1 <= 52)) {

                if (highCard == 1) {
                    if ((play1 < leadCard) && (trump == 0)) {
                        return false;
                    } else {
                        return true;
                    }
                } else {
                    return true;
                }
            } else {
                if (leadCard >= 1 && leadCard <= 13) {
                    for (int i = 0; i < 13; i++) {
                        if (cardFaces[i] >= 1 && cardFaces[i] <= 13) {
                            return false;
                        }
                    }
                }
                if (leadCard >= 14 && leadCard <= 26) {
                    for (int i = 0; i < 13; i++) {
                        if (cardFaces[i] >= 14 && cardFaces[i] <= 26) {
                            return false;
                        }
                    }
                }
                if (leadCard >= 27 && leadCard <= 39) {
                    for (int i = 0; i < 13; i++) {
                        if (cardFaces[i] >= 27 && cardFaces[i] <= 39) {
                            return false;
                        }
                    }
                }
                if (leadCard >= 40 && leadCard <= 52) {
                    for (int i = 0; i < 13; i++) {
                        if (cardFaces[i] >= 40 && cardFaces[i] <= 52) {
                            return false;
                        }
                    }
                }
                if (play1 > 39) {
                    if (play1 > trump) {
                        return true;
                    } else {
                        for (int i = 0; i < 13; i++) {
                            if (cardFaces[i] > trump) {
                                return false;
                            }
                        }
                    }
                }
                if (play1 < 40) {
                    for (int i = 0; i < 13; i++) {
                        if (cardFaces[i] > 40) {
                            if (cardFaces[i] > trump) {
                                return false;
                            }
                        }
                    }
                    return true;
                }
                return true;
            }
        }
    }

    int estimateBid(int[] hand) {
        int spadeAceCount = 0;
        int heartAceCount = 0;
        int clubAceCount = 0;
        int trumpAceCount = 0;
        int trumpKingCount = 0;
        int trumpQueenCount = 0;
        int heartKingCount = 0;
        int trumpJackCount = 0;
        int clubKingCount = 0;
        int spadeKingCount = 0;
        int spadeNumberCount = 0;
        int heartNumberCount = 0;
        int clubNumberCount = 0;
        int trumpNumberCount = 0;
        for (int i = 0; i < 13; i++) {
            if (hand[i] >= 1 && hand[i] <= 13) {
                spadeNumberCount++;
                if (hand[i] == 13)
                    spadeAceCount = 1;
                else if (hand[i] == 12)
                    spadeKingCount = 1;

            } else if (hand[i] >= 14 && hand[i] <= 26) {
                heartNumberCount++;
                if (hand[i] == 26)
                    heartAceCount = 1;
                else if (hand[i] == 25)
                    heartKingCount = 1;

            } else if (hand[i] >= 27 && hand[i] <= 39) {
                clubNumberCount++;
                if (hand[i] == 39)
                    clubAceCount = 1;
                else if (hand[i] == 38)
                    clubKingCount = 1;

            } else {
                trumpNumberCount++;
                if (hand[i] == 52)
                    trumpAceCount = 1;
                else if (hand[i] == 51)
                    trumpKingCount = 1;
                else if (hand[i] == 50)
                    trumpQueenCount = 1;

                if (hand[i] == 49)
                    trumpJackCount = 1;

            }
        }
        // Base estimate: one trick for each ace and king held in every suit, plus the trump queen.
        // Suits map to value blocks 1-13, 14-26, 27-39 and 40-52, with the top of each block as
        // the ace. Example: trump ace and king plus the club ace give 3.
        int call = trumpAceCount + trumpKingCount + trumpQueenCount + clubAceCount + clubKingCount + heartAceCount + heartKingCount + spadeAceCount + spadeKingCount;
        // A king held alone in its suit is taken back out of the count.
        if (spadeKingCount == 1 && spadeNumberCount == 1)  //singleton king
            call = call - 1;
        if (heartKingCount == 1 && heartNumberCount == 1) //singleton king
            call = call - 1;
        if (clubKingCount == 1 && clubNumberCount == 1) //singleton king
            call = call - 1;
        if (trumpKingCount == 1 && trumpNumberCount == 1) //singleton king
            call = call - 1;
        // A trump queen with fewer than three trumps is taken back out of the count.
        if (trumpQueenCount == 1 && trumpNumberCount < 3) //short queen
            call = call - 1;

        // trumps left over besides ace, king and queen
        int shortCard = trumpNumberCount - trumpAceCount - trumpKingCount - trumpQueenCount;
        // A trump king without the ace uses up one low trump as its guard.
        if (trumpKingCount == 1 && trumpAceCount != 1 && trumpNumberCount >= 2)
            shortCard = shortCard - 1;
        // A trump queen with three or more trumps uses up guards. Two guards are taken when
        // neither ace nor king is held, none when both are held, and one otherwise. The second if
        // runs after the first, so with neither honour held the total taken is 2 + 1 = 3.
        if (trumpQueenCount == 1 && trumpNumberCount >= 3) {
            if (trumpAceCount != 1 && trumpKingCount != 1)
                shortCard = shortCard - 2;
            if (trumpAceCount == 1 && trumpKingCount == 1)
                shortCard = shortCard - 0;
             else
                shortCard = shortCard - 1;
        }
        // A trump queen or king that was taken back out of the count above is returned to the pool
        // as a plain spare trump.
        if (trumpQueenCount == 1 && trumpNumberCount <= 2 || trumpKingCount == 1 && trumpNumberCount == 1) // singleton king or short queen
            shortCard = shortCard + 1;

        // shortCallAdd records how many calls came from short suits. It is accumulated but not
        // read again in this method.
        int shortCallAdd = 0;
        // A singleton side suit turns spare trumps into ruffs. It costs one spare when the pool is
        // 2 or less, and two when the pool is larger. The pool can go negative here, which blocks
        // the doubleton and long-trump bonuses that check for a positive pool.
        if (spadeNumberCount == 1) { //spade singleton
            if (shortCard <= 2) {
                call++;
                shortCard = shortCard - 1;
                shortCallAdd = 1;
            } else if (shortCard > 2) {
                call = call + 2;
                shortCard = shortCard - 2;
                shortCallAdd = 2;
            }
        } else if (spadeNumberCount == 2) //spade doubleton
            if (shortCard >= 1) {
                call++;
                shortCard = shortCard - 1;
                shortCallAdd = 1;
            }
        if (heartNumberCount == 1) { //heart singleton
            if (shortCard <= 2) {
                call = call + 1;
                shortCard = shortCard - 1;
                shortCallAdd = shortCallAdd + 1;
            } else if (shortCard > 2) {
                call += 2;
                shortCard -= 2;
                shortCallAdd += 2;
            }
        } else if (heartNumberCount == 2) //heart doubleton
            if (shortCard >= 1) {
                call++;
                shortCard = shortCard - 1;
                shortCallAdd = shortCallAdd + 1;
            }

        if (clubNumberCount == 1) { //club singleton
            if (shortCard <= 2) {
                call = call + 1;
                shortCard = shortCard - 1;
                shortCallAdd = shortCallAdd + 1;
            } else if (shortCard > 2) {
                call += 2;
                shortCard -= 2;
                shortCallAdd += 2;
            }
        } else if (clubNumberCount == 2) //club doubleton
            if (shortCard >= 1) {
                call++;
                shortCard = shortCard - 1;
                shortCallAdd = shortCallAdd + 1;
            }
        // When the ace and king are held in a long side suit, one of the two counted tricks is
        // taken back. This happens with more than five cards in the suit, or with exactly five
        // when fewer than four trumps are held.
        if (heartAceCount == 1 && heartKingCount == 1) //ace and king of hearts
            if (heartNumberCount > 5)
                call = call - 1;
            else if (heartNumberCount == 5 && trumpNumberCount < 4)
                call = call - 1;

        if (clubAceCount == 1 && clubKingCount == 1) //ace and king of clubs
            if (clubNumberCount > 5)
                call = call - 1;
            else if (clubNumberCount == 5 && trumpNumberCount < 4)
                call = call - 1;

        if (spadeAceCount == 1 && spadeKingCount == 1) //ace and king of spades
            if (spadeNumberCount > 5)
                call = call - 1;
            else if (spadeNumberCount == 5 && trumpNumberCount < 4)
                call = call - 1;

        // Strong trump honours with five or more trumps spend the remaining spares for extra
        // calls. Only the first matching honour pair in this chain applies.
        if (trumpAceCount == 1 && trumpKingCount == 1 && trumpNumberCount >= 5) //trump ace and king with five or more trumps
        {
            if (shortCard >= 3) {
                call = call + 2;
                shortCard = shortCard - 2;
            } else if (shortCard >= 2) {
                call++;
                shortCard = shortCard - 1;
            }
        }
        else if (trumpAceCount == 1 && trumpQueenCount == 1 && trumpNumberCount >= 5) { //trump ace and queen
            if (shortCard > 3) {
                call = call + 2;
                shortCard = shortCard - 2;
            } else if (shortCard > 2) {
                call++;
                shortCard = shortCard - 1;
            }
        } else if (trumpAceCount == 1 && trumpJackCount == 1 && trumpNumberCount >= 5) { //trump ace and jack
            if (shortCard > 3) {
                call++;
                shortCard = shortCard - 1;
            }
        }
        else if (trumpKingCount == 1 && trumpQueenCount == 1 && trumpNumberCount >= 5) { //trump king and queen
            if (shortCard > 3) {
                call = call + 2;
                shortCard = shortCard - 2;
            } else if (shortCard > 2) {
                call++;
                shortCard = shortCard - 1;
            }
        }
        else if (trumpKingCount == 1 && trumpJackCount == 1 && trumpNumberCount >= 5) { //trump king and jack
            if (shortCard > 3) {
                call++;
                shortCard = shortCard - 1;
            }
        }
        else if (trumpQueenCount == 1 && trumpJackCount == 1 && trumpNumberCount >= 5) { //trump queen and jack
            if (shortCard > 3) {
                call++;
                shortCard = shortCard - 1;
            }
        }

        // More than four spares left adds one call. The check for more than five comes after it in
        // the same chain.
        if (shortCard > 4) //long trump suit
            call = call + 1;
        else if (shortCard > 5)
            call = call + 2;

        // Clamps the result. It is at least 1. Any value over 6 is lowered by one, then capped at
        // 8. Example: 7 becomes 6, and 10 becomes 9 and then 8.
        if (call < 1)
            call = 1;
        if (call > 6)
            call--;
        if (call > 8)
            call = 8;
        return call;
    }


}
