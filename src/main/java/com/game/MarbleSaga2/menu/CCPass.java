/*
 * Shows the level-cleared panel and handles its three buttons. start computes the time bonus,
 * stars, best score, coins and achievements, saves them, and resets a state machine that update
 * advances each frame: slide in (0), two shrinking overshoots (1-4), a one-second score count-up
 * (5), and star landing with a shake (8). After a press it slides out (6) and acts on the choice
 * (7). drawPass draws everything shifted by slideOffset and the shake offset, and its press timer
 * moves state 8 to 6. Replay uses the objects given to bind.
 */
package com.game.MarbleSaga2.menu;

import android.app.Activity;

import com.evreNix.FyEvreNix;
import com.game.MarbleSaga2.CCGameRenderer;
import com.game.MarbleSaga2.CCMain;
import com.game.MarbleSaga2.Data.CCLevelData;
import com.game.MarbleSaga2.Game.CCLauncher;
import com.game.MarbleSaga2.Game.CCScoreDisplay;
import com.game.MarbleSaga2.Game.CCStaticVar;
import com.game.MarbleSaga2.Game.CCWaitingBall;
import com.rabbit.gbd.Gbd;

import unnamed.Achievements;

public class CCPass {
	/**
	 * These are parallel arrays for button 0 (replay), button 1 (next level) and button 2 (scene
	 * 3), as handled in handleResult.
	 */
	public static final int[] spriteIds = new int[]{868, 869, 867};
	public static final int[] pressedSpriteIds = new int[]{866, 866, 866};
	public static final int[][] spritePositions = new int[][]{{70, 253},
			{70, 440}, {70, 627}};
	/**
	 * These ten-entry sprite tables are passed to CCScoreDisplay.drawScoreMiddle for the stage
	 * number, the statistics and the counting score.
	 */
	public static final int[] stageDigitSprites = new int[]{899, 900, 901,
			902, 903, 904, 905, 906, 907, 908};
	public static final int[] scoreSprites = new int[]{872, 873, 874, 875,
			876, 877, 878, 879, 880, 881};
	public static final int[] scoreCountUpSprites = new int[]{882, 883, 884, 885,
			886, 887, 888, 889, 890, 891};
	// Shake offsets applied to the whole panel while a star lands
	public static final int[][] offsets = new int[][]{{0, 0}, {-2, -2},
			{1, 3}, {2, -1}, {-1, 1}};
	/**
	 * Frames played once over a star that has just landed, at 30 frames per second, which is about
	 * a third of a second for ten frames.
	 */
	public static final int[] spinSprites = new int[]{975, 976, 977, 978, 979,
			980, 981, 982, 983, 984};
	public CCWaitingBall waitingBall;
	public CCLauncher launcher;
	/**
	 * Previous best for this level, read in start before scores is raised, so the panel shows the
	 * old record next to the new score.
	 */
	public int bestScore;
	public boolean active;
	public int pendingAction;
	/**
	 * Horizontal panel offset: 480 puts the panel off to the right and 0 is its resting place.
	 */
	public float slideOffset;
	public float baseX;
	public float baseY;
	public int state;
	public int targetScore;
	public float progress;
	public int selectedIndex;
	public float selectTimer;
	/**
	 * Number of stars already landed; it counts up to CCStaticVar.starsEarned in state 8.
	 */
	public int starsLanded;
	public float starScale;
	public float tickTimer;
	/**
	 * 0 means no shake. Values 1..4 select a row of offsets, and each row is held for 0.1 s.
	 */
	public int bounceIndex;
	public float bounceTimer;
	/**
	 * Position in spinSprites, where 0 means no spin is playing. spinIndex is the star slot the
	 * spin is drawn over.
	 */
	public float spinFrame;
	public int spinIndex;
	/**
	 * adShown limits the interstitial to once per start. adTimer counts time in states 5 and 8
	 * until it reaches 1.2 s.
	 */
	public boolean adShown;
	public float adTimer;

	/**
	 * Stores the objects that the replay choice re-initialises, and leaves the panel inactive
	 * until start.
	 */
	public void bind(CCWaitingBall waitingBall, CCLauncher launcher) {
		active = false;
		this.waitingBall = waitingBall;
		this.launcher = launcher;
	}

	/**
	 * Draws every element relative to (baseX + slideOffset, baseY) plus offsets[bounceIndex], so
	 * the slide and the shake move the panel as one; sprite 974 at the origin is not shifted. It
	 * also advances the spin animation and the button press timer, so these only progress while it
	 * is called.
	 */
	public void drawPass(float dt) {
		Gbd.canvas.writeSprite(974, 0, 0, 11);
		Gbd.canvas
				.writeSprite(909,
						baseX + slideOffset + offsets[bounceIndex][0], baseY
								+ offsets[bounceIndex][1], 11);
		Gbd.canvas.writeSprite(897, 126.0f + (baseX + slideOffset)
				+ offsets[bounceIndex][0], -2.0f + baseY
				+ offsets[bounceIndex][1], 11);
		Gbd.canvas.writeSprite(910, 26.0f + (baseX + slideOffset)
				+ offsets[bounceIndex][0], baseY + offsets[bounceIndex][1], 11);
		Gbd.canvas
				.writeSprite(893, 20.0f + (baseX + slideOffset) + 38.0f
						+ offsets[bounceIndex][0], -121.0f + baseY
						+ offsets[bounceIndex][1], 11);
		Gbd.canvas.writeSprite(894, 20.0f + (baseX + slideOffset)
				+ offsets[bounceIndex][0], -121.0f + baseY
				+ offsets[bounceIndex][1], 11);
		Gbd.canvas
				.writeSprite(895, 20.0f + (baseX + slideOffset) - 38.0f
						+ offsets[bounceIndex][0], -121.0f + baseY
						+ offsets[bounceIndex][1], 11);
		Gbd.canvas
				.writeSprite(896, 24.0f + (baseX + slideOffset) + 30.0f
						+ offsets[bounceIndex][0], 115.0f + baseY
						+ offsets[bounceIndex][1], 11);
		Gbd.canvas
				.writeSprite(892, 24.0f + (baseX + slideOffset) - 30.0f
						+ offsets[bounceIndex][0], 115.0f + baseY
						+ offsets[bounceIndex][1], 11);
		CCScoreDisplay.drawScoreMiddle(CCStaticVar.maxChain, (int) (24.0f
				+ (baseX + slideOffset) + 38.0f) + offsets[bounceIndex][0],
				(int) (-121.0f + baseY + 56.0f) + offsets[bounceIndex][1], 16,
				scoreSprites, 11);
		CCScoreDisplay.drawScoreMiddle(CCStaticVar.maxCombo, (int) (24.0f
				+ (baseX + slideOffset)) + offsets[bounceIndex][0],
				(int) (-121.0f + baseY + 56.0f) + offsets[bounceIndex][1], 16,
				scoreSprites, 11);
		CCScoreDisplay.drawScoreMiddle(CCStaticVar.gapBonusCount, (int) (24.0f
				+ (baseX + slideOffset) - 38.0f) + offsets[bounceIndex][0],
				(int) (-121.0f + baseY + 56.0f) + offsets[bounceIndex][1], 16,
				scoreSprites, 11);
		CCScoreDisplay.drawScoreMiddle(bestScore, (int) (28.0f
				+ (baseX + slideOffset) + 30.0f) + offsets[bounceIndex][0],
				(int) (115.0f + baseY + 70.0f) + offsets[bounceIndex][1], 16,
				scoreSprites, 11);
		// Counts up from 0 to score as progress goes from 0 to 1 during state 5.
		CCScoreDisplay.drawScoreMiddle((int) (CCStaticVar.score * progress),
				(int) (28.0f + (baseX + slideOffset) - 30.0f) + offsets[bounceIndex][0],
				(int) (115.0f + baseY + 70.0f) + offsets[bounceIndex][1], 18,
				scoreCountUpSprites, 11);

		// Slot y is baseY + (slot - 1) * 132 + (slot + 1) * 3, giving baseY - 129, baseY + 6 and
		// baseY + 141 for slots 0, 1 and 2. Slots above starsLanded show sprite 871, the slot at
		// starsLanded shows the landing star, and slots below show the landed sprite 870.
		int slot;
		for (slot = 0; slot < 3; ++slot) {
			if (starsLanded < slot) {
				Gbd.canvas.writeSprite(871, -90.0f + (baseX + slideOffset)
						+ offsets[bounceIndex][0], baseY + (slot - 1) * 132
						+ (slot + 1) * 3 + offsets[bounceIndex][1], 11);
			} else if (starsLanded == slot) {
				// The next star shrinks into place while stars are being awarded
				if (starsLanded < CCStaticVar.starsEarned && state == 8) {
					// starScale goes from 5 to 1 in state 8, so the star
					// shrinks to normal size as it lands.
					Gbd.canvas.writeSprite(870, -90.0f + (baseX + slideOffset)
							+ offsets[bounceIndex][0], baseY + (slot - 1)
							* 132 + (slot + 1) * 3 + offsets[bounceIndex][1],
							12, 1.0f, 1.0f, 1.0f, 1.0f, starScale, starScale,
							0.0f, false, false);
				} else {
					Gbd.canvas.writeSprite(871, -90.0f + (baseX + slideOffset)
							+ offsets[bounceIndex][0], baseY + (slot - 1)
							* 132 + (slot + 1) * 3 + offsets[bounceIndex][1],
							11);
				}
			} else {
				// A landing sets spinFrame to 1 so this test passes. After the tenth frame
				// spinFrame returns to 0 and spinIndex moves to the next slot.
				if (spinIndex == slot && spinFrame != 0.0F) {
					Gbd.canvas.writeSprite(spinSprites[(int) spinFrame],
							-90.0f + (baseX + slideOffset) + offsets[bounceIndex][0],
							baseY + (slot - 1) * 132 + (slot + 1) * 3
									+ offsets[bounceIndex][1], 11);
					spinFrame += 30.0f * dt;
					if (spinFrame >= spinSprites.length) {
						spinFrame = 0.0f;
						++spinIndex;
					}
				}

				Gbd.canvas.writeSprite(870, -90.0f + (baseX + slideOffset)
						+ offsets[bounceIndex][0], baseY + (slot - 1) * 132
						+ (slot + 1) * 3 + offsets[bounceIndex][1], 11);
			}
		}

		int i;
		for (i = 0; i < 3; ++i) {
			// onTouch tests these positions without slideOffset or shake, which matches where they
			// are drawn once slideOffset has settled at 0 in state 8.
			Gbd.canvas.writeSprite(spriteIds[i], spritePositions[i][0]
					+ slideOffset + offsets[bounceIndex][0], spritePositions[i][1]
					+ offsets[bounceIndex][1], 11);
		}

		// The pressed sprite shows for 0.2 s. At 0.28 s the choice is stored and state 6 slides
		// the panel out.
		if (selectedIndex != -1) {
			selectTimer += dt;
			if (selectTimer <= 0.2F) {
				Gbd.canvas.writeSprite(pressedSpriteIds[selectedIndex],
						spritePositions[selectedIndex][0] + slideOffset
								+ offsets[bounceIndex][0],
						spritePositions[selectedIndex][1]
								+ offsets[bounceIndex][1], 11);
			}

			if (selectTimer >= 0.28F) {
				pendingAction = selectedIndex;
				selectedIndex = -1;
				state = 6;
			}
		}

		Gbd.canvas.writeSprite(898, 182.0f + (baseX + slideOffset)
				+ offsets[bounceIndex][0], -42.0f + baseY
				+ offsets[bounceIndex][1], 11);
		// Shows currentLevel + 1, so index 0 displays as 1.
		CCScoreDisplay.drawScoreMiddle(CCStaticVar.currentLevel + 1,
				(int) (186.0f + (baseX + slideOffset)) + offsets[bounceIndex][0],
				(int) (40.0f + baseY) + offsets[bounceIndex][1], 23,
				stageDigitSprites, 11);
	}

	/**
	 * Runs from state 7 and acts on pendingAction. Replay clears the run statistics and rebuilds
	 * the same level's waiting ball and launcher. Next advances currentLevel and goes to scene 4,
	 * or to scene 3 with menu music once level index 107 is passed. Button 2 returns to scene 3
	 * with menu music.
	 */
	public final void handleResult() {
		switch (pendingAction) {
			case 0 :
				active = false;
				CCStaticVar.score = 0;
				CCStaticVar.gapBonusCount = 0;
				CCStaticVar.progressPercent = 0;
				CCStaticVar.maxCombo = 0;
				CCStaticVar.maxChain = 0;
				CCStaticVar.levelTime = 0.0f;
				waitingBall.init(CCStaticVar.currentLevel);
				launcher.init(CCStaticVar.currentLevel);
				break;
			case 1 :
				++CCStaticVar.currentLevel;
				if (CCStaticVar.currentLevel < 108) {
					CCGameRenderer.gameMain.switchScene(4);
				} else {
					CCGameRenderer.gameMain.switchScene(3);
					Gbd.audio.stopMusic(0);
					if (CCStaticVar.musicEnabled == 1) {
						Gbd.audio.playMusic(0, "audio/bgm_menu.mp3", true);
					}
				}

				// For example, currentLevel 40 gives 2. Values of 90 and above are capped at 5.
				CCStaticVar.currentWorld = CCStaticVar.currentLevel / 18;
				if (CCStaticVar.currentWorld > 5) {
					CCStaticVar.currentWorld = 5;
				}
				break;
			case 2 :
				CCGameRenderer.gameMain.switchScene(3);
				Gbd.audio.stopMusic(0);
				if (CCStaticVar.musicEnabled == 1) {
					Gbd.audio.playMusic(0, "audio/bgm_menu.mp3", true);
				}
			default :
				break;
		}

	}

	public boolean isActive() {
		return active;
	}

	/**
	 * Input is accepted only in state 8, after every earned star has landed and while no press is
	 * running. A later overlapping button overwrites an earlier match.
	 */
	public void onTouch(int x, int y) {
		if (selectedIndex == -1 && state == 8
				&& starsLanded == CCStaticVar.starsEarned) {
			for (int i = 0; i < 3; ++i) {
				if (Gbd.canvas.collideRectonSprite(x, y, 2, 2, 2, 2,
						spriteIds[i], spritePositions[i][0],
						spritePositions[i][1])) {
					selectedIndex = i;
					if (CCStaticVar.soundEnabled == 1) {
						Gbd.audio.playSound(0, 12);
					}
				}
			}
		}
	}

	/**
	 * Reads score, levelTime and currentLevel as the finished level left them. Order matters here:
	 * the first-clear test reads stars before stars is raised below, and bestScore is read before
	 * scores is raised.
	 */
	public void start(int levelBonus) {
		CCStaticVar.minutesPlayed[CCStaticVar.currentLevel] = 0;
		active = true;
		state = 0;
		// The panel starts 480 px to the right and slides in during state 0. A starScale of 5 is
		// the start size of the first landing star.
		slideOffset = 480.0F;
		baseY = 440.0F;
		baseX = 240.0F;
		selectedIndex = -1;
		selectTimer = 0.0F;
		progress = 0.0F;
		starsLanded = 0;
		starScale = 5.0F;
		tickTimer = 0.0F;
		bounceIndex = 0;
		bounceTimer = 0.0F;
		spinIndex = 0;
		spinFrame = 0.0F;
		// Counts only the first clear of this level, below a cap of (currentWorld + 1) * 18.
		// Reaching the cap adds 3 more, for example 17 to 18 to 21 when currentWorld is 0.
		if (CCStaticVar.stars[CCStaticVar.currentLevel] == 0
				&& CCStaticVar.totalCoins < (CCStaticVar.currentWorld + 1) * 18) {
			++CCStaticVar.totalCoins;
			if (CCStaticVar.totalCoins == (CCStaticVar.currentWorld + 1) * 18) {
				CCStaticVar.totalCoins += 3;
			}
		}

		// The clamp keeps the time bonus from going negative. For example, levelTime 200 adds (240 -
		// 200) * 60 = 2400.
		if (CCStaticVar.levelTime >= 240.0F) {
			CCStaticVar.levelTime = 240.0F;
		}

		CCStaticVar.score = (int) (CCStaticVar.score + (240.0F - CCStaticVar.levelTime)
				* 60.0F);
		// Example: weight 100, currentLevel 10 and levelBonus 5 give (90 + 15 + 5) * 1.5 = 165.
		targetScore = (int) ((CCLevelData.levelWeights[CCStaticVar.currentLevel] * 0.9F
				+ CCStaticVar.currentLevel * 1.5F + levelBonus) * 1.5F);
		// With a target of 165, the star count is (score - 8250) / 7000 + 1, so 22250 gives
		// 3. The result is clamped to 1..3.
		CCStaticVar.starsEarned = (CCStaticVar.score - targetScore * 50) / 7000 + 1;
		if (CCStaticVar.starsEarned > 3) {
			CCStaticVar.starsEarned = 3;
		}

		if (CCStaticVar.starsEarned < 1) {
			CCStaticVar.starsEarned = 1;
		}

		// stars and scores keep the best result per level, so a worse replay leaves them
		// unchanged.
		if (CCStaticVar.starsEarned > CCStaticVar.stars[CCStaticVar.currentLevel]) {
			CCStaticVar.stars[CCStaticVar.currentLevel] = CCStaticVar.starsEarned;
		}

		this.bestScore = CCStaticVar.scores[CCStaticVar.currentLevel];
		if (CCStaticVar.scores[CCStaticVar.currentLevel] < CCStaticVar.score) {
			CCStaticVar.scores[CCStaticVar.currentLevel] = CCStaticVar.score;
		}

		final Activity activity = (Activity) Gbd.app;
		// Indices 17, 53 and 89 are the last levels of worlds 0, 2 and 4 under currentLevel / 18.
		// Each achievement unlocks only once, guarded by its saved flag.
		if (CCStaticVar.currentLevel == 17) {
			if (CCStaticVar.achievement1Unlocked == 0) {
				Achievements.unlock(1);
				CCStaticVar.achievement1Unlocked = 1;
			}
		}
		if (CCStaticVar.currentLevel == 53) {
			if (CCStaticVar.achievement2Unlocked == 0) {
				Achievements.unlock(2);
				CCStaticVar.achievement2Unlocked = 1;
			}
		}
		if (CCStaticVar.currentLevel == 89) {
			if (CCStaticVar.achievement3Unlocked == 0) {
				Achievements.unlock(3);
				CCStaticVar.achievement3Unlocked = 1;
			}
		}

		CCStaticVar.newLevelMarks[CCStaticVar.currentLevel] = 0;
		// Saves after all the per-level records and flags above have been updated.
		CCMain.store.save();
		adShown = false;
		adTimer = 0.0F;
	}

	public void update(float dt) {
		switch (state) {
			case 0 :
				// At 1200 px/s the 480 px slide takes 0.4 s. States 1 to 4 then overshoot to 30 px
				// and to 10 px and return, each leg at its own speed.
				slideOffset -= 1200.0F * dt;
				if (slideOffset <= 0.0F) {
					slideOffset = 0.0F;
					state = 1;
				}
				break;
			case 1 :
				slideOffset += 300.0F * dt;
				if (slideOffset >= 30.0F) {
					slideOffset = 30.0F;
					state = 2;
				}
				break;
			case 2 :
				slideOffset -= 300.0F * dt;
				if (slideOffset <= 0.0F) {
					slideOffset = 0.0F;
					state = 3;
				}
				break;
			case 3 :
				slideOffset += 100.0F * dt;
				if (slideOffset >= 10.0F) {
					slideOffset = 10.0F;
					state = 4;
				}
				break;
			case 4 :
				slideOffset -= 100.0F * dt;
				if (slideOffset <= 0.0F) {
					slideOffset = 0.0F;
					state = 5;
				}
				break;
			case 5 :
				if (!adShown) {
					adTimer += dt;
					if (adTimer >= 1.2F) {
						adShown = true;
						FyEvreNix.showInterstitialAd();
					}
				}

				// Subtracting the interval keeps the remainder, so ticks follow a 0.02 s rhythm,
				// but at most one sound plays per update however large dt is.
				tickTimer += dt;
				if (tickTimer >= 0.02F) {
					if (CCStaticVar.soundEnabled == 1) {
						Gbd.audio.playSound(0, 10);
					}

					tickTimer -= 0.02F;
				}

				// progress reaches 1 after one second of updates, and drawPass multiplies the
				// score by it.
				progress += dt;
				if (progress >= 1.0F) {
					progress = 1.0F;
					state = 8;
				}
				break;
			case 6 :
				slideOffset += 1200.0F * dt;
				if (slideOffset >= 480.0F) {
					slideOffset = 480.0F;
					state = 7;
				}
				break;
			case 7 :
				handleResult();
				break;
			case 8 :
				if (!adShown) {
					adTimer += dt;
					if (adTimer >= 1.2F) {
						adShown = true;
						FyEvreNix.showInterstitialAd();
					}
				}

				if (starsLanded < CCStaticVar.starsEarned) {
					// At 10 per second the scale falls from 5 to 1 in 0.4 s. Each landing resets
					// it to 5 for the next star, plays the landing sound, starts the shake and
					// starts the spin.
					starScale -= 10.0F * dt;
					if (starScale <= 1.0F) {
						starScale = 5.0F;
						++starsLanded;
						if (CCStaticVar.soundEnabled == 1) {
							Gbd.audio.playSound(1, 11);
						}

						bounceIndex = 1;
						spinFrame = 1.0F;
					}
				}

				// The shake steps through rows 1 to 4 of offsets every 0.1 s and returns to row 0
				// after 0.4 s.
				if (bounceIndex != 0) {
					bounceTimer += dt;
					if (bounceTimer >= 0.1F) {
						++bounceIndex;
						bounceTimer -= 0.1F;
						if (bounceIndex == 5) {
							bounceIndex = 0;
						}
					}
				}
			default :
				break;
		}
	}
}
