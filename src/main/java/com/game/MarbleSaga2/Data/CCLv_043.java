/*
 * Constant int tables: Da has two values; Ea has five, the first Fa row six and the first Ga row
 * two, each ending in -1; the second rows hold only -1.
 */
package com.game.MarbleSaga2.Data;

public class CCLv_043 {
	public static final int[] Da = new int[]{188,441};
	public static final int[] Ea = new int[]{1071,0,72,2,0,-1};
	public static final int[][] Fa = new int[][]{{1,1044,3,1860,3130,3,-1},{-1}};
	public static final int[][] Ga = new int[][]{{1244,1656,-1},{-1}};
}
