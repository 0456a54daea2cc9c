package com.game.MarbleSaga2.Data;

public class CCLv_094 {
    /**
     * Da has four values here, and Ga fills row 1, leaving row 0 empty.
     */
    public static final int[] Da = new int[]{257, 226, 263, 639};
    public static final int[] Ea = new int[]{1088, 0, 72, 2, 0, -1};
    public static final int[][] Fa = new int[][]{new int[]{1, 732, 3, -1}, new int[]{-1}};
    public static final int[][] Ga = new int[][]{new int[]{-1}, new int[]{392, 536, -1}};
}
