package com.game.MarbleSaga2.Data;

public class CCLv_081 {
    /**
     * Only Da holds values; the Ea, Fa and Ga lists are just -1.
     */
    public static final int[] Da = new int[]{329, 187};
    public static final int[] Ea = new int[]{-1};
    public static final int[][] Fa = new int[][]{new int[]{-1}, new int[]{-1}};
    public static final int[][] Ga = new int[][]{new int[]{-1}, new int[]{-1}};
}
