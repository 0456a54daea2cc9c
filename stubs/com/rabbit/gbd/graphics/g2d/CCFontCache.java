/*
 * Stand-in for the engine's font cache (com.rabbit.gbd): no effect.
 */
package com.rabbit.gbd.graphics.g2d;

public class CCFontCache {
	public void init(int size, int pages, int glyphSize) {
	}
}
