package com.game.MarbleSaga2.Data;

public class CCLv_086 {
    public static final int[] Da = new int[]{405, 450};
    /**
     * Ea holds one group of five values, closed by -1.
     */
    public static final int[] Ea = new int[]{1084, 0, 72, 2, 0, -1};
    public static final int[][] Fa = new int[][]{new int[]{1, 628, 3, -1}, new int[]{-1}};
    public static final int[][] Ga = new int[][]{new int[]{3296, 3420, -1}, new int[]{-1}};
}
