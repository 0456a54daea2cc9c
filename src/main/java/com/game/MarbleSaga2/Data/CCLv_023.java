/*
 * Constant int tables: Da has two values; Ea has five, the first Fa row three and the first Ga row
 * six, each ending in -1; the second rows hold only -1.
 */
package com.game.MarbleSaga2.Data;

public class CCLv_023 {
	public static final int[] Da = new int[]{345,571};
	public static final int[] Ea = new int[]{1063,0,72,2,0,-1};
	public static final int[][] Fa = new int[][]{{1512,2052,3,-1},{-1}};
	public static final int[][] Ga = new int[][]{{172,320,2600,2750,3002,3166,-1},{-1}};
}
