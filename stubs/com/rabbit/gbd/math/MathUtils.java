/*
 * Stand-in for the engine's math helpers (com.rabbit.gbd).
 */
package com.rabbit.gbd.math;

import java.util.Random;

public class MathUtils {
	private static final Random random = new Random();

	/** A uniform int from 0 to range, both included. */
	public static int random(int range) {
		return random.nextInt(range + 1);
	}
}
