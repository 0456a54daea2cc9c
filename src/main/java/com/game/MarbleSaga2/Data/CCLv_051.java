/*
 * Constant int tables: Da has two values; Ea has five, the first Fa row three and the first Ga row
 * four, each ending in -1; the second rows hold only -1.
 */
package com.game.MarbleSaga2.Data;

public class CCLv_051 {
	public static final int[] Da = new int[]{186,662};
	public static final int[] Ea = new int[]{1076,0,72,2,0,-1};
	public static final int[][] Fa = new int[][]{{2428,4220,3,-1},{-1}};
	public static final int[][] Ga = new int[][]{{80,214,1674,1820,-1},{-1}};
}
