/*
 * Constant int tables: Da has two values; Ea has ten, the first Fa row six and the first Ga row
 * four, each ending in -1; the second rows hold only -1.
 */
package com.game.MarbleSaga2.Data;

public class CCLv_016 {
	public static final int[] Da = new int[]{268,574};
	public static final int[] Ea = new int[]{1056,0,72,2,0,1057,0,72,2,0,-1};
	public static final int[][] Fa = new int[][]{{100,1992,3,3040,3420,3,-1},{-1}};
	public static final int[][] Ga = new int[][]{{2234,2530,2808,2960,-1},{-1}};
}
