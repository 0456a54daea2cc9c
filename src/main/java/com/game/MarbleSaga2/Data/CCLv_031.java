/*
 * Constant int tables: Da has two values; Ea has five, the first Fa row three and the first Ga row
 * two, each ending in -1; the second rows hold only -1.
 */
package com.game.MarbleSaga2.Data;

public class CCLv_031 {
	public static final int[] Da = new int[]{193,439};
	public static final int[] Ea = new int[]{1065,0,72,2,0,-1};
	public static final int[][] Fa = new int[][]{{3040,3780,3,-1},{-1}};
	public static final int[][] Ga = new int[][]{{738,900,-1},{-1}};
}
