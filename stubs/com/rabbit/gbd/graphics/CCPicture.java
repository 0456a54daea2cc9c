/*
 * Stand-in for the engine's picture (com.rabbit.gbd): the engine's .tex art is not shipped, so
 * every picture is blank and nothing is read or drawn.
 */
package com.rabbit.gbd.graphics;

import com.rabbit.gbd.files.CCFileHandle;

public class CCPicture {
	public enum Format {
		RGB888
	}

	private final int width;
	private final int height;

	public CCPicture(CCFileHandle file) {
		this(0, 0, Format.RGB888);
	}

	public CCPicture(int width, int height, Format format) {
		this.width = width;
		this.height = height;
	}

	public void drawPicture(CCPicture source, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight) {
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void dispose() {
	}
}
