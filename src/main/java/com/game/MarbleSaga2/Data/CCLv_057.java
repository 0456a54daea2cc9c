/*
 * Constant int tables: Da has two values; Ea has five, the first Fa row three and the first Ga row
 * four, each ending in -1; the second rows hold only -1.
 */
package com.game.MarbleSaga2.Data;

public class CCLv_057 {
	public static final int[] Da = new int[]{295,406};
	public static final int[] Ea = new int[]{1081,0,72,2,0,-1};
	public static final int[][] Fa = new int[][]{{1612,3271,3,-1},{-1}};
	public static final int[][] Ga = new int[][]{{616,756,1230,1372,-1},{-1}};
}
