/*
 * Constant int tables: Da has two values; Ea has five, the first Fa row six and the first Ga row
 * six, each ending in -1; the second rows hold only -1.
 */
package com.game.MarbleSaga2.Data;

public class CCLv_050 {
	public static final int[] Da = new int[]{282,549};
	public static final int[] Ea = new int[]{1075,0,72,2,0,-1};
	public static final int[][] Fa = new int[][]{{1076,1276,3,2848,3289,3,-1},{-1}};
	public static final int[][] Ga = new int[][]{{370,502,809,944,1804,1936,-1},{-1}};
}
