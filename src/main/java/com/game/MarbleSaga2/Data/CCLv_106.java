package com.game.MarbleSaga2.Data;

public class CCLv_106 {
    public static final int[] Da = new int[]{378, 500};
    /**
     * Ea holds one group of five values, closed by -1.
     */
    public static final int[] Ea = new int[]{1092, 0, 72, 2, 0, -1};
    public static final int[][] Fa = new int[][]{new int[]{1, 828, 3, -1}, new int[]{-1}};
    public static final int[][] Ga = new int[][]{new int[]{3741, 3892, -1}, new int[]{-1}};
}
