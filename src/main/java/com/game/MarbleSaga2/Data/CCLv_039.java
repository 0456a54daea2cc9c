/*
 * Constant int tables: Da has two values; Ea has five, the first Fa row three and the first Ga row
 * two, each ending in -1; the second rows hold only -1.
 */
package com.game.MarbleSaga2.Data;

public class CCLv_039 {
	public static final int[] Da = new int[]{388,331};
	public static final int[] Ea = new int[]{1067,0,72,2,0,-1};
	public static final int[][] Fa = new int[][]{{1,2136,3,-1},{-1}};
	public static final int[][] Ga = new int[][]{{2324,2446,-1},{-1}};
}
