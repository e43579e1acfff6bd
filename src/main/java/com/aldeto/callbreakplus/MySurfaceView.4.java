package com.aldeto.callbreakplus;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.aldeto.callbreakghochi.R;
import java.util.ArrayList;

public class MySurfaceView extends SurfaceView implements
		SurfaceHolder.Callback {

	public static int tempCall4 = 0;
	boolean isTablet;
	public static int[] cardFaces = new int[14];
	public static int cardValue = 0;
	public static int call1 = 0, call2 = 0, call3 = 0, call4 = 0, playCount = 0;
	public static int gain1 = 0, gain2 = 0, gain3 = 0, gain4 = 0;
	int screenWidth;
	int screenHeight;
	int centerX;
	int centerY;
	int cardWidth;
	int cardHeight;
	int boardLeft, boardTop, boardRight, boardBottom, handLeft, handTop,
			handRight, handBottom, scoreLeft, scoreTop, spadeIconX, spadeIconY;
	Bitmap cardBackBitmap;
	Bitmap cardSelectedBitmap;
	Bitmap cardBackSelectedBitmap;
	Bitmap hazariBitmap;
	Bitmap hazariSelectedBitmap;
	Bitmap bottomAvatar;
	Bitmap scoreBitmap;
	Bitmap scoreIconSelected;
	Bitmap spadeIcon;
	Bitmap spadeIconSelected;
	MainActivity activity;
	public ArrayList<String> resultList = new ArrayList<String>();

	int bottomPlayerId = 1;
	int endIndex = 2;
	final int panelLeft;
	final int cardAreaWidth;
	final int cardAreaHeight;
	final int cardAreaSpacing;
	final int bidFour;
	final int bidSix;
	final int gapX;
	final int bottomY;
	final int gapWidth;

	public int roundStep;
	float density;
	int collectSpeed;
	int mediumMargin;
	int dealSpeed;
	boolean isFirstRoundPlaying, gameOver;
	public boolean isGameOver;
	boolean isDragging, isAnimating, isShowingResult;
	boolean isWaiting;
	public boolean gameOverPending;
	public boolean iconsEnabled;
	int numberOfCardDistributed;
	int numberOfPlayerCardDistributedEnd;
	int numberOfUserCardShowed;

	private ArrayList<Card> player1Cards;
	private ArrayList<Card> player2Cards;
	private ArrayList<Card> player3Cards;
	private ArrayList<Card> player4Cards;

	private ArrayList<Card> cardsTable;

	int gainedPlayer;

	/**
	 * Draws one frame and advances game state. It does nothing on a null canvas, such as when the
	 * surface is not yet available.
	 */
	public void drawGame(Canvas canvas) {
		int i;
		Card card;
		if (canvas == null)
			return;
		// Clears to fully transparent so the previous frame leaves nothing behind and whatever
		// lies beneath the surface shows through.
		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

		// Icon bitmaps are decoded once on first draw. Whether spadeIcon uses the spade or the
		// hazari image depends on activity.spadeIconDue at that moment; later changes have no
		// effect until scoreBitmap is null again.
		if (scoreBitmap == null) {
			if (isTablet) {
				scoreBitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.score);
				scoreIconSelected = BitmapFactory.decodeResource(
						getResources(), R.drawable.scoreselected);

			} else {
				scoreBitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.score);
				scoreIconSelected = BitmapFactory.decodeResource(
						getResources(), R.drawable.scoreselected);

			}
			if (activity.spadeIconDue) {
				if (isTablet) {
					spadeIcon = BitmapFactory.decodeResource(getResources(),
							R.drawable.spade);
					spadeIconSelected = BitmapFactory.decodeResource(
							getResources(), R.drawable.spadeselected);
				} else {
					spadeIcon = BitmapFactory.decodeResource(getResources(),
							R.drawable.spade);
					spadeIconSelected = BitmapFactory.decodeResource(
							getResources(), R.drawable.spadeselected);
				}
			}else {
				if (isTablet) {
					spadeIcon = BitmapFactory.decodeResource(getResources(),
							R.drawable.hazari);
					spadeIconSelected = BitmapFactory.decodeResource(
							getResources(), R.drawable.hazari);
				} else {
					spadeIcon = BitmapFactory.decodeResource(getResources(),
							R.drawable.hazari);
					spadeIconSelected = BitmapFactory.decodeResource(
							getResources(), R.drawable.hazari);
				}
			}
		}
		// The score button appears only when at least one result exists and the game-over screen
		// is not shown.
		if (!isGameOver && resultList.size() > 0) {

			if (isShowingResult) {
				canvas.drawBitmap(scoreIconSelected, scoreLeft, scoreTop, null);
			} else {
				canvas.drawBitmap(scoreBitmap, scoreLeft, scoreTop, null);
			}
		}
		if (isWaiting) {
			if (iconsEnabled) {
				canvas.drawBitmap(spadeIconSelected, spadeIconX, spadeIconY, null);
			}

		} else {
			if (iconsEnabled) {
				canvas.drawBitmap(spadeIcon, spadeIconX, spadeIconY, null);
			}

		}

		// The game-over screen draws only the deck and the buttons; no hands or table are drawn.
		if (isGameOver) {
			if (cardSelectedBitmap == null) {
				if (isTablet) {
					cardSelectedBitmap = BitmapFactory.decodeResource(
							getResources(), R.drawable.middle);
				} else {
					cardSelectedBitmap = BitmapFactory.decodeResource(
							getResources(), R.drawable.middle);
				}
			}
			canvas.drawBitmap(cardSelectedBitmap, centerX - cardWidth / 2,
					centerY - cardHeight / 2, null);

			// Button below the deck: new game after a finished game, else play
			Bitmap bitmap;
			if (gameOver) {
				if (isDragging) {
					bitmap = BitmapFactory.decodeResource(getResources(),
							R.drawable.new_with_text_selected);
				} else {
					bitmap = BitmapFactory.decodeResource(getResources(),
							R.drawable.new_with_text);
				}
			} else if (isDragging) {
				bitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.play_selected);
			} else {
				bitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.play);
			}
			canvas.drawBitmap(bitmap, centerX + 5 - bitmap.getWidth() / 2,
					centerY + cardHeight / 2 + 35 * density, null);
			// The button bounds are recomputed every frame from the bitmap just drawn, so touch
			// handling must use the values from the latest frame.
			boardLeft = centerX - bitmap.getWidth() / 2;
			boardTop = centerY + cardHeight / 2 + (int) (35 * density);
			boardRight = boardLeft + bitmap.getWidth();
			boardBottom = boardTop + bitmap.getHeight();

			// Resume button above the deck
			if (gameOver) {
				if (isAnimating) {
					bitmap = BitmapFactory.decodeResource(getResources(),
							R.drawable.resume_selected);
				} else {
					bitmap = BitmapFactory.decodeResource(getResources(),
							R.drawable.resume);
				}
				canvas.drawBitmap(bitmap, centerX + 5 - bitmap.getWidth() / 2,
						centerY - cardHeight / 2 - bitmap.getHeight() - 30
								* density, null);
				// The resume bounds are only refreshed when gameOver is set; otherwise they keep
				// their last values.
				handLeft = centerX - bitmap.getWidth() / 2;
				handTop = centerY - cardHeight / 2 - bitmap.getHeight()
						- (int) (30 * density);
				handRight = handLeft + bitmap.getWidth();
				handBottom = handTop + bitmap.getHeight();
			}
		} else { // End of if(isGameOver)

			// drawGame also drives the round state machine: each frame checks roundStep once and
			// may move it on. Each branch writes the next step before calling out, so a call that
			// takes longer than one frame is not entered again on the next frame.
			if (roundStep == 0) {
				// After all 13 cards are dealt, numberOfPlayerCardDistributedEnd counts cards
				// landing in hands. Once it reaches 4 it grows by one per frame, so 6 is hit two
				// frames later. It is then reset and the reveal step 101 starts after a 600 delay.
				if (numberOfPlayerCardDistributedEnd == 6) {
					numberOfPlayerCardDistributedEnd = 0;
					roundStep = 101;
					setRoundState(600);

				} else if (numberOfPlayerCardDistributedEnd >= 4) {
					numberOfPlayerCardDistributedEnd += 1;
				}
			} else if (roundStep == 101) {

				numberOfUserCardShowed = 0;
				playSoundEffect(6);
				roundStep = 1;

			} else if (roundStep == 2) {
				roundStep = 3;
				// Step 3 is set first; the first round goes straight to advancePhase, later rounds
				// prepare again.
				if (isFirstRoundPlaying) {
					advancePhase();
				} else {
					prepareRound();
				}
			} else if (roundStep == 16) {
				advancePhase();
			} else if (roundStep == 9) {
				roundStep = 10;
				resolveTrick();
			} else if (roundStep == 11) {
				roundStep = 12;
				advancePhase();
			} else if (roundStep == 13) {
				roundStep = 14;
				scoreRound();
			}
			if (cardBackBitmap == null) {
				if (isTablet) {
					cardBackBitmap = BitmapFactory.decodeResource(
							getResources(), R.drawable.c53);
					cardSelectedBitmap = BitmapFactory.decodeResource(
							getResources(), R.drawable.middle);
				} else {
					cardBackBitmap = BitmapFactory.decodeResource(
							getResources(), R.drawable.c53);
					cardSelectedBitmap = BitmapFactory.decodeResource(
							getResources(), R.drawable.middle);
				}
			}
			// Shared by all four score labels below; text is larger on tablets.
			Paint paint = new Paint();
			paint.setColor(Color.WHITE);
			paint.setAlpha(200);
			if (isTablet) {
				paint.setTextSize(25 * density);
			} else {
				paint.setTextSize(18 * density);
			}
			float textYOffset;
			if (bottomAvatar == null) {
				if (isTablet) {
					bottomAvatar = BitmapFactory.decodeResource(getResources(),
							R.drawable.you);
				} else {
					bottomAvatar = BitmapFactory.decodeResource(getResources(),
							R.drawable.you);
				}
			}
			textYOffset = 90f * density;
			canvas.drawBitmap(bottomAvatar, screenWidth / 2
					- bottomAvatar.getWidth() / 2, screenHeight
					- bottomAvatar.getHeight() - textYOffset, paint);
			if (isTablet) {
				// "--/--" shows while dealing (step 0) or while the call is negative, meaning no
				// bid is shown yet.
				if (call1 >= 0 && roundStep != 0) {
					canvas.drawText(gain1 + "/" + call1, screenWidth / 2 + 5
							* density, screenHeight - bottomAvatar.getHeight()
							/ 2 + 10 * density - textYOffset, paint);
				} else {
					canvas.drawText("--/--", screenWidth / 2 + 5 * density,
							screenHeight - bottomAvatar.getHeight() / 2 + 10
									* density - textYOffset, paint);
				}
			} else {
				if (call1 >= 0 && roundStep != 0) {
					canvas.drawText(gain1 + "/" + call1, screenWidth / 2 + 5
							* density, screenHeight - bottomAvatar.getHeight()
							/ 2 + 7 * density - textYOffset, paint);
				} else {
					canvas.drawText("--/--", screenWidth / 2 + 5 * density,
							screenHeight - bottomAvatar.getHeight() / 2 + 7
									* density - textYOffset, paint);
				}
			}
			
			// Draw cards on the table ( middle area)
			for (i = 0; i < cardsTable.size(); i++) {
				card = cardsTable.get(i);
				if (card.state == 1) {
					canvas.drawBitmap(getCardBitmap(card.face), card.x, card.y,
							null);
				}
			}

			// In the start of the game, display a card deck,until the game is
			// started.
			if (roundStep == 0 && numberOfCardDistributed < 13) {
				canvas.drawBitmap(cardSelectedBitmap, centerX - cardWidth / 2,
						centerY - cardHeight / 2, null);
			} else if (roundStep == 1) {
				// Reveals one face of the bottom hand per frame from cardFaces[0..12]. After the
				// thirteenth card it moves to step 2 with a 1000 delay. numberOfUserCardShowed is
				// reset to 0 in step 101 before this starts.
				card = player1Cards.get(numberOfUserCardShowed);
				card.face = cardFaces[numberOfUserCardShowed];
				numberOfUserCardShowed += 1;
				if (numberOfUserCardShowed == 13) {
					roundStep = 2;
					setRoundState(1000);
				}
			}

			// Calculate the card's x,y position on the table(middle position)
			// for animation. Once y reaches its target the card snaps to the
			// target, otherwise it keeps the position reached so far.
			for (i = 0; i < cardsTable.size(); i++) {
				card = cardsTable.get(i);
				// Speed grows by one density unit every frame, even for cards not moving. Cards
				// sliding on the table therefore accelerate the longer they travel.
				card.speed += (int) (1 * density);
				int curx, cury, targetx, targety;
				if (card.state == 4) {
					curx = card.x;
					cury = card.y;
					targetx = card.targetX;
					targety = card.targetY;
					if (targetx > curx) {
						curx += card.speed;
						if (curx >= targetx) {
							curx = targetx;
							cury = targety;
							card.state = 1;
						}
					} else if (targetx < curx) {
						curx -= card.speed;
						if (curx <= targetx) {
							curx = targetx;
							cury = targety;
							card.state = 1;
						}
					}
					if (targety > cury) {
						cury += card.speed;
						if (cury >= targety) {
							card.state = 1;
						} else {
							// While y is still short of its target, the card keeps the reached
							// position. When y arrives, targetx and targety keep the target, so
							// the card snaps onto it. If x already arrived earlier in this frame,
							// cury equals targety and the else branch below keeps that snapped
							// position.
							targety = cury;
							targetx = curx;
						}
					} else if (targety < cury) {
						cury -= card.speed;
						if (cury <= targety) {
							card.state = 1;
						} else {
							targety = cury;
							targetx = curx;
						}
					} else {
						targety = cury;
						targetx = curx;
					}
					card.x = targetx;
					card.y = targety;
					canvas.drawBitmap(getCardBitmap(card.face), card.x, card.y,
							null);
					// Arrival of any table card empties the whole table and moves to step 11. The
					// break is required because the list was just cleared while being iterated, so
					// the next index would read past its end.
					if (card.state == 1) {
						cardsTable.clear();
						 // When gainedPlayer is 1 no delay is set here before step 11.
						 if (gainedPlayer != 1) {
						 setRoundState(500);
						 }
						roundStep = 11;
						break;
					}
				}
			}

			for (i = 0; i < 13; i++) {// Player 4
				card = player4Cards.get(i);
				if (card.state == 1) {
					// In state 1 the other seats always show the card back, whatever the face.
					if (card.face == 53) {
						canvas.drawBitmap(cardBackBitmap, card.x, card.y, null);
					} else {
						canvas.drawBitmap(cardBackBitmap, card.x, card.y, null);
					}

				} else if (card.state == 4) {
					int curx = card.x;
					int cury = card.y;
					int targetx, targety;
					// Only cards owned by bottomPlayerId head to targetX and targetY, at deal
					// speed during step 0. Other cards head to otherTargetX and otherTargetY at
					// the play speed.
					if (card.owner == bottomPlayerId) {
						targetx = card.targetX;
						targety = card.targetY;

						if (roundStep == 0) {
							card.speed = dealSpeed;
						} else {
							card.speed = mediumMargin;
						}
					} else {
						targetx = card.otherTargetX;
						targety = card.otherTargetY;
						card.speed = mediumMargin;
					}
					int dx, dy;
					dx = Math.abs(targetx - curx);
					dy = Math.abs(targety - cury);
					// When x reaches its target first, y is snapped too and the card is marked
					// arrived.
					if (targetx > curx) {
						if (dx >= dy) {
							curx += card.speed;
						} else {
							// On the shorter axis the step is scaled by the ratio of distances so
							// both axes finish together. For example, speed 20, dx 30, dy 60 gives
							// x += 10 and y += 20. This branch runs only when dx < dy, so dy is at
							// least 1 and the division cannot be by zero. Integer division rounds
							// the minor step down.
							curx += (card.speed) * dx / dy;
						}
						if (curx >= targetx) {
							curx = targetx;
							cury = targety;
							card.state = 1;
						}
					} else if (targetx < curx) {
						if (dx >= dy) {
							curx -= card.speed;
						} else {
							curx -= (card.speed) * dx / dy;
						}
						if (curx <= targetx) {
							curx = targetx;
							cury = targety;
							card.state = 1;
						}
					}
					if (targety > cury) {
						if (dy >= dx) {
							cury += card.speed;
						} else {
							// Reached only when dx > dy, so dx is at least 1 and the division is
							// defined.
							cury = cury + (dy) * card.speed / dx;
						}
						if (cury >= targety) {
							card.state = 1;
						} else {
							targety = cury;
							targetx = curx;
						}
					} else if (targety < cury) {
						if (dy >= dx) {
							cury -= card.speed;
						} else {
							cury = cury - (dy) * card.speed / dx;
						}
						if (cury <= targety) {
							card.state = 1;
						} else {
							targety = cury;
							targetx = curx;
						}
					} else {
						targety = cury;
						targetx = curx;
					}
					card.x = targetx;
					card.y = targety;
					// Face 53 is drawn with the card-back bitmap.
					if (card.face == 53) {
						canvas.drawBitmap(cardBackBitmap, card.x, card.y, null);
					} else {
						canvas.drawBitmap(getCardBitmap(card.face), card.x,
								card.y, null);
					}

					if (card.state == 1 && roundStep == 0) {
						// roundStep has not yet been changed
						if (numberOfCardDistributed == 13) {
							numberOfPlayerCardDistributedEnd += 1;
						} else if (numberOfCardDistributed == 12 && gameOverPending == true) {
							gameOverPending = false;
							new NavigationTask().execute();
						}
					}
					// Player 4's card has reached the table
					if (card.state == 1 && roundStep == 8) {
						// For players 2 to 4 the table copy takes its face from cardValue, not
						// from the moving card. That moving card is drawn with whatever face it
						// holds, which may be 53 (shown as the back). Player 1 uses card.face
						// instead.
						Card newCard = new Card(cardValue, bottomPlayerId);
						newCard.state = 1;
						newCard.x = card.x;
						newCard.y = card.y;
						newCard.speed = mediumMargin;
						cardsTable.add(newCard);
						// State 0 removes the hand card from drawing; the table copy in cardsTable
						// replaces it at the same spot.
						card.state = 0;
						arrangePlayer4Cards();
						// A 1000 delay after the fourth card of a trick leaves the full trick
						// visible before it is resolved. Here, unlike the other seats, no 250
						// delay is set for earlier plays.
						if (playCount == 4) {
							setRoundState(1000);
						}
						roundStep = 16;
					}

				}
			}

			for (i = 0; i < 13; i++) {// Player 3
				card = player3Cards.get(i);
				if (card.state == 1) {
					// Draw card
					if (card.face == 53) {
						// Both branches draw the back, so opponents' faces stay hidden in hand.
						canvas.drawBitmap(cardBackBitmap, card.x, card.y, null);
					} else {
						canvas.drawBitmap(cardBackBitmap, card.x, card.y, null);
					}

				} else if (card.state == 4) {
					int curx = card.x;
					int cury = card.y;
					int targetx, targety;
					if (card.owner == bottomPlayerId) {
						targetx = card.targetX;
						targety = card.targetY;

						if (roundStep == 0) {
							card.speed = dealSpeed;
						} else {
							card.speed = collectSpeed;
						}
					} else {
						targetx = card.otherTargetX;
						targety = card.otherTargetY;
						// Players 1 and 3 move at collectSpeed; players 2 and 4 move at
						// mediumMargin.
						card.speed = collectSpeed;
					}

					int dx, dy;
					dx = Math.abs(targetx - curx);
					dy = Math.abs(targety - cury);
					if (targetx > curx) {
						if (dx >= dy) {
							curx += card.speed;
						} else {
							curx += (card.speed) * dx / dy;
						}
						if (curx >= targetx) {
							curx = targetx;
							cury = targety;
							card.state = 1;
						}
					} else if (targetx < curx) {
						if (dx >= dy) {
							curx -= card.speed;
						} else {
							curx -= (card.speed) * dx / dy;
						}
						if (curx <= targetx) {
							curx = targetx;
							cury = targety;
							card.state = 1;
						}
					}
					if (targety > cury) {
						if (dy >= dx) {
							cury += card.speed;
						} else {
							cury += (dy) * card.speed / dx;
						}
						if (cury >= targety) {
							card.state = 1;
						} else {
							targety = cury;
							targetx = curx;
						}
					} else if (targety < cury) {
						if (dy >= dx) {
							cury -= card.speed;
						} else {
							cury -= (dy) * card.speed / dx;
						}
						if (cury <= targety) {
							card.state = 1;
						} else {
							targety = cury;
							targetx = curx;
						}
					} else {
						targety = cury;
						targetx = curx;
					}

					card.x = targetx;
					card.y = targety;
					if (card.face == 53) {
						canvas.drawBitmap(cardBackBitmap, card.x, card.y, null);
					} else {
						canvas.drawBitmap(getCardBitmap(card.face), card.x,
								card.y, null);
					}

					if (card.state == 1 && roundStep == 0
							&& numberOfCardDistributed == 13) {
						numberOfPlayerCardDistributedEnd += 1;
					}
					// Player 3's card has reached the table
					if (card.state == 1 && roundStep == 7) {
						Card newCard = new Card(cardValue, bottomPlayerId);
						newCard.state = 1;
						newCard.x = card.x;
						newCard.y = card.y;
						newCard.speed = collectSpeed;
						cardsTable.add(newCard);
						card.state = 0;
						arrangePlayer3Cards();
						if (playCount == 4) {
							setRoundState(1000);
						} else {
							setRoundState(250);
						}
						roundStep = 16;

					}

				}
			}

			for (i = 0; i < 13; i++) {// Player 2
				card = player2Cards.get(i);
				if (card.state == 1) {
					// Draw card
					if (card.face == 53) {
						canvas.drawBitmap(cardBackBitmap, card.x, card.y, null);
					} else {
						canvas.drawBitmap(cardBackBitmap, card.x, card.y, null);
					}

				} else if (card.state == 4) {
					int curx = card.x;
					int cury = card.y;
					int targetx, targety;
					if (card.owner == bottomPlayerId) {
						targetx = card.targetX;
						targety = card.targetY;

						if (roundStep == 0) {
							card.speed = dealSpeed;
						} else {
							card.speed = mediumMargin;
						}
					} else {
						targetx = card.otherTargetX;
						targety = card.otherTargetY;
						card.speed = mediumMargin;
					}
					int dx, dy;
					dx = Math.abs(targetx - curx);
					dy = Math.abs(targety - cury);
					if (targetx > curx) {
						if (dx >= dy) {
							curx += card.speed;
						} else {
							curx += (card.speed) * dx / dy;
						}
						if (curx >= targetx) {
							curx = targetx;
							cury = targety;
							card.state = 1;
						}
					} else if (targetx < curx) {
						if (dx >= dy) {
							curx -= card.speed;
						} else {
							curx -= (card.speed) * dx / dy;
						}
						if (curx <= targetx) {
							curx = targetx;
							cury = targety;
							card.state = 1;
						}
					}
					if (targety > cury) {
						if (dy >= dx) {
							cury += card.speed;
						} else {
							cury += (dy) * card.speed / dx;
						}
						if (cury >= targety) {
							card.state = 1;
						} else {
							targety = cury;
							targetx = curx;
						}
					} else if (targety < cury) {
						if (dy >= dx) {
							cury -= card.speed;
						} else {
							cury -= (dy) * card.speed / dx;
						}
						if (cury <= targety) {
							card.state = 1;
						} else {
							targety = cury;
							targetx = curx;
						}
					} else {
						targety = cury;
						targetx = curx;
					}
					card.x = targetx;
					card.y = targety;
					if (card.face == 53) {
						canvas.drawBitmap(cardBackBitmap, card.x, card.y, null);
					} else {
						canvas.drawBitmap(getCardBitmap(card.face), card.x,
								card.y, null);
					}
					// roundStep has not changed
					if (card.state == 1 && roundStep == 0
							&& numberOfCardDistributed == 13) {
						numberOfPlayerCardDistributedEnd += 1;
					}
					// Player 2's card has reached the table
					if (card.state == 1 && roundStep == 6) {
						Card newCard = new Card(cardValue, bottomPlayerId);
						newCard.state = 1;
						newCard.x = card.x;
						newCard.y = card.y;
						newCard.speed = mediumMargin;
						cardsTable.add(newCard);
						card.state = 0;
						arrangePlayer2Cards();
						if (playCount == 4) {
							setRoundState(1000);
						} else {
							setRoundState(250);
						}
						roundStep = 16;					
					}
				}
			}
			for (i = 0; i < 13; i++) {// Player 1
				card = player1Cards.get(i);
				// paint2 is semi-transparent black, alpha 100 of 255, used to dim cards.
				Paint paint2 = new Paint();
				paint2.setStyle(Paint.Style.FILL);
				paint2.setColor(Color.argb(100, 0, 0, 0));
				if (card.state == 1) {
					// Draw card
					if (card.face == 53) {
						canvas.drawBitmap(cardBackBitmap, card.x, card.y, null);
					} else {
						canvas.drawBitmap(getCardBitmap(card.face), card.x,
								card.y, null);
						// During step 4, every card not marked selected is dimmed.
						if (roundStep == 4 && !card.selected) {
							canvas.drawRect(new Rect(card.x, card.y, card.x
									+ cardWidth, card.y + cardHeight), paint2);
						}
					}

				} else if (card.state == 2) {
					canvas.drawBitmap(getCardBitmap(card.face), card.x, card.y
							- cardHeight / 4, null);
				} else if (card.state == 3) {
					canvas.drawBitmap(getCardBitmap(card.face), card.x, card.y,
							null);
				} else if (card.state == 4) {
					int curx = card.x;
					int cury = card.y;
					int targetx, targety;
					if (card.owner == bottomPlayerId) {
						targetx = card.targetX;
						targety = card.targetY;

						if (roundStep == 0) {
							card.speed = dealSpeed;
						} else {
							card.speed = collectSpeed;
						}
					} else {
						targetx = card.otherTargetX;
						targety = card.otherTargetY;
						card.speed = collectSpeed;
					}

					int dx, dy;
					dx = Math.abs(targetx - curx);
					dy = Math.abs(targety - cury);
					if (targetx > curx) {
						if (dx >= dy) {
							curx += card.speed;
						} else {
							curx += (card.speed) * dx / dy;
						}
						if (curx >= targetx) {
							curx = targetx;
							cury = targety;
							card.state = 1;
						}
					} else if (targetx < curx) {
						if (dx >= dy) {
							curx -= card.speed;
						} else {
							curx -= (card.speed) * dx / dy;
						}
						if (curx <= targetx) {
							curx = targetx;
							cury = targety;
							card.state = 1;
						}
					}
					if (targety > cury) {
						if (dy >= dx) {
							cury += card.speed;
						} else {
							cury += (dy) * card.speed / dx;
						}
						if (cury >= targety) {
							card.state = 1;
						} else {
							targety = cury;
							targetx = curx;
						}
					} else if (targety < cury) {
						if (dy >= dx) {
							cury -= card.speed;
						} else {
							cury -= (dy) * card.speed / dx;
						}
						if (cury <= targety) {
							card.state = 1;
						} else {
							targety = cury;
							targetx = curx;
						}
					} else {
						targety = cury;
						targetx = curx;
					}
					card.x = targetx;
					card.y = targety;
					if (card.face == 53) {
						canvas.drawBitmap(cardBackBitmap, card.x, card.y, null);
					} else {
						canvas.drawBitmap(getCardBitmap(card.face), card.x,
								card.y, null);
					}

					// roundStep has not changed
					if (card.state == 1 && roundStep == 0) {
						if (numberOfCardDistributed < 13) {
							nextRound();
						} else {
							numberOfPlayerCardDistributedEnd += 1;
						}
					}
					// Player 1's card has reached the table
					if (card.state == 1 && roundStep == 5) {
						
						// The bottom player's table copy keeps the moving card's own face.
						Card newCard = new Card(card.face, bottomPlayerId);
						newCard.state = 1;
						newCard.x = card.x;
						newCard.y = card.y;
						newCard.speed = collectSpeed;
						cardsTable.add(newCard);
						card.state = 0;
						arrangePlayer1Cards();
						if (playCount == 4) {
							setRoundState(1000);
						} else {
							setRoundState(250);
						}
						roundStep = 16;
					}
				}
			}
			// For cardBackSelectedBitmap
			if (cardBackSelectedBitmap == null) {
				if (isTablet) {
					cardBackSelectedBitmap = BitmapFactory.decodeResource(
							getResources(), R.drawable.left);
				} 
				else {
					cardBackSelectedBitmap = BitmapFactory.decodeResource(
							getResources(), R.drawable.left);
				}
			}
			// The left avatar starts 1.5 density units off screen and is centred vertically.
			canvas.drawBitmap(cardBackSelectedBitmap, -1.5f * density, screenHeight / 2
					- cardBackSelectedBitmap.getHeight() / 2, null);
			if (isTablet) {
				if (call4 >= 0 && roundStep != 0) {
					canvas.drawText(gain4 + "/" + call4, 27 * density, screenHeight
							/ 2 - 15 * density
							+ cardBackSelectedBitmap.getHeight() / 2, paint);
				} else {
					canvas.drawText("--/--", 27 * density, screenHeight / 2
							- 15 * density + cardBackSelectedBitmap.getHeight()
							/ 2, paint);
				}
			} else {
				if (call4 >= 0 && roundStep != 0) {
					canvas.drawText(gain4 + "/" + call4, 17 * density, screenHeight
							/ 2 - 10 * density
							+ cardBackSelectedBitmap.getHeight() / 2, paint);
				} else {
					canvas.drawText("--/--", 17 * density, screenHeight / 2
							- 10 * density + cardBackSelectedBitmap.getHeight()
							/ 2, paint);
				}
			}
			

			// For hazariBitmap
			if (hazariBitmap == null) {
				if (isTablet) {
					hazariBitmap = BitmapFactory.decodeResource(getResources(),
							R.drawable.right);
				} else {
					hazariBitmap = BitmapFactory.decodeResource(getResources(),
							R.drawable.right);
				}
			}
			// The right avatar sticks out 1.5 density units past the right edge.
			canvas.drawBitmap(hazariBitmap, screenWidth - hazariBitmap.getWidth() + 1.5f * density, screenHeight / 2
					- cardBackSelectedBitmap.getHeight() / 2, null);

			if (isTablet) {
				if (call2 >= 0 && roundStep != 0) {
					canvas.drawText(gain2 + "/" + call2, screenWidth - 65
							* density, screenHeight / 2 - 15 * density
							+ hazariBitmap.getHeight() / 2, paint);
				} else {
					canvas.drawText("--/--", screenWidth - 65 * density,
							screenHeight / 2 - 15 * density
									+ hazariBitmap.getHeight() / 2, paint);
				}
			} else {
				if (call2 >= 0 && roundStep != 0) {
					canvas.drawText(gain2 + "/" + call2, screenWidth - 43
							* density, screenHeight / 2 - 10 * density
							+ hazariBitmap.getHeight() / 2, paint);
				} else {
					canvas.drawText("--/--", screenWidth - 43
							* density, screenHeight / 2 - 10 * density
							+ hazariBitmap.getHeight() / 2, paint);
				}
			}
			
			// For hazariSelectedBitmap
			if (hazariSelectedBitmap == null) {
				if (isTablet) {
					hazariSelectedBitmap = BitmapFactory.decodeResource(
							getResources(), R.drawable.top);
				} else {
					hazariSelectedBitmap = BitmapFactory.decodeResource(
							getResources(), R.drawable.top);
				}
			}
			// The top avatar sits 4 density units below the top edge. Its label is placed inside
			// the bitmap by height minus a small offset.
			canvas.drawBitmap(hazariSelectedBitmap, screenWidth / 2
					- hazariSelectedBitmap.getWidth() / 2, 4
					* density, null);

			if (isTablet) {
				if (call3 >= 0 && roundStep != 0) {
					canvas.drawText(gain3 + "/" + call3, screenWidth / 2
							- hazariSelectedBitmap.getWidth() / 2 + 29
							* density, hazariSelectedBitmap.getHeight() - 11
							* density, paint);
				} else {
					canvas.drawText("--/--", screenWidth / 2
							- hazariSelectedBitmap.getWidth() / 2 + 29
							* density, hazariSelectedBitmap.getHeight() - 11
							* density, paint);
				}
			} else {
				if (call3 >= 0 && roundStep != 0) {
					canvas.drawText(gain3 + "/" + call3, screenWidth / 2
							- hazariSelectedBitmap.getWidth() / 2 + 19
							* density, hazariSelectedBitmap.getHeight() - 6
							* density, paint);
				} else {
					canvas.drawText("--/--", screenWidth / 2
							- hazariSelectedBitmap.getWidth() / 2 + 19
							* density, hazariSelectedBitmap.getHeight() - 6
							* density, paint);
				}
			}
			
		}

	}
}
