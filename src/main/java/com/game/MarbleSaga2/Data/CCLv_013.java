/*
 * Constant int tables: Da has two values; Ea has ten, the first Fa row six and the first Ga row
 * ten, each ending in -1; the second rows hold only -1.
 */
package com.game.MarbleSaga2.Data;

public class CCLv_013 {
	public static final int[] Da = new int[]{406,672};
	public static final int[] Ea = new int[]{1054,0,72,2,0,1055,0,72,3,0,-1};
	public static final int[][] Fa = new int[][]{{100,1608,3,3000,3264,4,-1},{-1}};
	public static final int[][] Ga = new int[][]{{924,1048,1840,1992,2152,2288,2512,2648,2800,2945,-1},{-1}};
}
