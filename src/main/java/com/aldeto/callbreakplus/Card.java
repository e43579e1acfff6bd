package com.aldeto.callbreakplus;

/**
 * One card on the game surface. value is 1 to 52, or 53 for a card shown face down. x and y are
 * where it is drawn; cornerX and cornerY where it rests in its hand, or where a won trick is swept
 * to; tableX and tableY where it lands on the table. direction picks the target: toCorner (1) the corner, toTable (2) the
 * table.
 */
public class Card {
	int value;
	int x, y;
	int cornerX, cornerY;
	int tableX, tableY;
	int direction;
	int speed;
	boolean isPlayable;
	/**
	 * 1 while in the hand, 4 while a tapped card moves to the table, 0 once it lands there.
	 */
	int state;

	public Card(int value, int direction) {
		this.value = value;
		this.direction = direction;
	}
}
