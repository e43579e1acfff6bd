package com.aldeto.callbreakplus;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.ArrayList;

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
	
	final int delayShort = 500;
	final int delayLong = 1000;
	final int animationDelay = 250;
	final int throwDelay = 600;
	final int resultDelay = 1000;
	
	
	
	public int gameState = noneValue;
	
	DisplayMetrics metrics = this.getResources().getDisplayMetrics();
	float density = metrics.density;
	/**
	 * Density-scaled defaults; loadLayout overwrites these with larger values on tablets.
	 */
	int collectSpeed = (int)(15 * density),mediumMargin = (int)(15 * density),cardOffset2 = (int)(10 * density),dealSpeed = (int)(50 * density);
	final int wideThreshold = (int)(120 * metrics.density);
	final int tallThreshold = (int)(100 * metrics.density);
	
	
	public boolean isNewRoundAvailable = false;
	boolean isFirstRoundPlaying = false;
	boolean isTouchDown = false;
	boolean isTablet;
	boolean soundOnStart = false;
	public boolean isShowingCallUI = false;
	boolean gameOver = false;
	public boolean isResultAvailable = false;
	public boolean isPaused =false;
	public boolean isGameOver =true;
	boolean isDragging = false;
	boolean isAnimating = false;
	boolean isResuming = false;
	public boolean iconsEnabled = true;
	boolean dragPastLimit = false;
	
	int cardOffset = 16;
	int numberOfCardDistributed = 0;
	int numberOfPlayerCardDistributedEnd = 0;
	int numberOfCardShown = 0;
	int numberOfUserCardShowed = 0;
	
	private ArrayList<Card> player3Cards = new ArrayList<Card>();
	private ArrayList<Card> player2Cards = new ArrayList<Card>();
	private ArrayList<Card> player1Cards = new ArrayList<Card>();
	private ArrayList<Card> player4Cards = new ArrayList<Card>();
	private ArrayList<Card> cardsTable = new ArrayList<Card>();
	public int cardCount = 13;
	int temp6 = 15;
	int namePosition = 1,namePosition2 = 2;
	final float dragThreshold = 5 * density;
	final int swipeDistance = 100;

	public boolean hasStarted = true;
	public boolean isActive = true;
	
	float dragOffsetX;
	float dragOffsetY;
	
	float offsetX;
	float offsetY;
	float touchDownX;
	float touchDownY;
	Card currentCard;
	private ArrayList<Bitmap> cardBitmaps = new ArrayList<Bitmap>();
	Bitmap cardBackBitmap;
	Bitmap hazariBitmap;
	Bitmap hazariSelectedBitmap;
	Bitmap cardBackSelectedBitmap;
	Bitmap bottomAvatar;
	Bitmap backgroundBitmap;
	public String placeLabel;
	
	
	public RenderThread gameThread;
	 
//declaration of different game variables
	 
	public static int tempCall2 = 0;
	public static int tempCall3 = 0;
	public static int tempCall4 = 0;
	 /**
	  * Game state is kept in static fields, so it is shared by every instance of this view and
	  * survives the view being recreated.
	  */
	 public static int[] cardDeck = new int[52];	
	 
	 /**
	  * 53 slots rather than 52; saveState writes all of them.
	  */
	 public static  int[] playedCards = new int[53];
	 public static int[] cardFaces = new int[14];
	 public static int[] hand1 = new int[14];
	 public static int[] hand2 = new int[14];
	 public static int[] hand3 = new int[14];
	 
	 public static int cardValue = 0;
	 
	 
	 
	 public static int play1 = 0;
	 
	 public static int play2 = 0;
	 
	 public static int play3 = 0;
	 
	 public static int play4 = 0;
	 
	 public static int leadCard = 0;
	 public static int player1CardsInHand = 0;
	 public static int player2CardsInHand = 0;
	 public static int player3CardsInHand = 0;
	 public static int player4CardsInHand = 0;
	 public static int suggestedCall = 0;
	 public static int call1 = 0;
	 public static int call2 = 0;
	 public static int call3 = 0;
	 public static int call4 = 0;
	 
	 public static int firstCallingPlayer = 1;
	 
	 
	 public static int numberOfCardPlayed = 0;
	 public static int nextPlayer = 1;
	 
	 public static int playCount = 0;
	
	
	 public static int gain1 = 0;
	
 public static int gain2 = 0;
	
 public static int gain3 = 0;
	
 public static int gain4 = 0;
	 

public static int trump = 0;

public static float result1 = 0;
public static float result2 = 0;
public static float result3 = 0;
public static float result4 = 0;

public static int playValue1 = 0;
public static int playValue2 = 0;
public static int playValue3 = 0;
public static int playValue4 = 0;

int gainedPlayer = 1;

public static int firstPlayer = 1;


 int boardLeft;

int boardTop;

int boardRight;

 int boardBottom;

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

int screenWidth;
 int screenHeight;
 int hiddenCardX;
 int hiddenCardY;

 int handLeft;
 int handTop;
 int handRight;
 int handBottom;

 int scoreLeft;
 int scoreTop;
 int scoreRight;
 int scoreBottom;

 int spadeIconX;
 int spadeIconY;
 int spadeRight;
 int spadeBottom;

 Bitmap scoreBitmap;
 Bitmap scoreIconSelected;
 Bitmap spadeIcon;
 Bitmap spadeIconSelected;


 boolean isPlayer2Left;
 boolean isPlayer3Top;


 int rightCardX,rightCardY,leftCardX,leftCardY,topCardX,topCardY;

public ArrayList<String> resultList = new ArrayList<String>();


	 
  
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
  
  
  public void setActivity(MainActivity activity)
  {
	  this.activity = activity;
  }
  
  
  

  
	/**
	 * Shared by all three constructors; registers this view for surface callbacks and creates the
	 * render thread before any surface exists.
	 */
	private void initView() {
		
		getHolder().addCallback(this);
		
		gameThread = new RenderThread(getHolder(), this);
		
		
		
		this.setFocusable(true);
		
		
	}
	
	
	
	/**
	 * Recomputes all sizes and positions from the current view width and height, so it needs a
	 * measured view and a set activity, since activity.spadeIconDue is read on the first call.
	 */
	void  loadLayout()
	{
		
		screenWidth=this.getWidth();
		screenHeight=this.getHeight();
		resultList.clear();
		
		isTablet=isReady(this.getContext());
		// Icons are decoded only on the first call; later calls reuse them, so a change to
		// spadeIconDue afterwards does not swap the icon.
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
			
			
			collectSpeed = (int)(22*density);
			mediumMargin= (int)(22*density);
			cardOffset2 = (int)(15*density);
			dealSpeed=(int)(75*density);
		
			
		}else
		{
			
			scoreLeft = (int)(6 * density);
			scoreTop =  (int)(6 * density);
			// On phones the touch box for the score icon is enlarged by 15dp beyond the bitmap;
			// the bitmap itself is drawn at scoreLeft/scoreTop.
			scoreRight = scoreLeft+((int)(15 * density))+scoreBitmap.getWidth();
			scoreBottom = scoreTop+ ((int)(15 * density))+scoreBitmap.getHeight();
			
			
			spadeIconX = screenWidth-(int)(6 * density)-spadeIcon.getWidth();
			spadeIconY = (int)(6 * density);
			spadeRight = spadeIconX+((int)(15 * density))+spadeIcon.getWidth();
			spadeBottom= spadeIconY+((int)(15 * density))+spadeIcon.getHeight();
		
			
		}
		
		
		// Narrow screens (below 120dp) lay out the side hand from a single card width; wider ones
		// reserve two card widths.
		if (screenWidth<wideThreshold)
		{
			isPlayer2Left=false;
			cardCenterX=(screenWidth-(1*cardWidth))/10+(cardWidth/2);
			// Splits 80% of the remaining width over 12 gaps for a 13-card column, e.g. width
			// 1000, card 60: ((940*8/10)-60)/12 = 57.
			cardSpacingX = (((screenWidth-(1*cardWidth))*8/10)-cardWidth)/12;
			
		}else
		{
			isPlayer2Left=true;
			cardCenterX=(screenWidth-(2*cardWidth))/10+(cardWidth/1);
			cardSpacingX = (((screenWidth-(2*cardWidth))*8/10)-cardWidth)/12;

		}	
		
		if (screenHeight<tallThreshold)
		{
			isPlayer3Top=false;
			cardCenterY=(screenHeight-(1*cardHeight))/10+(cardHeight/2);
			cardSpacingY = (((screenHeight-(1*cardHeight))*7/10)-cardHeight)/12;
			
		}else
		{
			isPlayer3Top=true;
			cardCenterY=(screenHeight-(1*cardHeight))/10+(cardHeight/1);
			cardSpacingY = (((screenHeight-(2*cardHeight))*7/10)-cardHeight)/12;

		}	

		
		// If 13 cards fit side by side they are spaced a full card apart and centered; e.g. width
		// 1000, card 60: start x = (1000-780)/2 = 110.
		if ((cardWidth*13)<screenWidth)
		{
			
			
			cardSpacing= cardWidth;
			cardStartX =((screenWidth-(13*cardWidth))/2);
			
			
		} else
		{
			
			// Otherwise the cards overlap so the 13th ends at the right edge; e.g. width 700, card
			// 120: spacing 580/12 = 48, start (700-696)/2 = 2.
			cardSpacing= (screenWidth-(1*cardWidth))/12;
			cardStartX = ((screenWidth-(12*cardSpacing+cardWidth))/2);
			
		}
		
		centerX = (screenWidth/2);
		centerY = (screenHeight/2);
		
		
		
		// Reference points around the screen center where played cards are drawn; all are offsets
		// in card-size fractions, so they scale with the device type.
		hiddenCardX = centerX-(cardWidth/2);
		hiddenCardY = centerY-(cardHeight);
		
		rightCardX = centerX+(cardWidth/6);
		rightCardY = centerY-((cardHeight*9)/16);
		
		leftCardX = centerX-(cardWidth*7/12);
		leftCardY = centerY-(cardHeight/16);
		
		topCardX = centerX-(cardWidth*7/6);
		topCardY = centerY-(cardHeight*7/16);
		
		
		
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		
	}
	 
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		 
		Sounds.loadSounds(this.activity);
		
		 // Layout and saved-state restore run only while gameState still holds its initial -1, so
		 // a surface recreated during play keeps the current cards and scores.
		 if (gameState == -1)
		 {
		        
				loadLayout();
				layoutCards();
				
				// The "isResumePresent" flag decides between restoring a saved game and starting
				// fresh scores.
				gameOver = this.activity.getPreferences(0).getBoolean("isResumePresent", false);
	        	
				
				if (gameOver == true)
				{
					getValuesFromSharedPreferences();
				}
				else
				{
				
					resetScores();
					
					
				}
				
				
				
			}
		
		// The render thread starts one second after the surface exists; this Handler runs on the
		// thread that called surfaceCreated.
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
	 * Thread.start() may only be called once per Thread object, so a second call on the same
	 * gameThread throws IllegalThreadStateException.
	 */
	void startGameThread ()
	{
		gameThread.setRunning(true);
        gameThread.start();
	}
	
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Keeps joining until the render thread has really ended, so no drawing happens on a
		// destroyed surface; an interrupt only retries the join.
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
        
        
        // A running game is saved when the surface goes away; a finished game leaves the
        // preferences untouched.
        if (!isGameOver){
        	
        	saveState();
        	
        }
        
        
        System.out.println("debug1 surfaceDestroyed");
	
	}
	
	
	// Stores the running game so it can be resumed later
	public void saveState()
	{
		SharedPreferences.Editor editor = activity.getPreferences(Context.MODE_PRIVATE).edit();

		// The list size is saved first so a reader knows how many resultArray keys to read back;
		// stale higher-index keys from a longer earlier list are left in place.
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
		
		
		
	
		// Writes exactly 13 entries per hand, so every player list must hold at least 13 cards
		// here; a shorter list throws IndexOutOfBoundsException from get(i) and the commit below
		// never runs.
		for(int i=0;i<13;i++)
		{
		
		editor.putInt("p1Value" + String.valueOf(i), MySurfaceView.cardFaces[i]);
		editor.putInt("p1CardValue" + String.valueOf(i), player1Cards.get(i).value);
		editor.putInt("p1CardState" + String.valueOf(i), player1Cards.get(i).state);
		editor.putInt("p1CardDirection" + String.valueOf(i), player1Cards.get(i).direction);
		editor.putInt("p1CardCurrentX" + String.valueOf(i), player1Cards.get(i).currentX);
		editor.putInt("p1CardCurrentY" + String.valueOf(i), player1Cards.get(i).currentY);
		editor.putInt("p1CornerX" + String.valueOf(i), player1Cards.get(i).cornerX);
		editor.putInt("p1CornerY" + String.valueOf(i), player1Cards.get(i).cornerY);
		
		editor.putBoolean("isPlayable" + String.valueOf(i), player1Cards.get(i).isPlayable);
		
		editor.putInt("p2Value" + String.valueOf(i), MySurfaceView.hand1[i]);
		editor.putInt("p2CardValue" + String.valueOf(i), player2Cards.get(i).value);
		editor.putInt("p2CardState" + String.valueOf(i), player2Cards.get(i).state);
		editor.putInt("p2CardDirection" + String.valueOf(i), player2Cards.get(i).direction);
		editor.putInt("p2CardCurrentX" + String.valueOf(i), player2Cards.get(i).currentX);
		editor.putInt("p2CardCurrentY" + String.valueOf(i), player2Cards.get(i).currentY);
		
		editor.putInt("p3Value" + String.valueOf(i), MySurfaceView.hand2[i]);
		editor.putInt("p3CardValue" + String.valueOf(i), player3Cards.get(i).value);
		editor.putInt("p3CardState" + String.valueOf(i), player3Cards.get(i).state);
		editor.putInt("p3CardDirection" + String.valueOf(i), player3Cards.get(i).direction);
		editor.putInt("p3CardCurrentX" + String.valueOf(i), player3Cards.get(i).currentX);
		editor.putInt("p3CardCurrentY" + String.valueOf(i), player3Cards.get(i).currentY);
		
		editor.putInt("p4Value" + String.valueOf(i), MySurfaceView.hand3[i]);
		editor.putInt("p4CardValue" + String.valueOf(i), player4Cards.get(i).value);
		editor.putInt("p4CardState" + String.valueOf(i), player4Cards.get(i).state);
		editor.putInt("p4CardDirection" + String.valueOf(i), player4Cards.get(i).direction);
		editor.putInt("p4CardCurrentX" + String.valueOf(i), player4Cards.get(i).currentX);
		editor.putInt("p4CardCurrentY" + String.valueOf(i), player4Cards.get(i).currentY);
		
		
		}
		
		// Count of table cards is stored alongside them because the table holds a variable number
		// of cards, from zero upward.
		editor.putInt("NumberOfmidleCards", cardsTable.size());
		for(int i=0;i<cardsTable.size();i++)
		{
			editor.putInt("midleCardValue" + String.valueOf(i), cardsTable.get(i).value);
			editor.putInt("midleCardCurrentX" + String.valueOf(i), cardsTable.get(i).currentX);
			editor.putInt("midleCardCurrentY" + String.valueOf(i), cardsTable.get(i).currentY);
			editor.putInt("midleCardState" + String.valueOf(i), cardsTable.get(i).state);
			
			editor.putInt("midleCardCornerX" + String.valueOf(i), cardsTable.get(i).cornerX);
			editor.putInt("midleCardCornerY" + String.valueOf(i), cardsTable.get(i).cornerY);
			
			
		
		}
		
		
		
		// Inclusive bound covers all 53 slots of playedCards; changing the array length without
		// this loop drops or overruns entries.
		for(int i=0;i<=52;i++)
		{
		
			editor.putInt("playedCard" + String.valueOf(i), playedCards[i]);
		
		
		}
		
		editor.putInt("cvalue", cardValue);
		
		editor.putInt("play1", play1);
		editor.putInt("play2", play2);
		editor.putInt("play3", play3);
		editor.putInt("play4", play4);
		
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
		
		// Written last and read by surfaceCreated to choose between restoring and resetting
		// scores, so it is only set once every other value has been put in the same editor.
		editor.putBoolean("isResumePresent", true);
		// commit() writes synchronously, so the values are stored before surfaceDestroyed returns.
		editor.commit();
	}

	
	
}
