/*
 * Constant int tables: Da has two values, while Ea and both rows of Fa and Ga hold only -1.
 */
package com.game.MarbleSaga2.Data;

public class CCLv_001 {
	public static final int[] Da = new int[]{268,318};
	public static final int[] Ea = new int[]{-1};
	public static final int[][] Fa = new int[][]{{-1},{-1}};
	public static final int[][] Ga = new int[][]{{-1},{-1}};
}
