/*
 * Stand-in for the 2D engine com.rabbit.gbd, which can't be had: only what the game calls.
 * Gbd holds the engine's singletons, filled by CCAndroidApplication.initialize.
 */
package com.rabbit.gbd;

import com.rabbit.gbd.application.CCAndroidApplication;
import com.rabbit.gbd.audio.CCAudio;
import com.rabbit.gbd.files.CCFiles;
import com.rabbit.gbd.graphics.CCGraphics;
import com.rabbit.gbd.graphics.g2d.CCCanvas;
import com.rabbit.gbd.graphics.g2d.CCFontCache;

public class Gbd {
	public static CCAndroidApplication app;
	public static CCGraphics graphics;
	public static CCFiles files;
	public static CCCanvas canvas;
	public static CCAudio audio;
	public static CCFontCache fontCache;
}
