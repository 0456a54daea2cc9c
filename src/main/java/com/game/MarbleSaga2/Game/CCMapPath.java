package com.game.MarbleSaga2.Game;

import com.game.MarbleSaga2.Data.CCLevelData;

/**
 * Lookup tables for up to two paths of 8000 points each. creatBuff must run before any other
 * method here.
 */
public class CCMapPath
{
	public static float [][][]pathPoints;                                  //(x, y)
	public static float [][]pathAngles;                                
	public static int pathDepths[][];
	public static boolean pathHittable[][];
	public static int[] pathLengths;
		
	/***********************************************************
	 * 创建路径缓存
	 ***********************************************************/
	public static void creatBuff()
	{
		pathPoints = new float[2][8000][2];
		pathAngles = new float[2][8000];
		pathDepths = new int[2][8000];
		pathHittable = new boolean[2][8000];
		pathLengths = new int[2];
	}
	
	
	/**
	 * Every point is hittable except those inside ranges from Ga[level][path]. Ranges are start/end
	 * pairs ending at -1, with the end included; they must be ascending.
	 */
	public static final void noHitPosition(int level, int path)
	{
		int										cnt = 0;
		
		for (int i = 0; i < pathLengths[path]; i++) {
			pathHittable[path][i] = true;
			if (CCLevelData.Ga[level][path][2 * cnt] != -1) {
				if (i >= CCLevelData.Ga[level][path][2 * cnt]) {
					pathHittable[path][i] = false;
					if (i >= CCLevelData.Ga[level][path][2 * cnt + 1]) {
						cnt++;
					}
				}
			}
		}
	}
	
	public static final void pathAngleInit(int path)
	{
		for (int i = 0; i < pathLengths[path]; i++) {
			// The last 10 points copy the previous angle. The path must have more than 10 points,
			// or index -1 is read.
			if (i + 10 >= pathLengths[path]) {
				pathAngles[path][i] = pathAngles[path][i - 1];
			}else {
				// Degrees from atan2 of the difference between point i and point i+10, subtracted
				// from 180.
				pathAngles[path][i] = (float)(180 - (float)(Math.atan2(pathPoints[path][i][0] - pathPoints[path][i + 10][0], pathPoints[path][i][1] - pathPoints[path][i + 10][1]) * 180 / Math.PI));
			}
		}
	}
	
	/**
	 * Depth defaults to 1. Fa holds start, end, depth triples ending at -1. cnt moves on once i
	 * reaches end, so the end point keeps that range's depth and the next point is past it.
	 */
	public static final void pathDepthInit(int level, int path)
	{
		int cnt = 0;
		
		for (int i = 0;i < pathLengths[path]; i++) {
			pathDepths[path][i] = 1;
			if (CCLevelData.Fa[level][path][3 * cnt] != -1) {
				if (i >= CCLevelData.Fa[level][path][3 * cnt]) {
					pathDepths[path][i] = CCLevelData.Fa[level][path][3 * cnt + 2];
					if (i >= CCLevelData.Fa[level][path][3 * cnt + 1]) {
						cnt++;
					}
				}
			}
		}
	}
}
