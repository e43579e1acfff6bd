/*
 * Runs a four-seat card game of 13 tricks per round on a SurfaceView. It deals the values 1 to 52
 * into four int hands, animates Card sprites between the deck, the hands and the table, handles
 * the user's taps and drags, lets three bot seats call and play, and scores each round. drawGame
 * both paints a frame and advances gameState, calling advancePhase, resolveTrick and scoreRound,
 * while NavigationTask opens the call, score and rate screens on the main thread. Hands, calls,
 * scores, leadCard, trump and playedCards are static fields shared by the bot methods. loadLayout
 * and layoutCards must run before dealing or restoring, because both index 13 Cards per seat.
 */
package com.aldeto.callbreakplus;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;
import com.aldeto.callbreakghochi.R;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Random;

public class MySurfaceView extends SurfaceView  implements SurfaceHolder.Callback{

	MainActivity activity;
	//final properties
	final int panelLeft = 0;
	final int cardAreaWidth = 1;
	final int cardAreaHeight = 2;
	final int cardAreaSpacing = 3;
	final int phaseRound = 4;
	final int phaseScoring = 5;
	final int bidMin = 1;
	final int bidTwo = 2;
	final int bidThree = 3;
	final int bidFour = 4;
	final int bidFive = 5;
	final int bidSix = 6;
	final int noneValue = -1;
	final int gapX = 0;
	final int bottomY = 1;
	final int gapWidth = 101;
	
	
	
	final int cardsPerRoundA = 2;
	final int cardsPerRoundB = 3;
	final int cardsPerRoundC = 4;
	final int cardsPerRoundD = 5;
	final int cardsPerRoundE = 6;
	final int cardsPerRoundF = 7;
	final int cardsPerRoundG = 8;
	final int cardsPerRoundH = 9;
	final int cardsPerRoundI = 10;
	final int cardsPerRoundJ = 11;
	final int cardsPerRoundK = 12;
	final int cardsPerRoundL = 13;
	final int cardsPerRoundM = 14;
	final int cardsPerRoundN = 15;
	final int cardsPerRoundO = 16;
	
	/**
	 * These five values are passed to pauseFor, which only stores them in gameThread.pauseMillis.
	 * throwDelay follows the end of the deal and delayLong follows the reveal of the user's hand.
	 * animationDelay follows a landing by the right seat, the top seat or the user, and
	 * resultDelay follows the fourth card of a trick. delayShort follows a trick collected by any
	 * seat other than the user.
	 */
	final int delayShort = 500;
	final int delayLong = 1000;
	final int animationDelay = 250;
	final int throwDelay = 600;
	final int resultDelay = 1000;
	
	
	
	/**
	 * noneValue (-1) marks a view that has not been laid out or dealt yet. surfaceCreated runs
	 * loadLayout, layoutCards and the resume-or-new-game step only while gameState still holds it,
	 * so a surface recreated mid-game keeps its Cards and its state. States used below: 0 deals,
	 * 101 and 1 reveal the hand, 2 and 3 are the call step, 4 to 8 and 16 play a trick, 9 to 12
	 * collect it, and 13 and 14 score the round.
	 */
	public int gameState = noneValue;
	
	/**
	 * Read while the field initializers run. The speeds are pixels a Card moves per drawGame call,
	 * scaled by density. With density 2, verticalSpeed and sideSpeed are 30, trickSpeed is 20 and
	 * dealSpeed is 100. loadLayout replaces them only in its tablet branch.
	 */
	DisplayMetrics metrics = this.getResources().getDisplayMetrics();
	float density = metrics.density;
	int verticalSpeed = (int)(15 * density),sideSpeed = (int)(15 * density),trickSpeed = (int)(10 * density),dealSpeed = (int)(50 * density);
	/**
	 * Pixel thresholds that loadLayout compares with the view size. A width below wideThreshold
	 * lets the side columns hang half off screen, and a height below tallThreshold does the same
	 * for the top and bottom rows. With density 2 the thresholds are 240 and 200 pixels.
	 */
	final int wideThreshold = (int)(120 * metrics.density);
	final int tallThreshold = (int)(100 * metrics.density);
	
	
	public boolean isNewRoundAvailable = false;
	/**
	 * When true, drawGame skips the call step and goes straight to play, and scoreRound records
	 * the tricks won as the scores. scoreRound then clears it. resetScores also clears it, and
	 * getValuesFromSharedPreferences restores it.
	 */
	boolean isFirstRoundPlaying = false;
	boolean isTouchDown = false;
	/**
	 * Set in loadLayout from isTabletDevice, which returns false, so the phone sizes, offsets and
	 * speeds are the ones in use.
	 */
	boolean isTablet;
	boolean soundOnStart = false;
	public boolean isShowingCallUI = false;
	/**
	 * Read from the "isResumePresent" preference in surfaceCreated. While it is true, the
	 * game-over screen draws a resume button and a new-game button, and onTouchEvent tests the
	 * resume hit box. showGameOver clears both the preference and this field.
	 */
	boolean resumePresent = false;
	public boolean isResultAvailable = false;
	public boolean isPaused =false;
	/**
	 * Starts true, so the first frames show the deck and a play button instead of the table.
	 * onTouchEvent clears it after starting or resuming a game. While it is true, playSoundEffect
	 * stays silent and surfaceDestroyed skips saveState.
	 */
	public boolean isGameOver =true;
	boolean isPlayPressed = false;
	boolean isResumePressed = false;
	boolean isResuming = false;
	/**
	 * Gates both drawing the top-right icon and acting on its release. Its hit box is still tested
	 * on down and move whatever this holds.
	 */
	public boolean iconsEnabled = true;
	/**
	 * Tracks whether the dragged card is above the play line. Sound 4 then plays once when the
	 * card crosses upward and sound 5 once when it comes back, instead of on every move event. It
	 * is reset on each press and on each release of a dragged card.
	 */
	boolean dragPastLimit = false;
	/**
	 * When true, layoutCards2 packs the user's remaining cards into a centered row with tighter
	 * spacing. When false, the cards keep the deal spacing and shift right half a slot per played
	 * card. findCardIndexAt and arrangePlayer1Cards both branch on it, so they stay in agreement.
	 */
	public boolean centerCards = false;
	boolean isScorePressed;
	boolean isSpadePressed = false;
	public boolean isDealt = false;
	/**
	 * When set, the left seat's card that lands while 12 slots have been dealt clears it and runs
	 * a NavigationTask. Since gameState is 0 then, navigate takes its last branch, marks the game
	 * paused and opens RateActivity in the middle of the deal.
	 */
	public boolean ratePromptPending;
	public static int sortby = 0;
	
	int cardOffset = 16;
	/**
	 * numberOfCardDistributed is the next slot that dealNextCards sends out in all four lists,
	 * from 0 to 13. numberOfPlayerCardDistributedEnd counts landings after the 13th slot went out,
	 * and drawGame ends the deal once it reaches 6.
	 */
	int numberOfCardDistributed = 0;
	int numberOfPlayerCardDistributedEnd = 0;
	/**
	 * Counts score-button presses. NavigationTask resets it to 0 when the end-of-round result
	 * screen opens.
	 */
	int numberOfCardShown = 0;
	/**
	 * Next slot of the user's row that drawGame turns face up in gameState 1, one per frame.
	 * gameState 101 resets it to 0 before each reveal.
	 */
	int numberOfUserCardShowed = 0;
	
	/**
	 * Each list holds the 13 Card sprites that layoutCards appends for one seat, reused every
	 * round. player1Cards is the user's bottom row, player2Cards the right column, player3Cards
	 * the top row and player4Cards the left column. Slot i is the i-th dealt card. State 0 hides a
	 * Card, 1 rests it in place, 2 marks a pressed user card, 3 a dragged one, and 4 a Card moving
	 * toward its target.
	 */
	private ArrayList<Card> player3Cards = new ArrayList<Card>();
	private ArrayList<Card> player2Cards = new ArrayList<Card>();
	private ArrayList<Card> player1Cards = new ArrayList<Card>();
	private ArrayList<Card> player4Cards = new ArrayList<Card>();
	/**
	 * Cards showing on the table for the current trick, in play order. Each is a new Card made
	 * when a seat's moving card lands, drawn face up. The list is emptied when the collected trick
	 * reaches the screen edge, and saveState stores it with the game.
	 */
	private ArrayList<Card> cardsTable = new ArrayList<Card>();
	/**
	 * Used here only for logging in showGameOver; the deal and the layouts use the literal 13.
	 */
	public int cardCount = 13;
	int pendingValue = 15;
	/**
	 * Values for Card.direction. A moving Card with toCorner heads to cornerX/cornerY; any other
	 * value sends it to tableX/tableY. playCard and playCardPlayerN set toTable for a play, while
	 * the deal, a return to the hand and trick collection use toCorner.
	 */
	int toCorner = 1,toTable = 2;
	/**
	 * Upward movement in pixels, measured from where a card was pressed, that turns a press into a
	 * drag. With density 2 it is 10 pixels. Because the reference Y stays put while a card is
	 * pressed, several slow moves can add up past it.
	 */
	final float dragThreshold = 5 * density;
	final int swipeDistance = 100;

	public boolean isSoundOn = true;
	public boolean isCallHintOn = true;
	
	/**
	 * Card position minus finger position, taken when a drag starts, so the card keeps the same
	 * offset from the finger while it follows.
	 */
	float dragOffsetX;
	float dragOffsetY;
	
	float offsetX;
	float offsetY;
	/**
	 * Reference point for the next move delta. It is set on down and moved to the latest point on
	 * each move; its Y stays put while a card is pressed.
	 */
	float touchDownX;
	float touchDownY;
	/**
	 * The user's Card under the finger. It is set on press if the card is playable and cleared
	 * when the card is played. After any other release it stays set, with its state reset to rest
	 * or to a return move.
	 */
	Card currentCard;
	/**
	 * Filled lazily by getCardBitmap with 53 bitmaps, the drawables c0 to c52, so a card value
	 * indexes its own face.
	 */
	private ArrayList<Bitmap> cardBitmaps = new ArrayList<Bitmap>();
	Bitmap cardBackBitmap;
	Bitmap cardSelectedBitmap;
	Bitmap hazariBitmap;
	Bitmap hazariSelectedBitmap;
	Bitmap cardBackSelectedBitmap;
	Bitmap bottomAvatar;
	Bitmap backgroundBitmap;
	public String placeLabel;
	
	
	/**
	 * Created in initView and started by startGameThread. A Thread can be started only once, so
	 * restartGameThread swaps in a new one after this one has terminated.
	 */
	public RenderThread gameThread;
	 
//declaration of different game variables
	 
	public static int tempCall2 = 0;
	public static int tempCall3 = 0;
	public static int tempCall4 = 0;
	 /**
	  * Holds 1 to 52 in order before a deal. dealCards removes each pick by shifting the rest
	  * left, so only a shrinking prefix stays live, and shuffleDeck then mixes indices 0 to 35.
	  */
	 public static int[] cardDeck = new int[52];	
	 
	 /**
	  * Indexed by card value, holding 1 once that value has been played this round. Slot 0 is
	  * never a card, so the array is 53 long to make 52 a valid index. The bots read it to see
	  * whether higher cards are gone, and startNewRound clears slots 1 to 52.
	  */
	 public static  int[] playedCards = new int[53];
	 /**
	  * Hands as ascending card values, with 0 for a played card. cardFaces is the user's hand,
	  * hand1 seat 2, hand2 seat 3 and hand3 seat 4. Only slots 0 to 12 are dealt. The 14th slot
	  * stays 0, so loops that read index 13 or i + 1 stay in bounds.
	  */
	 public static int[] cardFaces = new int[14];
	 public static int[] hand1 = new int[14];
	 public static int[] hand2 = new int[14];
	 public static int[] hand3 = new int[14];
	 
	 /**
	  * The card value most recently chosen by a bot, or by playCard(int, int[]). chooseCard sets
	  * it even when it returns 0 for a discard. advancePhase and the landing code in drawGame read
	  * it as the card that seat played.
	  */
	 public static int cardValue = 0;
	 
	 
	 
	 /**
	  * Card value each seat played this trick, compared by resolveTrick. chooseCard returns 0 for
	  * a bot discard and validateCard zeros play1 for a user discard, so discards compare as 0.
	  */
	 public static int play1 = 0;
	 
	 public static int play2 = 0;
	 
	 public static int play3 = 0;
	 
	 public static int play4 = 0;
	 
	 /**
	  * The highest card so far in the range that was led, or 0 before a trick's first card. The
	  * ranges are 1-13, 14-26, 27-39 and 40-52, and a card's range decides what the following
	  * seats must match. A card from 40 to 52 played on another range is recorded in trump
	  * instead.
	  */
	 public static int leadCard = 0;
	 /**
	  * Cards each seat still holds. dealCards sets them to 13, and playCard and playCardPlayerN
	  * lower them. The hand layouts, the random bot picks and findCardIndexAt all read them.
	  */
	 public static int player1CardsInHand = 0;
	 public static int player2CardsInHand = 0;
	 public static int player3CardsInHand = 0;
	 public static int player4CardsInHand = 0;
	 /**
	  * estimateBid of the user's hand, sent to CallActivity2 as the suggested call.
	  */
	 public static int suggestedCall = 0;
	 /**
	  * Calls for seats 1 to 4. prepareRound sets -1 for seats that have not called yet. drawGame
	  * shows "--/--" for a negative call and during the deal, and scoreRound compares them with
	  * the tricks won.
	  */
	 public static int call1 = 0;
	 public static int call2 = 0;
	 public static int call3 = 0;
	 public static int call4 = 0;
	 
	 /**
	  * Seat that calls and leads first this round. startNewRound adds 1 and wraps 5 to 1 before
	  * using it, so after resetScores sets 1, a new game's first round starts at seat 2.
	  */
	 public static int firstCallingPlayer = 1;
	 
	 
	 /**
	  * Tricks completed this round, counted by resolveTrick. advancePhase ends the round when it
	  * reaches 13 and no trick is in progress.
	  */
	 public static int numberOfCardPlayed = 0;
	 /**
	  * Seat whose turn comes on the next advancePhase call. advancePhase moves it 1 to 2 to 3 to 4
	  * to 1, and resolveTrick sets it to the trick's winner.
	  */
	 public static int nextPlayer = 1;
	 
	 /**
	  * Cards played in the current trick, from 0 to 4. advancePhase increments it before each seat
	  * plays, so 1 means that seat leads. resolveTrick sets it back to 0.
	  */
	 public static int playCount = 0;
	
	
	 /**
	  * Tricks won this round by seats 1 to 4. drawGame shows them beside each call, scoreRound
	  * scores them, and startNewRound zeros them.
	  */
	 public static int gain1 = 0;
	
 public static int gain2 = 0;
	
 public static int gain3 = 0;
	
 public static int gain4 = 0;
	 

/**
 * Highest card from 40 to 52 played this trick on a led range outside 40-52, or 0 if none.
 * resolveTrick resets it each trick. chooseCard2 gives up trying to win once it is nonzero.
 */
public static int trump = 0;

/**
 * Running score of each seat across rounds: the call plus a tenth per extra trick, minus the call
 * when it is missed. The place code counts ties in the user's favour.
 */
public static float result1 = 0;
public static float result2 = 0;
public static float result3 = 0;
public static float result4 = 0;

/**
 * Last card each seat played, kept for saveState. advancePhase copies it from cardValue for the
 * bots; for the user, playCard or validateCard sets it.
 */
public static int playValue1 = 0;
public static int playValue2 = 0;
public static int playValue3 = 0;
public static int playValue4 = 0;

/**
 * Winner of the last trick. drawGame skips the short pause after a trick is collected when this is
 * the user.
 */
int gainedPlayer = 1;

/**
 * Seat that leads the current trick: firstCallingPlayer at a round's start, then each trick's
 * winner.
 */
public static int firstPlayer = 1;


 /**
  * Hit box of the play or new-game button. drawGame refreshes it on every game-over frame from the
  * size of that button's bitmap.
  */
 int boardLeft;

int boardTop;

int boardRight;

 int boardBottom;

/**
 * Card size in pixels, set from dp values in loadLayout.
 */
int cardWidth;

int cardHeight;

/** Grid spacing between cards in the hand */
 int cardSpacingX;

/** Starting X offset for splay start card */
 int cardCenterX;

/** Grid spacing between cards in the hand */
 int cardSpacingY;

/** Starting Y offset for splay start card */
 int cardCenterY;

/** Actual X distance between cards */
 int cardSpacing;

/** Actual X offset of leftmost card */
 int cardStartX;

/** X coordinate of the screen center */
 int centerX;

/** Y coordinate of the screen center */
 int centerY;

/**
 * View size captured by loadLayout. Later size changes are not picked up, because surfaceChanged
 * does nothing.
 */
int screenWidth;
 int screenHeight;
 /**
  * Top-left corner where the top seat's played card lands. The other three table corners are
  * declared further down.
  */
 int topTableX;
 int topTableY;

 int resumeLeft;
 int resumeTop;
 int resumeRight;
 int resumeBottom;

 /**
  * Score icon hit box. On phones, loadLayout extends its right and bottom edges 15dp past the
  * bitmap so it is easier to tap.
  */
 int scoreLeft;
 int scoreTop;
 int scoreRight;
 int scoreBottom;

 /**
  * Hit box and draw position of the top-right icon. Phones get the same 15dp extension to the
  * right and downward.
  */
 int spadeIconX;
 int spadeIconY;
 int spadeRight;
 int spadeBottom;

 Bitmap scoreBitmap;
 Bitmap scoreIconSelected;
 Bitmap spadeIcon;
 Bitmap spadeIconSelected;


 /**
  * Set by loadLayout from the thresholds. isWide keeps the side columns fully on screen, and
  * isTall does the same for the top and bottom rows.
  */
 boolean isWide;
 boolean isTall;


 /**
  * Table corners for the right, bottom (user) and left seats, offset from the center so the four
  * played cards overlap in a cross.
  */
 int rightTableX,rightTableY,bottomTableX,bottomTableY,leftTableX,leftTableY;

/**
 * Round scores as strings, four per scored round in the order seat 1, seat 4, seat 3, seat 2. They
 * are saved and restored with the game and passed to ResultActivity. loadLayout and resetScores
 * clear them.
 */
public ArrayList<String> resultList = new ArrayList<String>();


	 
  
  /**
   * Each constructor ends in initView, so the surface callback and the render thread exist however
   * the view is created.
   */
  public MySurfaceView(Context context) {
  	super(context);
  	initView();
  }
  
  public MySurfaceView(Context context, AttributeSet attrs) {
      super(context, attrs);
      initView();
  }
  
  public MySurfaceView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      initView();
  }
  
  
  /**
   * activity is dereferenced in surfaceCreated, loadLayout and drawGame, so it has to be set
   * before the surface is created.
   */
  public void setActivity(MainActivity activity)
  {
	  this.activity = activity;
  }
  
  
  

  
	/**
	 * Registers this view for surface callbacks and creates the render thread without starting it.
	 * surfaceCreated starts the thread a second later through startGameThread.
	 */
	private void initView() {
		
		getHolder().addCallback(this);
		
		gameThread = new RenderThread(getHolder(), this);
		
		
		
		this.setFocusable(true);
		
		
	}
	
	
	
	/**
	 * Computes every size and position from the view's current width and height: icon hit boxes,
	 * card size, speeds, side-column and top-row spacing, the user's row spacing and the four
	 * table corners. It also clears resultList, so it has to run before a saved game's rows are
	 * restored. It must also run before layoutCards, which copies these values into the Cards.
	 */
	void  loadLayout()
	{
		
		screenWidth=this.getWidth();
		screenHeight=this.getHeight();
		resultList.clear();
		
		// isTabletDevice returns false, so each tablet branch below is skipped. The two branches
		// of each bitmap load decode the same drawables anyway.
		isTablet=isTabletDevice(this.getContext());
		// Icons are decoded only on the first call; drawGame repeats the same load if scoreBitmap
		// is still null.
		if (scoreBitmap==null)
		{
		
			if (isTablet==true)
			{
				scoreBitmap = BitmapFactory.decodeResource(getResources(), com.aldeto.callbreakghochi.R.drawable.score);
				scoreIconSelected = BitmapFactory.decodeResource(getResources(), com.aldeto.callbreakghochi.R.drawable.scoreselected);
			}else
			{
		
				scoreBitmap = BitmapFactory.decodeResource(getResources(), com.aldeto.callbreakghochi.R.drawable.score);
				scoreIconSelected = BitmapFactory.decodeResource(getResources(), com.aldeto.callbreakghochi.R.drawable.scoreselected);
		
			}
		
			// spadeIconDue on the activity picks which top-right icon is shown. In the other case
			// the normal and selected bitmaps are the same image, so a press shows no change.
			if (activity.spadeIconDue==true)
			{
				
				if (isTablet==true)
				{
					spadeIcon = BitmapFactory.decodeResource(getResources(), com.aldeto.callbreakghochi.R.drawable.spade);
					spadeIconSelected = BitmapFactory.decodeResource(getResources(), com.aldeto.callbreakghochi.R.drawable.spadeselected);
					
				} else
				{
					spadeIcon = BitmapFactory.decodeResource(getResources(), com.aldeto.callbreakghochi.R.drawable.spade);
					spadeIconSelected = BitmapFactory.decodeResource(getResources(), com.aldeto.callbreakghochi.R.drawable.spadeselected);
				}
				
			}else
			{
				
				if (isTablet==true)
				{
					spadeIcon = BitmapFactory.decodeResource(getResources(), com.aldeto.callbreakghochi.R.drawable.hazari);
					spadeIconSelected = BitmapFactory.decodeResource(getResources(), com.aldeto.callbreakghochi.R.drawable.hazari);
					
				} else
				{
					spadeIcon = BitmapFactory.decodeResource(getResources(), com.aldeto.callbreakghochi.R.drawable.hazari);
					spadeIconSelected = BitmapFactory.decodeResource(getResources(), com.aldeto.callbreakghochi.R.drawable.hazari);
				}
				
			}
		}
		
		
		if (isTablet==true)
		{
			
			cardWidth = (int)(93*density);
			cardHeight = (int)(125*density);
			cardOffset=25;
			
			
		}else
		{
			
			// Phone card size: with density 2 a card is 120 by 160 pixels.
			cardWidth = (int)(60*density);
			cardHeight = (int)(80*density);
			cardOffset=16;
		}
		
		
		if (isTablet==true)
		{
			
			scoreLeft = (int)(8 * density);
			scoreTop =  (int)(8 * density);
			scoreRight = scoreLeft+scoreBitmap.getWidth();
			scoreBottom = scoreTop+scoreBitmap.getHeight();
			
			
			spadeIconX = screenWidth-(int)(8 * density)-spadeIcon.getWidth();
			spadeIconY = (int)(8 * density);
			spadeRight = spadeIconX+spadeIcon.getWidth();
			spadeBottom= spadeIconY+spadeIcon.getHeight();
			
			
			verticalSpeed = (int)(22*density);
			sideSpeed= (int)(22*density);
			trickSpeed = (int)(15*density);
			dealSpeed=(int)(75*density);
		
			
		}else
		{
			
			// The phone hit box reaches 15dp past the bitmap's right and bottom edges. With
			// density 2 and a 60-pixel bitmap, scoreLeft is 12 and scoreRight is 12 + 30 + 60 =
			// 102.
			scoreLeft = (int)(6 * density);
			scoreTop =  (int)(6 * density);
			scoreRight = scoreLeft+((int)(15 * density))+scoreBitmap.getWidth();
			scoreBottom = scoreTop+ ((int)(15 * density))+scoreBitmap.getHeight();
			
			
			// The icon is drawn 6dp from the right edge. Its hit box also grows 15dp to the right
			// and down, partly past the screen edge.
			spadeIconX = screenWidth-(int)(6 * density)-spadeIcon.getWidth();
			spadeIconY = (int)(6 * density);
			spadeRight = spadeIconX+((int)(15 * density))+spadeIcon.getWidth();
			spadeBottom= spadeIconY+((int)(15 * density))+spadeIcon.getHeight();
		
			
		}
		
		
		// Top row: cardCenterX is the x of the top seat's first card and cardSpacingX the step
		// between cards. With width 1080, a 120-pixel card and isWide true, cardCenterX is (1080 -
		// 240)/10 + 120 = 204 and cardSpacingX is ((840*8/10) - 120)/12 = 46.
		if (screenWidth<wideThreshold)
		{
			isWide=false;
			cardCenterX=(screenWidth-(1*cardWidth))/10+(cardWidth/2);
			cardSpacingX = (((screenWidth-(1*cardWidth))*8/10)-cardWidth)/12;
			
		}else
		{
			isWide=true;
			cardCenterX=(screenWidth-(2*cardWidth))/10+(cardWidth/1);
			cardSpacingX = (((screenWidth-(2*cardWidth))*8/10)-cardWidth)/12;

		}	
		
		// Side columns: cardCenterY is the y of the first card and cardSpacingY the step. With
		// height 1920, card height 160 and isTall true, cardCenterY is (1920 - 160)/10 + 160 = 336
		// and cardSpacingY is (((1920 - 320)*7/10) - 160)/12 = 80.
		if (screenHeight<tallThreshold)
		{
			isTall=false;
			cardCenterY=(screenHeight-(1*cardHeight))/10+(cardHeight/2);
			cardSpacingY = (((screenHeight-(1*cardHeight))*7/10)-cardHeight)/12;
			
		}else
		{
			isTall=true;
			cardCenterY=(screenHeight-(1*cardHeight))/10+(cardHeight/1);
			cardSpacingY = (((screenHeight-(2*cardHeight))*7/10)-cardHeight)/12;

		}	

		
		// User's row: when 13 cards fit side by side they touch, otherwise they overlap evenly
		// across the width. With width 1080 and a 120-pixel card, 1560 does not fit, so
		// cardSpacing is (1080 - 120)/12 = 80 and cardStartX is (1080 - 1080)/2 = 0.
		if ((cardWidth*13)<screenWidth)
		{
			
			
			cardSpacing= cardWidth;
			cardStartX =((screenWidth-(13*cardWidth))/2);
			
			
		} else
		{
			
			cardSpacing= (screenWidth-(1*cardWidth))/12;
			cardStartX = ((screenWidth-(12*cardSpacing+cardWidth))/2);
			
		}
		
		centerX = (screenWidth/2);
		centerY = (screenHeight/2);
		
		
		
		// Table corners around the center. With center (540, 960) and a 120 by 160 card, the top
		// corner is (480, 800), right (560, 870), bottom (470, 950) and left (400, 890).
		topTableX = centerX-(cardWidth/2);
		topTableY = centerY-(cardHeight);
		
		rightTableX = centerX+(cardWidth/6);
		rightTableY = centerY-((cardHeight*9)/16);
		
		bottomTableX = centerX-(cardWidth*7/12);
		bottomTableY = centerY-(cardHeight/16);
		
		leftTableX = centerX-(cardWidth*7/6);
		leftTableY = centerY-(cardHeight*7/16);
		
		
		
	}

	/**
	 * Size changes are ignored; positions stay as loadLayout computed them when the surface was
	 * first created.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		
	}
	 
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		 
		// Sounds load on every surface creation, while layout and the first deal happen only once
		// per view, guarded by gameState.
		SoundManager.loadSounds(this.activity);
		
		 if (gameState == noneValue)
		 {
		        
				loadLayout();
				layoutCards();
				
				// Mode 0 is MODE_PRIVATE, the same preferences that saveState writes. The restore
				// has to follow layoutCards because it writes into the existing 13 Cards of each
				// list.
				resumePresent = this.activity.getPreferences(0).getBoolean("isResumePresent", false);
	        	
				
				if (resumePresent == true)
				{
					getValuesFromSharedPreferences();
				}
				else
				{
				
					// With no saved game, scores are zeroed and a first round is dealt at once.
					// isGameOver is still true, so the game-over screen stays up until play is
					// pressed, and that press deals again through resetScores.
					resetScores();
					
					
				}
				
				
				
			}
		
		// The thread starts 1000 ms later, posted to a Handler bound to the calling thread's
		// looper. startGameThread skips the start if the surface is gone by then or the thread was
		// already started, so repeated surface creations cannot start it twice.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
		 @Override
		    public
		    void run() {
			 startGameThread();
		 
		    }
		}, 1000);
		
	}
	
	/**
	 * Thread.start() may only be called once per Thread object, so only a gameThread that has not
	 * started yet is started, and only while the surface exists.
	 */
	void startGameThread ()
	{
		if (gameThread.getState() != Thread.State.NEW || !getHolder().getSurface().isValid())
			return;
		gameThread.setRunning(true);
        gameThread.start();
	}
	
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Clears the running flag, then waits for the render thread to end, retrying join after
		// each interruption. The method therefore returns only after the thread has finished, and
		// no more frames step gameState while the game is saved. A thread that has ended cannot
		// run again, so restartGameThread must replace it before startGameThread can start one.
		boolean retry = true;
        gameThread.setRunning(false);
        while (retry) {
            try {
                gameThread.join();
                retry = false;
            } catch (InterruptedException e) {
               System.out.println("debug1 InterruptedException");
            }
        }
        
        
        // Only an unfinished game is saved; a finished one leaves whatever showGameOver wrote.
        if (!isGameOver){
        	
        	saveState();
        	
        }
        
        
        System.out.println("debug1 surfaceDestroyed");
	
	}
	
	
	// Stores the running game so it can be resumed later
	public void saveState()
	{
		// Writes to the activity's private preferences, the same ones surfaceCreated and
		// getValuesFromSharedPreferences read. Each key written here has a matching read there, so
		// renaming one side breaks resume.
		SharedPreferences.Editor editor = activity.getPreferences(Context.MODE_PRIVATE).edit();

		// The list is stored as its size plus one key per index, since SharedPreferences has no
		// ordered list type. The reader loops over that stored size.
		editor.putInt("resultArraySize", resultList.size());
		for(int i=0;i<resultList.size();i++){
		editor.putString("resultArray" + String.valueOf(i), resultList.get(i));
		}
		editor.putInt("gameState", gameState);
		editor.putInt("call1", call1);
		editor.putInt("call2", call2);
		editor.putInt("call3", call3);
		editor.putInt("call4", call4);
		editor.putInt("tempCall2", tempCall2);
		editor.putInt("tempCall3", tempCall3);
		editor.putInt("tempCall4", tempCall4);
		editor.putInt("gain1", gain1);
		editor.putInt("gain2", gain2);
		editor.putInt("gain3", gain3);
		editor.putInt("gain4", gain4);
		editor.putFloat("result1", result1);
		editor.putFloat("result2", result2);
		editor.putFloat("result3", result3);
		editor.putFloat("result4", result4);
		
		
		
	
		// Thirteen slots per seat, pairing each hand array with its Card list: p1 with cardFaces,
		// p2 with hand1, p3 with hand2 and p4 with hand3. Only the user's Cards also save their
		// corner targets and isPlayable. Each get(i) needs the 13 Cards that layoutCards appended.
		for(int i=0;i<13;i++)
		{
		
		editor.putInt("p1Value" + String.valueOf(i), MySurfaceView.cardFaces[i]);
		editor.putInt("p1CardValue" + String.valueOf(i), player1Cards.get(i).value);
		editor.putInt("p1CardState" + String.valueOf(i), player1Cards.get(i).state);
		editor.putInt("p1CardDirection" + String.valueOf(i), player1Cards.get(i).direction);
		editor.putInt("p1CardCurrentX" + String.valueOf(i), player1Cards.get(i).x);
		editor.putInt("p1CardCurrentY" + String.valueOf(i), player1Cards.get(i).y);
		editor.putInt("p1CornerX" + String.valueOf(i), player1Cards.get(i).cornerX);
		editor.putInt("p1CornerY" + String.valueOf(i), player1Cards.get(i).cornerY);
		
		editor.putBoolean("isPlayable" + String.valueOf(i), player1Cards.get(i).isPlayable);
		
		editor.putInt("p2Value" + String.valueOf(i), MySurfaceView.hand1[i]);
		editor.putInt("p2CardValue" + String.valueOf(i), player2Cards.get(i).value);
		editor.putInt("p2CardState" + String.valueOf(i), player2Cards.get(i).state);
		editor.putInt("p2CardDirection" + String.valueOf(i), player2Cards.get(i).direction);
		editor.putInt("p2CardCurrentX" + String.valueOf(i), player2Cards.get(i).x);
		editor.putInt("p2CardCurrentY" + String.valueOf(i), player2Cards.get(i).y);
		
		editor.putInt("p3Value" + String.valueOf(i), MySurfaceView.hand2[i]);
		editor.putInt("p3CardValue" + String.valueOf(i), player3Cards.get(i).value);
		editor.putInt("p3CardState" + String.valueOf(i), player3Cards.get(i).state);
		editor.putInt("p3CardDirection" + String.valueOf(i), player3Cards.get(i).direction);
		editor.putInt("p3CardCurrentX" + String.valueOf(i), player3Cards.get(i).x);
		editor.putInt("p3CardCurrentY" + String.valueOf(i), player3Cards.get(i).y);
		
		editor.putInt("p4Value" + String.valueOf(i), MySurfaceView.hand3[i]);
		editor.putInt("p4CardValue" + String.valueOf(i), player4Cards.get(i).value);
		editor.putInt("p4CardState" + String.valueOf(i), player4Cards.get(i).state);
		editor.putInt("p4CardDirection" + String.valueOf(i), player4Cards.get(i).direction);
		editor.putInt("p4CardCurrentX" + String.valueOf(i), player4Cards.get(i).x);
		editor.putInt("p4CardCurrentY" + String.valueOf(i), player4Cards.get(i).y);
		
		
		}
		
		// Table cards are saved with their count, so the reader knows how many to rebuild.
		editor.putInt("NumberOfmidleCards", cardsTable.size());
		for(int i=0;i<cardsTable.size();i++)
		{
			editor.putInt("midleCardValue" + String.valueOf(i), cardsTable.get(i).value);
			editor.putInt("midleCardCurrentX" + String.valueOf(i), cardsTable.get(i).x);
			editor.putInt("midleCardCurrentY" + String.valueOf(i), cardsTable.get(i).y);
			editor.putInt("midleCardState" + String.valueOf(i), cardsTable.get(i).state);
			
			editor.putInt("midleCardCornerX" + String.valueOf(i), cardsTable.get(i).cornerX);
			editor.putInt("midleCardCornerY" + String.valueOf(i), cardsTable.get(i).cornerY);
			
			
		
		}
		
		
		
		// All 53 slots are written, index 0 included, matching the reader's loop.
		for(int i=0;i<=52;i++)
		{
		
			editor.putInt("playedCard" + String.valueOf(i), playedCards[i]);
		
		
		}
		
		editor.putInt("cvalue", cardValue);
		
		editor.putInt("play1", play1);
		editor.putInt("play2", play2);
		editor.putInt("play3", play3);
		editor.putInt("play4", play4);
		
		// leadCard is stored under the key "play", and the reader uses the same key.
		editor.putInt("play", leadCard);
		
		editor.putInt("trump", trump);
		
		editor.putInt("palyer1CardInHand", player1CardsInHand);
		
		editor.putInt("palyer2CardInHand", player2CardsInHand);
		
		editor.putInt("palyer3CardInHand", player3CardsInHand);
		
		editor.putInt("palyer4CardInHand", player4CardsInHand);
		
		editor.putInt("playValue1", playValue1);
		editor.putInt("playValue2", playValue2);
		editor.putInt("playValue3", playValue3);
		editor.putInt("playValue4", playValue4);
		
		
		editor.putInt("numberOfCardDistributed", numberOfCardDistributed);
		editor.putInt("numberOfPlayerCardDistributedEnd", numberOfPlayerCardDistributedEnd);
		editor.putInt("numberOfUserCardShowed", numberOfUserCardShowed);
		editor.putInt("numberOfCardPlayed", numberOfCardPlayed);
		editor.putInt("firstCallingPlayer", firstCallingPlayer);
		editor.putInt("firstPlayer", firstPlayer);
		editor.putInt("gainedPlayer", gainedPlayer);
		editor.putInt("suggestedCall", suggestedCall);
		editor.putInt("playCount", playCount);
		editor.putInt("nextPlayer", nextPlayer);
		editor.putBoolean("isFirstRoundPlaying", isFirstRoundPlaying);
		
		// The flag is written together with the rest. commit writes synchronously, so the stored
		// game is complete before surfaceDestroyed returns.
		editor.putBoolean("isResumePresent", true);
		editor.commit();
	}

	
	

	
	/**
	 * Read the saved game from shared preferences
	 */
	public void getValuesFromSharedPreferences() {
		SharedPreferences prefs = activity.getPreferences(activity.MODE_PRIVATE);
		//read array of result from shared preferences
		int size = prefs.getInt("resultArraySize", 0);
		// Cleared first, so a second restore does not append duplicate rows.
		resultList.clear();
		for (int i = 0; i < size; i++) {
			String item = prefs.getString("resultArray" + i, "");
			resultList.add(item);
		}
		// Missing keys fall back to 0, not to the fields' declared starting values. For example,
		// firstPlayer and nextPlayer start at 1 but read back as 0 when absent.
		gameState = prefs.getInt("gameState", 0);
		call1 = prefs.getInt("call1", 0);
		call2 = prefs.getInt("call2", 0);
		call3 = prefs.getInt("call3", 0);
		call4 = prefs.getInt("call4", 0);
		tempCall2 = prefs.getInt("tempCall2",0);
		tempCall3 = prefs.getInt("tempCall3",0);
		tempCall4 = prefs.getInt("tempCall4",0);
		gain1 = prefs.getInt("gain1", 0);
		gain2 = prefs.getInt("gain2", 0);
		gain3 = prefs.getInt("gain3", 0);
		gain4 = prefs.getInt("gain4", 0);
		result1 = prefs.getFloat("result1", 0);
		result2 = prefs.getFloat("result2", 0);
		result3 = prefs.getFloat("result3", 0);
		result4 = prefs.getFloat("result4", 0);
		
		//restore cards and other variables
		for(int i = 0; i < 13; i++) {
		  	// Keys mirror saveState's: p1 values go to cardFaces, p2 to hand1, p3 to hand2 and p4
		  	// to hand3. Each Card's value, state, direction and position are written back into the
		  	// existing list entry rather than into new Cards.
		  	String key1 = "p1Value" + String.valueOf(i);
			cardFaces[i] = prefs.getInt(key1, 0);
			
			String key2 = "p1CardValue" + String.valueOf(i);
			player1Cards.get(i).value = prefs.getInt(key2, 0);
			
			String key3 = "p1CardState" + String.valueOf(i);
			player1Cards.get(i).state = prefs.getInt(key3, 0);
			
			String key4 = "p1CardDirection" + String.valueOf(i);
			player1Cards.get(i).direction = prefs.getInt(key4, 0);
			
			String key5 = "p1CardCurrentX" + String.valueOf(i);
			player1Cards.get(i).x = prefs.getInt(key5, 0);
			
			String key6 = "p1CardCurrentY" + String.valueOf(i);
			player1Cards.get(i).y = prefs.getInt(key6, 0);
			
			String key7 = "p1CornerX" + String.valueOf(i);
			player1Cards.get(i).cornerX = prefs.getInt(key7, 0);
			
			String key8 = "p1CornerY" + String.valueOf(i);
			player1Cards.get(i).cornerY = prefs.getInt(key8, 0);
			
			String key9 = "isPlayable" + String.valueOf(i);
			player1Cards.get(i).isPlayable = prefs.getBoolean(key9, false);
			
		 	String key12 = "p2Value" + String.valueOf(i);
			hand1[i] = prefs.getInt(key12, 0);
			
			String key13 = "p2CardValue" + String.valueOf(i);
			player2Cards.get(i).value = prefs.getInt(key13, 0);
			
			String key14 = "p2CardState" + String.valueOf(i);
			player2Cards.get(i).state = prefs.getInt(key14, 0);
			
			String key15 = "p2CardDirection" + String.valueOf(i);
			player2Cards.get(i).direction = prefs.getInt(key15, 0);
			
			String key16 = "p2CardCurrentX" + String.valueOf(i);
			player2Cards.get(i).x = prefs.getInt(key16, 0);
			
			String key17 = "p2CardCurrentY" + String.valueOf(i);
			player2Cards.get(i).y = prefs.getInt(key17, 0);
			
		 	String key18 = "p3Value" + String.valueOf(i);
			hand2[i] = prefs.getInt(key18, 0);
			
			String key19 = "p3CardValue" + String.valueOf(i);
			player3Cards.get(i).value = prefs.getInt(key19, 0);
			
			String key20 = "p3CardState" + String.valueOf(i);
			player3Cards.get(i).state = prefs.getInt(key20, 0);
			
			String key21 = "p3CardDirection" + String.valueOf(i);
			player3Cards.get(i).direction = prefs.getInt(key21, 0);
			
			String key22 = "p3CardCurrentX" + String.valueOf(i);
			player3Cards.get(i).x = prefs.getInt(key22, 0);
			
			String key23 = "p3CardCurrentY" + String.valueOf(i);
			player3Cards.get(i).y = prefs.getInt(key23, 0);
			
			String key24 = "p4Value" + String.valueOf(i);
			hand3[i] = prefs.getInt(key24, 0);
			
			String key25 = "p4CardValue" + String.valueOf(i);
			player4Cards.get(i).value = prefs.getInt(key25, 0);
			
			String key26 = "p4CardState" + String.valueOf(i);
			player4Cards.get(i).state = prefs.getInt(key26, 0);
			
			String key27 = "p4CardDirection" + String.valueOf(i);
			player4Cards.get(i).direction = prefs.getInt(key27, 0);
			
			String key28 = "p4CardCurrentX" + String.valueOf(i);
			player4Cards.get(i).x = prefs.getInt(key28, 0);
			
			String key29 = "p4CardCurrentY" + String.valueOf(i);
			player4Cards.get(i).y = prefs.getInt(key29, 0);
		}
		
		// Middle cards are appended to cardsTable without clearing it first. Entries already in the
		// list remain.
		int length = prefs.getInt("NumberOfmidleCards", 0);
		for(int j = 0; j < length; j++) {
			int value = prefs.getInt("midleCardValue" + String.valueOf(j) , 0);
			int x = prefs.getInt("midleCardCurrentX" + String.valueOf(j), 0);
			int y = prefs.getInt("midleCardCurrentY" + String.valueOf(j), 0);

			// Each table card is rebuilt as a new Card aimed at its corner with trickSpeed,
			// because only value, position, state and corner were saved. A missing state defaults
			// to 1, so the card is drawn in place.
			Card userCard = new Card(value, toCorner);
			userCard.x = x;
			userCard.y = y;
			userCard.speed = trickSpeed;
			userCard.state = prefs.getInt("midleCardState" + String.valueOf(j), 1);
			userCard.cornerX = prefs.getInt("midleCardCornerX" + String.valueOf(j), 0);
			userCard.cornerY = prefs.getInt("midleCardCornerY" + String.valueOf(j), 0);
			cardsTable.add(userCard);
		}
		
		// playedCards is restored in full, so the bots again know which high cards are gone.
		for(int i = 0; i <= 52; i++) {	
			String key4 = "playedCard" + String.valueOf(i);
			playedCards[i] = prefs.getInt(key4, 0);
		}
		
		cardValue = prefs.getInt("cvalue", 0);
		play1 = prefs.getInt("play1", 0);
		play2 = prefs.getInt("play2", 0);
		play3 = prefs.getInt("play3", 0);
		play4 = prefs.getInt("play4", 0);
		leadCard = prefs.getInt("play", 0);
		trump = prefs.getInt("trump", 0);
		player1CardsInHand = prefs.getInt("palyer1CardInHand", 0);
		player2CardsInHand = prefs.getInt("palyer2CardInHand", 0);
		player3CardsInHand = prefs.getInt("palyer3CardInHand", 0);
		player4CardsInHand = prefs.getInt("palyer4CardInHand", 0);
		playValue1 = prefs.getInt("playValue1", 0);
		playValue2 = prefs.getInt("playValue2", 0);
		playValue3 = prefs.getInt("playValue3", 0);
		playValue4 = prefs.getInt("playValue4", 0);
		numberOfCardDistributed = prefs.getInt("numberOfCardDistributed", 0);
		numberOfPlayerCardDistributedEnd = prefs.getInt("numberOfPlayerCardDistributedEnd", 0);
		numberOfUserCardShowed = prefs.getInt("numberOfUserCardShowed", 0);
		numberOfCardPlayed = prefs.getInt("numberOfCardPlayed", 0);
		firstCallingPlayer = prefs.getInt("firstCallingPlayer", 0);
		firstPlayer = prefs.getInt("firstPlayer", 0);
		gainedPlayer = prefs.getInt("gainedPlayer", 0);
		suggestedCall = prefs.getInt("suggestedCall", 0);
		playCount = prefs.getInt("playCount", 0);
		nextPlayer = prefs.getInt("nextPlayer", 0);
		isFirstRoundPlaying = prefs.getBoolean("isFirstRoundPlaying", false);
		
	}
	
	/**
	 * A TERMINATED thread, as left by surfaceDestroyed, is replaced by a new unstarted
	 * RenderThread, which startGameThread will accept. A thread in any other state is left alone.
	 */
	public void restartGameThread() {
		// create a new game loop thread if the old one has finished
		if (gameThread != null && gameThread.getState() == Thread.State.TERMINATED) {
			getHolder().addCallback(this);
			gameThread = new RenderThread(getHolder(), this);
		}
	}
	
	/**
	 * Appends 13 face-down Cards to each seat's list. Each has value 53, which drawGame shows with
	 * the card back, and starts at the screen center. Each gets two targets: its table corner for
	 * a play and its hand position for the deal. Because it appends, it runs once, after
	 * loadLayout, and every later round reuses these Cards.
	 */
	void layoutCards() {
        // set position for each card of player 4
        int myCardX = (isWide) ? 0 : -cardWidth / 2;
        int myCardY = this.cardCenterY;
        for (int i = 0; i < 13; i++) {
            Card playerCard = new Card(53, toCorner);
            playerCard.x = centerX - cardWidth / 2;
            playerCard.y = centerY - cardHeight / 2;
            playerCard.tableX = leftTableX;
            playerCard.tableY = leftTableY;
            playerCard.cornerX = myCardX;
            playerCard.cornerY = myCardY;
            playerCard.speed = sideSpeed;
            player4Cards.add(playerCard);

            myCardY += cardSpacingY;

        }
        
        // set position for each card of player 2
        int rightPlayerX = (isWide) ? screenWidth - cardWidth
                : screenWidth - cardWidth / 2;
        int rightPlayerY = this.cardCenterY;
        for (int i = 0; i < 13; i++) {
            Card playerCard = new Card(53, toCorner);
            playerCard.x = centerX - cardWidth / 2;
            playerCard.y = centerY - cardHeight / 2;
            playerCard.tableX = rightTableX;
            playerCard.tableY = rightTableY;
            playerCard.cornerX = rightPlayerX;
            playerCard.cornerY = rightPlayerY;
            playerCard.speed = sideSpeed;
            player2Cards.add(playerCard);

            rightPlayerY += cardSpacingY;

        }
        
        // set position for each card of player 3
    	int opponentCardY = (isTall) ? (int) (5 * density) : -cardHeight / 2;
        int opponentCardX = this.cardCenterX;
        for (int i = 0; i < 13; i++) {
            Card opponentCard = new Card(53, toCorner);
            opponentCard.x = centerX - cardWidth / 2;
            opponentCard.y = centerY - cardHeight / 2;
            opponentCard.tableX = topTableX;
            opponentCard.tableY = topTableY;
            opponentCard.cornerX = opponentCardX;
            opponentCard.cornerY = opponentCardY;
            opponentCard.speed = verticalSpeed;
            player3Cards.add(opponentCard);

            opponentCardX += cardSpacingX;

        }
        
        // set position for each card of the user
        int myCardY2 = (isTall) ? screenHeight - cardHeight
                : screenHeight - cardHeight / 2;
        myCardX = this.cardStartX;
        for (int i = 0; i < 13; i++) {
            Card playerCard = new Card(53, toCorner);
            playerCard.x = centerX - cardWidth / 2;
            playerCard.y = centerY - cardHeight / 2;
            playerCard.tableX = bottomTableX;
            playerCard.tableY = bottomTableY;
            playerCard.cornerX = myCardX;
            playerCard.cornerY = myCardY2;
            playerCard.speed = verticalSpeed;

            // increment x
            myCardX += cardSpacing;
            player1Cards.add(playerCard);

        }
	}
	
	/**
	 * Re-centers the left column after a card leaves: the column moves down half a step per
	 * missing card. With 10 cards left and cardSpacingY 80, startY is 3*80/2 = 120. Only Cards in
	 * state 1 move, and they jump rather than animate. Their cornerX/cornerY keep the deal values.
	 */
	void arrangePlayer4Cards(){
        // Reposition player 4 cards still in hand, centered vertically
        int missingCards = 13 - player4CardsInHand;
        int startY = (missingCards * cardSpacingY) / 2;
        int myCardX = isWide ? 0 : -cardWidth / 2;
        int myCardY = startY + cardCenterY;

        for ( int i = 0; i < player4Cards.size(); i++){
            Card card = player4Cards.get(i);
            if (card.state == 1){
                card.x = myCardX;
                card.y = myCardY;
                myCardY += cardSpacingY;
            }
        }
	}
	
	/**
	 * Same centering for the top row along x. With 9 cards left and cardSpacingX 46, the row
	 * starts (4*46)/2 = 92 pixels right of cardCenterX.
	 */
	void arrangePlayer3Cards(){
		// Reposition player 3 cards still in hand, centered horizontally
        int missingCards = 13 - player3CardsInHand;
        int startX = (missingCards * cardSpacingX) / 2;
        int myCardY = isTall ? (int) (5 * density) : -cardHeight / 2;
        int myCardX = startX + cardCenterX;

        for ( int i = 0; i < player3Cards.size(); i++){
            Card card = player3Cards.get(i);
            if (card.state == 1){
                card.x = myCardX;
                card.y = myCardY;
                myCardX += cardSpacingX;
            }
        }
	}
	
	/**
	 * Same centering as the left column, measured from the right edge.
	 */
	void arrangePlayer2Cards() {
        // Reposition player 2 cards still in hand, centered vertically
        int missingCards = 13 - player2CardsInHand;
        int startY = (missingCards * cardSpacingY) / 2;
        int myCardX = isWide ? (screenWidth - cardWidth): (screenWidth - cardWidth/2);
        int myCardY = startY + cardCenterY;

        for ( int i = 0; i < player2Cards.size(); i++){
            Card card = player2Cards.get(i);
            if (card.state == 1){
                card.x = myCardX;
                card.y = myCardY;
                myCardY += cardSpacingY;
            }
        }
	}
	
	/**
	 * Re-positions the user's row and, unlike the other seats, also rewrites cornerX/cornerY. A
	 * dragged card let go below the play line then flies back to its new spot, not its deal spot.
	 */
	void arrangePlayer1Cards() {
        // Reposition the user's cards still in hand
		int i = 0;
        int startX;
        // With centerCards, layoutCards2 already centers the row by changing cardStartX and
        // cardSpacing, so no shift is added. Otherwise the row moves right half a slot per played
        // card; with 10 cards left and cardSpacing 80 that is 3*80/2 = 120.
        if(centerCards) {
        	layoutCards2();
        	startX = 0;
        }
        else
        	startX = (13 - player1CardsInHand) * cardSpacing / 2;
        
        int myCardY;
        if (isTall) {
        	myCardY = screenHeight - cardHeight;
        } else {
        	myCardY = screenHeight - cardHeight / 2;
        }
        int myCardX = startX + cardStartX;

        for ( ; i < player1Cards.size(); i++) {
            Card userCard = player1Cards.get(i);
            if (userCard.state == 1) {
                userCard.x = myCardX;
                userCard.y = myCardY;
                userCard.cornerX = myCardX;
                userCard.cornerY = myCardY;
                myCardX = cardSpacing + myCardX;
            }
        }
    }
	
	/**
	 * @param sound
	 * Play sound
	 */
	public void playSoundEffect(int sound) {
		if(isSoundOn && !isGameOver)
		SoundManager.playSound(activity, sound);
	}
	
	/**
	 * Resume path: surfaceCreated has already restored the fields, and this only reopens what the
	 * saved step was waiting on. NavigationTask reads gameState when it runs, so 3 reopens the
	 * call screen, 4 repeats the turn toast and 14 reopens the result screen. Other saved states
	 * simply continue in drawGame.
	 */
	public void finishGame(){
		// game states 4, 3 and 14 navigate away; state 14 also sets the final place
		if(gameState == 4 || gameState == 3
				|| gameState == 14){
			if(gameState == 14){
			// The place is the count of other seats the user's score meets or beats, so ties
			// favour the user. With results 5, 5, 3 and 2 the count is 3, first place.
			// NavigationTask puts this label on the result screen.
			int firstPlace = result1 >= result2 ? 1 : 0;
			firstPlace += result1 >= result3 ? 1 : 0;
			firstPlace += result1 >= result4 ? 1 : 0;
			if(firstPlace == 3){
				placeLabel = "First place";
			}else if(firstPlace == 2){
				placeLabel = "Second place";
			}else if(firstPlace == 1){
				placeLabel = "Third Place";
			}else{
				placeLabel = "Forth Place";
			}
			}
			new NavigationTask().execute();
			
		}
			// Restored Cards keep their saved positions. With centerCards, the row spacing is
			// recomputed for the restored hand size, so later hit tests and arranges match it.
			if(centerCards) {
					layoutCards2();
			}
		}
	
	
	/**
	 * Reset scores
	 */
	public void resetScores() {
		result1 = result2 = result3 = result4 = 0;
    	call1 = call2 = call3= call4 = 0;
    	gain1 = gain2 = gain3 = gain4 = 0;
        	isFirstRoundPlaying = false;
        	// startNewRound advances this before using it, so the new game's first round starts at
        	// seat 2.
        	firstCallingPlayer = 1;
        	cardsTable.clear();
        	resultList.clear();
        
        startNewRound();
	}
	
	/**
	* Start a new round
	*/
	 void startNewRound() {

	    	for(int i = 0; i < 52; i++) {
	    		cardDeck[i] = i + 1;
	    	 
	    	}
	    	
	    	// Slot 0 is not a card value and is left as it is.
	    	for(int i = 1; i <= 52; i++) {
	    		playedCards[i] = 0;
	    	}
	        
	            gain4 = 0;
	            gain3 = 0;
	            gain2 = 0;
	            gain1 = 0;
	            firstCallingPlayer++;
	        	if(firstCallingPlayer >4){
	        		firstCallingPlayer = 1;
	        	}
	        numberOfCardPlayed = 0;
	        nextPlayer = firstCallingPlayer;
	   
	        firstPlayer = firstCallingPlayer;
	        
	        playCount = 0;
	    	leadCard = 0;
	    	trump = 0;
	    	dealCards();
	    }
	
	
    /*
	* Deal 13 cards to each player: the first four from fixed ranges of the deck,
	* the rest shuffled until noHandHoldsAllAces() accepts the deal.
	*/
    public void dealCards() {
	        	// The first four cards of every hand come from fixed windows of the sorted deck,
	        	// one pick per seat in turn, each pick removed by shifting the rest left. The
	        	// shift bound drops by one per pick because the live deck shrinks: with 52 live
	        	// cards the shift runs up to index 50, with 51 up to 49. Example: cardPosition 5
	        	// gives cardFaces[0] = 6, and index 5 then holds 7.
	        	Random rand = new Random();
	        	
	        	int cardPosition = rand.nextInt(13);
	        	cardFaces[0] =  cardDeck[cardPosition];
	        	for (int i = cardPosition; i <= 50; i++) {
	        		cardDeck[i] = cardDeck[i + 1];
	        	}
	        	cardPosition = rand.nextInt(12);
	        	hand1[0] =  cardDeck[cardPosition];
	        	for (int i = cardPosition; i <= 49; i++) {
	        		cardDeck[i] = cardDeck[i + 1];
	        	}
	        	cardPosition = rand.nextInt(11);
	        	hand2[0] =  cardDeck[cardPosition];
	        	for (int i = cardPosition; i <= 48; i++) {
	        		cardDeck[i] = cardDeck[i + 1];
	        	}
	        	cardPosition = rand.nextInt(10);
	        	hand3[0] =  cardDeck[cardPosition];
	        	for (int i = cardPosition; i <= 47; i++) {
	        		cardDeck[i] = cardDeck[i + 1];
	        	}
	        	
	        	// Second block: the windows start at index 9, so the picks come from indices 9 to
	        	// 21, then 9 to 20, and so on. The third block starts at 18 and the fourth at 27.
	        	// Each window stays inside the live deck; the last pick reads at most index 27 + 9
	        	// = 36 of 37 live cards.
	        	cardPosition =  rand.nextInt(13) + 9;
	        	cardFaces[1] =  cardDeck[cardPosition];
	        	for (int i = cardPosition; i <= 46; i++) {
	        		cardDeck[i] = cardDeck[i + 1];
	        	}
	        	cardPosition =  rand.nextInt(12) + 9;
	        	hand1[1] =  cardDeck[cardPosition];
	        	for (int i = cardPosition; i <= 45; i++) {
	        		cardDeck[i] = cardDeck[i + 1];
	        	}
	        	cardPosition =  rand.nextInt(11) + 9;
	        	hand2[1] =  cardDeck[cardPosition];
	        	for (int i = cardPosition; i <= 44; i++) {
	        		cardDeck[i] = cardDeck[i + 1];
	        	}
	        	cardPosition = rand.nextInt(10) + 9;
	        	hand3[1] =  cardDeck[cardPosition];
	        	for (int i = cardPosition; i <= 43; i++) {
	        		cardDeck[i] = cardDeck[i + 1];
	        	}
	
	        	cardPosition =  rand.nextInt(13) + 18;
	        	cardFaces[2] =  cardDeck[cardPosition];
	        	for (int i = cardPosition; i <= 42; i++) {
	        		cardDeck[i] = cardDeck[i + 1];
	        	}
	        	cardPosition =  rand.nextInt(12) + 18;
	        	hand1[2] = cardDeck[cardPosition];
	        	for (int i = cardPosition; i <= 41; i++) {
	        		cardDeck[i] = cardDeck[i + 1];
	        	}
	        	cardPosition =  rand.nextInt(11) + 18;
	        	hand2[2] =  cardDeck[cardPosition];
	        	for (int i = cardPosition; i <= 40; i++) {
	        		cardDeck[i] = cardDeck[i + 1];
	        	}
	        	cardPosition =  rand.nextInt(10) + 18;
	        	hand3[2] =  cardDeck[cardPosition];
	        	for (int i = cardPosition; i <= 39; i++) {
	        		cardDeck[i] = cardDeck[i + 1];
	        	}
	
	        	cardPosition =  rand.nextInt(13) + 27;
	        	cardFaces[3] =  cardDeck[cardPosition];
	        	for (int i = cardPosition; i <= 38; i++) {
	        		cardDeck[i] = cardDeck[i + 1];
	        	}
	        	cardPosition =  rand.nextInt(12) + 27;
	        	hand1[3] =  cardDeck[cardPosition];
	        	for (int i = cardPosition; i <= 37; i++) {
	        		cardDeck[i] = cardDeck[i + 1];
	        	}
	        	cardPosition =  rand.nextInt(11) + 27;
	        	hand2[3] =  cardDeck[cardPosition];
	        	for (int i = cardPosition; i <= 36; i++) {
	        		cardDeck[i] = cardDeck[i + 1];
	        	}
	        	cardPosition =  rand.nextInt(10) + 27;
	        	hand3[3] =  cardDeck[cardPosition];
	        	for (int i = cardPosition; i <= 35; i++) {
	        		cardDeck[i] = cardDeck[i + 1];
	        	}
	        	// A hand whose four block cards are 13, 26, 39 and 52 would fail every retry below,
	        	// so the deal starts again from a refilled deck.
	        	for (int[] hand : new int[][] {cardFaces, hand1, hand2, hand3}) {
	        		if (hand[0] % 13 == 0 && hand[1] % 13 == 0 && hand[2] % 13 == 0 && hand[3] % 13 == 0) {
	        			for (int i = 0; i < 52; i++) {
	        				cardDeck[i] = i + 1;
	        			}
	        			dealCards();
	        			return;
	        		}
	        	}
	        	// Only indices 0-35 are reshuffled and redealt. The four block cards already in
	        	// slots 0-3 are kept on every retry. The loop repeats until noHandHoldsAllAces()
	        	// returns exactly 1.
	        	do {
	        		// Five passes over indices 0 to 35, the 36 cards still live after the 16
	        		// picks. The picks in slots 0 to 3 of each hand are not touched.
	        		shuffleDeck();
	        		shuffleDeck();
	        		shuffleDeck();
	        		shuffleDeck();
	        		shuffleDeck();
	        		int k = 4;
	        		// Deals the 36 cards round-robin into slots 4 to 12: nine passes of four, one
	        		// card per seat per pass.
	        		for (int i = 0; i < 36; i+=4) {
	        			cardFaces[k] = cardDeck[i];
	        			hand1[k] = cardDeck[i + 1];
	        			hand2[k] = cardDeck[i + 2];
	        			hand3[k] = cardDeck[i + 3];
	        			k++;
	        		}  
	        	} while(noHandHoldsAllAces() != 1);
	        	player4CardsInHand = 13;
	        	player3CardsInHand = 13;
	        	player2CardsInHand = 13;
	        	player1CardsInHand = 13;
	        	// Each hand is sorted ascending. The user's row is then revealed low to high, and
	        	// the bots' first-match scans find their lowest card of a range first.
	        	sortPlayerValues();
	        numberOfCardDistributed = 0;
	        numberOfPlayerCardDistributedEnd = 0;
	        // move every card face down to the middle of the screen
		 	for(int i = 0; i< player1Cards.size(); i++){
		 		// user1
		 		Card currentUserCard = player1Cards.get(i);
		 		currentUserCard.x = screenWidth / 2 - cardWidth / 2;
		 		currentUserCard.y = screenHeight / 2 - cardHeight / 2;
		 		currentUserCard.value = 53;
		 		currentUserCard.direction = toCorner;
		 		// State 0 keeps the Card hidden until dealNextCards sends its slot out.
		 		currentUserCard.state = 0;
	           
	            // user2
	            Card currentOpponentCard = player2Cards.get(i);
	            currentOpponentCard.x = screenWidth / 2 - cardWidth / 2;
	            currentOpponentCard.y = screenHeight / 2 - cardHeight / 2;
	            currentOpponentCard.value = 53;
	            currentOpponentCard.direction = toCorner;
	            currentOpponentCard.state = 0;
	            
	            // user3
	            Card currentOpponentCard3 = player3Cards.get(i);
	            currentOpponentCard3.x = screenWidth / 2 - cardWidth / 2;
	            currentOpponentCard3.y = screenHeight / 2 - cardHeight / 2;
	            currentOpponentCard3.value = 53;
	            currentOpponentCard3.direction = toCorner;
	            currentOpponentCard3.state = 0;
	            
	            // user4 
	            Card currentOpponentCard4 = player4Cards.get(i);
	            currentOpponentCard4.x = screenWidth / 2 - cardWidth / 2;
	            currentOpponentCard4.y = screenHeight / 2 - cardHeight / 2;
	            currentOpponentCard4.value = 53;
	            currentOpponentCard4.direction = toCorner;
	            currentOpponentCard4.state = 0;
	        }
	 	// layoutCards2 reads player1CardsInHand, which is now 13.
	 	if(centerCards) {
			layoutCards2();
		} 
	 	// User corner targets are recomputed after layoutCards2, so they use whatever
	 	// cardStartX and cardSpacing that call left.
	 	int cornerY = isTall ? screenHeight - cardHeight : screenHeight - cardHeight / 2;
	 	int cornerX = cardStartX;
	 	for(int i = 0;i < player1Cards.size(); i++) {
	 		Card currentUserCard = player1Cards.get(i);
	 		currentUserCard.cornerX = cornerX;
	 		currentUserCard.cornerY = cornerY;
	 		cornerX += cardSpacing;
	 	}
	 	  // gameState 0 is the deal step: drawGame moves the cards while it holds, and each user
	 	  // card that lands calls dealNextCards for the next slot.
	 	  gameState = 0;
	        numberOfCardDistributed = 0;
	    	   numberOfPlayerCardDistributedEnd = 0;
	       
	    	// Sends slot 0 out at once; drawGame deals slots 1 to 12 as the user's cards land.
	    	dealNextCards();
	    }
    
	    // Shuffles the 36 cards left in the deck after the first four cards of each player.
	    public void shuffleDeck()
		{
			
			Random rand = new Random();
			int i;
			int x;

			// Fisher-Yates from the top: index i swaps with a random index from 0 to i. So i = 35
			// draws from all 36 slots, and the last swap chooses between slots 0 and 1.
			for (i = 35; i > 0; i--) {
				x = rand.nextInt(i + 1);
				int y = cardDeck[x];
				cardDeck[x] = cardDeck[i];
				cardDeck[i] = y;
			}

		}
	    
	    
	    /**
	     * Bubble sort on slots 0 to 12 of all four hands at once. After pass i the i + 1 largest
	     * values sit at the end, so the inner bound shrinks by one each pass. The 14th slot is not
	     * touched.
	     */
	    void sortPlayerValues() {
				// Sort each player's hand in ascending order.
						for (int i = 0; i < 12; i++) {
							for (int j = 0; j < (12 - i); j++) {
								if (cardFaces[j] > cardFaces[j + 1]) {
									int y = cardFaces[j];
									cardFaces[j] = cardFaces[j + 1];
									cardFaces[j + 1] = y;
								}
								if (hand1[j] > hand1[j + 1]) {
									int y = hand1[j];
									hand1[j] = hand1[j + 1];
									hand1[j + 1] = y;
								}
								if (hand2[j] > hand2[j + 1]) {
									int y = hand2[j];
									hand2[j] = hand2[j + 1];
									hand2[j + 1] = y;
								}
								if (hand3[j] > hand3[j + 1]) {
									int y = hand3[j];
									hand3[j] = hand3[j + 1];
									hand3[j + 1] = y;
								}
							}
						}
					}
	


	// Returns 0 when any hand holds four cards whose value is a multiple of
	// 13, otherwise 1.
	public int noHandHoldsAllAces() {
		int counter;
		counter = 0;
		for (int i = 0; i < 13; i++) {

			// The multiples of 13 in 1 to 52 are 13, 26, 39 and 52, the top value of each range. A
			// hand holding all four makes counter 4 and the result 0, and dealCards shuffles
			// again.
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

	/**
	 * Starts the next slot moving in all four lists at once. Each Card already points toCorner, so
	 * it flies from the center to its hand. Callers call this only while numberOfCardDistributed
	 * is below 13.
	 */
	void dealNextCards() {
		playSoundEffect(1);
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
			// The play and resume hit boxes are the ones drawGame last drew, and they are tested
			// only while the game-over screen shows.
			if (isGameOver) {
				if (touchDownX > boardLeft && touchDownX < boardRight
						&& touchDownY > boardTop && touchDownY < boardBottom) {
					isPlayPressed = true;
				}
				if (resumePresent) {
					if (touchDownX > resumeLeft && touchDownX < resumeRight
							&& touchDownY > resumeTop && touchDownY < resumeBottom) {
						isResumePressed = true;
					}
				}

			}
			// The score and top-right icons are tested in any state; the release code decides
			// whether a press does anything.
			if (touchDownX > scoreLeft && touchDownX < scoreRight
					&& touchDownY > scoreTop && touchDownY < scoreBottom) {
				isScorePressed = true;
			}
			
			if(touchDownX > spadeIconX &&  touchDownX < spadeRight && touchDownY > spadeIconY && touchDownY < spadeBottom) {
				isSpadePressed=true;
			}

			// A press on a playable card raises it into state 2. drawGame dims unplayable cards
			// during this state, and presses on them are ignored.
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
					// Positive dx and dy mean the finger moved left or up from the reference
					// point.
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
							// A small or sideways move slides the press along the row. Over
							// another resting card, the old card drops back to state 1, and the
							// new one is pressed if it is playable.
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
						// A dragged card follows the finger, keeping the offset saved when the
						// drag began.
						currentCard.x = (int) (offsetX + dragOffsetX);
						currentCard.y = (int) (offsetY + dragOffsetY);
					} else {
						// A current card in state 1 or 4 gives way to a playable card under the
						// finger.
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
					// The play line is screenHeight minus 1.5 card heights, 1920 - 240 = 1680 with
					// card height 160. Sound 4 plays when the card rises above it and sound 5 when
					// it drops back.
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
					// With no card yet, moving onto a playable card presses it, so a press can
					// start beside the row.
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
			// hit tests below. A pressed card keeps the height where it was pressed, so a slow drag
			// adds up past dragThreshold.
			touchDownX = offsetX;
			if (currentCard == null || currentCard.state != 2)
				touchDownY = offsetY;
			// Pressed buttons follow the finger and un-press when it leaves their box, so lifting
			// the finger outside does nothing.
			if (isGameOver) {
				if (isPlayPressed || isResumePressed) {

					if (touchDownX > boardLeft && touchDownX < boardRight
							&& touchDownY > boardTop && touchDownY < boardBottom) {
						isPlayPressed = true;
					} else {
						isPlayPressed = false;
					}
					if (resumePresent) {
						if (touchDownX > resumeLeft && touchDownX < resumeRight
								&& touchDownY > resumeTop
								&& touchDownY < resumeBottom) {
							isResumePressed = true;
						} else {
							isResumePressed = false;
						}
					}
				}
			}

			if (isScorePressed) {
				if (touchDownX > scoreLeft && touchDownX < scoreRight
						&& touchDownY > scoreTop && touchDownY < scoreBottom) {
					isScorePressed = true;
				} else {
					isScorePressed = false;
				}
			}
			
			if(isSpadePressed ) {
				if(touchDownX >spadeIconX && touchDownX < spadeRight && touchDownY > spadeIconY && touchDownY < spadeBottom ) {
				isSpadePressed = true;	
				}else {
					isSpadePressed=false;
				}	
			}
		}

		if (event.getAction() == MotionEvent.ACTION_UP) { // finger lifted up
			
			if(isSpadePressed == true && iconsEnabled == true) {
				if (activity.spadeIconDue == true) {
					com.a.a.a.a("Spade Button Clicked  From Icon");
					isSpadePressed = false;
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
						// NO_HISTORY drops the store page from the back stack once the user leaves
						// it; NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task.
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
									Uri.parse("http://play.google.com/store/apps/details?id=com.example.spades"));
							activity.startActivity(showInBrowser);
						}
					}
				} else {
					com.a.a.a.a("Hazari Button Clicked  From Icon");
					isSpadePressed = false;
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

			// Score button: it acts only during a game with at least one scored round, the same
			// test drawGame uses to show it. It pauses the game and ranks the user the same way
			// scoreRound does.
			if (isGameOver == false && isScorePressed == true
					&& resultList.size() > 0) {
				com.a.a.a.a("Score Button Clicked");
				isScorePressed = false;
				isDealt = true;
				isPaused = true;
				int playerRank = 0;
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
				// "00.0" keeps at least two integer digits and one decimal, so 7.2 shows as 07.2
				// and -3 as -03.0.
				DecimalFormat format = new DecimalFormat("00.0");

				Intent i = new Intent(activity, ResultActivity.class);
				i.putExtra("message", "Score : " + this.placeLabel);
				i.putExtra("result1", "" + format.format(MySurfaceView.result1));
				i.putExtra("result2", "" + format.format(MySurfaceView.result2));
				i.putExtra("result3", "" + format.format(MySurfaceView.result3));
				i.putExtra("result4", "" + format.format(MySurfaceView.result4));

				i.putStringArrayListExtra("resultArray", resultList);

				// The result returns to the activity under requestScore.
				activity.startActivityForResult(i, activity.requestScore);

				numberOfCardShown++;
			}
			// Play runs resetScores while isGameOver is still true, so the first deal sound is
			// muted by playSoundEffect. Resume keeps the fields restored in surfaceCreated and
			// lets finishGame reopen the saved step.
			if (isGameOver == true) {
				if (resumePresent) {
					if (isPlayPressed) {
						com.a.a.a.a("OnResume Play Button Clicked");
						isPlayPressed = false;
						resetScores();
						isGameOver = false;

					}
					if (isResumePressed) {
						com.a.a.a.a("OnResume Resume Button Clicked");
						isResumePressed = false;
						isGameOver = false;
						finishGame();

					}
				} else {
					if (isPlayPressed) {
						com.a.a.a.a("Play Button Clicked");
						isPlayPressed = false;
						resetScores();
						isGameOver = false;
					}

				}
			}
			// On release the touched card is settled: a card still pressed is played at once, a
			// dragged card is played only above the play line, and a card in any other state goes
			// back to rest.
			if (currentCard != null) {
				if (currentCard.state == 2) {
					// The list index is passed, not the hand position; playCard converts it.
					int index = player1Cards.indexOf(currentCard);
					currentCard = null;
					playCard(index);

				} else if (currentCard.state == 3) {
					dragPastLimit = false;
					// A dragged card is played only if it is released above the play line.
					// Otherwise it moves back to its corner in the hand (state 4).
					if (currentCard.y < screenHeight - (cardHeight * 1.5)) {

						int index = player1Cards.indexOf(currentCard);
						currentCard = null;
						playCard(index);
					} else {

						currentCard.direction = toCorner;
						currentCard.state = 4;
					}

				} else
					currentCard.state = 1;
			}
		}
		return true;
	}



	/**
	 * Counts every Card not in state 0, so pressed, dragged and moving Cards still hold their
	 * place. An index past the last such Card returns slot 0.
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
			// The left edge matches arrangePlayer1Cards' half-slot shift. Example: cardStartX 0,
			// cardSpacing 80, 10 cards and width 1080 give left 120. Then x 400 hits index (400 -
			// 120)/80 = 3, and any x above 960 - 120 = 840 hits the last card, index 9.
			left = cardStartX + (((13 - player1CardsInHand) * cardSpacing) / 2);
		}
		;
		// Only the band within one card height of the bottom edge counts, where the row sits.
		if (x > left && x < screenWidth - left && y > screenHeight - cardHeight) {
			if (x > (screenWidth - left) - cardWidth)
				return player1CardsInHand - 1;
			return ((x - left) / cardSpacing);
		} else
			return -1;
	}

	/**
	 * Packs the user's remaining cards into a centered row overlapping by a quarter card, or
	 * squeezes them to the screen width when that does not fit. With a 120-pixel card and width
	 * 1080, 10 cards give spacing 90 and cardStartX (1080 - 810 - 120)/2 = 75. Thirteen cards
	 * would need 1200, so spacing becomes 960/12 = 80 and cardStartX becomes 0.
	 */
	void layoutCards2() { // separate layout for stacked cards
		int cardCount = player1CardsInHand - 1; // cardCount = number of cards
												// that overlap.
		int newSpacing = (int) (cardWidth * 0.75);
		if (((newSpacing * cardCount) + cardWidth) < screenWidth) {
			cardSpacing = newSpacing;
			cardStartX = (screenWidth - (cardCount * cardSpacing) - cardWidth) / 2;
		} else if (cardCount == 0) {
			cardStartX = (screenWidth - cardWidth) / 2;
		} else if (cardCount > 0) {
			cardSpacing = (screenWidth - cardWidth) / cardCount;
			cardStartX = (screenWidth - (cardCount * cardSpacing) - cardWidth) / 2;
		}
	}

	/**
	 * Only records the delay on the render thread; the caller carries on at once.
	 */
	void pauseFor(int millis) {
		gameThread.pauseMillis = millis;
	}





	/**
	 * Paints one frame and, while a game runs, also steps gameState and moves every animated Card;
	 * a null canvas returns before any step. The order is: clear, icons, then either the game-over
	 * deck and buttons, or the table, the left, top and right seats, the user's row, and finally
	 * the three seat badges.
	 */
	public void drawGame(Canvas canvas) {
		int i;
		Card card;
		if (canvas == null)
			return;
		// CLEAR mode wipes every pixel to transparent, so nothing from the last frame remains.
		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

		// Same lazy load as loadLayout, for a frame drawn before the icons exist.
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
		if (!isGameOver && resultList.size() > 0) {

			if (isScorePressed) {
				canvas.drawBitmap(scoreIconSelected, scoreLeft, scoreTop, null);
			} else {
				canvas.drawBitmap(scoreBitmap, scoreLeft, scoreTop, null);
			}
		}
		if (isSpadePressed) {
			if (iconsEnabled) {
				canvas.drawBitmap(spadeIconSelected, spadeIconX, spadeIconY, null);
			}

		} else {
			if (iconsEnabled) {
				canvas.drawBitmap(spadeIcon, spadeIconX, spadeIconY, null);
			}

		}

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
			// Game-over screen: the deck image sits at the center, the play or new-game button
			// below it and, when a save exists, the resume button above it.
			canvas.drawBitmap(cardSelectedBitmap, centerX - cardWidth / 2,
					centerY - cardHeight / 2, null);

			// Button below the deck: new game after a finished game, else play
			Bitmap bitmap;
			if (resumePresent) {
				if (isPlayPressed) {
					bitmap = BitmapFactory.decodeResource(getResources(),
							R.drawable.new_with_text_selected);
				} else {
					bitmap = BitmapFactory.decodeResource(getResources(),
							R.drawable.new_with_text);
				}
			} else if (isPlayPressed) {
				bitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.play_selected);
			} else {
				bitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.play);
			}
			canvas.drawBitmap(bitmap, centerX + 5 - bitmap.getWidth() / 2,
					centerY + cardHeight / 2 + 35 * density, null);
			// The hit box is refreshed each frame from the bitmap just drawn. With center y 960,
			// card height 160 and density 2, boardTop is 960 + 80 + 70 = 1110.
			boardLeft = centerX - bitmap.getWidth() / 2;
			boardTop = centerY + cardHeight / 2 + (int) (35 * density);
			boardRight = boardLeft + bitmap.getWidth();
			boardBottom = boardTop + bitmap.getHeight();

			// Resume button above the deck
			if (resumePresent) {
				if (isResumePressed) {
					bitmap = BitmapFactory.decodeResource(getResources(),
							R.drawable.resume_selected);
				} else {
					bitmap = BitmapFactory.decodeResource(getResources(),
							R.drawable.resume);
				}
				canvas.drawBitmap(bitmap, centerX + 5 - bitmap.getWidth() / 2,
						centerY - cardHeight / 2 - bitmap.getHeight() - 30
								* density, null);
				// The resume bounds are only refreshed when resumePresent is set; otherwise they keep
				// their last values.
				resumeLeft = centerX - bitmap.getWidth() / 2;
				resumeTop = centerY - cardHeight / 2 - bitmap.getHeight()
						- (int) (30 * density);
				resumeRight = resumeLeft + bitmap.getWidth();
				resumeBottom = resumeTop + bitmap.getHeight();
			}
		} else { // End of if(isGameOver)

			// drawGame also drives the round state machine: each frame checks gameState once and
			// may move it on. Each branch writes the next step before calling out, so a call that
			// takes longer than one frame is not entered again on the next frame.
			if (gameState == 0) {
				// After all 13 cards are dealt, numberOfPlayerCardDistributedEnd counts cards
				// landing in hands. Once it reaches 4 it grows by one per frame; the last cards of
				// the other hands still land after that and add to it, so 6 or more (not exactly
				// 6) ends the deal. It is then reset and the reveal step 101 starts after a 600 delay.
				if (numberOfPlayerCardDistributedEnd >= 6) {
					numberOfPlayerCardDistributedEnd = 0;
					gameState = 101;
					pauseFor(throwDelay);

				} else if (numberOfPlayerCardDistributedEnd >= 4) {
					numberOfPlayerCardDistributedEnd += 1;
				}
			} else if (gameState == 101) {

				// Reveal start: the counter restarts, sound 6 plays, and gameState 1 turns one
				// user card face up per frame.
				numberOfUserCardShowed = 0;
				playSoundEffect(6);
				gameState = 1;

			} else if (gameState == 2) {
				// 3 is written before prepareRound, so its NavigationTask sees 3 and opens the
				// call screen. A round flagged isFirstRoundPlaying skips the call and starts play
				// directly.
				gameState = 3;
				if (isFirstRoundPlaying) {
					advancePhase();
				} else {
					prepareRound();
				}
			} else if (gameState == 16) {
				// 16 follows each landed card: advancePhase picks the next seat, ends the trick
				// after four plays, or ends the round.
				advancePhase();
			} else if (gameState == 9) {
				// After four plays, the winner is found and the table cards are sent flying toward
				// that seat.
				gameState = 10;
				resolveTrick();
			} else if (gameState == 11) {
				// 11 is set once the collected trick leaves the screen. advancePhase then lets the
				// winner lead, or ends the round after 13 tricks.
				gameState = 12;
				advancePhase();
			} else if (gameState == 13) {
				// Round over: scoreRound adds the scores and opens the result screen through
				// NavigationTask, which expects 14.
				gameState = 14;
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
			// A fresh Paint each frame, white at alpha 200 of 255, for the badge text.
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
			// The user's badge is centered 90dp above the bottom edge, with its text beside the
			// center.
			textYOffset = 90f * density;
			canvas.drawBitmap(bottomAvatar, screenWidth / 2
					- bottomAvatar.getWidth() / 2, screenHeight
					- bottomAvatar.getHeight() - textYOffset, paint);
			if (isTablet) {
				// The badge text is tricks won over the call, such as "3/4", once the call is
				// known and the deal is over; otherwise it shows "--/--".
				if (call1 >= 0 && gameState != 0) {
					canvas.drawText(gain1 + "/" + call1, screenWidth / 2 + 5
							* density, screenHeight - bottomAvatar.getHeight()
							/ 2 + 10 * density - textYOffset, paint);
				} else {
					canvas.drawText("--/--", screenWidth / 2 + 5 * density,
							screenHeight - bottomAvatar.getHeight() / 2 + 10
									* density - textYOffset, paint);
				}
			} else {
				if (call1 >= 0 && gameState != 0) {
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
					// Table cards at rest are drawn face up from their own value.
					canvas.drawBitmap(getCardBitmap(card.value), card.x, card.y,
							null);
				}
			}

			// In the start of the game, display a card deck,until the game is
			// started.
			if (gameState == 0 && numberOfCardDistributed < 13) {
				canvas.drawBitmap(cardSelectedBitmap, centerX - cardWidth / 2,
						centerY - cardHeight / 2, null);
			} else if (gameState == 1) {
				// Reveals one card per frame in slot order from the sorted cardFaces, so the row
				// reads low to high. After 13 frames, gameState 2 waits delayLong before the call
				// step.
				card = player1Cards.get(numberOfUserCardShowed);
				card.value = cardFaces[numberOfUserCardShowed];
				numberOfUserCardShowed += 1;
				if (numberOfUserCardShowed == 13) {
					gameState = 2;
					pauseFor(delayLong);
				}
			}

			// Calculate the card's x,y position on the table(middle position)
			// for animation. Once y reaches its target the card snaps to the
			// target, otherwise it keeps the position reached so far.
			for (i = 0; i < cardsTable.size(); i++) {
				card = cardsTable.get(i);
				// The speed grows by 1dp every frame, so a collected trick speeds up: trickSpeed
				// 20 at density 2 moves 22 pixels, then 24, and so on.
				card.speed += (int) (1 * density);
				int curx, cury, targetx, targety;
				// Only moving cards advance here. resolveTrick aims each card along one axis,
				// keeping x for the top and bottom seats and y for the sides, so one coordinate
				// changes.
				if (card.state == 4) {
					curx = card.x;
					cury = card.y;
					targetx = card.cornerX;
					targety = card.cornerY;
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
					canvas.drawBitmap(getCardBitmap(card.value), card.x, card.y,
							null);
					// The first card to arrive ends the collection for the whole trick. The break
					// is needed because the list has just been emptied. A trick won by a bot adds
					// the short pause.
					if (card.state == 1) {
						cardsTable.clear();
						 if (gainedPlayer != 1) {
						 pauseFor(delayShort);
						 }
						gameState = 11;
						break;
					}
				}
			}

			// Left seat: resting cards show the back whatever their value, while a moving card
			// shows its face unless its value is 53.
			for (i = 0; i < 13; i++) {// Player 4
				card = player4Cards.get(i);
				if (card.state == 1) {
					if (card.value == 53) {
						canvas.drawBitmap(cardBackBitmap, card.x, card.y, null);
					} else {
						canvas.drawBitmap(cardBackBitmap, card.x, card.y, null);
					}

				} else if (card.state == 4) {
					int curx = card.x;
					int cury = card.y;
					int targetx, targety;
					// Only cards directed toCorner head to cornerX and cornerY, at deal
					// speed during step 0. Other cards head to tableX and tableY at
					// the play speed.
					if (card.direction == toCorner) {
						targetx = card.cornerX;
						targety = card.cornerY;

						if (gameState == 0) {
							card.speed = dealSpeed;
						} else {
							card.speed = sideSpeed;
						}
					} else {
						targetx = card.tableX;
						targety = card.tableY;
						card.speed = sideSpeed;
					}
					int dx, dy;
					// Steps along the longer axis by the full speed and along the shorter one in
					// proportion, so the path stays straight. Example: dx 300, dy 100 and speed 30
					// move x by 30 and y by 100*30/300 = 10. Each division runs only when its
					// divisor is the larger distance, so it is never zero.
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
							cury = cury + (dy) * card.speed / dx;
						}
						// Whichever axis reaches its target first puts the card exactly on the
						// target and sets state 1.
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
					if (card.value == 53) {
						canvas.drawBitmap(cardBackBitmap, card.x, card.y, null);
					} else {
						canvas.drawBitmap(getCardBitmap(card.value), card.x,
								card.y, null);
					}

					// During the deal, landings after the 13th slot count toward the end of the
					// deal, and a landing while 12 slots are out triggers a pending rate prompt.
					if (card.state == 1 && gameState == 0) {
						// gameState has not yet been changed
						if (numberOfCardDistributed == 13) {
							numberOfPlayerCardDistributedEnd += 1;
						} else if (numberOfCardDistributed == 12 && ratePromptPending == true) {
							ratePromptPending = false;
							new NavigationTask().execute();
						}
					}
					// Player 4's card has reached the table
					if (card.state == 1 && gameState == 8) {
						// For players 2 to 4 the table copy takes its face from cardValue, not
						// from the moving card. That moving card is drawn with whatever face it
						// holds, which may be 53 (shown as the back). Player 1 uses card.value
						// instead.
						Card newCard = new Card(cardValue, toCorner);
						newCard.state = 1;
						newCard.x = card.x;
						newCard.y = card.y;
						newCard.speed = sideSpeed;
						cardsTable.add(newCard);
						// The moving Card is hidden, the column re-centers, and 16 lets
						// advancePhase pick the next seat. After a trick's fourth play,
						// resultDelay holds the table before it is collected.
						card.state = 0;
						arrangePlayer4Cards();
						if (playCount == 4) {
							pauseFor(resultDelay);
						}
						gameState = 16;
					}

				}
			}

			// Top seat: the same movement and landing rules as the left seat.
			for (i = 0; i < 13; i++) {// Player 3
				card = player3Cards.get(i);
				if (card.state == 1) {
					// Draw card
					if (card.value == 53) {
						canvas.drawBitmap(cardBackBitmap, card.x, card.y, null);
					} else {
						canvas.drawBitmap(cardBackBitmap, card.x, card.y, null);
					}

				} else if (card.state == 4) {
					int curx = card.x;
					int cury = card.y;
					int targetx, targety;
					if (card.direction == toCorner) {
						targetx = card.cornerX;
						targety = card.cornerY;

						if (gameState == 0) {
							card.speed = dealSpeed;
						} else {
							card.speed = verticalSpeed;
						}
					} else {
						targetx = card.tableX;
						targety = card.tableY;
						// Players 1 and 3 move at verticalSpeed; players 2 and 4 move at
						// sideSpeed.
						card.speed = verticalSpeed;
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
					if (card.value == 53) {
						canvas.drawBitmap(cardBackBitmap, card.x, card.y, null);
					} else {
						canvas.drawBitmap(getCardBitmap(card.value), card.x,
								card.y, null);
					}

					// Counts landings after the 13th slot toward the end of the deal.
					if (card.state == 1 && gameState == 0
							&& numberOfCardDistributed == 13) {
						numberOfPlayerCardDistributedEnd += 1;
					}
					// Player 3's card has reached the table
					if (card.state == 1 && gameState == 7) {
						Card newCard = new Card(cardValue, toCorner);
						newCard.state = 1;
						newCard.x = card.x;
						newCard.y = card.y;
						newCard.speed = verticalSpeed;
						cardsTable.add(newCard);
						card.state = 0;
						arrangePlayer3Cards();
						// The pause after a landing is resultDelay for a trick's fourth card and
						// animationDelay otherwise.
						if (playCount == 4) {
							pauseFor(resultDelay);
						} else {
							pauseFor(animationDelay);
						}
						gameState = 16;

					}

				}
			}

			// Right seat: the same rules as the left seat.
			for (i = 0; i < 13; i++) {// Player 2
				card = player2Cards.get(i);
				if (card.state == 1) {
					// Draw card
					if (card.value == 53) {
						canvas.drawBitmap(cardBackBitmap, card.x, card.y, null);
					} else {
						canvas.drawBitmap(cardBackBitmap, card.x, card.y, null);
					}

				} else if (card.state == 4) {
					int curx = card.x;
					int cury = card.y;
					int targetx, targety;
					if (card.direction == toCorner) {
						targetx = card.cornerX;
						targety = card.cornerY;

						if (gameState == 0) {
							card.speed = dealSpeed;
						} else {
							card.speed = sideSpeed;
						}
					} else {
						targetx = card.tableX;
						targety = card.tableY;
						card.speed = sideSpeed;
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
					if (card.value == 53) {
						canvas.drawBitmap(cardBackBitmap, card.x, card.y, null);
					} else {
						canvas.drawBitmap(getCardBitmap(card.value), card.x,
								card.y, null);
					}
					// gameState has not changed
					if (card.state == 1 && gameState == 0
							&& numberOfCardDistributed == 13) {
						numberOfPlayerCardDistributedEnd += 1;
					}
					// Player 2's card has reached the table
					if (card.state == 1 && gameState == 6) {
						Card newCard = new Card(cardValue, toCorner);
						newCard.state = 1;
						newCard.x = card.x;
						newCard.y = card.y;
						newCard.speed = sideSpeed;
						cardsTable.add(newCard);
						card.state = 0;
						arrangePlayer2Cards();
						if (playCount == 4) {
							pauseFor(resultDelay);
						} else {
							pauseFor(animationDelay);
						}
						gameState = 16;					
					}
				}
			}
			// User's row: face-up cards, with the ones that may not be played shaded during the
			// user's turn.
			for (i = 0; i < 13; i++) {// Player 1
				card = player1Cards.get(i);
				Paint paint2 = new Paint();
				paint2.setStyle(Paint.Style.FILL);
				// Black at alpha 100 of 255 laid over a card dims it.
				paint2.setColor(Color.argb(100, 0, 0, 0));
				if (card.state == 1) {
					// Draw card
					if (card.value == 53) {
						canvas.drawBitmap(cardBackBitmap, card.x, card.y, null);
					} else {
						canvas.drawBitmap(getCardBitmap(card.value), card.x,
								card.y, null);
						// During step 4, the cards that may not be played are dimmed.
						if (gameState == 4 && !card.isPlayable) {
							canvas.drawRect(new Rect(card.x, card.y, card.x
									+ cardWidth, card.y + cardHeight), paint2);
						}
					}

				} else if (card.state == 2) {
					// A pressed card is drawn a quarter card higher; with card height 160 that is
					// 40 pixels.
					canvas.drawBitmap(getCardBitmap(card.value), card.x, card.y
							- cardHeight / 4, null);
				} else if (card.state == 3) {
					canvas.drawBitmap(getCardBitmap(card.value), card.x, card.y,
							null);
				} else if (card.state == 4) {
					int curx = card.x;
					int cury = card.y;
					int targetx, targety;
					if (card.direction == toCorner) {
						targetx = card.cornerX;
						targety = card.cornerY;

						if (gameState == 0) {
							card.speed = dealSpeed;
						} else {
							card.speed = verticalSpeed;
						}
					} else {
						targetx = card.tableX;
						targety = card.tableY;
						card.speed = verticalSpeed;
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
					if (card.value == 53) {
						canvas.drawBitmap(cardBackBitmap, card.x, card.y, null);
					} else {
						canvas.drawBitmap(getCardBitmap(card.value), card.x,
								card.y, null);
					}

					// gameState has not changed
					if (card.state == 1 && gameState == 0) {
						if (numberOfCardDistributed < 13) {
							dealNextCards();
						} else {
							numberOfPlayerCardDistributedEnd += 1;
						}
					}
					// Player 1's card has reached the table
					if (card.state == 1 && gameState == 5) {
						
						// Unlike the bot seats, the table copy takes the user's own card value.
						Card newCard = new Card(card.value, toCorner);
						newCard.state = 1;
						newCard.x = card.x;
						newCard.y = card.y;
						newCard.speed = verticalSpeed;
						cardsTable.add(newCard);
						card.state = 0;
						arrangePlayer1Cards();
						if (playCount == 4) {
							pauseFor(resultDelay);
						} else {
							pauseFor(animationDelay);
						}
						gameState = 16;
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
			// The left-seat badge hugs the left edge, vertically centered, with its tricks/call
			// text inside it.
			canvas.drawBitmap(cardBackSelectedBitmap, -1.5f * density, screenHeight / 2
					- cardBackSelectedBitmap.getHeight() / 2, null);
			if (isTablet) {
				if (call4 >= 0 && gameState != 0) {
					canvas.drawText(gain4 + "/" + call4, 27 * density, screenHeight
							/ 2 - 15 * density
							+ cardBackSelectedBitmap.getHeight() / 2, paint);
				} else {
					canvas.drawText("--/--", 27 * density, screenHeight / 2
							- 15 * density + cardBackSelectedBitmap.getHeight()
							/ 2, paint);
				}
			} else {
				if (call4 >= 0 && gameState != 0) {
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
			// The right-seat badge hugs the right edge and is placed vertically using the left
			// badge's height.
			canvas.drawBitmap(hazariBitmap, screenWidth - hazariBitmap.getWidth() + 1.5f * density, screenHeight / 2
					- cardBackSelectedBitmap.getHeight() / 2, null);

			if (isTablet) {
				if (call2 >= 0 && gameState != 0) {
					canvas.drawText(gain2 + "/" + call2, screenWidth - 65
							* density, screenHeight / 2 - 15 * density
							+ hazariBitmap.getHeight() / 2, paint);
				} else {
					canvas.drawText("--/--", screenWidth - 65 * density,
							screenHeight / 2 - 15 * density
									+ hazariBitmap.getHeight() / 2, paint);
				}
			} else {
				if (call2 >= 0 && gameState != 0) {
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
			// The top-seat badge is centered 4dp below the top edge.
			canvas.drawBitmap(hazariSelectedBitmap, screenWidth / 2
					- hazariSelectedBitmap.getWidth() / 2, 4
					* density, null);

			if (isTablet) {
				if (call3 >= 0 && gameState != 0) {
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
				if (call3 >= 0 && gameState != 0) {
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


    /**
     * The first call decodes all 53 drawables c0 to c52 by name and caches them; later calls index
     * the cache by card value. Both branches resolve the same names.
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
     * getIdentifier returns 0 when the name is missing; an exception is logged and turned into -1.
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
     * Returns false for every context, so the phone sizes are used.
     */
    public boolean isTabletDevice(Context paramContext) {

        return false;
    }

    /**
     * Runs at the call step. The bots estimate calls from their hands, the user gets a suggestion,
     * and every call starts at -1, meaning unknown. Seats that call before the user, from
     * firstCallingPlayer up to 4, get their call now. Example: firstCallingPlayer 3 fills call3
     * and call4, while call2 stays -1 and tempCall2 keeps seat 2's call. With 1, no bot calls yet.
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

        // When called from drawGame, gameState is 3, so the task opens CallActivity2 with
        // suggestedCall.
        new NavigationTask().execute();
    }

    /**
     * Ends a game: the saved-game flag is cleared first so resume is no longer offered. The user's
     * place is then worked out with ties in their favour, and GameOverActivity opens with a
     * message naming that place.
     */
    public void showGameOver() {

        int place = 0;
        activity.getPreferences(Context.MODE_PRIVATE).edit().putBoolean("isResumePresent", false).commit();

        resumePresent = false;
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

        com.a.a.a.a("Game Over With Place:" + messageText);
        com.a.a.a.a("Game Over With RoundLength:" + Integer.toString(cardCount));

        Intent intent = new Intent(activity, GameOverActivity.class);
        intent.putExtra("message", "You became " + messageText + " Do you want to start a new game?");
        // requestAlert (7) identifies this screen when its result returns to the activity.
        activity.startActivityForResult(intent, activity.requestAlert);
    }

    /**
     * Advances the trick one seat. gameState 13 ends the round after 13 tricks, and 9 ends a
     * trick after four plays. Otherwise the next seat plays and nextPlayer turns 1 to 2 to 3 to 4
     * to 1.
     */
    public void advancePhase() {
        // The round-end check comes first, because playCount is 0 both after a trick and before
        // the first lead; only 13 finished tricks end the round.
        if (playCount == 0 && numberOfCardPlayed == 13) {
            gameState = 13;
        } else if (playCount == 4) {
            gameState = 9;
        } else {
            if (nextPlayer == 1) {
                nextPlayer = 2;
                playCount++;
                // For the user's turn, each card in hand is tested by loading its value into
                // play1, which canPlayCard reads. playCard later overwrites play1 with the card
                // actually played.
                for (int i = 0; i < player1Cards.size(); i++) {
                    if (player1Cards.get(i).state == 1) {
                        play1 = player1Cards.get(i).value;
                        player1Cards.get(i).isPlayable = canPlayCard();
                    }
                }
                gameState = 4;
                // gameState 4 makes the task show the "Your Turn" toast.
                new NavigationTask().execute();
            } else if (nextPlayer == 2) {
                nextPlayer = 3;
                playCount++;
                // chooseCard sets cardValue as well. playValue and the played
                // card both read it right after.
                play2 = chooseCard(playCount, hand1);
                playValue2 = cardValue;
                playCardPlayer2();
            } else if (nextPlayer == 3) {
                nextPlayer = 4;
                playCount++;
                play3 = chooseCard(playCount, hand2);
                playValue3 = cardValue;
                playCardPlayer3();
            } else if (nextPlayer == 4) {
                nextPlayer = 1;
                playCount++;
                play4 = chooseCard(playCount, hand3);
                playValue4 = cardValue;
                playCardPlayer4();
            }
        }
    }

    /**
     * Scores the finished trick and starts collecting it, after resetting the trick state. The
     * winner is the seat with a strictly highest play value; when none is strictly highest, seat 4
     * takes the trick. Example: plays 20, 25, 0 and 45 give seat 4 the trick, so seat 4 leads
     * next.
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
                cardsTable.get(i).cornerX = cardsTable.get(i).x;
                cardsTable.get(i).cornerY = finalY;
                cardsTable.get(i).direction = toCorner;
                cardsTable.get(i).speed = trickSpeed;
                cardsTable.get(i).state = 4;
            }
        } else if (gainedPlayer == 2) {
            finalX = screenWidth + cardWidth * 3;
            finalY = screenHeight / 2 - cardHeight / 2;
            for (int i = 0; i < cardsTable.size(); i++) {
                cardsTable.get(i).cornerX = finalX;
                cardsTable.get(i).cornerY = cardsTable.get(i).y;
                cardsTable.get(i).direction = toCorner;
                cardsTable.get(i).speed = trickSpeed;
                cardsTable.get(i).state = 4;
            }
        } else if (gainedPlayer == 3) {
            finalX = screenWidth / 2 - cardWidth / 2;
            finalY = cardHeight * -3;
            for (int i = 0; i < cardsTable.size(); i++) {
                cardsTable.get(i).cornerX = cardsTable.get(i).x;
                cardsTable.get(i).cornerY = finalY;
                cardsTable.get(i).direction = toCorner;
                cardsTable.get(i).speed = trickSpeed;
                cardsTable.get(i).state = 4;
            }
        } else {
            finalX = cardWidth * -3;
            finalY = screenHeight / 2 - cardHeight / 2;
            for (int i = 0; i < cardsTable.size(); i++) {
                cardsTable.get(i).cornerX = finalX;
                cardsTable.get(i).cornerY = cardsTable.get(i).y;
                cardsTable.get(i).direction = toCorner;
                cardsTable.get(i).speed = trickSpeed;
                cardsTable.get(i).state = 4;
            }
        }
    }

    /**
     * Scores the round into result1 to result4 and resultList, then sets placeLabel and opens the
     * result screen through NavigationTask, with gameState at 14.
     */
    public void scoreRound() {
        String result1string = "";
        String result2string = "";
        String result3string = "";
        String result4string = "";
        if (isFirstRoundPlaying) {
            isFirstRoundPlaying = false;
            result1 = gain1;
            result2 = gain2;
            result3 = gain3;
            result4 = gain4;
            // In the first round the tricks won become the scores directly, recorded in the order
            // seat 1, 4, 3, 2 like the later rows.
            resultList.add(String.valueOf(result1));
            resultList.add(String.valueOf(result4));
            resultList.add(String.valueOf(result3));
            resultList.add(String.valueOf(result2));

        } else {
            if (gain1 >= call1) {
                // A made call scores the call plus a tenth per extra trick: call 4 with 6 tricks
                // adds 4.2 and records "4.2". A missed call subtracts the call and records "-4.0";
                // the char '-' joins the string as text.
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
        // Same place rule as elsewhere: the count of other seats the user meets or beats, with 3
        // meaning first place.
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
     * Plays the user's card at list slot cardPosition. It records and validates the value, removes
     * it from cardFaces, and sends that Card toward the table with gameState 5.
     */
    public void playCard(int cardPosition) {
        playSoundEffect(2);
        int count = 0;
        play1 = player1Cards.get(cardPosition).value;
        // validateCard updates leadCard, trump and playedCards. A refusal is only logged;
        // isPlayable already decided which cards could be pressed.
        if (validateCard() == 1)
            ;
        else
            System.out.println("debug8 Card Check Exception");

        // playFromIndex counts the cards with state 1 up to and including cardPosition. The played
        // card itself is pressed (state 2) or dragged (state 3) and is not counted, so this is its
        // 0-based index in cardFaces, and the shift starts there. Example: with cards 0-2 all in
        // play, position 2 gives 2.
        int playFromIndex = 0;
        for (int i = 0; i <= cardPosition; i++) {
            if (player1Cards.get(i).state == 1)
                playFromIndex++;
        }
        // cardFaces shifts left from the played position and its top slot clears. Example: with 5
        // cards in hand and position 2, slots 3 to 5 move into 2 to 4 and slot 5 becomes 0. With
        // 13 in hand, the read reaches index 13, the spare slot.
        for (int i = playFromIndex; i < player1CardsInHand; i++) {
            cardFaces[i] = cardFaces[i + 1];
        }
        cardFaces[player1CardsInHand] = 0;
        player1CardsInHand--;
        // For a discard, validateCard has already stored playValue1 and zeroed play1.
        if (play1 != 0)
            playValue1 = play1;
        // Finds the card that is still in play whose count matches playFromIndex. It is set to
        // move off, and gameState is set to 5.
        for (int i = 0; i < 13; i++) {
            if (player1Cards.get(i).state != 0) {
                if (count == playFromIndex) {
                    player1Cards.get(i).direction = toTable;
                    gameState = 5;
                    player1Cards.get(i).state = 4;
                    break;
                } else {
                    count++;
                }
            }
        }
    }

    /**
     * Plays a right-seat Card picked at random among the ones not yet played; the sprite is
     * random, while its face comes from cardValue. Example: cards left in slots 2, 7 and 9 with
     * nextInt(3) = 1 pick slot 7. The count has to be above 0, or nextInt throws.
     */
    public void playCardPlayer2() {
        playSoundEffect(2);
        int cardNumber = new Random().nextInt(player2CardsInHand);
        player2CardsInHand--;
        int count = 0;
        for (int i = 0; i < player2Cards.size(); i++) {
            if (player2Cards.get(i).state != 0) {
                if (count == cardNumber) {
                    player2Cards.get(i).direction = toTable;
                    gameState = 6;
                    player2Cards.get(i).value = cardValue;
                    player2Cards.get(i).state = 4;
                    break;
                } else {
                    count++;
                }
            }
        }
    }

    /**
     * Same random pick for the top seat, ending in gameState 7.
     */
    public void playCardPlayer3() {
        playSoundEffect(2);
        int cardNumber = new Random().nextInt(player3CardsInHand);
        player3CardsInHand--;
        int count = 0;
        for (int i = 0; i < 13; i++) {
            if (player3Cards.get(i).state != 0) {
                if (count == cardNumber) {
                    player3Cards.get(i).direction = toTable;
                    gameState = 7;
                    player3Cards.get(i).value = cardValue;
                    player3Cards.get(i).state = 4;
                    break;
                } else {
                    count++;
                }
            }
        }
    }

    /**
     * Same random pick for the left seat, ending in gameState 8.
     */
    public void playCardPlayer4() {
        playSoundEffect(2);
        int cardNumber = new Random().nextInt(player4CardsInHand);
        player4CardsInHand--;
        int count = 0;
        for (int i = 0; i < 13; i++) {
            if (player4Cards.get(i).state != 0) {
                if (count == cardNumber) {
                    player4Cards.get(i).direction = toTable;
                    gameState = 8;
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
     * Checks the user's card against the suit rules and updates the trick: 1 accepts and 0
     * refuses. A lead, or a card in the led range, is accepted and may raise leadCard. Otherwise
     * the card is refused while cardFaces still holds the led range or a trump above the current
     * trump. A trump over the trump is accepted, and any other accepted card is zeroed in play1.
     */
    int validateCard()   //validates if card play is valid or not
    {
        int cardFound = 0;
        // playCount 1 means the user leads, and the card sets the led range.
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
            // Off the led range, the card is refused while the hand, with the played card still in
            // it, holds any card of that range.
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
            // A trump above the current trump is accepted and becomes the new trump. Example: a 5
            // was led, the user holds no card from 1 to 13, trump is 44 and play1 is 47, so trump
            // becomes 47.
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
            // A non-trump discard is refused while the hand holds a trump (40 to 52) that beats
            // the current trump.
            if (play1 < 40) {
                for (int i = 0; i < 13; i++) {
                    if (cardFaces[i] > 39) {
                        if (cardFaces[i] > trump) {
                            cardFound = 1;
                            break;
                        }
                    }
                }
                if (cardFound == 1)
                    return 0;
            }
            // An accepted discard scores as 0 in resolveTrick.
            playedCards[play1] = 1;
            playValue1 = play1;
            play1 = 0;
            return 1;
        }
    }

    /**
     * Mirrors validateCard for the candidate in play1, without changing any state, to set
     * isPlayable. Following the led range, a card below leadCard is barred while the hand holds
     * one above it and no trump is down. Example: lead 20 with 18 and 23 held and trump 0 bars 18
     * and allows 23.
     */
    boolean canPlayCard() {
        int highCard = 0;
        if (playCount == 1) {
            return true;
        } else {
            // highCard becomes 1 when the hand can beat leadCard in the led range.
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
                // Off the led range: the card is barred while any card of that range is held.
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
                // A trump is allowed above the current trump; otherwise it is barred while any
                // held card beats that trump.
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
                // A plain discard is barred while a trump above the current one is held.
                if (play1 < 40) {
                    for (int i = 0; i < 13; i++) {
                        if (cardFaces[i] > 39) {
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

    /**
     * Estimates a seat's call from its 13 cards. Top cards count as tricks, then the count is
     * adjusted for short plain ranges that spare trumps can ruff, long trumps and thinly held high
     * cards, and the sum is clamped. The ranges 1-13, 14-26 and 27-39 are plain, and 40-52 are
     * trumps.
     */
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
        // One pass counts the cards per range and flags the top two values of each plain range and
        // the top four values from 40 to 52.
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
        // Worked example: 52, 51, 45, 44, 43 with 13, 12, 3, then 26, 20, then 39, 30, 28 gives 6
        // here. shortCard is then 5 - 2 = 3. The two cards from 14 to 26 add 1, leaving shortCard
        // at 2. The 52 and 51 pair with five trumps adds 1 more, for 8, and the clamp returns 7.
        int call = trumpAceCount + trumpKingCount + trumpQueenCount + clubAceCount + clubKingCount + heartAceCount + heartKingCount + spadeAceCount + spadeKingCount;
        // A flagged second-top card with no other card of its range is taken back off, as is a 50
        // held with fewer than three trumps.
        if (spadeKingCount == 1 && spadeNumberCount == 1)  //singleton king
            call = call - 1;
        if (heartKingCount == 1 && heartNumberCount == 1) //singleton king
            call = call - 1;
        if (clubKingCount == 1 && clubNumberCount == 1) //singleton king
            call = call - 1;
        if (trumpKingCount == 1 && trumpNumberCount == 1) //singleton king
            call = call - 1;
        if (trumpQueenCount == 1 && trumpNumberCount < 3) //short queen
            call = call - 1;

        // trumps left over besides ace, king and queen
        int shortCard = trumpNumberCount - trumpAceCount - trumpKingCount - trumpQueenCount;
        // A 51 without the 52 and with another trump uses one spare as its guard.
        if (trumpKingCount == 1 && trumpAceCount != 1 && trumpNumberCount >= 2)
            shortCard = shortCard - 1;
        // A trump queen with three or more trumps uses up guards. Two guards are taken when
        // neither ace nor king is held, none when both are held, and one otherwise.
        if (trumpQueenCount == 1 && trumpNumberCount >= 3) {
            if (trumpAceCount != 1 && trumpKingCount != 1)
                shortCard = shortCard - 2;
            else if (trumpAceCount == 1 && trumpKingCount == 1)
                shortCard = shortCard - 0;
             else
                shortCard = shortCard - 1;
        }
        // A lone 51, or a 50 with at most two trumps, was taken off the call above, so it goes
        // back to the spares.
        if (trumpQueenCount == 1 && trumpNumberCount <= 2 || trumpKingCount == 1 && trumpNumberCount == 1) // singleton king or short queen
            shortCard = shortCard + 1;

        int shortCallAdd = 0;
        // A plain range with one card adds a call per spare trump used, up to two; a range with
        // two cards adds one. Example: shortCard 4 and a single card from 1 to 13 add 2 and leave
        // 2 spares.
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
        // Holding the top two values of a plain range takes one off when that range has six or
        // more cards, or five with fewer than four trumps.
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

        // Two top trump honors with five or more trumps turn spares into extra calls. The branches
        // are else-if, so only the first matching pair counts.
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

        // Five spares left add one call, and more than five add two.
        if (shortCard == 5) //long trump suit
            call = call + 1;
        else if (shortCard > 5)
            call = call + 2;

        // Clamp: below 1 becomes 1, above 6 loses one, and 8 is the cap. So a raw 7 returns 6 and
        // a raw 10 returns 8.
        if (call < 1)
            call = 1;
        if (call > 6)
            call--;
        if (call > 8)
            call = 8;
        return call;
    }




    /**
     * Method to select bots cardSelected
     * @param chance position of the bot in the trick, 1 when it leads
     * @param cards bots cards
     * @return bot cardSelected, or 0 when the played card is only stored in cardValue
     */
    int chooseCard(int chance, int[] cards) {
        // Every pick below writes cardValue and zeros the chosen slot in cards, so the caller's
        // hand array shrinks as the bot plays; most picks also mark playedCards.
        cardValue = 0;
        int card = 0;
        // chance 1: the bot leads. With two cards left, it first leads a trump that is the highest
        // one not yet played, such as 50 once 51 and 52 are out. This scan covers slots 12 down to
        // 4.
        if (chance == 1) {
            int count = 0;
            for (int i = 0; i < 13; i++)
                if (cards[i] != 0)
                    count++;
            if (count == 2) {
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
            // Flags which of the values 52 down to 47 are held, and counts the trumps.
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
            // Leads 52 when 51 is also held. Otherwise it leads the higher of two held trumps once
            // every value above that higher card, and any gap between the two, has been played.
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
            // Then any held top value of a plain range, 13, 26 or 39, is led.
            for (int k = 0; k < 13; k++)
                if (cards[k] != 0 && cards[k] % 13 == 0 && cards[k] != 52) {
                    card = cards[k];
                    cardValue = cards[k];
                    leadCard = cards[k];
                    cards[k] = 0;
                    playedCards[card] = 1;
                    return card;
                }
            // Then a second-top plain value, 12, 25 or 38, once the value above it is played;
            // after that a third-top one once both values above it are played.
            for (int k = 0; k < 13; k++)
                if (cards[k] != 0 && cards[k] % 13 == 12 && cards[k] != 51 && playedCards[cards[k] + 1] == 1) {
                    card = cards[k];
                    cardValue = cards[k];
                    leadCard = cards[k];
                    cards[k] = 0;
                    playedCards[card] = 1;
                    return card;
                }
            for (int k = 0; k < 13; k++)
                if (cards[k] != 0 && cards[k] % 13 == 11 && cards[k] != 50 && playedCards[cards[k] + 1] == 1 && playedCards[cards[k] + 2] == 1) {
                    card = cards[k];
                    cardValue = cards[k];
                    leadCard = cards[k];
                    cards[k] = 0;
                    playedCards[card] = 1;
                    return card;
                }
            // Otherwise leads the lowest card of the shortest plain range still held, with equal
            // counts going to the earlier range. Example: counts 3, 0 and 2 pick the 27-39 range,
            // and counts 0, 4 and 5 pick 14-26.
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
            if (min2 == 0)
                min2 = heart2;
            if (min2 <= diamond2 || diamond2 == 0)
                min2 = min2;
            else
                min2 = diamond2;
            if (min2 == 0)
                min2 = diamond2;
            if (min2 != 0) {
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
            // Only trumps are left. Scanning from the top slot, the top held trump is led if every
            // higher trump has been played; otherwise the first trump found from slot 1 upward is
            // led. An empty top slot goes straight to that scan.
            for (int k = 12; k >= 0; k--) {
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
            // No lead was found: card 1 leads to the fallback after the chance 4 block.
            card = 1;
        } else if (chance == 2 || chance == 3) {
            if (leadCard >= 1 && leadCard <= 13) {
                for (int k = 12; k >= 0; k--) {
                    if (cards[k] >= 1 && cards[k] <= 13) {
                        // The second seat plays the top value at once.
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
                                for (int i = 0; i < 13; i++) {
                                    if (cards[i] == 11)
                                        eleven = true;
                                    if (cards[i] >= 1 && cards[i] < 14)
                                        count++;
                                }
                                // The third seat holds the top value back and plays 11 instead,
                                // but only when it holds 11, has fewer than six cards of the
                                // range, and 12 was not led.
                                if (!eleven || count >= 6 || leadCard == 12) {
                                    card = cards[k];
                                    cardValue = cards[k];
                                    leadCard = cards[k];
                                    cards[k] = 0;
                                    playedCards[card] = 1;
                                    return card;
                                } else {
                                    for (int i = 0; i < 13; i++) {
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
                            // 12 plays outright once 13 is played and 12 beats the lead. If 13 is
                            // leading, the lowest card of the range is given up; otherwise a 10,
                            // 9, 8 or 7 above the lead is tried, highest first.
                            if (playedCards[13] == 1 && cards[k] > leadCard) {
                                card = cards[k];
                                cardValue = cards[k];
                                leadCard = cards[k];
                                cards[k] = 0;
                                playedCards[card] = 1;
                                return card;
                            } else {
                                if (leadCard == 13) {
                                    for (int i = 0; i < 13; i++) {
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
                                    for (int i = 12; i >= 0; i--) {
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
                            // 11 plays once 13 and 12 are both played; under a 13 or 12 lead, the
                            // lowest card of the range is given up.
                            if (playedCards[13] == 1 && playedCards[12] == 1 && cards[k] > leadCard) {
                                card = cards[k];
                                cardValue = cards[k];
                                leadCard = cards[k];
                                cards[k] = 0;
                                playedCards[card] = 1;
                                return card;
                            } else {
                                if (leadCard == 13 || leadCard == 12) {
                                    for (int i = 0; i < 13; i++) {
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
                                    for (int i = 12; i >= 0; i--) {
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
                            // 10 and 9 play only when every higher value of the range is gone and
                            // they beat the lead.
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
                // chooseCard2 looks for a winning card while no trump is down. -1 means none, and
                // the bot then plays its lowest card of the led range, raising leadCard only if
                // that card is higher.
                card = chooseCard2(chance, cards);
                if (card != -1)
                    return card;
                else {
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
                    // No card of the led range: the lowest trump above the current trump is played
                    // and becomes the trump, with leadCard unchanged.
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
                    // min2 ends as the largest of the three plain counts, so the discard comes
                    // from the longest range, the 1-13 range first on a tie. Example: counts 2, 4
                    // and 4 discard the lowest card from 14 to 26. The return is 0, and the card
                    // exists only in cardValue.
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
            // Led 14 to 26: the same plan with 26 on top. 25 is played first once 26 is gone and
            // 25 beats the lead.
            if (leadCard > 13 && leadCard <= 26) {
                for (int k = 12; k >= 0; k--) {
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
                                // The scans in this range run over slots 1 to 13, so slot 0 is
                                // skipped and slot 13, the spare that stays 0, is read.
                                for (int i = 1; i < 14; i++) {
                                    if (cards[i] == 24)
                                        twentyFour = true;
                                    if (cards[i] > 13 && cards[i] <= 26)
                                        count++;
                                }
                                // The third seat holds 26 back for 24 under the same conditions as
                                // in the 1-13 range.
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
                            }
                        } else if (cards[k] == 25) {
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
                card = chooseCard2(chance, cards);
                if (card != -1)
                    return card;
                else {
                    // Fallback for 14 to 26: the lowest card of the range, then a trump over the
                    // current trump, then a discard from the longest plain range.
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
            // Led 27 to 39: the same plan with 39 on top, and 38 played first once 39 is gone.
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
                            }
                        } else if (cards[k] == 38) {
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
                card = chooseCard2(chance, cards);
                if (card != -1)
                    return card;
                else {
                    // Fallback for 27 to 39, in the same order as the other plain ranges.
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
            // Led 40 to 52: 52 is played at once. 51 is played once 52 is gone and it beats the
            // lead; under a 52 lead the lowest trump is given up; otherwise 48 to 45 above the
            // lead are tried.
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
                            // 50 plays once 52 and 51 are gone; under a 52 or 51 lead the lowest
                            // trump is given up.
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
                            // 49 plays outright once 52, 51 and 50 are all played and it beats the
                            // lead.
                            if (playedCards[52] == 1 && playedCards[51] == 1 && playedCards[50] == 1 && cards[k] > leadCard) {
                                card = cards[k];
                                cardValue = cards[k];
                                leadCard = cards[k];
                                cards[k] = 0;
                                playedCards[card] = 1;
                                return card;
                            } else {
                                // 49 cannot win, but a 51 held beside it may still have to beat a
                                // led 50, so the lowest card goes only when nothing held wins.
                                if (countBeatingCards(cards) == 0) {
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
                            // 48 down to 42 play only when every higher trump is gone and they
                            // beat the lead.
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
                // Trump led with nothing above chosen: the lowest trump is played, otherwise a
                // discard from the longest plain range.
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
            card = 1;
        } else {
            card = 1;
        }
        // chance 4: the bot plays last. It takes the trick with its lowest card above the lead in
        // the led range, else follows with its lowest card of that range, else plays the lowest
        // trump above the current trump, else discards from the longest plain range. leadCard is
        // not updated here; resolveTrick resets it.
        if (chance == 4) {
            if (leadCard >= 1 && leadCard <= 13) {
                for (int i = 0; i < 13; i++) {
                    // Hands are ascending, so the first card found above the lead is the cheapest
                    // winner.
                    if (cards[i] >= 1 && cards[i] <= 13 && cards[i] > leadCard) {
                        card = cards[i];
                        cardValue = cards[i];
                        cards[i] = 0;
                        playedCards[card] = 1;
                        return card;
                    }
                }
                for (int i = 0; i < 13; i++) {
                    if (cards[i] >= 1 && cards[i] <= 13) {
                        card = cards[i];
                        cardValue = cards[i];
                        cards[i] = 0;
                        playedCards[card] = 1;
                        return card;
                    }
                }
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
            // Same last-seat plan for 14 to 26.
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
            // Same last-seat plan for 27 to 39.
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
            // Trump led: the lowest trump above the lead, otherwise the lowest trump, otherwise a
            // discard, with no over-trump step.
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
            // When leadCard lies in none of the ranges, the first card held is given up, returned
            // as 0.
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
        // Last resort for every chance: the first card held, returned as itself only when nothing
        // has been led, otherwise as 0.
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
        // Reached only with an empty hand; card still holds the 1 set above.
        leadCard = card;
        cardValue = card;
        return card;
    }



    //Call functions
    int chooseCard2(int player, int[] intArray) {
        if (trump > 0)
            return -1;

        int numberWin = countBeatingCards(intArray);

        if (numberWin == 0) {
            return -1; // no winning card
        }

        // With one or two winners, the lowest one is played, since the scan runs up an ascending
        // hand.
        if (numberWin <= 2) {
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
        }

        // With three or more winners, a middle card above the lead is preferred to the top ones.
        // Example: 1-13 led at 5 while holding 12, 11 and 10, so the flags pick 10.
        if (leadCard >= 1 && leadCard <= 13) {
            int a = 0, s = 0, e = 0, n = 0, t = 0;
            for (int i = 0; i < 13; i++) {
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
                    // Holding 12 and 11 but neither 10 nor 9, the third seat plays 11.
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
            // Same middle-card choice for 14 to 26, one range higher.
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
            // Same middle-card choice for 27 to 39.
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
            // Trump led: only the third seat uses the middle-card choice, and only while holding
            // 51 or 50 above the lead.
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

        // Otherwise the lowest winner in the led range is played.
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
        return -1; // no winning card
    }//end of choose card

    /**
     * Plays a given value from a bot's hand array: the first slot holding it is zeroed, and the
     * card becomes cardValue and leadCard and is marked played. -1 means the value is not held,
     * and nothing changes.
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
     * Counts the cards in the led range above leadCard. Example: lead 20 with 18, 23 and 25 held
     * gives 2; a leadCard of 0 gives 0.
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
            // The background step only sleeps 0 ms; the work happens in onPostExecute, which
            // AsyncTask runs on the main thread, where screens and toasts can be opened.
            return pauseBriefly(urls);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // navigate reads gameState when it runs, not when execute was called.
            navigate(result);
        }

        protected Boolean pauseBriefly(String... urls) {
            boolean pauseCompleted;
            try {
                // sleep(0) returns at once; a failure only yields false, which navigate ignores.
                Thread.sleep(0);
                pauseCompleted = true;
            } catch (Exception exception) {
                pauseCompleted = false;
            }
            return pauseCompleted;
        }

        protected void navigate(Boolean result) {
            // 3: the call screen, seeded with suggestedCall.
            if (gameState == 3) //call
            {
                activity.startActivityForResult(new Intent(activity, CallActivity2.class).
                        putExtra("suggestedCall", suggestedCall), activity.requestCall);
            } else if (gameState == 14) //result_end
            {
                // 14: the round's result screen, with totals formatted as "00.0". Afterwards
                // showAdIfReady is called and the score-press counter resets.
                DecimalFormat df = new DecimalFormat("00.0");
                activity.startActivityForResult(new Intent(activity, ResultActivity.class)
                        .putExtra("message", "Score : " + placeLabel)
                        .putExtra("result1", df.format(result1))
                        .putExtra("result2", df.format(result2))
                        .putExtra("result3", df.format(result3))
                        .putExtra("result4", df.format(result4))
                        .putStringArrayListExtra("resultArray", resultList), activity.requestScore);


                activity.showAdIfReady();
                numberOfCardShown = 0;

            } else if (gameState == 4) //play / main
            {
                Toast toast = Toast.makeText(activity, "Your Turn", Toast.LENGTH_SHORT);
                // The toast is centered and pushed 1.2 card heights down; with card height 160
                // that is 192 pixels.
                toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, (int) (cardHeight * 1.2f));
                toast.show();
            } else {
                // Any other state, including the rate prompt raised in gameState 0 during the
                // deal, marks the game paused and opens RateActivity.
                isPaused = true;
                activity.startActivityForResult(new Intent(activity, RateActivity.class), activity.requestRate);
            }
        }

    } // end of NavigationTask
}
