/*
 * Test harness that builds the launcher activity with Robolectric and runs frames by advancing the
 * main looper's fake clock. Touches are given in game space on a 480 by 800 screen and scaled to
 * view pixels before dispatch. Methods return this so calls chain, as in start().run(1).tap(x, y).
 * The scene and state are read from the statics CCGameRenderer.gameMain and CCStaticVar.
 */
package com.game.MarbleSaga2;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.game.MarbleSaga2.Game.CCBall;
import com.game.MarbleSaga2.Game.CCBallList;
import com.game.MarbleSaga2.Game.CCGameScene;
import com.game.MarbleSaga2.Game.CCStaticVar;
import com.game.MarbleSaga2.menu.CCStage;
import com.rabbit.gbd.Gbd;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/**
 * Runs the game as the host does: starts the launcher activity, runs its frames and sends it
 * touches and keys at game coordinates.
 */
public class GameDriver {
	/**
	 * start deletes this file, so a log left from an earlier run can't be taken for this run's
	 * error.
	 */
	public static final File ERROR_LOG = new File("/sdcard/temp/error.txt");

	public ActivityController<main> controller;
	public main activity;

	public GameDriver start() {
		ERROR_LOG.delete();
		// setup takes the activity through create, start and resume before any frames run.
		controller = Robolectric.buildActivity(main.class).setup();
		activity = controller.get();
		return this;
	}

	/** Runs the frame loop for the given seconds of the main looper's clock. */
	public GameDriver run(double seconds) {
		// Fractional milliseconds are dropped, so run(0.0165) idles 16 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
		return this;
	}

	/** A down, one frame, and an up at game coordinates. */
	public GameDriver tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		// 16 ms pass between down and up, roughly one frame.
		run(0.016);
		return touch(MotionEvent.ACTION_UP, x, y);
	}

	public GameDriver touch(int action, float x, float y) {
		View decor = activity.getWindow().getDecorView();
		long now = SystemClock.uptimeMillis();
		// Scales by the decor view size. On a 960 by 1600 view, game x 240 becomes 480 and game y
		// 400 becomes 800.
		MotionEvent event = MotionEvent.obtain(now, now, action, x * decor.getWidth() / 480f,
				y * decor.getHeight() / 800f, 0);
		activity.dispatchTouchEvent(event);
		// The event is recycled after dispatch, so handlers can't keep it.
		event.recycle();
		return this;
	}

	public GameDriver key(int keyCode) {
		// Down and up are sent back to back, with no time between them.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		return this;
	}

	/** From the world select: taps the world, then the level of that index, as the level select lays them out. */
	public CCGameScene openLevel(int index) {
		// Index 20 gives world 1 and slot 2. The world is tapped at 300, 440, then slot 2 at x 322
		// - 0*100 = 322 and y 2*118 + 146 = 382.
		int world = index / 18, i = index % 18;
		tap(CCStage.worldPositions[world][0], CCStage.worldPositions[world][1]).run(1);
		tap(322 - i / 6 * 100, i % 6 * 118 + 146).run(1);
		// Throws ClassCastException if the taps did not open a level.
		return (CCGameScene) scene();
	}

	public Object scene() {
		return CCGameRenderer.gameMain.currentScene;
	}

	/** The frame error that ended the process, or null while it runs. */
	public String frameError() throws Exception {
		// Only a killed process is checked for a log.
		if (!ShadowProcess.wasKilled(Process.myPid()))
			return null;
		// A kill with no log file still returns text, so the result is non-null either way.
		return ERROR_LOG.exists() ? new String(Files.readAllBytes(ERROR_LOG.toPath())) : "process ended";
	}

	/** One line of what a player sees. */
	public String describe() {
		// Levels are shown one-based. stars and scores are indexed by the zero-based value.
		int level = CCStaticVar.currentLevel;
		return scene().getClass().getSimpleName() + ": world " + CCStaticVar.currentWorld + ", level "
				+ (level + 1) + ", coins " + CCStaticVar.totalCoins + ", stars " + CCStaticVar.stars[level]
				+ ", best " + CCStaticVar.scores[level] + ", score " + CCStaticVar.score + ", sound "
				+ onOff(CCStaticVar.soundEnabled) + ", music " + onOff(CCStaticVar.musicEnabled) + ", playing "
				+ Gbd.audio.music[0] + (scene() instanceof CCGameScene ? play((CCGameScene) scene()) : "");
	}

	/** The balls on the path and the panel shown in a level. */
	private static String play(CCGameScene game) {
		CCBallList list = game.ballList;
		int balls = 0;
		// Counts entries in every lane, skipping those with color -1.
		for (int line = 0; line < list.lineCount; line++)
			for (CCBall ball : list.balls[line])
				if (ball.mColor != -1)
					balls++;
		// Panels are checked in a fixed order, so if several are up, only the first is named.
		String panel = game.pauseMenu.isPaused() ? "pause" : game.failMenu.isActive() ? "fail"
				: game.passMenu.isActive() ? "pass" : game.rateMenu.isActive() ? "rate" : "none";
		return ", balls " + balls + " (spawned " + list.spawnedCount + "), head " + list.headPosition[0]
				+ ", panel " + panel;
	}

	private static String onOff(int value) {
		return value == 1 ? "on" : "off";
	}
}
