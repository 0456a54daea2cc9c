/*
 * Constant int tables: Da has two values; Ea has five, the first Fa row three and the first Ga row
 * six, each ending in -1; the second rows hold only -1.
 */
package com.game.MarbleSaga2.Data;

public class CCLv_012 {
	public static final int[] Da = new int[]{239,266};
	public static final int[] Ea = new int[]{1053,0,72,2,0,-1};
	public static final int[][] Fa = new int[][]{{2148,2870,3,-1},{-1}};
	public static final int[][] Ga = new int[][]{{768,904,1368,1512,1812,1952,-1},{-1}};
}
