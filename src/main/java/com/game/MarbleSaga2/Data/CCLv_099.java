package com.game.MarbleSaga2.Data;

public class CCLv_099 {
    /**
     * Ea holds one group of five values, but Ga row 0 holds two pairs.
     */
    public static final int[] Da = new int[]{283, 272};
    public static final int[] Ea = new int[]{1091, 0, 72, 2, 0, -1};
    public static final int[][] Fa = new int[][]{new int[]{1, 652, 3, -1}, new int[]{-1}};
    public static final int[][] Ga = new int[][]{new int[]{1459, 1600, 2860, 2996, -1}, new int[]{-1}};
}
