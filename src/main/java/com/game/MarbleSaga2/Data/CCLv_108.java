package com.game.MarbleSaga2.Data;

public class CCLv_108 {
    public static final int[] Da = new int[]{266, 289};
    /**
     * Ea holds one group of five values, but Ga row 0 holds two pairs.
     */
    public static final int[] Ea = new int[]{1093, 0, 72, 2, 0, -1};
    public static final int[][] Fa = new int[][]{new int[]{1, 932, 3, -1}, new int[]{-1}};
    public static final int[][] Ga = new int[][]{new int[]{1888, 2036, 2542, 2676, -1}, new int[]{-1}};
}
