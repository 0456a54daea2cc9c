/*
 * Constant int tables: Da has two values; Ea has ten, the first Fa row six and the first Ga row
 * six, each ending in -1; the second rows hold only -1.
 */
package com.game.MarbleSaga2.Data;

public class CCLv_019 {
	public static final int[] Da = new int[]{411,339};
	public static final int[] Ea = new int[]{1060,0,72,2,0,1061,0,72,2,0,-1};
	public static final int[][] Fa = new int[][]{{1,820,3,2076,2940,3,-1},{-1}};
	public static final int[][] Ga = new int[][]{{862,1028,1644,1830,3072,3256,-1},{-1}};
}
