/*
 * Constant int tables: Da has two values; Ea has five, the first Fa row three and the first Ga row
 * two, each ending in -1; the second rows hold only -1.
 */
package com.game.MarbleSaga2.Data;

public class CCLv_018 {
	public static final int[] Da = new int[]{301,435};
	public static final int[] Ea = new int[]{1059,0,72,2,0,-1};
	public static final int[][] Fa = new int[][]{{1,616,3,-1},{-1}};
	public static final int[][] Ga = new int[][]{{1848,2172,-1},{-1}};
}
