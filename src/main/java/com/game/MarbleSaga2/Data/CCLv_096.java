package com.game.MarbleSaga2.Data;

public class CCLv_096 {
    public static final int[] Da = new int[]{293, 572};
    /**
     * Ea holds one group of five values, closed by -1.
     */
    public static final int[] Ea = new int[]{1094, 0, 72, 2, 0, -1};
    public static final int[][] Fa = new int[][]{new int[]{2956, 3189, 3, -1}, new int[]{-1}};
    public static final int[][] Ga = new int[][]{new int[]{528, 680, -1}, new int[]{-1}};
}
