/*
 * Static final int tables; all lists but Da and Ia end in -1, and only the first Fa and Ga rows
 * hold data.
 */
package com.game.MarbleSaga2.Data;

public class CCLv_069 {
    public static final int[] Da = new int[]{332, 617};
    public static final int[] Ea = new int[]{-1};
    public static final int[][] Fa = new int[][]{new int[]{500, 3630, 3, -1}, new int[]{-1}};
    public static final int[][] Ga = new int[][]{new int[]{1, 284, -1}, new int[]{-1}};
    public static final int[][] Ia = new int[][]{new int[]{0, 0}};
}
