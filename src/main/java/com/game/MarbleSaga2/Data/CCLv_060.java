/*
 * Constant int tables: Da has two values; Ea has ten, the first Fa row six and the first Ga row
 * six, each ending in -1; the second rows hold only -1.
 */
package com.game.MarbleSaga2.Data;

public class CCLv_060 {
	public static final int[] Da = new int[]{395,198};
	public static final int[] Ea = new int[]{1082,0,72,2,0,1083,0,72,2,0,-1};
	public static final int[][] Fa = new int[][]{{1,240,3,1588,1976,3,-1},{-1}};
	public static final int[][] Ga = new int[][]{{896,1044,1214,1341,2460,2592,-1},{-1}};
}
