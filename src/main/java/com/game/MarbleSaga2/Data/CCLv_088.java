package com.game.MarbleSaga2.Data;

public class CCLv_088 {
    public static final int[] Da = new int[]{225, 445};
    /**
     * Ea holds two five-value groups; Fa row 0 has two triples and Ga row 0 two pairs.
     */
    public static final int[] Ea = new int[]{1085, 0, 72, 2, 0, 1086, 0, 72, 2, 0, -1};
    public static final int[][] Fa = new int[][]{new int[]{1, 1276, 3, 3328, 3785, 3, -1}, new int[]{-1}};
    public static final int[][] Ga = new int[][]{new int[]{1334, 1476, 3036, 3168, -1}, new int[]{-1}};
}
