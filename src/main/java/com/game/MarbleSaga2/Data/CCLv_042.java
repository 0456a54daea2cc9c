/*
 * Constant int tables: Da has two values; Ea has five, the first Fa row three and the first Ga row
 * four, each ending in -1; the second rows hold only -1.
 */
package com.game.MarbleSaga2.Data;

public class CCLv_042 {
	public static final int[] Da = new int[]{368,265};
	public static final int[] Ea = new int[]{1070,0,72,2,0,-1};
	public static final int[][] Fa = new int[][]{{1,1396,3,-1},{-1}};
	public static final int[][] Ga = new int[][]{{2380,2530,2556,2709,-1},{-1}};
}
