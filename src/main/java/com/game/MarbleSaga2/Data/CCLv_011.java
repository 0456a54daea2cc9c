/*
 * Constant int tables: Da has two values; Ea has five, the first Fa row three and the first Ga row
 * four, each ending in -1; the second rows hold only -1.
 */
package com.game.MarbleSaga2.Data;

public class CCLv_011 {
	public static final int[] Da = new int[]{353,252};
	public static final int[] Ea = new int[]{1052,0,72,2,0,-1};
	public static final int[][] Fa = new int[][]{{1,3000,3,-1},{-1}};
	public static final int[][] Ga = new int[][]{{3156,3304,3340,3490,-1},{-1}};
}
