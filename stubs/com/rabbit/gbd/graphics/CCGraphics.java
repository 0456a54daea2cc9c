/*
 * Stand-in for the engine's graphics (com.rabbit.gbd): maps view pixels to the game's space.
 */
package com.rabbit.gbd.graphics;

import com.rabbit.gbd.Gbd;

public class CCGraphics {
	public final int width;
	public final int height;

	public CCGraphics(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public float convertToScreenX(float x) {
		return x * width / Gbd.app.getWindow().getDecorView().getWidth();
	}

	public float convertToScreenY(float y) {
		return y * height / Gbd.app.getWindow().getDecorView().getHeight();
	}
}
