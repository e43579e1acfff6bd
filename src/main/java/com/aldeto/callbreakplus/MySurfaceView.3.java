package com.aldeto.callbreakplus;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.analytics.tracker.EventLogger;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class MySurfaceView extends SurfaceView implements SurfaceHolder.Callback {
	

	public static int[] cardFaces = new int[14];
	int cardLimit = 15;
	public int gameState;
	public static int sortby = 0;
	public boolean isPaused = false;
	boolean isAnimating = false;
	public String placeLabel;
	public static int[] hand1 = new int[14];
	public static int[] hand2 = new int[14];
	public static int[] hand3 = new int[14];
	public static int player1CardsInHand = 0;

	public static float result1 = 0;
	public static float result2 = 0;
	public static float result3 = 0;
	public static float result4 = 0;
	
	
	int scoreLeft;
	int scoreTop;
	int scoreRight;
	int scoreBottom;
	int spadeIconX;
	int spadeIconY;

	int spadeRight;
	int spadeBottom;
	public RenderThread gameThread;
	Card currentCard;
	int boardLeft, boardTop, boardRight, boardBottom, cardWidth,
			cardHeight, cardSpacing, cardStartX, screenWidth, screenHeight,
			handLeft, handTop, handRight, handBottom;
	float touchDownX, touchDownY, offsetX, offsetY, dragOffsetX, dragOffsetY;
	final int cardAreaWidth, cardAreaHeight, cardAreaSpacing;

	MainActivity activity;
	public ArrayList<String> resultList = new ArrayList<String>();
	final int ID_8_HEARTS;
	final int ID_2_HEARTS;
	private ArrayList<Card> player1Cards, player2Cards, player3Cards,
			player4Cards;
	final int ID_2_CLUBS;
	int bottomPlayerId = 1;
	boolean gameOver;
	public boolean isGameOver = false;
	boolean isDragging;
	boolean dragPastLimit; // keeps track of whether the card being dragged
							// has moved past a certain point.
	boolean isShowingResult;
	boolean isWaiting = false;
	public boolean isDealt = false;
	public boolean iconsEnabled = false;
	public boolean centerCards = false;

	final float dragThreshold;
	int numberOfCardDistributed = 0;
	int numberOfCardShown = 0;

	// Returns 0 when any hand holds four cards whose value is a multiple of
	// 13, otherwise 1.
	public int hasQuadrupleSuit() {
		int counter;
		counter = 0;
		// Only the first 13 of the 14 slots are examined.
		for (int i = 0; i < 13; i++) {

			if (cardFaces[i] % 13 == 0) {
				counter++;
			}
		}
		if (counter == 4) {
			return 0;
		}
		counter = 0;
		for (int i = 0; i < 13; i++) {
			if (hand1[i] % 13 == 0) {
				counter++;
			}
		}
		if (counter == 4) {
			return 0;
		}
		counter = 0;
		for (int i = 0; i < 13; i++) {
			if (hand2[i] % 13 == 0) {
				counter++;
			}
		}
		if (counter == 4) {
			return 0;
		}
		counter = 0;
		for (int i = 0; i < 13; i++) {
			if (hand3[i] % 13 == 0) {
				counter++;
			}
		}
		if (counter == 4) {
			return 0;
		} else {
			return 1;
		}
	}

	void nextRound() {
		playSoundEffect(1);
		// One card from each player moves to state 4 at position numberOfCardDistributed. Each
		// call advances that position by one.
		player4Cards.get(numberOfCardDistributed).state = 4;
		player3Cards.get(numberOfCardDistributed).state = 4;
		player2Cards.get(numberOfCardDistributed).state = 4;
		player1Cards.get(numberOfCardDistributed).state = 4;
		numberOfCardDistributed++;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) { // finger touched
			// the screen
			touchDownX = event.getX();
			touchDownY = event.getY();
			if (isGameOver) {
				if (touchDownX > boardLeft && touchDownX < boardRight
						&& touchDownY > boardTop && touchDownY < boardBottom) {
					isDragging = true;
				}
				if (gameOver) {
					if (touchDownX > handLeft && touchDownX < handRight
							&& touchDownY > handTop && touchDownY < handBottom) {
						isAnimating = true;
					}
				}

			}
			if (touchDownX > scoreLeft && touchDownX < scoreRight
					&& touchDownY > scoreTop && touchDownY < scoreBottom) {
				isShowingResult = true;
			}
			
			if(touchDownX > spadeIconX &&  touchDownX < spadeRight && touchDownY > spadeIconY && touchDownY < spadeBottom) {
				isWaiting=true;
			}

			if (gameState == 4) {
				dragPastLimit = false;
				int cardIndex = findCardIndexAt((int) touchDownX,
						(int) touchDownY);
				if (cardIndex != -1) {
					Card card = getCardAt(cardIndex);
					if (card.isPlayable) {
						currentCard = card; // the user can drag the card.
						currentCard.state = 2; // the state of the card becomes
												// pressed.
					}
				}
			}
		}
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			offsetX = event.getX();
			offsetY = event.getY();

			if (gameState == 4) {
				if (currentCard != null) { // A card is in action
					float dx = touchDownX - offsetX; // the change in x from
														// the point of down
					float dy = touchDownY - offsetY;

					if (currentCard.state == 2) {// the card touched is in pressed
												// state.

						if ((dy > dragThreshold)) {// the finger has been moved
													// too much for a simple
													// click.

							currentCard.x -= dx; // can now be moved freely.
							currentCard.y -= dy;
							dragOffsetX = currentCard.x - offsetX; // remembering
																	// these
																	// offsets
																	// for
																	// further
																	// dragging.
							dragOffsetY = currentCard.y - offsetY;
							currentCard.state = 3; // the state becomes
												// dragged.
						} else {
							// Below the threshold the press slides across the hand. The card now
							// under the finger becomes the pressed card, but only if it is resting
							// in the hand (state 1) and playable.
							int cardIndex = findCardIndexAt((int) offsetX,
									(int) offsetY);
							if (cardIndex != -1) {
								Card card = getCardAt(cardIndex);
								if (card.state == 1) {
									currentCard.state = 1;
									if (card.isPlayable) {
										currentCard = getCardAt(cardIndex);
										currentCard.state = 2;
									}
								}
							}
						}
					} else if (currentCard.state == 3) {
						currentCard.x = (int) (offsetX + dragOffsetX);
						currentCard.y = (int) (offsetY + dragOffsetY);
					} else {
						int cardIndex = findCardIndexAt((int) offsetX,
								(int) offsetY);
						if (cardIndex != -1) {
							Card card = getCardAt(cardIndex);
							if (card.isPlayable) {
								currentCard = card;
								currentCard.state = 2;
							}
						}
					}
					// The line 1.5 card heights above the bottom edge is the play line. Sound 4
					// plays once when the card crosses above it. Sound 5 plays once when it comes
					// back, and dragPastLimit prevents repeats.
					if (currentCard.y < screenHeight - (cardHeight * 1.5)
							&& dragPastLimit == false) {
						playSoundEffect(4);
						dragPastLimit = true;
					}
					if (currentCard.y > screenHeight - (cardHeight * 1.5)
							&& dragPastLimit == true) {
						playSoundEffect(5);

						dragPastLimit = false;

					}
				} else {
					int cardIndex = findCardIndexAt((int) offsetX,
							(int) offsetY);
					if (cardIndex != -1) {
						Card card = getCardAt(cardIndex);
						if (card.isPlayable) {
							currentCard = card;
							currentCard.state = 2;
						}
					}
				}

			}

			// The current point becomes the reference for the next move's delta and for the button
			// hit tests below.
			touchDownX = offsetX;
			touchDownY = offsetY;
			if (isGameOver) {
				if (isDragging || isAnimating) {

					// A button stays armed only while the finger remains inside its bounds.
					// Sliding off cancels it before ACTION_UP acts on it.
					if (touchDownX > boardLeft && touchDownX < boardRight
							&& touchDownY > boardTop && touchDownY < boardBottom) {
						isDragging = true;
					} else {
						isDragging = false;
					}
					if (gameOver) {
						if (touchDownX > handLeft && touchDownX < handRight
								&& touchDownY > handTop
								&& touchDownY < handBottom) {
							isAnimating = true;
						} else {
							isAnimating = false;
						}
					}
				}
			}

			if (isShowingResult) {
				if (touchDownX > scoreLeft && touchDownX < scoreRight
						&& touchDownY > scoreTop && touchDownY < scoreBottom) {
					isShowingResult = true;
				} else {
					isShowingResult = false;
				}
			}
			
			if(isWaiting ) {
				if(touchDownX >spadeIconX && touchDownX < spadeRight && touchDownY > spadeIconY && touchDownY < spadeBottom ) {
				isWaiting = true;	
				}else {
					isWaiting=false;
				}	
			}
		}

		if (event.getAction() == MotionEvent.ACTION_UP) { // finger lifted up
			
			// The spade game is opened when spadeIconDue is set, and the hazari game otherwise.
			// Each goes to the installed app if one exists, then to the store app, then to the
			// browser.
			if(isWaiting == true && iconsEnabled == true) {
				if (activity.spadeIconDue == true) {
					EventLogger.logEvent("Spade Button Clicked  From Icon");
					isWaiting = false;
					// getLaunchIntentForPackage returns null when the package is not installed,
					// which leads to the store fallback.
					Intent i = activity.getPackageManager()
							.getLaunchIntentForPackage("com.example.spades");
					if (i != null) {
						// We found the activity now start the activity
						i.putExtra("isOpenFromOtherApp", true);
						activity.startActivity(i);
					} else {

						Uri marketUri = Uri
								.parse("market://details?id=com.example.spades");
						Intent InstallAppViaMarketApp = new Intent(
								Intent.ACTION_VIEW, marketUri);
						InstallAppViaMarketApp
								.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK
										| Intent.FLAG_ACTIVITY_NO_HISTORY
										| Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
						// startActivity throws ActivityNotFoundException when nothing handles the
						// market scheme, so the web page is opened instead.
						try {
							activity.startActivity(InstallAppViaMarketApp);
						} catch (ActivityNotFoundException e) {
							// if Google Play is not installed/activated/whatever
							Intent showInBrowser = new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("http://play.google.com/store/apps/details?id=com.example.spades"));
							activity.startActivity(showInBrowser);
						}
					}
				} else {
					EventLogger.logEvent("Hazari Button Clicked  From Icon");
					isWaiting = false;
					Intent i = activity.getPackageManager()
							.getLaunchIntentForPackage("com.example.hazari");
					if (i != null) {
						// We found the activity now start the activity
						i.putExtra("isOpenFromOtherApp", true);
						activity.startActivity(i);
					} else {

						Uri marketUri = Uri
								.parse("market://details?id=com.example.hazari");
						Intent InstallAppViaMarketApp = new Intent(
								Intent.ACTION_VIEW, marketUri);
						InstallAppViaMarketApp
								.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK
										| Intent.FLAG_ACTIVITY_NO_HISTORY
										| Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
						try {
							activity.startActivity(InstallAppViaMarketApp);
						} catch (ActivityNotFoundException e) {
							// if Google Play is not installed/activated/whatever
							Intent showInBrowser = new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("http://play.google.com/store/apps/details?id=com.example.hazari"));
							activity.startActivity(showInBrowser);
						}
					}
				}
			}

			if (isGameOver == false && isShowingResult == true
					&& resultList.size() > 0) {
				EventLogger.logEvent("Score Button Clicked");
				isShowingResult = false;
				isDealt = true;
				isPaused = true;
				int playerRank = 0;
				// Ties count in the player's favour, so equal scores give the better place.
				// Beating or tying all three opponents gives 3, which is first place.
				if (MySurfaceView.result1 >= MySurfaceView.result2) {
					playerRank++;
				}
				if (MySurfaceView.result1 >= MySurfaceView.result3) {
					playerRank++;
				}
				if (MySurfaceView.result1 >= MySurfaceView.result4) {
					playerRank++;
				}

				if (playerRank == 3) {
					this.placeLabel = "First place";
				} else if (playerRank == 2) {
					this.placeLabel = "Second place";
				} else if (playerRank == 1) {
					this.placeLabel = "Third Place";
				} else {
					this.placeLabel = "Forth Place";
				}
				// The pattern always shows at least two integer digits and one decimal, so 7.5 is
				// shown as "07.5".
				DecimalFormat format = new DecimalFormat("00.0");

				Intent i = new Intent(activity, ResultActivity.class);
				i.putExtra("message", "Score : " + this.placeLabel);
				i.putExtra("result1", "" + format.format(MySurfaceView.result1));
				i.putExtra("result2", "" + format.format(MySurfaceView.result2));
				i.putExtra("result3", "" + format.format(MySurfaceView.result3));
				i.putExtra("result4", "" + format.format(MySurfaceView.result4));

				i.putStringArrayListExtra("resultArray", resultList);

				// numberOfCardShown increases each time the result screen is opened with request
				// code 4.
				activity.startActivityForResult(i, 4);

				numberOfCardShown++;
			}
			if (isGameOver == true) {
				if (gameOver) {
					if (isDragging) {
						EventLogger.logEvent("OnResume Play Button Clicked");
						isDragging = false;
						resetScores();
						isGameOver = false;

					}
					if (isAnimating) {
						EventLogger.logEvent("OnResume Resume Button Clicked");
						isAnimating = false;
						isGameOver = false;
						finishGame();

					}
				} else {
					if (isDragging) {
						EventLogger.logEvent("Play Button Clicked");
						isDragging = false;
						resetScores();
						isGameOver = false;
					}

				}
			}
			if (currentCard != null) {
				// State 2 on release means the card was tapped without dragging, which plays it
				// directly.
				if (currentCard.state == 2) {
					// The index must be read before currentCard is cleared, because playCard takes
					// the position in player1Cards.
					int index = player1Cards.indexOf(currentCard);
					currentCard = null;
					playCard(index);

				} else if (currentCard.state == 3) {
					dragPastLimit = false;
					// A dragged card is played only if it is released above the play line.
					// Otherwise it returns to state 4 under the bottom player's id.
					if (currentCard.y < screenHeight - (cardHeight * 1.5)) {

						int index = player1Cards.indexOf(currentCard);
						currentCard = null;
						playCard(index);
					} else {

						currentCard.playerId = bottomPlayerId;
						currentCard.state = 4;
					}

				} else
					currentCard.state = 1;
			}
		}
		return true;
	}



	/**
	 * Only cards whose state is not 0 are counted, so index is a position among the cards still
	 * held. An index past the last held card falls back to the first list entry rather than
	 * returning null.
	 */
	Card getCardAt(int index) { // gets the card 'index' places away from the
								// beginning in the player 1's hand.
		int ctr = 0;
		for (int i = 0; i < 13; i++) {
			if (player1Cards.get(i).state != 0) { // the cards in the hand.
				if (ctr == index)
					return player1Cards.get(i);
				ctr++;
			}
		}
		return player1Cards.get(0);
	}

	int findCardIndexAt(int x, int y) { // finds the index away from the left
										// hand side in the player 1's hand,
										// with precedence given to the
										// right-most cards.
		int left;
		if (centerCards) { // Center Cards
			left = cardStartX;
		} else { // Non-Center Cards
			// A short hand is shifted right by half the width its missing cards would take. With
			// 10 cards and cardSpacing 40, left = cardStartX + (3 * 40) / 2 = cardStartX + 60.
			left = cardStartX + (((13 - player1CardsInHand) * cardSpacing) / 2);
		}
		;
		if (x > left && x < screenWidth - left && y > screenHeight - cardHeight) {
			// The right-most card is drawn fully, not overlapped, so its whole width maps to the
			// last index instead of dividing by cardSpacing.
			if (x > (screenWidth - left) - cardWidth)
				return player1CardsInHand - 1;
			// Each card exposes only cardSpacing pixels before the next one covers it. With left
			// 100 and spacing 40, x = 185 gives index 2.
			return ((x - left) / cardSpacing);
		} else
			return -1;
	}

	void layoutCards2() { // separate layout for stacked cards
		int cardCount = player1CardsInHand - 1; // cardCount = number of cards
												// that overlap.
		int newSpacing = (int) (cardWidth * 0.75);
		// Spacing is 0.75 of a card width when the row fits. With screenWidth 800, cardWidth 80
		// and 5 cards: 4 * 60 + 80 = 320 < 800, so cardStartX = (800 - 320) / 2 = 240.
		if (((newSpacing * cardCount) + cardWidth) < screenWidth) {
			cardSpacing = newSpacing;
			cardStartX = (screenWidth - (cardCount * cardSpacing) - cardWidth) / 2;
		} else if (cardCount == 0) {
			cardStartX = (screenWidth - cardWidth) / 2;
		} else if (cardCount > 0) {
			// When the row does not fit, spacing shrinks so the last card ends exactly at the
			// right edge. With 800 wide, card 80 and 13 cards: (800 - 80) / 12 = 60.
			cardSpacing = (screenWidth - cardWidth) / cardCount;
			cardStartX = (screenWidth - (cardCount * cardSpacing) - cardWidth) / 2;
		}
	}

	void setRoundState(int state) {
		// The state value is passed to the render thread as its pause duration.
		gameThread.pauseMillis = state;
	}



}
