/*
 * Constant int tables: Da has two values; Ea has five, the first Fa row three and the first Ga row
 * four, each ending in -1; the second rows hold only -1.
 */
package com.game.MarbleSaga2.Data;

public class CCLv_048 {
	public static final int[] Da = new int[]{327,462};
	public static final int[] Ea = new int[]{1074,0,72,2,0,-1};
	public static final int[][] Fa = new int[][]{{500,1800,3,-1},{-1}};
	public static final int[][] Ga = new int[][]{{2376,2484,2652,2808,-1},{-1}};
}
