package com.aldeto.callbreakplus;
import android.content.SharedPreferences;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.ArrayList;
import java.util.Random;

public class MySurfaceView extends SurfaceView implements SurfaceHolder.Callback{
	
	// These are our temporary call variables.
	public static int tempCall2 = 0, tempCall3 = 0, tempCall4 = 0;
	
	/**
	 * Holds card values 1-52. dealCards shifts entries left, and only indices 0-35 are meaningful
	 * after the deal.
	 */
	public static int[] cardDeck = new int[52];
	public static int[] playedCards = new int[53];
	/**
	 * 14 slots, but only indices 0-12 are dealt, sorted, saved and restored.
	 */
	public static int[] cardsPlayer1 = new int[14];
	public static int[] cardsPlayer2 = new int[14];
	public static int[] cardsPlayer3 = new int[14];
	public static int[] cardsPlayer4 = new int[14];
	public static int cvalue = 0;
	public static int play1 = 0;
	public static int play2 = 0;
	public static int play3 = 0;
	public static int play4 = 0;
	public static int play = 0;
	public static int palyer1CardInHand = 0;
	public static int palyer2CardInHand = 0;
	public static int palyer3CardInHand = 0;
	public static int palyer4CardInHand = 0;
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
	public static float result1 = 0, result2 = 0, result3 = 0, result4 = 0;
	public static int playValue1 = 0;
	public static int playValue2 = 0;
	public static int playValue3 = 0;
	public static int playValue4 = 0;
	public static int firstPlayer = 1;
	
	public RenderThread gameThread;

	int cardWidth;
	int cardHeight;
	int cardSpacingX;
	int cardCenterX;
	int cardSpacingY;
	int cardCenterY;
	int cardSpacing;
	int cardStartingXPosition;
	int centerX;
	int centerY;
	int screenWidth;
	int screenHeight;
	int hiddenCardX;
	int hiddenCardY;
	boolean isOpponentOnLeft;
	boolean isOpponentOnTop;
	int rightPlayerCardX;
	int rightPlayerCardY;
	int leftPlayerCardX;
	int leftPlayerCardY;
	int topPlayerCardX;
	int topPlayerCardY;
	
	public String placeLabel;

	MainActivity activity;
	
	public ArrayList<String> resultList = new ArrayList<String>();
	int cardLimit = 15;
	int bottomPlayerId = 1;
	int endIndex = 2;
	
	final int panelLeft;
	final int cardAreaWidth;
	final int cardAreaHeight;
	final int cardAreaSpacing;
	
	final int phaseRound;
	final int phaseScoring;
	
	final int bidMin;
	final int bidTwo;
	final int bidThree;
	final int bidFour;
	final int bidFive;
	final int bidSix;
	
	public int gameState;
	float density;
	int collectSpeed;
	int mediumMargin;
	int cardOffset2;
	boolean isFirstRoundPlaying;
	public boolean isGameOver;
	public boolean centerCards;
	
	int numberOfCardDistributed;
	int numberOfPlayerCardDistributedEnd;
	int numberOfUserCardShowed;
	
	private ArrayList<Card> user3CardsList;// array list for player 3 cards
	private ArrayList<Card> user2CardsList;// array list for player 2 cards
	private ArrayList<Card> user1CardsList;// array list for the user's cards
	private ArrayList<Card> user4CardsList;// array list for player 4 cards
	private ArrayList<Card> cardsList;// array list for the cards in the middle
	public boolean hasStarted;
	int gainedPlayer;
	
	/**
	 * Read the saved game from shared preferences
	 */
	public void getValuesFromSharedPreferences() {
		// Requires layoutCards to have filled all four card lists with at least 13 cards.
		// Otherwise the get(i) calls below throw. Any key missing from the saved data falls back
		// to the default given here. For example, firstCallingPlayer and nextPlayer become 0,
		// which is outside their usual 1-4 range.
		SharedPreferences prefs = activity.getPreferences(activity.MODE_PRIVATE);
		//read array of result from shared preferences
		int size = prefs.getInt("resultArraySize", 0);
		// Cleared so that loading twice does not duplicate result rows.
		resultList.clear();
		for (int i = 0; i < size; i++) {
			String item = prefs.getString("resultArray" + i, "");
			resultList.add(item);
		}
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
		  	String key1 = "p1Value" + String.valueOf(i);
			cardsPlayer1[i] = prefs.getInt(key1, 0);
			
			String key2 = "p1CardValue" + String.valueOf(i);
			// Only the user's cards also restore corner and playable. Opponent cards keep the
			// corners set by layoutCards.
			user1CardsList.get(i).value = prefs.getInt(key2, 0);
			
			String key3 = "p1CardState" + String.valueOf(i);
			user1CardsList.get(i).state = prefs.getInt(key3, 0);
			
			String key4 = "p1CardDirection" + String.valueOf(i);
			user1CardsList.get(i).direction = prefs.getInt(key4, 0);
			
			String key5 = "p1CardCurrentX" + String.valueOf(i);
			user1CardsList.get(i).currentX = prefs.getInt(key5, 0);
			
			String key6 = "p1CardCurrentY" + String.valueOf(i);
			user1CardsList.get(i).currentY = prefs.getInt(key6, 0);
			
			String key7 = "p1CornerX" + String.valueOf(i);
			user1CardsList.get(i).cornerX = prefs.getInt(key7, 0);
			
			String key8 = "p1CornerY" + String.valueOf(i);
			user1CardsList.get(i).cornerY = prefs.getInt(key8, 0);
			
			String key9 = "isPlayable" + String.valueOf(i);
			user1CardsList.get(i).playable = prefs.getBoolean(key9, false);
			
		 	String key12 = "p2Value" + String.valueOf(i);
			cardsPlayer2[i] = prefs.getInt(key12, 0);
			
			String key13 = "p2CardValue" + String.valueOf(i);
			user2CardsList.get(i).value = prefs.getInt(key13, 0);
			
			String key14 = "p2CardState" + String.valueOf(i);
			user2CardsList.get(i).state = prefs.getInt(key14, 0);
			
			String key15 = "p2CardDirection" + String.valueOf(i);
			user2CardsList.get(i).direction = prefs.getInt(key15, 0);
			
			String key16 = "p2CardCurrentX" + String.valueOf(i);
			user2CardsList.get(i).currentX = prefs.getInt(key16, 0);
			
			String key17 = "p2CardCurrentY" + String.valueOf(i);
			user2CardsList.get(i).currentY = prefs.getInt(key17, 0);
			
		 	String key18 = "p3Value" + String.valueOf(i);
			cardsPlayer3[i] = prefs.getInt(key18, 0);
			
			String key19 = "p3CardValue" + String.valueOf(i);
			user3CardsList.get(i).value = prefs.getInt(key19, 0);
			
			String key20 = "p3CardState" + String.valueOf(i);
			user3CardsList.get(i).state = prefs.getInt(key20, 0);
			
			String key21 = "p3CardDirection" + String.valueOf(i);
			user3CardsList.get(i).direction = prefs.getInt(key21, 0);
			
			String key22 = "p3CardCurrentX" + String.valueOf(i);
			user3CardsList.get(i).currentX = prefs.getInt(key22, 0);
			
			String key23 = "p3CardCurrentY" + String.valueOf(i);
			user3CardsList.get(i).currentY = prefs.getInt(key23, 0);
			
			String key24 = "p4Value" + String.valueOf(i);
			cardsPlayer4[i] = prefs.getInt(key24, 0);
			
			String key25 = "p4CardValue" + String.valueOf(i);
			user4CardsList.get(i).value = prefs.getInt(key25, 0);
			
			String key26 = "p4CardState" + String.valueOf(i);
			user4CardsList.get(i).state = prefs.getInt(key26, 0);
			
			String key27 = "p4CardDirection" + String.valueOf(i);
			user4CardsList.get(i).direction = prefs.getInt(key27, 0);
			
			String key28 = "p4CardCurrentX" + String.valueOf(i);
			user4CardsList.get(i).currentX = prefs.getInt(key28, 0);
			
			String key29 = "p4CardCurrentY" + String.valueOf(i);
			user4CardsList.get(i).currentY = prefs.getInt(key29, 0);
		}
		
		// Middle cards are appended to cardsList without clearing it first. Entries already in the
		// list remain.
		int length = prefs.getInt("NumberOfmidleCards", 0);
		for(int j = 0; j < length; j++) {
			int value = prefs.getInt("midleCardValue" + String.valueOf(j) , 0);
			int x = prefs.getInt("midleCardCurrentX" + String.valueOf(j), 0);
			int y = prefs.getInt("midleCardCurrentY" + String.valueOf(j), 0);

			Card userCard = new Card(value, bottomPlayerId);
			userCard.currentX = x;
			userCard.currentY = y;
			userCard.speed = cardOffset2;
			// A missing state defaults to 1, unlike the other card fields, which default to 0.
			userCard.state = prefs.getInt("midleCardState" + String.valueOf(j), 1);
			userCard.cornerX = prefs.getInt("midleCardCornerX" + String.valueOf(j), 0);
			userCard.cornerY = prefs.getInt("midleCardCornerY" + String.valueOf(j), 0);
			cardsList.add(userCard);
		}
		
		// Reads indices 0-52, the full 53-slot array.
		for(int i = 0; i <= 52; i++) {	
			String key4 = "playedCard" + String.valueOf(i);
			playedCards[i] = prefs.getInt(key4, 0);
		}
		
		cvalue = prefs.getInt("cvalue", 0);
		play1 = prefs.getInt("play1", 0);
		play2 = prefs.getInt("play2", 0);
		play3 = prefs.getInt("play3", 0);
		play4 = prefs.getInt("play4", 0);
		play = prefs.getInt("play", 0);
		trump = prefs.getInt("trump", 0);
		palyer1CardInHand = prefs.getInt("palyer1CardInHand", 0);
		palyer2CardInHand = prefs.getInt("palyer2CardInHand", 0);
		palyer3CardInHand = prefs.getInt("palyer3CardInHand", 0);
		palyer4CardInHand = prefs.getInt("palyer4CardInHand", 0);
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
	
	public void restartGameThread() {
		// create a new game loop thread if the old one has finished
		if (gameThread != null && gameThread.getState() == Thread.State.TERMINATED) {
			getHolder().addCallback(this);
			gameThread = new RenderThread(getHolder(), this);
		}
	}
	
	/**
	 * Creates the 13 card objects for each seat. Calling it again appends another 13 per list.
	 * Every card starts at the screen centre with its final seat position in cornerX/cornerY.
	 * Value 53 marks every card as face down.
	 */
	void layoutCards() {
        // set position for each card of player 4
        int myCardX = (isOpponentOnLeft) ? 0 : -cardWidth / 2;
        int myCardY = this.cardCenterY;
        for (int i = 0; i < 13; i++) {
            Card playerCard = new Card(53, bottomPlayerId);
            playerCard.currentX = centerX - cardWidth / 2;
            playerCard.currentY = centerY - cardHeight / 2;
            playerCard.hiddenX = topPlayerCardX;
            playerCard.hiddenY = topPlayerCardY;
            playerCard.cornerX = myCardX;
            playerCard.cornerY = myCardY;
            playerCard.speed = mediumMargin;
            user4CardsList.add(playerCard);

            myCardY += cardSpacingY;

        }
        
        // set position for each card of player 2
        int rightPlayerX = (isOpponentOnLeft) ? screenWidth - cardWidth
                : screenWidth - cardWidth / 2;
        int rightPlayerY = this.cardCenterY;
        for (int i = 0; i < 13; i++) {
            Card playerCard = new Card(53, bottomPlayerId);
            playerCard.currentX = centerX - cardWidth / 2;
            playerCard.currentY = centerY - cardHeight / 2;
            playerCard.hiddenX = rightPlayerCardX;
            playerCard.hiddenY = rightPlayerCardY;
            playerCard.cornerX = rightPlayerX;
            playerCard.cornerY = rightPlayerY;
            playerCard.speed = mediumMargin;
            user2CardsList.add(playerCard);

            rightPlayerY += cardSpacingY;

        }
        
        // set position for each card of player 3
    	int opponentCardY = (isOpponentOnTop) ? (int) (5 * density) : -cardHeight / 2;
        int opponentCardX = this.cardCenterX;
        for (int i = 0; i < 13; i++) {
            Card opponentCard = new Card(53, bottomPlayerId);
            opponentCard.currentX = centerX - cardWidth / 2;
            opponentCard.currentY = centerY - cardHeight / 2;
            opponentCard.hiddenX = hiddenCardX;
            opponentCard.hiddenY = hiddenCardY;
            opponentCard.cornerX = opponentCardX;
            opponentCard.cornerY = opponentCardY;
            opponentCard.speed = collectSpeed;
            user3CardsList.add(opponentCard);

            opponentCardX += cardSpacingX;

        }
        
        // set position for each card of the user
        int myCardY2 = (isOpponentOnTop) ? screenHeight - cardHeight
                : screenHeight - cardHeight / 2;
        myCardX = this.cardStartingXPosition;
        for (int i = 0; i < 13; i++) {
            Card playerCard = new Card(53, bottomPlayerId);
            playerCard.currentX = centerX - cardWidth / 2;
            playerCard.currentY = centerY - cardHeight / 2;
            playerCard.hiddenX = leftPlayerCardX;
            playerCard.hiddenY = leftPlayerCardY;
            playerCard.cornerX = myCardX;
            playerCard.cornerY = myCardY2;
            playerCard.speed = collectSpeed;

            // increment x
            myCardX += cardSpacing;
            user1CardsList.add(playerCard);

        }
	}
	
	void arrangePlayer4Cards(){
        // Reposition player 4 cards still in hand, centered vertically
        int missingCards = 13 - palyer4CardInHand;
        // Shifts the hand by half the gap left by played cards so the rest stay centred. Example:
        // 10 cards in hand with cardSpacingY 20 gives (3 * 20) / 2 = 30 px down.
        int startY = (missingCards * cardSpacingY) / 2;
        int myCardX = isOpponentOnLeft ? 0 : -cardWidth / 2;
        int myCardY = startY + cardCenterY;

        for ( int i = 0; i < user4CardsList.size(); i++){
            Card card = user4CardsList.get(i);
            // Only cards in state 1 are laid out and advance the position. Cards in other states
            // are skipped without leaving a gap.
            if (card.state == 1){
                card.currentX = myCardX;
                card.currentY = myCardY;
                myCardY += cardSpacingY;
            }
        }
	}
	
	void arrangePlayer3Cards(){
		// Reposition player 3 cards still in hand, centered horizontally
        int missingCards = 13 - palyer3CardInHand;
        // Same centring along x. Example: 7 cards with cardSpacingX 30 gives (6 * 30) / 2 = 90 px
        // right.
        int startX = (missingCards * cardSpacingX) / 2;
        int myCardY = isOpponentOnTop ? (int) (5 * density) : -cardHeight / 2;
        int myCardX = startX + cardCenterX;

        for ( int i = 0; i < user3CardsList.size(); i++){
            Card card = user3CardsList.get(i);
            if (card.state == 1){
                card.currentX = myCardX;
                card.currentY = myCardY;
                myCardX += cardSpacingX;
            }
        }
	}
	
	void arrangePlayer2Cards() {
        // Reposition player 2 cards still in hand, centered vertically
        int missingCards = 13 - palyer2CardInHand;
        int startY = (missingCards * cardSpacingY) / 2;
        int myCardX = isOpponentOnLeft ? (screenWidth - cardWidth): (screenWidth - cardWidth/2);
        int myCardY = startY + cardCenterY;

        for ( int i = 0; i < user2CardsList.size(); i++){
            Card card = user2CardsList.get(i);
            if (card.state == 1){
                card.currentX = myCardX;
                card.currentY = myCardY;
                myCardY += cardSpacingY;
            }
        }
	}
	
	void arrangePlayer1Cards() {
        // Reposition the user's cards still in hand
		int i = 0;
        int startX;
        // With centerCards set, layoutCards2 handles the centring, so no extra offset is added
        // here.
        if(centerCards) {
        	layoutCards2();
        	startX = 0;
        }
        else
        	startX = (13 - palyer1CardInHand) * cardSpacing / 2;
        
        int myCardY;
        if (isOpponentOnTop) {
        	myCardY = screenHeight - cardHeight;
        } else {
        	myCardY = screenHeight - cardHeight / 2;
        }
        int myCardX = startX + cardStartingXPosition;

        for ( ; i < user1CardsList.size(); i++) {
            Card userCard = user1CardsList.get(i);
            if (userCard.state == 1) {
                userCard.currentX = myCardX;
                userCard.currentY = myCardY;
                // The corner target is updated too, so a later slide animation does not pull the
                // card back to its old slot.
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
		// Suppresses sounds before the game has started and after it is over.
		if(hasStarted && !isGameOver)
		SoundManager.playSound(activity, sound);
	}
	
	public void finishGame(){
		// game states 4, 3 and 14 navigate away; state 14 also sets the final place
		if(gameState == 4 || gameState == 3
				|| gameState == 14){
			if(gameState == 14){
			// Counts how many opponents player 1 is at or above. A tie counts as beaten, so ties
			// favour player 1. Example: result1 = 5 with others 5, 3 and 7 gives 2, which is
			// "Second place".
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
			// Runs for every game state, not only the navigating ones.
			if(centerCards) {
					layoutCards2();
			}
		}
	
	
	/**
	 * Reset scores
	 */
	public void resetScores() {
		// Clears totals before startNewRound, which clears only per-round gains.
		result1 = result2 = result3 = result4 = 0;
    	call1 = call2 = call3= call4 = 0;
    	gain1 = gain2 = gain3 = gain4 = 0;
        	isFirstRoundPlaying = false;
        	firstCallingPlayer = 1;
        	cardsList.clear();
        	resultList.clear();
        
        startNewRound();
	}
	
	/**
	* Start a new round
	*/
	 void startNewRound() {

	    	// Refills the deck in value order. dealCards depends on this order for its fixed value
	    	// blocks.
	    	for(int i = 0; i < 52; i++) {
	    		cardDeck[i] = i + 1;
	    	 
	    	}
	    	
	    	// Index 0 of playedCards is not cleared here. Card values run 1-52, so the array has
	    	// 53 slots.
	    	for(int i = 1; i <= 52; i++) {
	    		playedCards[i] = 0;
	    	}
	        
	            gain4 = 0;
	            gain3 = 0;
	            gain2 = 0;
	            gain1 = 0;
	            // Rotates the first caller through 1-4. Because resetScores sets it to 1 first, a
	            // fresh game starts with player 2 calling.
	            firstCallingPlayer++;
	        	if(firstCallingPlayer >4){
	        		firstCallingPlayer = 1;
	        	}
	        numberOfCardPlayed = 0;
	        nextPlayer = firstCallingPlayer;
	   
	        firstPlayer = firstCallingPlayer;
	        
	        playCount = 0;
	    	play = 0;
	    	trump = 0;
	    	dealCards();
	    }
	
	
    /*
	* Deal 13 cards to each player: the first four from fixed ranges of the deck,
	* the rest shuffled until hasQuadrupleSuit() accepts the deal.
	*/
    public void dealCards() {
	        	// Each of the first four rounds gives every player one card from a fixed value
	        	// block of the ordered deck. The blocks are 1-13, 14-26, 27-39 and 40-52. Each
	        	// pick is removed by shifting the rest of the deck left, so the next player's
	        	// range is one shorter. Example: player 1 takes from indices 0-12, then player 2
	        	// from 0-11, because only 12 values of 1-13 are left. This relies on startNewRound
	        	// having refilled cardDeck in order just before.
	        	Random rand = new Random();
	        	
	        	int cardPosition = rand.nextInt(13);
	        	cardsPlayer1[0] =  cardDeck[cardPosition];
	        	for (int i = cardPosition; i <= 50; i++) {
	        		cardDeck[i] = cardDeck[i + 1];
	        	}
	        	cardPosition = rand.nextInt(12);
	        	cardsPlayer2[0] =  cardDeck[cardPosition];
	        	for (int i = cardPosition; i <= 49; i++) {
	        		cardDeck[i] = cardDeck[i + 1];
	        	}
	        	cardPosition = rand.nextInt(11);
	        	cardsPlayer3[0] =  cardDeck[cardPosition];
	        	for (int i = cardPosition; i <= 48; i++) {
	        		cardDeck[i] = cardDeck[i + 1];
	        	}
	        	cardPosition = rand.nextInt(10);
	        	cardsPlayer4[0] =  cardDeck[cardPosition];
	        	for (int i = cardPosition; i <= 47; i++) {
	        		cardDeck[i] = cardDeck[i + 1];
	        	}
	        	
	        	// After four cards are removed from block 1-13, its nine leftovers sit at indices
	        	// 0-8. Block 14-26 therefore starts at index 9, which is why the offset here is 9.
	        	cardPosition =  rand.nextInt(13) + 9;
	        	cardsPlayer1[1] =  cardDeck[cardPosition];
	        	for (int i = cardPosition; i <= 46; i++) {
	        		cardDeck[i] = cardDeck[i + 1];
	        	}
	        	cardPosition =  rand.nextInt(12) + 9;
	        	cardsPlayer2[1] =  cardDeck[cardPosition];
	        	for (int i = cardPosition; i <= 45; i++) {
	        		cardDeck[i] = cardDeck[i + 1];
	        	}
	        	cardPosition =  rand.nextInt(11) + 9;
	        	cardsPlayer3[1] =  cardDeck[cardPosition];
	        	for (int i = cardPosition; i <= 44; i++) {
	        		cardDeck[i] = cardDeck[i + 1];
	        	}
	        	cardPosition = rand.nextInt(10) + 9;
	        	cardsPlayer4[1] =  cardDeck[cardPosition];
	        	for (int i = cardPosition; i <= 43; i++) {
	        		cardDeck[i] = cardDeck[i + 1];
	        	}
	
	        	// After eight removals, the leftovers of the first two blocks fill indices 0-17.
	        	// Block 27-39 starts at index 18.
	        	cardPosition =  rand.nextInt(13) + 18;
	        	cardsPlayer1[2] =  cardDeck[cardPosition];
	        	for (int i = cardPosition; i <= 42; i++) {
	        		cardDeck[i] = cardDeck[i + 1];
	        	}
	        	cardPosition =  rand.nextInt(12) + 18;
	        	cardsPlayer2[2] = cardDeck[cardPosition];
	        	for (int i = cardPosition; i <= 41; i++) {
	        		cardDeck[i] = cardDeck[i + 1];
	        	}
	        	cardPosition =  rand.nextInt(11) + 18;
	        	cardsPlayer3[2] =  cardDeck[cardPosition];
	        	for (int i = cardPosition; i <= 40; i++) {
	        		cardDeck[i] = cardDeck[i + 1];
	        	}
	        	cardPosition =  rand.nextInt(10) + 18;
	        	cardsPlayer4[2] =  cardDeck[cardPosition];
	        	for (int i = cardPosition; i <= 39; i++) {
	        		cardDeck[i] = cardDeck[i + 1];
	        	}
	
	        	// After twelve removals, block 40-52 starts at index 27. After this group, exactly
	        	// 36 undealt cards remain at indices 0-35.
	        	cardPosition =  rand.nextInt(13) + 27;
	        	cardsPlayer1[3] =  cardDeck[cardPosition];
	        	for (int i = cardPosition; i <= 38; i++) {
	        		cardDeck[i] = cardDeck[i + 1];
	        	}
	        	cardPosition =  rand.nextInt(12) + 27;
	        	cardsPlayer2[3] =  cardDeck[cardPosition];
	        	for (int i = cardPosition; i <= 37; i++) {
	        		cardDeck[i] = cardDeck[i + 1];
	        	}
	        	cardPosition =  rand.nextInt(11) + 27;
	        	cardsPlayer3[3] =  cardDeck[cardPosition];
	        	for (int i = cardPosition; i <= 36; i++) {
	        		cardDeck[i] = cardDeck[i + 1];
	        	}
	        	cardPosition =  rand.nextInt(10) + 27;
	        	cardsPlayer4[3] =  cardDeck[cardPosition];
	        	for (int i = cardPosition; i <= 35; i++) {
	        		cardDeck[i] = cardDeck[i + 1];
	        	}
	        	// Only indices 0-35 are reshuffled and redealt. The four block cards already in
	        	// slots 0-3 are kept on every retry. The loop repeats until hasQuadrupleSuit()
	        	// returns exactly 1.
	        	do {
	        		shuffleDeck();
	        		shuffleDeck();
	        		shuffleDeck();
	        		shuffleDeck();
	        		shuffleDeck();
	        		int k = 4;
	        		// Deals the 36 cards round-robin into slots 4-12: 9 cards each, for 13 per
	        		// player.
	        		for (int i = 0; i < 36; i+=4) {
	        			cardsPlayer1[k] = cardDeck[i];
	        			cardsPlayer2[k] = cardDeck[i + 1];
	        			cardsPlayer3[k] = cardDeck[i + 2];
	        			cardsPlayer4[k] = cardDeck[i + 3];
	        			k++;
	        		}  
	        	} while(hasQuadrupleSuit() != 1);
	        	// The in-hand counts must be 13 before the arrange methods run. Those methods
	        	// centre cards using 13 minus these counts.
	        	palyer4CardInHand = 13;
	        	palyer3CardInHand = 13;
	        	palyer2CardInHand = 13;
	        	palyer1CardInHand = 13;
	        	sortPlayerValues();
	        numberOfCardDistributed = 0;
	        numberOfPlayerCardDistributedEnd = 0;
	        // move every card face down to the middle of the screen
		 	for(int i = 0; i< user1CardsList.size(); i++){
		 		// user1
		 		Card currentUserCard = user1CardsList.get(i);
		 		currentUserCard.currentX = screenWidth / 2 - cardWidth / 2;
		 		currentUserCard.currentY = screenHeight / 2 - cardHeight / 2;
		 		currentUserCard.value = 53;
		 		currentUserCard.direction = bottomPlayerId;
		 		currentUserCard.state = 0;
	           
	            // user2
	            Card currentOpponentCard = user2CardsList.get(i);
	            currentOpponentCard.currentX = screenWidth / 2 - cardWidth / 2;
	            currentOpponentCard.currentY = screenHeight / 2 - cardHeight / 2;
	            currentOpponentCard.value = 53;
	            currentOpponentCard.direction = bottomPlayerId;
	            currentOpponentCard.state = 0;
	            
	            // user3
	            Card currentOpponentCard3 = user3CardsList.get(i);
	            currentOpponentCard3.currentX = screenWidth / 2 - cardWidth / 2;
	            currentOpponentCard3.currentY = screenHeight / 2 - cardHeight / 2;
	            currentOpponentCard3.value = 53;
	            currentOpponentCard3.direction = bottomPlayerId;
	            currentOpponentCard3.state = 0;
	            
	            // user4 
	            Card currentOpponentCard4 = user4CardsList.get(i);
	            currentOpponentCard4.currentX = screenWidth / 2 - cardWidth / 2;
	            currentOpponentCard4.currentY = screenHeight / 2 - cardHeight / 2;
	            currentOpponentCard4.value = 53;
	            currentOpponentCard4.direction = bottomPlayerId;
	            currentOpponentCard4.state = 0;
	        }
	 	if(centerCards) {
			layoutCards2();
		} 
	 	// User corner targets are recomputed after layoutCards2, so they use whatever
	 	// cardStartingXPosition and cardSpacing that call left.
	 	int cornerY = isOpponentOnTop ? screenHeight - cardHeight : screenHeight - cardHeight / 2;
	 	int cornerX = cardStartingXPosition;
	 	for(int i = 0;i < user1CardsList.size(); i++) {
	 		Card currentUserCard = user1CardsList.get(i);
	 		currentUserCard.cornerX = cornerX;
	 		currentUserCard.cornerY = cornerY;
	 		cornerX += cardSpacing;
	 	}
	 	  gameState = 0;
	        numberOfCardDistributed = 0;
	    	   numberOfPlayerCardDistributedEnd = 0;
	       
	    	nextRound();
	    }
    
	    // Shuffles the 36 cards left in the deck after the first four cards of each player.
	    public void shuffleDeck()
		{
			
			Random rand = new Random();
			int i;
			int x;

			// Fisher-Yates pass over indices 0-35 only. Shuffling the whole array would mix in the
			// stale tail at indices 36-51, which is left over from the removals.
			for (i = 35; i > 0; i--) {
				x = rand.nextInt(i + 1);
				int y = cardDeck[x];
				cardDeck[x] = cardDeck[i];
				cardDeck[i] = y;
			}

		}
	    
	    
	    void sortPlayerValues() {
				// Sort each player's hand in ascending order.
						for (int i = 0; i < 12; i++) {
							for (int j = 0; j < (12 - i); j++) {
								if (cardsPlayer1[j] > cardsPlayer1[j + 1]) {
									int y = cardsPlayer1[j];
									cardsPlayer1[j] = cardsPlayer1[j + 1];
									cardsPlayer1[j + 1] = y;
								}
								if (cardsPlayer2[j] > cardsPlayer2[j + 1]) {
									int y = cardsPlayer2[j];
									cardsPlayer2[j] = cardsPlayer2[j + 1];
									cardsPlayer2[j + 1] = y;
								}
								if (cardsPlayer3[j] > cardsPlayer3[j + 1]) {
									int y = cardsPlayer3[j];
									cardsPlayer3[j] = cardsPlayer3[j + 1];
									cardsPlayer3[j + 1] = y;
								}
								if (cardsPlayer4[j] > cardsPlayer4[j + 1]) {
									int y = cardsPlayer4[j];
									cardsPlayer4[j] = cardsPlayer4[j + 1];
									cardsPlayer4[j + 1] = y;
								}
							}
						}
					}
	
}
