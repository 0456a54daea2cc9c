/*
 * Runs the title menu. Each update redraws five buttons over a background whose fade-in starts
 * only once, and a touch on a button starts a short press highlight, after which the choice is
 * applied. The first three buttons fade the screen out to black, and the fade-out callback then
 * switches scene or opens achievements. The last two toggle sound and music at once and save the
 * settings. menuActive gates input: it turns on when the fade-in ends and off while a fade-out
 * runs. The touch, key and fade callbacks lock on this object.
 */
package com.game.MarbleSaga2.menu;

import android.os.Process;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.game.MarbleSaga2.CCGameRenderer;
import com.game.MarbleSaga2.CCMain;
import com.game.MarbleSaga2.Game.CCObject;
import com.game.MarbleSaga2.Game.CCStaticVar;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.graphics.action.CCActionType;
import com.rabbit.gbd.graphics.action.OnActionCompleted;

import unnamed.Achievements;

public class CCMenu implements CCObject, OnActionCompleted {
	/**
	 * These are parallel arrays indexed by button number 0..4. A press on button i draws
	 * pressedSpriteIds[i] at spritePositions[i] on top of spriteIds[i].
	 */
	public static final int[] spriteIds = new int[]{1135, 1134, 1137, 1139,
			1138};
	public static final int[] pressedSpriteIds = new int[]{1136, 1136, 1136,
			1140, 1140};
	public static final int[][] spritePositions = new int[][]{{238, 635},
			{177, 635}, {118, 635}, {62, 598}, {57, 657}};
	/**
	 * Set by the first drawMenu after init, so the background picture and the fade-in are started
	 * only once per init.
	 */
	public boolean backgroundDrawn;
	public float pressTimer;
	public int selectedIndex;
	public boolean menuActive;
	public int pendingAction;

	public final void drawMenu(float dt) {
		if (!backgroundDrawn) {
			CCMain.drawPicture("scr_menu.tex");
			backgroundDrawn = true;
			Gbd.canvas.startAction(CCActionType.FadeInFromBlack, 1, 0.2f);
			Gbd.canvas.setCompletionListener(this);
		}

		// Buttons 3 and 4 are toggles with an alternate "off" sprite
		for (int i = 0; i < 5; ++i) {
			if (i == 3) {
				if (CCStaticVar.soundEnabled == 1) {
					Gbd.canvas.writeSprite(spriteIds[i],
							spritePositions[i][0], spritePositions[i][1], 1);
				} else {
					Gbd.canvas.writeSprite(1142, spritePositions[i][0],
							spritePositions[i][1], 1);
				}
			} else if (i == 4) {
				if (CCStaticVar.musicEnabled == 1) {
					Gbd.canvas.writeSprite(spriteIds[i],
							spritePositions[i][0], spritePositions[i][1], 1);
				} else {
					Gbd.canvas.writeSprite(1141, spritePositions[i][0],
							spritePositions[i][1], 1);
				}
			} else {
				Gbd.canvas.writeSprite(spriteIds[i], spritePositions[i][0],
						spritePositions[i][1], 1);
			}
		}

		// A pressed button shows its pressed sprite for 0.2 s, and the choice is applied at 0.28
		// s. Resetting selectedIndex to -1 lets touches be accepted again.
		if (selectedIndex != -1) {
			pressTimer += dt;
			if (pressTimer <= 0.2f) {
				Gbd.canvas.writeSprite(pressedSpriteIds[selectedIndex],
						spritePositions[selectedIndex][0],
						spritePositions[selectedIndex][1], 1);
			}

			if (pressTimer >= 0.28f) {
				pressTimer = 0.0f;
				applyChoice();
				selectedIndex = -1;
			}
		}

		if (CCStaticVar.isPaused) {
			Gbd.canvas.writeSprite(634, 0, 0, 11, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f,
					1.0f, 0.0f, false, false);
		} else {
			Gbd.canvas.writeSprite(634, 0, 0, 11);
		}

	}

	/**
	 * Runs from fadeOutCompleted, so it only acts on buttons 0..2, the ones that start a fade-out
	 * in applyChoice. Cases 1 and 2 turn menuActive back on, since no new fade-in is started here.
	 */
	public final void handleSelection() {
		switch (pendingAction) {
			case 0 :
				CCGameRenderer.gameMain.switchScene(2);
				break;
			case 1 :
				menuActive = true;
				CCGameRenderer.gameMain.switchScene(5);
				break;
			case 2 :
				menuActive = true;
				Achievements.show();
			default :
				break;
		}

	}

	public final void applyChoice() {
		// pendingAction keeps the choice because drawMenu resets selectedIndex to -1 right after
		// this call, before the fade-out finishes.
		pendingAction = selectedIndex;
		switch (selectedIndex) {
			case 0 :
				Gbd.canvas.startAction(CCActionType.FadeOutToBlack, 1, 0.2f);
				menuActive = false;
				break;
			case 1 :
				Gbd.canvas.startAction(CCActionType.FadeOutToBlack, 1, 0.2f);
				menuActive = false;
				break;
			case 2 :
				Gbd.canvas.startAction(CCActionType.FadeOutToBlack, 1, 0.2f);
				menuActive = false;
				break;
			case 3 :
				// XOR with 1 flips the stored flag between 0 and 1.
				CCStaticVar.soundEnabled ^= 1;
				CCMain.store.save();
				break;
			case 4 :
				CCStaticVar.musicEnabled ^= 1;
				if (CCStaticVar.musicEnabled == 1) {
					Gbd.audio.playMusic(0, "audio/bgm_menu.mp3", true);
				} else {
					Gbd.audio.stopMusic(0);
				}

				CCMain.store.save();
			default :
				break;
		}

	}

	@Override
	public void fadeInCompleted() {
		synchronized (this) {
			menuActive = true;
		}

	}

	@Override
	public void fadeOutCompleted() {
		synchronized (this) {
			handleSelection();
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		synchronized (this) {
			if (event.getAction() != MotionEvent.ACTION_DOWN) {
				return false;
			}

			// Later matches in the loop overwrite earlier ones, so where button rectangles overlap
			// the higher index wins. The click sound plays once per matching button.
			if (menuActive && selectedIndex == -1) {
				for (int i = 0; i < 5; ++i) {
					if (Gbd.canvas.collideRectonSprite((int) event.getX(),
							(int) event.getY(), 1, 1, 1, 1, spriteIds[i],
							spritePositions[i][0], spritePositions[i][1])) {
						selectedIndex = i;
						if (CCStaticVar.soundEnabled == 1) {
							Gbd.audio.playSound(0, 12);
						}
					}
				}
			}
		}

		// Every ACTION_DOWN is reported as handled, even one outside all buttons or one made while
		// input is blocked.
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	/**
	 * Resets the menu so that the next drawMenu restarts the background and fade-in, and input
	 * stays off until fadeInCompleted.
	 */
	public void init() {
		selectedIndex = -1;
		pressTimer = 0.0f;
		backgroundDrawn = false;
		menuActive = false;
	}

	@Override
	public void update(float dt) {
		drawMenu(dt);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		synchronized (this) {
			// Back key exits the app once the menu is active
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				if (menuActive) {
					Process.killProcess(Process.myPid());
				}

				// The back key is consumed even before the fade-in ends, when it does nothing.
				return true;
			}
		}

		return false;
	}
}
