/*
 * Static per-level tables, each with 108 entries in play order. The Da, Ea, Fa and Ga tables take
 * the matching field from the CCLv_NNN classes, all in the same order, so one levelIndex picks the
 * same level's row in every table. lineCounts gives each level's lane count, and the static block
 * turns those counts into path asset names. Everything is filled once, at class load. The array
 * initializers store references rather than copies, so writing to a row also changes that CCLv_NNN
 * field.
 */
package com.game.MarbleSaga2.Data;

/**
 * Per-level tables indexed by levelIndex in play order, the order of
 * CCGameScene.levelImageNames: the data of scr_levelNNN.tex is in class CCLv_NNN.
 */
public class CCLevelData {
	/** Goal x, y per lane, from Da. */
	public static final int[][] goalPositions = {
		CCLv_061.Da, CCLv_001.Da, CCLv_003.Da, CCLv_005.Da, CCLv_006.Da, CCLv_015.Da, CCLv_018.Da, CCLv_020.Da, CCLv_021.Da,
		CCLv_035.Da, CCLv_037.Da, CCLv_038.Da, CCLv_040.Da, CCLv_059.Da, CCLv_062.Da, CCLv_063.Da, CCLv_102.Da, CCLv_075.Da,
		CCLv_002.Da, CCLv_008.Da, CCLv_010.Da, CCLv_065.Da, CCLv_067.Da, CCLv_070.Da, CCLv_071.Da, CCLv_074.Da, CCLv_082.Da,
		CCLv_085.Da, CCLv_087.Da, CCLv_090.Da, CCLv_092.Da, CCLv_093.Da, CCLv_097.Da, CCLv_104.Da, CCLv_106.Da, CCLv_107.Da,
		CCLv_004.Da, CCLv_007.Da, CCLv_013.Da, CCLv_014.Da, CCLv_016.Da, CCLv_017.Da, CCLv_019.Da, CCLv_022.Da, CCLv_033.Da,
		CCLv_034.Da, CCLv_036.Da, CCLv_039.Da, CCLv_041.Da, CCLv_043.Da, CCLv_064.Da, CCLv_066.Da, CCLv_069.Da, CCLv_072.Da,
		CCLv_009.Da, CCLv_011.Da, CCLv_023.Da, CCLv_025.Da, CCLv_026.Da, CCLv_027.Da, CCLv_028.Da, CCLv_030.Da, CCLv_031.Da,
		CCLv_044.Da, CCLv_046.Da, CCLv_047.Da, CCLv_048.Da, CCLv_050.Da, CCLv_076.Da, CCLv_077.Da, CCLv_084.Da, CCLv_095.Da,
		CCLv_012.Da, CCLv_032.Da, CCLv_042.Da, CCLv_045.Da, CCLv_051.Da, CCLv_054.Da, CCLv_056.Da, CCLv_057.Da, CCLv_058.Da,
		CCLv_073.Da, CCLv_086.Da, CCLv_088.Da, CCLv_089.Da, CCLv_091.Da, CCLv_094.Da, CCLv_096.Da, CCLv_099.Da, CCLv_105.Da,
		CCLv_024.Da, CCLv_029.Da, CCLv_049.Da, CCLv_052.Da, CCLv_068.Da, CCLv_053.Da, CCLv_055.Da, CCLv_060.Da, CCLv_078.Da,
		CCLv_081.Da, CCLv_083.Da, CCLv_098.Da, CCLv_100.Da, CCLv_079.Da, CCLv_101.Da, CCLv_103.Da, CCLv_108.Da, CCLv_080.Da,
	};

	/** Groups of five values ending at -1, from Ea. */
	public static final int[][] decorations = {
		CCLv_061.Ea, CCLv_001.Ea, CCLv_003.Ea, CCLv_005.Ea, CCLv_006.Ea, CCLv_015.Ea, CCLv_018.Ea, CCLv_020.Ea, CCLv_021.Ea,
		CCLv_035.Ea, CCLv_037.Ea, CCLv_038.Ea, CCLv_040.Ea, CCLv_059.Ea, CCLv_062.Ea, CCLv_063.Ea, CCLv_102.Ea, CCLv_075.Ea,
		CCLv_002.Ea, CCLv_008.Ea, CCLv_010.Ea, CCLv_065.Ea, CCLv_067.Ea, CCLv_070.Ea, CCLv_071.Ea, CCLv_074.Ea, CCLv_082.Ea,
		CCLv_085.Ea, CCLv_087.Ea, CCLv_090.Ea, CCLv_092.Ea, CCLv_093.Ea, CCLv_097.Ea, CCLv_104.Ea, CCLv_106.Ea, CCLv_107.Ea,
		CCLv_004.Ea, CCLv_007.Ea, CCLv_013.Ea, CCLv_014.Ea, CCLv_016.Ea, CCLv_017.Ea, CCLv_019.Ea, CCLv_022.Ea, CCLv_033.Ea,
		CCLv_034.Ea, CCLv_036.Ea, CCLv_039.Ea, CCLv_041.Ea, CCLv_043.Ea, CCLv_064.Ea, CCLv_066.Ea, CCLv_069.Ea, CCLv_072.Ea,
		CCLv_009.Ea, CCLv_011.Ea, CCLv_023.Ea, CCLv_025.Ea, CCLv_026.Ea, CCLv_027.Ea, CCLv_028.Ea, CCLv_030.Ea, CCLv_031.Ea,
		CCLv_044.Ea, CCLv_046.Ea, CCLv_047.Ea, CCLv_048.Ea, CCLv_050.Ea, CCLv_076.Ea, CCLv_077.Ea, CCLv_084.Ea, CCLv_095.Ea,
		CCLv_012.Ea, CCLv_032.Ea, CCLv_042.Ea, CCLv_045.Ea, CCLv_051.Ea, CCLv_054.Ea, CCLv_056.Ea, CCLv_057.Ea, CCLv_058.Ea,
		CCLv_073.Ea, CCLv_086.Ea, CCLv_088.Ea, CCLv_089.Ea, CCLv_091.Ea, CCLv_094.Ea, CCLv_096.Ea, CCLv_099.Ea, CCLv_105.Ea,
		CCLv_024.Ea, CCLv_029.Ea, CCLv_049.Ea, CCLv_052.Ea, CCLv_068.Ea, CCLv_053.Ea, CCLv_055.Ea, CCLv_060.Ea, CCLv_078.Ea,
		CCLv_081.Ea, CCLv_083.Ea, CCLv_098.Ea, CCLv_100.Ea, CCLv_079.Ea, CCLv_101.Ea, CCLv_103.Ea, CCLv_108.Ea, CCLv_080.Ea,
	};

	/** Per lane start, end, depth triples ending at -1. */
	public static final int[][][] Fa = {
		CCLv_061.Fa, CCLv_001.Fa, CCLv_003.Fa, CCLv_005.Fa, CCLv_006.Fa, CCLv_015.Fa, CCLv_018.Fa, CCLv_020.Fa, CCLv_021.Fa,
		CCLv_035.Fa, CCLv_037.Fa, CCLv_038.Fa, CCLv_040.Fa, CCLv_059.Fa, CCLv_062.Fa, CCLv_063.Fa, CCLv_102.Fa, CCLv_075.Fa,
		CCLv_002.Fa, CCLv_008.Fa, CCLv_010.Fa, CCLv_065.Fa, CCLv_067.Fa, CCLv_070.Fa, CCLv_071.Fa, CCLv_074.Fa, CCLv_082.Fa,
		CCLv_085.Fa, CCLv_087.Fa, CCLv_090.Fa, CCLv_092.Fa, CCLv_093.Fa, CCLv_097.Fa, CCLv_104.Fa, CCLv_106.Fa, CCLv_107.Fa,
		CCLv_004.Fa, CCLv_007.Fa, CCLv_013.Fa, CCLv_014.Fa, CCLv_016.Fa, CCLv_017.Fa, CCLv_019.Fa, CCLv_022.Fa, CCLv_033.Fa,
		CCLv_034.Fa, CCLv_036.Fa, CCLv_039.Fa, CCLv_041.Fa, CCLv_043.Fa, CCLv_064.Fa, CCLv_066.Fa, CCLv_069.Fa, CCLv_072.Fa,
		CCLv_009.Fa, CCLv_011.Fa, CCLv_023.Fa, CCLv_025.Fa, CCLv_026.Fa, CCLv_027.Fa, CCLv_028.Fa, CCLv_030.Fa, CCLv_031.Fa,
		CCLv_044.Fa, CCLv_046.Fa, CCLv_047.Fa, CCLv_048.Fa, CCLv_050.Fa, CCLv_076.Fa, CCLv_077.Fa, CCLv_084.Fa, CCLv_095.Fa,
		CCLv_012.Fa, CCLv_032.Fa, CCLv_042.Fa, CCLv_045.Fa, CCLv_051.Fa, CCLv_054.Fa, CCLv_056.Fa, CCLv_057.Fa, CCLv_058.Fa,
		CCLv_073.Fa, CCLv_086.Fa, CCLv_088.Fa, CCLv_089.Fa, CCLv_091.Fa, CCLv_094.Fa, CCLv_096.Fa, CCLv_099.Fa, CCLv_105.Fa,
		CCLv_024.Fa, CCLv_029.Fa, CCLv_049.Fa, CCLv_052.Fa, CCLv_068.Fa, CCLv_053.Fa, CCLv_055.Fa, CCLv_060.Fa, CCLv_078.Fa,
		CCLv_081.Fa, CCLv_083.Fa, CCLv_098.Fa, CCLv_100.Fa, CCLv_079.Fa, CCLv_101.Fa, CCLv_103.Fa, CCLv_108.Fa, CCLv_080.Fa,
	};

	/** Per lane start, end pairs ending at -1. */
	public static final int[][][] Ga = {
		CCLv_061.Ga, CCLv_001.Ga, CCLv_003.Ga, CCLv_005.Ga, CCLv_006.Ga, CCLv_015.Ga, CCLv_018.Ga, CCLv_020.Ga, CCLv_021.Ga,
		CCLv_035.Ga, CCLv_037.Ga, CCLv_038.Ga, CCLv_040.Ga, CCLv_059.Ga, CCLv_062.Ga, CCLv_063.Ga, CCLv_102.Ga, CCLv_075.Ga,
		CCLv_002.Ga, CCLv_008.Ga, CCLv_010.Ga, CCLv_065.Ga, CCLv_067.Ga, CCLv_070.Ga, CCLv_071.Ga, CCLv_074.Ga, CCLv_082.Ga,
		CCLv_085.Ga, CCLv_087.Ga, CCLv_090.Ga, CCLv_092.Ga, CCLv_093.Ga, CCLv_097.Ga, CCLv_104.Ga, CCLv_106.Ga, CCLv_107.Ga,
		CCLv_004.Ga, CCLv_007.Ga, CCLv_013.Ga, CCLv_014.Ga, CCLv_016.Ga, CCLv_017.Ga, CCLv_019.Ga, CCLv_022.Ga, CCLv_033.Ga,
		CCLv_034.Ga, CCLv_036.Ga, CCLv_039.Ga, CCLv_041.Ga, CCLv_043.Ga, CCLv_064.Ga, CCLv_066.Ga, CCLv_069.Ga, CCLv_072.Ga,
		CCLv_009.Ga, CCLv_011.Ga, CCLv_023.Ga, CCLv_025.Ga, CCLv_026.Ga, CCLv_027.Ga, CCLv_028.Ga, CCLv_030.Ga, CCLv_031.Ga,
		CCLv_044.Ga, CCLv_046.Ga, CCLv_047.Ga, CCLv_048.Ga, CCLv_050.Ga, CCLv_076.Ga, CCLv_077.Ga, CCLv_084.Ga, CCLv_095.Ga,
		CCLv_012.Ga, CCLv_032.Ga, CCLv_042.Ga, CCLv_045.Ga, CCLv_051.Ga, CCLv_054.Ga, CCLv_056.Ga, CCLv_057.Ga, CCLv_058.Ga,
		CCLv_073.Ga, CCLv_086.Ga, CCLv_088.Ga, CCLv_089.Ga, CCLv_091.Ga, CCLv_094.Ga, CCLv_096.Ga, CCLv_099.Ga, CCLv_105.Ga,
		CCLv_024.Ga, CCLv_029.Ga, CCLv_049.Ga, CCLv_052.Ga, CCLv_068.Ga, CCLv_053.Ga, CCLv_055.Ga, CCLv_060.Ga, CCLv_078.Ga,
		CCLv_081.Ga, CCLv_083.Ga, CCLv_098.Ga, CCLv_100.Ga, CCLv_079.Ga, CCLv_101.Ga, CCLv_103.Ga, CCLv_108.Ga, CCLv_080.Ga,
	};

	/** 2 where Da holds a second goal pair. */
	public static final int[] lineCounts = {
		1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
		1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
		1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
		1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
		1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2, 1, 1, 1,
		1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
	};

	/** Balls of a level, one row a world; CCPass reads the same table as levelWeights. */
	public static final int[] ballTotals = {
		100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100,
		100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100,
		100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100,
		100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100,
		100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100,
		100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100,
	};
	/**
	 * This aliases the same array object rather than copying it. A write through levelWeights
	 * changes ballTotals, and the reverse is true as well. Every level currently holds 100.
	 */
	public static final int[] levelWeights = ballTotals;

	/** Path assets, lane 0 then lane 1: points of 8 bytes, see CCBallList.loadPath. */
	public static final String[][] pathFiles = new String[108][];
	static {
		// This block reads lineCounts, so it relies on lineCounts being initialized first, since
		// static initializers run in textual order. The bound is pathFiles.length (108), so
		// lineCounts must have at least 108 entries. It has exactly 6 rows of 18.
		for (int i = 0; i < pathFiles.length; i++) {
			// Paths depend only on the lane count, so every one-lane level gets the same single
			// name. Example: index 86 is the only 2 in lineCounts (row 4, position 14), and entry
			// 86 of the level tables is CCLv_094. That entry gets both path0 and path1. Each level
			// gets its own new array.
			pathFiles[i] = lineCounts[i] == 2 ? new String[]{"path/path0.dat", "path/path1.dat"} : new String[]{"path/path0.dat"};
		}
	}
}
