/*
 * Assigns sprite ids to every ball and effect table at class load. The ids helpers hand out
 * consecutive ints from the shared counter nextId, starting at FIRST_ID. Each field's initializer
 * takes its ids as it runs, so the numbers depend on the fields' textual order. Adding, moving or
 * resizing a table shifts every id after it. For example, ballFrames uses 7*2*71 = 994 ids, 1500
 * to 2493, so ballAnimations starts at 2494.
 */
package com.game.MarbleSaga2.Game;

/**
 * Sprite-id tables for the balls and their effects. The sprite sheet that gives these ids their
 * art can't be had, so the ids are placeholders handed out in order from FIRST_ID, above the ids
 * the other files use. Each table covers every index its callers use, and the frame counts set
 * how long the animations that end or wrap on length run.
 */
public class CCBallSprite {
	public static final int FIRST_ID = 1500;
	/**
	 * This must be declared above the tables. The ids methods read it while those tables
	 * initialize, and it has to hold FIRST_ID by then.
	 */
	private static int nextId = FIRST_ID;

	// [color 0-6][ball style 0-1][frame]. Color 6 is drawn for a flying shot, and a ball spawns at
	// frame random(70), so a roll has 71 frames.
	public static final int ballFrames[][][] = ids(7, 2, 71);
	// [ball 0-8][ball style 0-1][frame], the waiting balls, turned at 20 frames per second.
	public static final int ballAnimations[][][] = ids(9, 2, 20);
	// [ball 0-8], drawn over the current ball while it waits.
	public static final int ballHighlights[] = ids(9);

	// Specials: [color 0-5][type 0-5]. The appear frames play at 10 per second, the special frames
	// loop at 20 and the vanish frames play at 9, one second each.
	public static final int specialIcons[][] = ids(6, 6);
	public static final int specialAppearFrames[] = ids(10);
	public static final int specialFrames[][][] = ids(6, 6, 20);
	public static final int specialVanishFrames[] = ids(9);
	// [color 0-5][special type 0-5]; the type is the frame and is never advanced.
	public static final int sparkSprites[][] = ids(6, 6);

	// Shots of ball 7 and 8 loop at 10 and 8 frames per second; the flying effect of special 3
	// plays once at 10.
	public static final int meteorFrames[] = ids(10);
	public static final int horizontalFrames[] = ids(8);
	public static final int flyingFrames[] = ids(10);
	// Each lane flash plays at 32 frames per second, a bomb pulse at 20: half a second each.
	public static final int laneFlashFrames[] = ids(16);
	public static final int pulseFrames[] = ids(10);
	// [type 0-5][frame] at 40 frames per second. The pop queue drops its head whenever any entry
	// ends, so every type has the same count.
	public static final int blastFrames[][] = ids(6, 20);

	// Score effects, by ball color 0-5 (5 also for the burst bonus): ten digits for each.
	public static final int scoreFonts[][] = ids(6, 10);
	public static final int badgeSprites[] = ids(6);
	public static final int popupLabelSprites[] = ids(6);
	public static final int slotLabelSprites[] = ids(6);
	public static final int hitSprites[] = ids(6);

	/**
	 * Returns count new ids in ascending order and advances nextId past them. A count of 0 gives
	 * an empty row and uses no ids.
	 */
	private static int[] ids(int count) {
		int[] row = new int[count];
		for (int i = 0; i < count; i++) {
			row[i] = nextId++;
		}
		return row;
	}

	/**
	 * Rows are filled in order. Row i therefore gets count ids starting at start + i*count, so in
	 * specialIcons row 2 holds start+12 through start+17.
	 */
	private static int[][] ids(int rows, int count) {
		int[][] table = new int[rows][];
		for (int i = 0; i < rows; i++) {
			table[i] = ids(count);
		}
		return table;
	}

	/**
	 * The ids are row-major. In ballAnimations, entry [b][s][f] is start + (b*2 + s)*20 + f.
	 */
	private static int[][][] ids(int rows, int cols, int count) {
		int[][][] table = new int[rows][][];
		for (int i = 0; i < rows; i++) {
			table[i] = ids(cols, count);
		}
		return table;
	}
}
