package com.game.MarbleSaga2.Data;

public class CCLv_098 {
    public static final int[] Da = new int[]{171, 150};
    public static final int[] Ea = new int[]{1089, 0, 72, 3, 0, 1090, 0, 72, 2, 0, -1};
    /**
     * The two Fa triples end in 3 and 4, unlike the usual single 3.
     */
    public static final int[][] Fa = new int[][]{new int[]{2376, 3044, 3, 3045, 3257, 4, -1}, new int[]{-1}};
    public static final int[][] Ga = new int[][]{new int[]{392, 548, 2494, 2622, -1}, new int[]{-1}};
}
