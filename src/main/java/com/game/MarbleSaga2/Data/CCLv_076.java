package com.game.MarbleSaga2.Data;

public class CCLv_076 {
    public static final int[] Da = new int[]{209, 567, -1};
    /**
     * Ea holds one group of five values, closed by -1.
     */
    public static final int[] Ea = new int[]{1096, 0, 72, 2, 0, -1};
    public static final int[][] Fa = new int[][]{new int[]{1, 952, 3, -1}, new int[]{-1}};
    public static final int[][] Ga = new int[][]{new int[]{2141, 2256, -1}, new int[]{-1}};
}
