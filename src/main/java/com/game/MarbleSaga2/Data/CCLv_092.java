package com.game.MarbleSaga2.Data;

public class CCLv_092 {
    public static final int[] Da = new int[]{396, 173};
    /**
     * Ea holds one group of five values, closed by -1.
     */
    public static final int[] Ea = new int[]{1087, 0, 72, 2, 0, -1};
    public static final int[][] Fa = new int[][]{new int[]{1, 964, 3, -1}, new int[]{-1}};
    public static final int[][] Ga = new int[][]{new int[]{3420, 3560, -1}, new int[]{-1}};
}
