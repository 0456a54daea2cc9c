/*
 * Stand-in for the engine's debug switch (com.rabbit.gbd): no effect.
 */
package com.rabbit.gbd.utils;

public class CCDebug {
	public static void SetDebugEn(boolean enabled) {
	}
}
