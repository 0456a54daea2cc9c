package com.game.MarbleSaga2.Data;

public class CCLv_085 {
    /**
     * Only Da holds values; the Ea, Fa and Ga lists are just -1.
     */
    public static final int[] Da = new int[]{419, 362};
    public static final int[] Ea = new int[]{-1};
    public static final int[][] Fa = new int[][]{new int[]{-1}, new int[]{-1}};
    public static final int[][] Ga = new int[][]{new int[]{-1}, new int[]{-1}};
}
