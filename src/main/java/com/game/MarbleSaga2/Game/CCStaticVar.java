package com.game.MarbleSaga2.Game;

public class CCStaticVar {
    public static boolean soundOn;
    public static boolean musicOn;
    public static int gameState, currentStage, currentScore, comboCount;
    public static float speed;

    public static boolean[] ballAvailable;
    public static int ballCount, shotCount;

    public static int timeLeft, lastStage, highScore;
    public static boolean isPaused;
    public static long playTime;

    //每关数据，前300项会保存
    public static int[] scores;
    public static int[] stars;
    public static int[] bestTimes;
    public static int[] ballVisible;
    public static int ballStyle;
    public static int totalCoins;

    public static int unlockLevel;
    public static int saveVersion;

    public static int difficulty;
    public static int language;

    public static int flagA;
    public static int flagB;
    public static int flagC;
    /**
     * Must run before CCStore.init or load, which index these arrays. They hold 500 levels, but
     * only the first 300 are reset, saved and loaded. ballAvailable takes ball ids 0 to 8.
     */
    public static void creatBuffer() {
        ballAvailable = new boolean[9];
        scores = new int[500];
        bestTimes = new int[500];
        stars = new int[500];
        ballVisible = new int[500];
    }
}
