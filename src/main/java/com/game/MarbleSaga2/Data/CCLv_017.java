/*
 * Constant int tables: Da has two values; Ea has five, the first Fa row three and the first Ga row
 * four, each ending in -1; the second rows hold only -1.
 */
package com.game.MarbleSaga2.Data;

public class CCLv_017 {
	public static final int[] Da = new int[]{237,561};
	public static final int[] Ea = new int[]{1058,0,72,2,0,-1};
	public static final int[][] Fa = new int[][]{{10,460,3,-1},{-1}};
	public static final int[][] Ga = new int[][]{{1220,1394,2692,2868,-1},{-1}};
}
