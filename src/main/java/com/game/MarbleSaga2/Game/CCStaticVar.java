/*
 * Holds process-wide game state as static fields that the rendering, ball and save classes read
 * and write directly. The per-level arrays and ballAvailable stay null until creatBuffer runs, so
 * it must be called before CCStore.init, load or save index them.
 */
package com.game.MarbleSaga2.Game;

public class CCStaticVar {
    public static boolean pauseRequested;
    public static boolean rateLater;
    public static int soundChannel, maxChain, currentWorld, score;
    public static float levelTime;

    /**
     * One flag per ball index 0 to 8, checked before a ball is handed out.
     */
    public static boolean[] ballAvailable;
    public static int gapBonusCount, progressPercent;

    public static int starsEarned, maxCombo, currentLevel;
    public static boolean isPaused;
    public static long playStartTime;

    //每关数据，前300项会保存
    public static int[] scores;
    /**
     * The per-level arrays have 500 slots, but CCStore only resets, reads and writes indexes 0 to
     * 299.
     */
    public static int[] stars;
    public static int[] minutesPlayed;
    public static int[] newLevelMarks;
    public static int ballStyle;
    public static int totalCoins;

    public static int rated;
    public static int saveVersion;

    public static int soundEnabled;
    public static int musicEnabled;

    public static int achievement1Unlocked;
    public static int achievement2Unlocked;
    public static int achievement3Unlocked;
    /**
     * Calling this again replaces every array and discards whatever it held.
     */
    public static void creatBuffer() {
        ballAvailable = new boolean[9];
        scores = new int[500];
        minutesPlayed = new int[500];
        stars = new int[500];
        newLevelMarks = new int[500];
    }
}
