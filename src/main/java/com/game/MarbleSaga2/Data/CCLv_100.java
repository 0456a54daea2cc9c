package com.game.MarbleSaga2.Data;

public class CCLv_100 {
    /**
     * Ea holds one group of five values, but Ga row 0 holds two pairs.
     */
    public static final int[] Da = new int[]{207, 203};
    public static final int[] Ea = new int[]{1095, 0, 72, 2, 0, -1};
    public static final int[][] Fa = new int[][]{new int[]{400, 1873, 3, -1}, new int[]{-1}};
    public static final int[][] Ga = new int[][]{new int[]{234, 339, 1973, 2068, -1}, new int[]{-1}};
}
