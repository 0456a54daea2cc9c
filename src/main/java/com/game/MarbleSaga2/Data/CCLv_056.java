/*
 * Constant int tables: Da has two values; Ea has ten, the first Fa row six and the first Ga row
 * six, each ending in -1; the second rows hold only -1.
 */
package com.game.MarbleSaga2.Data;

public class CCLv_056 {
	public static final int[] Da = new int[]{216,762};
	public static final int[] Ea = new int[]{1079,0,72,2,0,1080,0,72,3,0,-1};
	public static final int[][] Fa = new int[][]{{1924,2476,3,2478,3627,4,-1},{-1}};
	public static final int[][] Ga = new int[][]{{856,996,1418,1558,2064,2192,-1},{-1}};
}
