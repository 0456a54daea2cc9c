package com.game.MarbleSaga2.Data;

public class CCLv_079 {
    /**
     * Here Da has a third value, -1. The other lists hold only -1.
     */
    public static final int[] Da = new int[]{424, 432, -1};
    public static final int[] Ea = new int[]{-1};
    public static final int[][] Fa = new int[][]{new int[]{-1}, new int[]{-1}};
    public static final int[][] Ga = new int[][]{new int[]{-1}, new int[]{-1}};
}
