/*
 * Constant int tables: Da has two values; Ea has ten, the first Fa row six and the first Ga row
 * four, each ending in -1; the second rows hold only -1.
 */
package com.game.MarbleSaga2.Data;

public class CCLv_052 {
	public static final int[] Da = new int[]{308,676};
	public static final int[] Ea = new int[]{1077,0,72,2,0,1078,0,72,2,0,-1};
	public static final int[][] Fa = new int[][]{{1436,2056,3,2736,3218,3,-1},{-1}};
	public static final int[][] Ga = new int[][]{{909,1054,2208,2351,-1},{-1}};
}
