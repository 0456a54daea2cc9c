/*
 * Constant int tables: Da has two values; Ea has five, the first Fa row three and the first Ga row
 * six, each ending in -1; the second rows hold only -1.
 */
package com.game.MarbleSaga2.Data;

public class CCLv_046 {
	public static final int[] Da = new int[]{257,291};
	public static final int[] Ea = new int[]{1072,0,72,2,0,-1};
	public static final int[][] Fa = new int[][]{{1568,2188,3,-1},{-1}};
	public static final int[][] Ga = new int[][]{{356,494,2708,2834,3306,3166,-1},{-1}};
}
