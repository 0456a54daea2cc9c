/*
 * Runs the ball lanes of one level. Each lane is a row of 150 reusable CCBall slots ordered by
 * path position, moved along a path read from an asset into CCMapPath, while up to five shots fly
 * across the screen and are inserted where they hit. setLevel then init prepare a level; update
 * then advances it each frame: stage title and lane flash, then shot movement and hits, ball
 * movement with queued matches and slow-downs, lane speeds, special spawning and the completion
 * test. updateAndDraw draws lanes, shots, goal, danger markers and the progress bar. Slots are
 * shifted with moveBall, which also keeps queued match entries pointing at their balls. A clear
 * ends with bursts along the path, reset and the pass dialog; a ball reaching the path end sets
 * launching, after which every ball runs off the path and reset runs with the fail dialog.
 */
package com.game.MarbleSaga2.Game;

import android.app.Activity;

import com.game.MarbleSaga2.CCMain;
import com.game.MarbleSaga2.Data.CCLevelData;
import com.game.MarbleSaga2.menu.CCFail;
import com.game.MarbleSaga2.menu.CCPass;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.math.MathUtils;

import java.io.InputStream;

/**
 * Within a lane, a higher slot is further along the path, mColor -1 marks an empty slot, and 36
 * path units is the spacing the movement code restores between touching balls. A gap wider than 36
 * splits a lane into groups. Status 1 marks a group pulling back, status 2 a group held still
 * ahead of a gap, and status 0 a ball pushed by the lane.
 */
public class CCBallList {
	/**
	 * One row per world, chosen by CCStaticVar.currentWorld; drawDangerSprites draws a row's ids
	 * in order and stops at the -1 terminator or after 12 entries.
	 */
	public static final int DANGER_SPRITES[][] = { { 1007,  1008,  1009,  1010,  1011, 1012,  -1  }, { 1013,  1014,  1015,  1016,  -1 }, { 1017,  1018,  1019,  1020,  1021, 1022, -1  }, { 1023,  1024,  1025,  -1 }, { 1026, 1027,  -1 }, { 1028, -1 } };
	/**
	 * Ten sprite ids handed to CCScoreDisplay.drawScoreLeft by drawScore for the level number;
	 * STAGE_DIGITS below plays the same part for the stage title in pushAll.
	 */
	public static final int LEVEL_DIGITS[] = { 1098, 1099, 1100, 1101, 1102, 1103, 1104, 1105, 1106, 1107 };
	public static final int STAGE_DIGITS[] = { 1030, 1031, 1032, 1033, 1034, 1035, 1036, 1037, 1038, 1039 };
	/**
	 * Seven animation frames for the moving danger arrow; drawDanger advances arrowFrame through
	 * them and moves the arrow one 48-unit step each time the frames run out.
	 */
	public static final int ARROW_SPRITES[] = { 864, 863, 862, 861, 860, 859, 858 };

	/**
	 * Seconds until updateSpawnTimer next tries to make a ball special. It is set to
	 * MathUtils.random(30) + 3 on init, on reset and after each successful spawn, and stays at or
	 * below zero while attempts fail.
	 */
	public float specialTimer;
	/**
	 * Set by startLaunch when a ball gets within 10 of the path end. It stops advanceLane from
	 * spawning and switches update to the fail sequence until init or reset clears it.
	 */
	public boolean launching;
	/**
	 * Forward speed used by updateBallsFalling, raised by 400 per second toward 800 and zeroed on
	 * init and reset.
	 */
	public float fallSpeed;
	/**
	 * False during the stage title and lane flash handled by pushAll; update only moves shots and
	 * balls once it is true.
	 */
	public boolean introDone;
	public boolean flyingEffectOn;
	public int level;
	public float flyingFrame;
	/**
	 * Number of lanes, read from CCLevelData.lineCounts in init; every per-lane array here has
	 * room for two.
	 */
	public int lineCount;
	public float cursorX;
	public float cursorY;
	/**
	 * Balls created this level, counted by spawnInitialBalls and advanceLane and compared with
	 * ballTotals * 0.9 + level / 2 to stop spawning and to allow completion.
	 */
	public int spawnedCount;
	/**
	 * Set by checkComplete once spawning is done and every lane is empty. While it is set, update
	 * only plays the drops until the blast finishes, then resets and opens the pass dialog.
	 */
	public boolean cleared;
	/**
	 * Consecutive shots that made a match. It is raised when an inserted ball lands and used for
	 * scoring in checkMatch. It is zeroed when a landed shot makes no match or a shot leaves the
	 * screen.
	 */
	public int comboCount;
	public int hitCount;
	public boolean introSoundPlayed;
	/**
	 * Progress bar pieces, computed each frame by updateAndDraw from CCStaticVar.progressPercent.
	 */
	public int progressBlocks16;
	public int progressBlocks8;
	public int progressPixels;
	public int progressOffset;
	/**
	 * Next of the five shot slots that addShot will fill. It wraps from 4 to 0, so a sixth shot
	 * overwrites the oldest slot even if that shot is still flying.
	 */
	public int shotIndex;
	public int progressWidth;
	/**
	 * Stage title animation: showStageTitle keeps it on screen, titleState steps through slide in,
	 * hold and slide out, titleSlide runs from 0 to 1 and back, and titleTime times the hold.
	 */
	public boolean showStageTitle;
	public float titleSlide;
	public int titleState;
	public float titleTime;
	/**
	 * Seconds since launching began; for the first 0.5 s balls keep their normal movement, and
	 * only then do they all run off the path.
	 */
	public float failDelay;
	/**
	 * colorLimit0 to colorLimit4 are ascending cut points on MathUtils.random(200), which
	 * pickColor uses to choose how long the next same-color run is.
	 */
	public int colorLimit0;
	public int colorLimit1;
	public float playTime;
	public int colorLimit2;
	/**
	 * Equals level % 18 - 8, floored at 0, so it is 0 for the first nine levels of each block of
	 * 18 and grows from 1 to 9 across the last nine. It raises lane speed between levels 10 and
	 * 100, makes short runs likelier in pickColor and is passed to the pass dialog.
	 */
	public int levelBonus;
	public int colorLimit3;
	/**
	 * Bobbing hint sprite drawn by updatePulse. hintState cycles through wait, move out and move
	 * back, hintOffset is the sideways offset, hintTime times the wait, and hintDisabled turns the
	 * hint off for levels past 1 or after disableHint.
	 */
	public int hintState;
	public int colorLimit4;
	public float hintOffset;
	/**
	 * Number of colors in play, passed as the bound to MathUtils.random in pickColor; init sets it
	 * from the level and the lane count.
	 */
	public int colorCount;
	public float hintTime;
	public boolean hintDisabled;
	/**
	 * Sprite shown during the fail sequence. It starts at x 40 and height failSpriteY, then spins,
	 * scales and moves toward the first goal position as failSpriteProgress goes from 0 to 1.
	 */
	public float failSpriteY;
	public float failSpriteAngle;
	public float failSpriteScale;
	public float failSpriteProgress;
	public int failSpriteState;
	/**
	 * True after init and reset, while lanes run in at up to 700. updateLaneSpeeds clears it once
	 * the furthest ball passes slowDownPosition, and isInteractive reports false while it is set.
	 */
	public boolean rushing;

	public CCFail failDlg;
	public CCPass passDlg;
	public CCBallBlast blast;
	public CCWaitingBall waitingBall;
	public CCLauncher launcher;

	/**
	 * Two lanes of 150 slots, allocated once in the constructor and reused; a ball is removed by
	 * setting mColor to -1 and is moved between slots with moveBall.
	 */
	public CCBall[][] balls;
	/**
	 * Position of the last ball drawn by updateBall in slot order, which is the furthest ball
	 * drawn. drawGoalSprites and drawDanger use it to react as the lane nears its end.
	 */
	public int[] headPosition;
	/**
	 * Position of the furthest visible status 0 ball, found in updateAndDraw; updateLaneSpeeds
	 * picks each lane's speed zone from it.
	 */
	public int[] furthestPosition;
	/**
	 * Five shot slots. shotColor -1 marks a free slot, colors 6, 7 and 8 get special handling in
	 * the hit and draw code, and shotAngle is used for drawing and as the start angle of the
	 * landing flight.
	 */
	public int[] shotColor;
	public float[] shotFrame;
	public float[] shotX;
	public float[] shotY;
	public float[] shotVelX;
	public float[] shotVelY;
	public float[] shotAngle;
	/**
	 * Up to ten slot indices of balls the current shot overlaps. checkShotHits fills them for one
	 * shot and lane, and collideShot reads them with hitCount as the length.
	 */
	public int[] hitBalls;
	/**
	 * Per-lane run state for pickColor: runColor is the current color, runLength is how many balls
	 * after the first keep that color, and runCount is how many already have.
	 */
	public int[] runLength;
	public int[] runCount;
	public int[] runColor;
	/**
	 * Lowest slot in use. It is 0 while spawning and becomes 1 once advanceLane has spawned the
	 * last ball and left slot 0 empty. Scans start here, and a pull-back that reaches it has
	 * nothing behind to join.
	 */
	public int[] firstIndex;
	/**
	 * Current push speed in path units per second. init and reset set it to 700, and
	 * updateLaneSpeeds then eases it.
	 */
	public float[] lineSpeed;
	public float[] goalAngle;
	/**
	 * slowDownPosition is 40% of the path after init and 45% after reset; dangerPosition is 700
	 * units before the end. Together they split the path into the speed zones of updateLaneSpeeds.
	 */
	public int[] slowDownPosition;
	public int[] dangerPosition;
	/**
	 * Chain matches made in a row on a lane. It raises pull-back speed in setBallStatus and
	 * updateBallMovement and raises chain scores in checkMatch. It is zeroed when a chain arrival
	 * does not continue the chain.
	 */
	public int[] chainCount;
	/**
	 * Matches found during one movement pass, stored as lane << 16 | slot with -1 for unused;
	 * matchFromChain tells whether each came from a pull-back or a landed shot. They run after the
	 * pass, so their removals do not disturb the movement loop.
	 */
	public int[] matchQueue;
	public boolean[] matchFromChain;
	/**
	 * Slow-down requests from status 2 balls that run into the ball behind, in the same packed
	 * form, together with the speed that caused them.
	 */
	public int[] slowQueue;
	public float[] slowSpeeds;
	/**
	 * Per-lane ring of 20 intro flashes. addLaneFlash writes one per frame at flashHead, flashDone
	 * stops it at the path end, and pushAll plays and retires the flashes.
	 */
	public boolean[][] flashActive;
	public int[][] flashPosition;
	public float[][] flashFrame;
	public int[] flashIndex;
	public int[] flashHead;
	public boolean[] flashDone;
	/**
	 * Six power slots indexed by special type, but only slots 1 and 2 are set and timed, for 6 s
	 * each. Power 1 switches movement to updateBallMovementSlow, and power 2 holds the lane speed
	 * factors at 0.3.
	 */
	public boolean[] powerActive;
	public float[] powerTime;
	/**
	 * dropPosition is set by each match to the last popped position and is where updateDrops
	 * places its bursts after a clear; dropTimer spaces the bursts and dropCount picks every third
	 * one for sound.
	 */
	public int[] dropPosition;
	public float[] dropTimer;
	public int[] dropCount;
	/**
	 * arrowFrame is the animation position in ARROW_SPRITES, and arrowIndex counts from 7 down to
	 * 1, placing the arrow arrowIndex * 48 units before the path end.
	 */
	public float[] arrowFrame;
	public int[] arrowIndex;
	/**
	 * Highest slot holding a normal ball in the last draw; updateSpawnTimer uses it as the bound
	 * when choosing a ball to make special.
	 */
	public int[] lastNormalIndex;
	/**
	 * Colors that already have a special ball on each lane, rebuilt every frame in updateAndDraw,
	 * so that updateSpawnTimer skips a color that already has a special.
	 */
	public boolean[][] specialColor;
	/**
	 * Balls in status 1 or 2, counted by updateAndDraw and capped at 30 in updateLaneSpeeds; the
	 * more of them there are, the lower the normal-zone speed.
	 */
	public int[] collidingCount;

	/**
	 * Takes the effect, waiting ball, launcher and the two dialogs it drives, and allocates every
	 * ball and array once. Later code only reuses them, so limits such as five shots and ten hits
	 * are fixed here.
	 */
	public CCBallList(CCBallBlast effect, CCWaitingBall mBall, CCLauncher launcher, CCFail mAlert, CCPass mPass) {

		this.failDlg = mAlert;
		this.passDlg = mPass;

		this.blast = effect;
		this.waitingBall = mBall;
		this.launcher = launcher;

		this.balls = new CCBall[2][150];

		for (int cnt = 0; cnt < 2; cnt++) {
			for (int cnt2 = 0; cnt2 < 150; cnt2++) {
				this.balls[cnt][cnt2] = new CCBall();
			}
		}

		this.headPosition = new int[2];
		this.furthestPosition = new int[2];
		this.shotColor = new int[5];
		this.shotFrame = new float[5];
		this.shotX = new float[5];
		this.shotY = new float[5];
		this.shotVelX = new float[5];
		this.shotVelY = new float[5];
		this.shotAngle = new float[5];
		this.hitBalls = new int[10];
		this.runLength = new int[2];
		this.runCount = new int[2];
		this.runColor = new int[2];
		this.firstIndex = new int[2];
		this.lineSpeed = new float[2];
		this.goalAngle = new float[2];
		this.slowDownPosition = new int[2];
		this.dangerPosition = new int[2];
		this.chainCount = new int[2];
		this.matchQueue = new int[20];
		this.matchFromChain = new boolean[20];
		this.slowQueue = new int[40];
		this.slowSpeeds = new float[40];
		this.flashActive = new boolean[2][20];
		this.flashPosition = new int[2][20];
		this.flashFrame = new float[2][20];
		this.flashIndex = new int[2];
		this.flashHead = new int[2];
		this.flashDone = new boolean[2];
		this.powerActive = new boolean[6];
		this.powerTime = new float[6];
		this.dropPosition = new int[2];
		this.dropTimer = new float[2];
		this.dropCount = new int[2];
		this.arrowFrame = new float[2];
		this.arrowIndex = new int[2];
		this.lastNormalIndex = new int[2];
		this.specialColor = new boolean[2][6];
		this.collidingCount = new int[2];
	}

	/**
	 * Eases each lane's lineSpeed toward a target chosen by how far its furthest ball has come.
	 * For level 5 on one lane, speedFactor is 1.05 and laneBonus 1.0. With no colliding balls the
	 * normal target is (30 * 0.005 + 1.05) * 110 = 132, the slow-down zone target is 63 and the
	 * danger-zone crawl is 20.
	 */
	public final void updateLaneSpeeds(float dt) {
		float speedFactor = 0.3F;
		float laneBonus;

		// With power 2 active both factors stay at 0.3 and the minute penalty is skipped, giving a
		// slow-down target of 18 and a crawl of 6.
		if (this.powerActive[2]) {
			laneBonus = 0.3F;
		} else {
			if (this.level < 10) {
				speedFactor = this.level * 0.01F + 1.0F;
			} else if (this.level <= 100) {
				// At level 50, levelBonus is 50 % 18 - 8 = 6, so speedFactor = 50 * 0.0012 + 1 + 6
				// * 0.005 = 1.09.
				speedFactor = this.level * 0.0012F + 1.0F + this.levelBonus * 0.005F;
			} else {
				speedFactor = this.level * 0.005F + 1.0F;
			}

			// With two lanes, a speedFactor of 1.09 becomes about 0.71, and the crawl factor drops
			// to 0.9.
			if (this.lineCount == 2) {
				speedFactor *= 0.65F;
				laneBonus = 0.9F;
			} else {
				laneBonus = 1.0F;
			}

			// minutesPlayed holds minutes accumulated on the level, added from playTime / 60 on reset.
			// From 12 minutes on, speed drops 4% and crawl speed 3% per 4 extra minutes, for at
			// most ten steps. 20 minutes gives remaining 8, speedFactor * 0.92 and laneBonus *
			// 0.94. 52 minutes or more reaches 0.6 and 0.7.
			if (CCStaticVar.minutesPlayed[this.level] >= 12) {
				int timePenalty = CCStaticVar.minutesPlayed[this.level] - 12 >> 2;
				float remaining = 10 - (timePenalty >= 10 ? 10 : timePenalty);
				speedFactor *= 0.04F * remaining + 0.6F;
				laneBonus *= remaining * 0.03F + 0.7F;
			}
		}

		for (int laneIdx = 0; laneIdx < this.lineCount; laneIdx++) {
			// The cap keeps rushFactor's added bonus between 0, with 30 or more colliding balls,
			// and 0.15, with none.
			if (this.collidingCount[laneIdx] >= 30) {
				this.collidingCount[laneIdx] = 30;
			}

			float rushFactor = (30 - this.collidingCount[laneIdx]) * 0.005F + speedFactor;

			// Zones are tested from the end of the path backward, so the danger zone wins when a
			// lane is past both marks.
			if (this.furthestPosition[laneIdx] > this.dangerPosition[laneIdx]) {
				float maxSpeed = 60.0F * speedFactor;
				// Anything above the normal maximum is clipped at once. The speed then falls by
				// 400 per second to the crawl, and the next test raises a slower lane back up to
				// it.
				if (this.lineSpeed[laneIdx] >= maxSpeed) {
					this.lineSpeed[laneIdx] = maxSpeed;
				}
				float minSpeed = 20.0F * laneBonus;
				if (this.lineSpeed[laneIdx] > minSpeed) {
					this.lineSpeed[laneIdx] -= dt * 400.0F;
					if (this.lineSpeed[laneIdx] <= minSpeed) {
						this.lineSpeed[laneIdx] = minSpeed;
					}
				}
				if (this.lineSpeed[laneIdx] < minSpeed) {
					this.lineSpeed[laneIdx] += 400.0F * dt;
					if (this.lineSpeed[laneIdx] >= minSpeed) {
						this.lineSpeed[laneIdx] = minSpeed;
					}
				}
			} else if (this.furthestPosition[laneIdx] > this.slowDownPosition[laneIdx]) {
				// Passing slowDownPosition ends the opening rush for every lane. Speed then eases
				// toward 60 * speedFactor, down at 300 per second and up at 250.
				this.rushing = false;
				float target = 60.0F * speedFactor;
				if (this.lineSpeed[laneIdx] >= target) {
					this.lineSpeed[laneIdx] = target;
				}
				if (this.lineSpeed[laneIdx] > target) {
					this.lineSpeed[laneIdx] -= 300.0F * dt;
					if (this.lineSpeed[laneIdx] <= target) {
						this.lineSpeed[laneIdx] = target;
					}
				}
				if (this.lineSpeed[laneIdx] < target) {
					this.lineSpeed[laneIdx] += 250.0F * dt;
					if (this.lineSpeed[laneIdx] >= target) {
						this.lineSpeed[laneIdx] = target;
					}
				}
			} else if (this.furthestPosition[laneIdx] > this.slowDownPosition[laneIdx] >> 1) {
				if (!this.rushing) {
					float target = 60.0F * speedFactor;
					if (this.lineSpeed[laneIdx] < target) {
						this.lineSpeed[laneIdx] += 300.0F * dt;
						if (this.lineSpeed[laneIdx] >= target) {
							this.lineSpeed[laneIdx] = target;
						}
					}
					if (this.lineSpeed[laneIdx] > target) {
						this.lineSpeed[laneIdx] -= 1000.0F * dt;
						if (this.lineSpeed[laneIdx] <= target) {
							this.lineSpeed[laneIdx] = target;
						}
					}
				} else if (this.lineSpeed[laneIdx] < 700.0F) {
					this.lineSpeed[laneIdx] += 400.0F * dt;
					if (this.lineSpeed[laneIdx] >= 700.0F) {
						this.lineSpeed[laneIdx] = 700.0F;
					}
				}
			} else if (this.rushing) {
				// Before the half mark, a rushing lane keeps accelerating at 400 per second up to
				// 700.
				if (this.lineSpeed[laneIdx] < 700.0F) {
					this.lineSpeed[laneIdx] += 400.0F * dt;
					if (this.lineSpeed[laneIdx] >= 700.0F) {
						this.lineSpeed[laneIdx] = 700.0F;
					}
				}
			} else {
				// Normal play before the slow-down zone: speed rises at 300 per second and falls
				// at 1000 per second toward rushFactor * 110.
				float target = rushFactor * 110.0F;
				if (this.lineSpeed[laneIdx] < target) {
					this.lineSpeed[laneIdx] += 300.0F * dt;
					if (this.lineSpeed[laneIdx] >= target) {
						this.lineSpeed[laneIdx] = target;
					}
				}
				if (this.lineSpeed[laneIdx] > target) {
					this.lineSpeed[laneIdx] -= 1000.0F * dt;
					if (this.lineSpeed[laneIdx] <= target) {
						this.lineSpeed[laneIdx] = target;
					}
				}
			}
		}
	}

	/**
	 * Moves each live shot by its velocity and frees any shot that leaves the area from -10 to 490
	 * across and -10 to 810 down. Losing a shot this way also ends the current combo.
	 */
	public final void moveShots(float dt) {
		for (int i = 0; i < 5; i++) {
			if (this.shotColor[i] == -1) continue;

			this.shotX[i] += this.shotVelX[i] * dt;
			this.shotY[i] += this.shotVelY[i] * dt;

			if (this.shotX[i] < -10.0F || this.shotX[i] > 490.0F) {
				this.shotColor[i] = -1;
				this.comboCount = 0;
			} else if (this.shotY[i] < -10.0F || this.shotY[i] > 810.0F) {
				this.shotColor[i] = -1;
				this.comboCount = 0;
			}
		}
	}

	/**
	 * Completion needs spawning to be finished and every lane's firstIndex slot to be empty.
	 * Removals shift higher slots down, so an empty first slot means the lane has no balls left.
	 * Any shots still flying are then dropped.
	 */
	public final void checkComplete() {
		// This is the same spawn target advanceLane uses: a total of 100 at level 10 gives 100 *
		// 0.9 + 5, about 95 balls.
		if (this.spawnedCount >= CCLevelData.ballTotals[this.level] * 0.9F + (this.level >> 1)) {
			for (int line = 0; line < this.lineCount; line++) {
				if (this.balls[line][this.firstIndex[line]].mColor != -1) {
					return;
				}
			}
			this.cleared = true;
			if (this.cleared) {
				for (int i = 0; i < 5; i++) {
					if (this.shotColor[i] != -1) {
						this.shotColor[i] = -1;
					}
				}
			}
		}
	}

	/**
	 * Reports the rushing flag, which is true from init or reset until the furthest ball first
	 * passes slowDownPosition.
	 */
	public boolean isIdle() {
		return this.rushing;
	}

	/**
	 * True only once rushing is over, no ball has reached the end and the level is not cleared;
	 * updatePulse shows the hint only then.
	 */
	public boolean isInteractive() {
		if (this.rushing) {
			return false;
		}
		if (this.launching) {
			return false;
		}
		return !this.cleared;
	}

	/**
	 * Places one ball, colored by pickColor and given a random roll frame, at position 0 in slot 0
	 * of each lane; advanceLane adds the rest as that ball moves in.
	 */
	public final void spawnInitialBalls() {//초기 볼 리스폰
		for (int i = 0; i < this.lineCount; i++) {
			CCBall ball = this.balls[i][0];
			ball.mColor = pickColor(i);
			ball.mPosition = 0;
			ball.pathPosition = 0.0F;
			ball.rollFrame = MathUtils.random(70);
			ball.frameSpeed = 0.01F;
			ball.pullLead = false;
			ball.mIsVisible = true;
			ball.flightProgress = 0.0F;
			ball.landTimer = 0.0F;
			ball.mStatus = 0;
			ball.backSpeed = 0.0F;
			ball.pullSpeed = 0.0F;
			ball.throughGap = false;

			// Each starting ball counts toward the spawn target used by advanceLane and
			// checkComplete.
			this.spawnedCount++;
		}
	}

	public final void drawScore() {
		Gbd.canvas.writeSprite(1097, 462, 126, 8);
		// level is zero-based, so level 0 is shown as 1.
		CCScoreDisplay.drawScoreLeft(this.level + 1, 462.0F, 160.0F, 16, LEVEL_DIGITS, 8);
	}

	public final void drawDangerSprites() {
		for (int i = 0; i < 12 && DANGER_SPRITES[CCStaticVar.currentWorld][i] != -1; i++) {
			Gbd.canvas.writeSprite(DANGER_SPRITES[CCStaticVar.currentWorld][i], 0, 799, 7);
		}
	}

	public boolean isLaunching() {
		return this.launching;
	}

	/**
	 * Restarts the current level in place after a win or a loss, with the same layout as init.
	 * Here the slowdown zone starts at 45% of the path. It also adds playTime to minutesPlayed in
	 * minutes and saves.
	 */
	public void reset() {
		// Unlike init, this keeps the loaded paths, score, progress, colorCount and levelBonus, so
		// it only rebuilds lane, ball and shot state.
		for (int cnt = 0; cnt < this.lineCount; cnt++) {
			for (int cnt2 = 0; cnt2 < 150; cnt2++) {
				this.balls[cnt][cnt2].mColor = -1;
				this.balls[cnt][cnt2].mIsVisible = true;
				this.balls[cnt][cnt2].frameSpeed = 0.01F;
				this.balls[cnt][cnt2].pauseTime = 0.0F;
				this.balls[cnt][cnt2].ballType = -1;
			}
		}

		for (int cnt = 0; cnt < 5; cnt++) {
			this.shotColor[cnt] = -1;
		}

		this.shotIndex = 0;

		for (int cnt = 0; cnt < this.lineCount; cnt++) {
			this.headPosition[cnt] = 0;
			this.furthestPosition[cnt] = 0;
			this.runLength[cnt] = 0;
			this.runCount[cnt] = 0;
			this.runColor[cnt] = -1;
			this.firstIndex[cnt] = 0;
			this.goalAngle[cnt] = 0.0F;
			this.lineSpeed[cnt] = 700.0F;
			this.slowDownPosition[cnt] = (int) (CCMapPath.pathLengths[cnt] * 0.45F);
			this.dangerPosition[cnt] = CCMapPath.pathLengths[cnt] - 700;
			this.chainCount[cnt] = 0;
		}

		this.spawnedCount = 0;
		spawnInitialBalls();
		this.rushing = true;
		this.comboCount = 0;
		this.launching = false;
		this.fallSpeed = 0.0F;
		this.introDone = false;

		for (int cnt = 0; cnt < this.lineCount; cnt++) {
			this.flashIndex[cnt] = 0;
			this.flashHead[cnt] = 0;
			this.flashDone[cnt] = false;
			for (int cnt2 = 0; cnt2 < 20; cnt2++) {
				this.flashActive[cnt][cnt2] = false;
			}
		}

		for (int cnt = 0; cnt < 6; cnt++) {
			this.powerActive[cnt] = false;
		}

		this.flyingEffectOn = false;

		for (int cnt = 0; cnt < 2; cnt++) {
			this.dropTimer[cnt] = 2.0F;
			this.dropCount[cnt] = 0;
			this.arrowFrame[cnt] = 0.0F;
			this.arrowIndex[cnt] = 7;
		}

		this.blast.init();

		// After a win, update reaches reset with cleared still true, so the waiting ball and
		// launcher keep their state. After a fall-off, updateBallsFalling calls it with cleared
		// false, so both are set up again for the level.
		if (!this.cleared) {
			this.waitingBall.init(this.level);
			this.launcher.init(this.level);
		}

		this.cleared = false;
		this.specialTimer = MathUtils.random(30) + 3;
		this.introSoundPlayed = false;
		this.showStageTitle = true;
		this.titleState = 0;
		this.titleSlide = 0.0F;
		this.titleTime = 0.0F;
		this.failDelay = 0.0F;
		this.collidingCount[0] = 0;
		this.collidingCount[1] = 0;
		// Fractions are truncated on each add: 150 s of play turns minutes m into (int)(m + 2.5),
		// which adds 2 minutes.
		CCStaticVar.minutesPlayed[this.level] = (int) (CCStaticVar.minutesPlayed[this.level] + this.playTime / 60.0F);
		CCMain.store.save();
		this.playTime = 0.0F;
	}

	/**
	 * Begins the fail sequence. launching stops spawning, and update then shows sprite 432 at x 40
	 * and the launcher's base height, with scale 1 and angle 90, before updateBallsFalling moves
	 * it.
	 */
	public final void startLaunch() {
		this.launching = true;
		this.failSpriteAngle = 0.0F;
		this.failSpriteScale = 1.0F;
		this.failSpriteProgress = 0.0F;
		this.failSpriteState = 0;
		this.failSpriteAngle = 90.0F;
		this.failSpriteY = this.launcher.getBaseY();
	}

	public void stopEffect() {
		this.flyingEffectOn = false;
	}

	public void disableHint() {
		this.hintDisabled = true;
	}

	/**
	 * Draws one ball and steps its special animation. Phase 0 shows the icon shrinking from 1.2 to
	 * 0.3 (0.9 s). Phase 1 plays the appear frames at 10 per second. Phase 2 loops the special
	 * frames at 20 per second. Phase 3 plays the vanish frames at 9 per second and then makes the
	 * ball normal again. specialTimeLeft counts down from 18 s and forces phase 3 at zero.
	 */
	public final void updateBall(int lineNum, int ballNum, float dt) {
		CCBall ball = this.balls[lineNum][ballNum];
		if (ball.ballType != -1 && ball.specialTimeLeft > 0.0F) {
			ball.specialTimeLeft -= dt;
			if (ball.specialTimeLeft <= 0.0F) {
				ball.specialPhase = 3;
				ball.specialFrame = 0.0F;
			}
		}

		// Written for every drawn ball in slot order, so after updateAndDraw it holds the position
		// of the highest occupied slot that was drawn, which is the furthest ball.
		this.headPosition[lineNum] = ball.mPosition;
		if (ball.ballType == -1) {
			// Highest slot with a normal ball, the upper bound updateSpawnTimer draws from.
			this.lastNormalIndex[lineNum] = ballNum;
			Gbd.canvas.writeSprite(CCBallSprite.ballFrames[ball.mColor][CCStaticVar.ballStyle][(int) ball.rollFrame], ball.mX, ball.mY, ball.mDepth, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, ball.pathAngle, false, false);
		} else {
			this.specialColor[lineNum][ball.mColor] = true;
			// Special types 0, 2, 4 and 5 are drawn upright at 90 degrees; the other types keep
			// the path angle set by updateAndDraw.
			if (ball.ballType == 2 || ball.ballType == 5 || ball.ballType == 4 || ball.ballType == 0) {
				ball.pathAngle = 90.0F;
			}

			switch (ball.specialPhase) {
			case 0:
				Gbd.canvas.writeSprite(CCBallSprite.specialIcons[ball.mColor][ball.ballType], ball.mX, ball.mY, 8, 1.0F, 1.0F, 1.0F, 1.0F, ball.iconScale, ball.iconScale, ball.pathAngle, false, false);
				Gbd.canvas.writeSprite(CCBallSprite.ballFrames[ball.mColor][CCStaticVar.ballStyle][(int) ball.rollFrame], ball.mX, ball.mY, ball.mDepth, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, ball.pathAngle, false, false);
				ball.iconScale -= dt;
				if (ball.iconScale <= 0.3F) {
					ball.specialPhase = 1;
				}
				break;
			case 1:
				Gbd.canvas.writeSprite(CCBallSprite.ballFrames[ball.mColor][CCStaticVar.ballStyle][(int) ball.rollFrame], ball.mX, ball.mY, ball.mDepth, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, ball.pathAngle, false, false);
				Gbd.canvas.writeSprite(CCBallSprite.specialAppearFrames[(int) ball.specialFrame], ball.mX, ball.mY, ball.mDepth, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, ball.pathAngle, false, false);
				ball.specialFrame += 10.0F * dt;
				if (ball.specialFrame >= CCBallSprite.specialAppearFrames.length) {
					ball.specialFrame = 0.0F;
					ball.specialPhase = 2;
				}
				break;
			case 2:
				Gbd.canvas.writeSprite(CCBallSprite.specialFrames[ball.mColor][ball.ballType][(int) ball.specialFrame], ball.mX, ball.mY, ball.mDepth, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, ball.pathAngle, false, false);
				ball.specialFrame += 20.0F * dt;
				if (ball.specialFrame >= CCBallSprite.specialFrames[ball.mColor][ball.ballType].length) {
					ball.specialFrame = 0.0F;
				}
				break;
			case 3:
				Gbd.canvas.writeSprite(CCBallSprite.specialFrames[ball.mColor][ball.ballType][0], ball.mX, ball.mY, ball.mDepth, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, ball.pathAngle, false, false);
				Gbd.canvas.writeSprite(CCBallSprite.specialVanishFrames[(int) ball.specialFrame], ball.mX, ball.mY, ball.mDepth, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, ball.pathAngle, false, false);
				ball.specialFrame += 9.0F * dt;
				// The ball becomes normal again; the next frame draws it through the plain branch,
				// and updateSpawnTimer may pick it again.
				if (ball.specialFrame >= CCBallSprite.specialVanishFrames.length) {
					ball.ballType = -1;
				}
				break;
			}
		}
	}

	/**
	 * Draws one frame and keeps the per-frame bookkeeping that update reads. It refreshes
	 * CCStaticVar.ballAvailable, specialColor, collidingCount, furthestPosition and headPosition,
	 * places each ball at its path point, advances roll frames and adds dt to playTime.
	 */
	public void updateAndDraw(float dt) {

		this.updatePulse(dt);
		this.drawScore();
		this.playTime += dt;
		this.drawDanger(dt);

		// ballAvailable is rebuilt from scratch, so a color is true only if some ball on a lane
		// has that color this frame.
		for (int cnt = 0; cnt < 6; cnt++) {
			CCStaticVar.ballAvailable[cnt] = false;
		}

		for (int cnt = 0; cnt < this.lineCount; cnt++) {
			for (int cnt2 = 0; cnt2 < 6; cnt2++) {
				this.specialColor[cnt][cnt2] = false;
			}
		}

		for (int cnt = 0; cnt < this.lineCount; cnt++) {

			this.collidingCount[cnt] = 0;

			for (int cnt2 = 0; cnt2 < 150; cnt2++) {
				CCBall ball = this.balls[cnt][cnt2];

				if (ball.mColor != -1) {
					CCStaticVar.ballAvailable[ball.mColor] = true;
					// Balls still at position 0 or below are skipped. The rest take x, y, depth
					// and angle from the path point at their integer position.
					if (ball.mPosition > 0) {

						ball.mX = CCMapPath.pathPoints[cnt][ball.mPosition][0];
						ball.mY = CCMapPath.pathPoints[cnt][ball.mPosition][1];
						ball.mDepth = CCMapPath.pathDepths[cnt][ball.mPosition];
						ball.pathAngle = CCMapPath.pathAngles[cnt][ball.mPosition];

						// A hidden ball is one still flying in after a shot; it is drawn at its
						// flight point with the first roll frame instead.
						if (ball.mIsVisible) {
							int frameCount = CCBallSprite.ballFrames[ball.mColor][CCStaticVar.ballStyle].length;

							switch (ball.mStatus) {
							case 0:
								if (ball.backSpeed == 0.0F) {
									ball.rollFrame += ball.frameSpeed * dt;
									// rollFrame is the frame index of the rolling animation.
									// It advances by frameSpeed frames per second, wraps, and runs
									// backward while the ball has backward speed.
									if (ball.rollFrame >= frameCount) {
										ball.rollFrame = ball.rollFrame - frameCount;
									}
								} else {
									ball.rollFrame -= ball.frameSpeed * dt;
									if (ball.rollFrame < 0.0F) {
										// Wrapping backward adds frameCount - 1, so with 70 frames
										// a value of -0.2 becomes 68.8.
										ball.rollFrame = ball.rollFrame + frameCount - 1.0F;
									}
								}
								// Only status 0 balls set furthestPosition, so a group that is
								// pulling back or held ahead of a gap does not count toward the
								// lane's speed zone.
								this.furthestPosition[cnt] = ball.mPosition;
								break;

							case 1:
								// Status 1 and status 2 balls count as colliding; a status 1 ball
								// rolls backward while it pulls back.
								this.collidingCount[cnt]++;
								ball.rollFrame -= ball.frameSpeed * dt;
								if (ball.rollFrame < 0.0F) {
									ball.rollFrame = ball.rollFrame + frameCount - 1.0F;
								}
								break;

							case 2:
								this.collidingCount[cnt]++;
								if (ball.backSpeed == 0.0F) {
									ball.rollFrame += ball.frameSpeed * dt;
									if (ball.rollFrame >= frameCount) {
										ball.rollFrame = ball.rollFrame - frameCount;
									}
								} else {
									ball.rollFrame -= ball.frameSpeed * dt;
									if (ball.rollFrame < 0.0F) {
										ball.rollFrame = ball.rollFrame + frameCount - 1.0F;
									}
								}
								break;
							}

							this.updateBall(cnt, cnt2, dt);
						} else {
							Gbd.canvas.writeSprite(CCBallSprite.ballFrames[ball.mColor][CCStaticVar.ballStyle][0], ball.flightX, ball.flightY, ball.mDepth, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, ball.flightAngle, false, false);
						}
					}
				}
			}
		}

		// Color 7 loops meteorFrames at 10 per second and color 8 loops horizontalFrames at 8 per
		// second. Every other color uses the first roll frame of its ball sprite, and all are
		// drawn at the shot angle.
		for (int cnt = 0; cnt < 5; cnt++) {
			if (this.shotColor[cnt] != -1) {
				switch (this.shotColor[cnt]) {
				case 7:
					Gbd.canvas.writeSprite(CCBallSprite.meteorFrames[(int) this.shotFrame[cnt]], this.shotX[cnt], this.shotY[cnt], 7, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, this.shotAngle[cnt], false, false);
					this.shotFrame[cnt] += 10.0F * dt;
					if (this.shotFrame[cnt] >= CCBallSprite.meteorFrames.length) {
						this.shotFrame[cnt] -= (float) CCBallSprite.meteorFrames.length;
					}
					break;
				case 8:
					Gbd.canvas.writeSprite(CCBallSprite.horizontalFrames[(int) this.shotFrame[cnt]], this.shotX[cnt], this.shotY[cnt], 7, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, this.shotAngle[cnt], false, false);
					this.shotFrame[cnt] += 8.0F * dt;
					if (this.shotFrame[cnt] >= CCBallSprite.horizontalFrames.length) {
						this.shotFrame[cnt] -= (float) CCBallSprite.horizontalFrames.length;
					}
					break;
				default:
					Gbd.canvas.writeSprite(CCBallSprite.ballFrames[this.shotColor[cnt]][CCStaticVar.ballStyle][0], this.shotX[cnt], this.shotY[cnt], 7, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, this.shotAngle[cnt], false, false);
				}
			}
		}

		this.drawDangerSprites();
		this.drawGoalSprites(dt);

		// Decorations come in groups of five values, passed to writeSprite in the sprite, x, y,
		// depth and angle slots; a -1 as the first value of a group ends the list.
		for (int cnt = 0; CCLevelData.decorations[this.level][cnt * 5] != -1; cnt++) {
			Gbd.canvas.writeSprite(CCLevelData.decorations[this.level][cnt * 5], CCLevelData.decorations[this.level][cnt * 5 + 1], CCLevelData.decorations[this.level][cnt * 5 + 2], CCLevelData.decorations[this.level][cnt * 5 + 3], 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, CCLevelData.decorations[this.level][cnt * 5 + 4], false, false);
		}

		this.updateFlyingEffect(dt);

		// progress bar drawn in 16, 8 and 1 pixel pieces
		Gbd.canvas.writeSprite(973, 463, 374, 7);
		// The bar is 156 pixels long at 100%. At 50% the width is 78: 78 >> 4 gives 4 pieces of
		// 16, the remaining 14 give one piece of 8, and 6 single pixels finish it, each piece
		// placed further along y from 374.
		this.progressWidth = CCStaticVar.progressPercent * 156 / 100;
		this.progressBlocks16 = this.progressWidth >> 4;
		this.progressBlocks8 = this.progressWidth - (this.progressBlocks16 << 4) >> 3;
		this.progressPixels = this.progressWidth - (this.progressBlocks16 << 4) - (this.progressBlocks8 << 3);
		this.progressOffset = 0;

		for (int cnt = 0; cnt < this.progressBlocks16; cnt++) {
			Gbd.canvas.writeSprite(970, 463, this.progressOffset + 374, 7);
			this.progressOffset += 16;
		}

		for (int cnt = 0; cnt < this.progressBlocks8; cnt++) {
			Gbd.canvas.writeSprite(969, 463, this.progressOffset + 374, 7);
			this.progressOffset += 8;
		}

		for (int cnt = 0; cnt < this.progressPixels; cnt++) {
			Gbd.canvas.writeSprite(966, 463, this.progressOffset + 374, 7);
			this.progressOffset++;
		}
		Gbd.canvas.writeSprite(971, 458, 778, 7);
	}

	/**
	 * Stores the point where updateFlyingEffect draws its animation.
	 */
	public void setCursor(float x, float y) {
		this.cursorX = x;
		this.cursorY = y;
	}

	// true if the segment from (x, y) to (40, 480) passes through an open gap in a line
	public final boolean isThroughGap(int x, int y) {
		// Looks at each pair of neighbouring slots in each lane; a pair counts as a gap only if
		// the two positions differ by more than 36.
		for (int line = 0; line < this.lineCount; line++) {
			for (int idx = 0; idx < 149; idx++) {
				CCBall ball = this.balls[line][idx];
				CCBall next = this.balls[line][idx + 1];
				if (ball.mColor != -1 && next.mColor != -1 && next.mPosition - ball.mPosition > 36) {
					// Skips 30 units next to each ball, so for balls at 100 and 200 the points 130
					// to 169 are tested. A point passes when crossesLine finds it inside the box
					// spanned by (40, 480) and the shot point without lying exactly on the line
					// through them.
					for (int pos = ball.mPosition + 30; pos < next.mPosition - 30; pos++) {
						if (pos >= 0) {
							if (crossesLine((int) CCMapPath.pathPoints[line][pos][0], (int) CCMapPath.pathPoints[line][pos][1], 40, 480, x, y)) {
								return true;
							}
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Tests one shot against one lane, using only balls past position 40 where pathHittable is set.
	 * Color 7 hits the first ball within 36 and is used up: a bomb explodes, anything else pops.
	 * Color 8 keeps flying, pops every ball it overlaps, then re-checks gaps. Normal shots only
	 * collect up to 10 overlapping balls into hitBalls for collideShot.
	 */
	public final void checkShotHits(int shotNum, int lineNum) {
		// hitCount is reset first so that collideShot sees no hits for colors 7 and 8, which act
		// here instead, or when nothing overlapped.
		this.hitCount = 0;

		if (this.shotColor[shotNum] == 7) {
			for (int s = 0; s < 150; s++) {
				CCBall ball = this.balls[lineNum][s];
				// Only balls past position 40 on hittable path points count. The sprite overlap
				// test is a first filter, and a distance of at most 36 from the shot centre
				// decides the hit.
				if (ball.mColor != -1 && ball.mPosition > 40 && CCMapPath.pathHittable[lineNum][ball.mPosition]
						&& Gbd.canvas.collideSpriteonSprite(991, (int) this.shotX[shotNum], (int) this.shotY[shotNum], 0, (int) ball.mX, (int) ball.mY)) {
					float dx = this.shotX[shotNum] - ball.mX;
					float dy = this.shotY[shotNum] - ball.mY;
					if (Math.sqrt(dx * dx + dy * dy) <= 36.0) {
						// The hit ball's own special fires first, so its power or next-ball change
						// takes effect even though the ball is then removed.
						this.activateSpecial(lineNum, s, s);
						if (ball.ballType == 0) {
							this.explodeAt((int) ball.mX, (int) ball.mY);
						} else {
							this.popBall(lineNum, s);
						}
						this.shotColor[shotNum] = -1;
						return;
					}
				}
			}
			return;
		}

		if (this.shotColor[shotNum] == 8) {
			for (int s = 0; s < 150; s++) {
				CCBall ball = this.balls[lineNum][s];
				if (ball.mColor != -1 && ball.mPosition > 40 && CCMapPath.pathHittable[lineNum][ball.mPosition]) {
					// popBallOnly shifts the next ball into slot s, so the same slot is tested
					// again until it misses or the lane runs out of balls.
					do {
						if (!Gbd.canvas.collideSpriteonSprite(1001, (int) this.shotX[shotNum], (int) this.shotY[shotNum], 0, (int) ball.mX, (int) ball.mY)) {
							break;
						}
						this.popBallOnly(lineNum, s);
					} while (ball.mColor != -1);
				}
			}

			// After the sweep, each gap wider than 36 either starts a pull-back of the group
			// ahead, when the colors on both sides match, or holds that group in status 2.
			// popBall, explodeAt and removeColor end with the same scan.
			for (int s = this.firstIndex[lineNum]; s < 149; s++) {
				if (this.balls[lineNum][s].mColor == -1 || this.balls[lineNum][s + 1].mColor == -1) continue;
				if (this.balls[lineNum][s + 1].mPosition - this.balls[lineNum][s].mPosition > 36) {
					if (this.balls[lineNum][s].mColor == this.balls[lineNum][s + 1].mColor) this.markChain(lineNum, s + 1);
					else this.checkChainFrom(lineNum, s + 1);
				}
			}
			return;
		}

		for (int s = 0; s < 150; s++) {
			CCBall ball = this.balls[lineNum][s];
			if (ball.mColor != -1 && ball.mPosition > 40 && CCMapPath.pathHittable[lineNum][ball.mPosition]
					&& Gbd.canvas.collideSpriteonSprite(0, (int) this.shotX[shotNum], (int) this.shotY[shotNum], 0, (int) ball.mX, (int) ball.mY)) {
				this.hitBalls[this.hitCount] = s;
				this.hitCount++;
				// Stops at ten, the size of hitBalls, so further overlapping balls in slot order
				// are ignored for this frame.
				if (this.hitCount == 10) {
					return;
				}
			}
		}
	}

	/**
	 * A ball within 10 units of the path end is removed and starts the fail sequence; status 0 and
	 * status 2 movement both call this after moving a ball.
	 */
	public final void removeIfPastEnd(int lineNum, int ballNum) {
		if (this.balls[lineNum][ballNum].mPosition >= CCMapPath.pathLengths[lineNum] - 10) {
			this.balls[lineNum][ballNum].mColor = -1;
			this.startLaunch();
		}
	}

	public final void popBall(int lineNum, int ballNum) { //볼 터지는 엑션
		CCBall ball = this.balls[lineNum][ballNum];
		this.blast.addPopEffect(ball.mColor, ball.mX, ball.mY, ball.mDepth, ball.pathAngle);
		ball.mColor = -1;

		// Every slot above moves down by one, which keeps the lane packed; the last move leaves
		// slot 149 empty.
		for (int i = ballNum; i < 149; i++) this.moveBall(lineNum, i + 1, i);

		// Gaps are checked again from firstIndex, because the removal may have opened one.
		for (int i = this.firstIndex[lineNum]; i < 149; i++) {
			if (this.balls[lineNum][i].mColor == -1 || this.balls[lineNum][i + 1].mColor == -1) continue;

			if (this.balls[lineNum][i + 1].mPosition - this.balls[lineNum][i].mPosition > 36) {
				if (this.balls[lineNum][i].mColor == this.balls[lineNum][i + 1].mColor) this.markChain(lineNum, i + 1);
				else this.checkChainFrom(lineNum, i + 1);
			}
		}
	}

	/**
	 * Removes every ball on any lane whose sprite meets a 108-unit box around the point, shifting
	 * each lane down as popBall does, then rescans all lanes for gaps.
	 */
	public final void explodeAt(int posX, int posY) {
		this.blast.addPulse(posX, posY);

		for (int lineNum = 0; lineNum < this.lineCount; lineNum++) {
			for (int ballNum = this.firstIndex[lineNum]; ballNum < 150; ballNum++) {
				CCBall ball = this.balls[lineNum][ballNum];
				if (ball.mColor != -1 && ball.mPosition > 0) {
					// After a removal, slot ballNum holds the next ball, so the loop tests it
					// again; it stops on a miss or an empty slot.
					do {
						if (!Gbd.canvas.collideRectonSprite(posX, posY, 108, 108, 108, 108, 0, (int) ball.mX, (int) ball.mY)) {
							break;
						}

						this.blast.addPopEffect(ball.mColor, ball.mX, ball.mY, ball.mDepth, ball.pathAngle);
						ball.mColor = -1;

						for (int cnt3 = ballNum; cnt3 < 149; cnt3++) {
							this.moveBall(lineNum, cnt3 + 1, cnt3);
						}
					} while (ball.mColor != -1);
				}
			}
		}

		for (int cnt1 = 0; cnt1 < this.lineCount; cnt1++) {
			for (int cnt2 = this.firstIndex[cnt1]; cnt2 < 149; cnt2++) {
				if (this.balls[cnt1][cnt2].mColor != -1 && this.balls[cnt1][cnt2 + 1].mColor != -1) {
					if (this.balls[cnt1][cnt2 + 1].mPosition - this.balls[cnt1][cnt2].mPosition > 36) {
						if (this.balls[cnt1][cnt2].mColor == this.balls[cnt1][cnt2 + 1].mColor) {
							this.markChain(cnt1, cnt2 + 1);
						} else {
							this.checkChainFrom(cnt1, cnt2 + 1);
						}
					}
				}
			}
		}
	}

	/**
	 * Prepares the level stored by setLevel. It loads the paths, clears lanes and shots, spawns
	 * the first balls and zeroes score, progress, combo and chain records, so it must run before
	 * update.
	 */
	public void init() {

		this.lineCount = CCLevelData.lineCounts[this.level];

		// Three colors below level 18, four up to level 53, and five from level 54 on, except four
		// when there are two lanes.
		if (this.level < 18) this.colorCount = 3;
		else if (this.level < 54) this.colorCount = 4;
		else {
			this.colorCount = 5;
			if (this.lineCount == 2) this.colorCount = 4;
		}

		// Paths are loaded first because pathLengths feeds slowDownPosition and dangerPosition
		// below, as well as every path lookup during play.
		for (int cnt = 0; cnt < this.lineCount; cnt++) {
			loadPath(CCLevelData.pathFiles[this.level][cnt], cnt);
			CCMapPath.pathAngleInit(cnt);
			CCMapPath.pathDepthInit(this.level, cnt);
			CCMapPath.noHitPosition(this.level, cnt);
		}

		for (int cnt = 0; cnt < this.lineCount; cnt++) {
			for (int cnt2 = 0; cnt2 < 150; cnt2++) {
				this.balls[cnt][cnt2].mColor = -1;
				this.balls[cnt][cnt2].mIsVisible = true;
				this.balls[cnt][cnt2].frameSpeed = 0.01F;
				this.balls[cnt][cnt2].pauseTime = 0.0F;
				this.balls[cnt][cnt2].ballType = -1;
			}
		}

		for (int cnt = 0; cnt < 5; cnt++) {
			this.shotColor[cnt] = -1;
		}

		this.shotIndex = 0;

		for (int cnt = 0; cnt < this.lineCount; cnt++) {
			this.headPosition[cnt] = 0;
			this.furthestPosition[cnt] = 0;
			this.runLength[cnt] = 0;
			this.runCount[cnt] = 0;
			this.runColor[cnt] = -1;
			this.firstIndex[cnt] = 0;
			this.goalAngle[cnt] = 0.0F;
			this.lineSpeed[cnt] = 700.0F;
			// init uses 40% here where reset uses 45%, so a restarted level slows down slightly
			// later along the path.
			this.slowDownPosition[cnt] = (int) (CCMapPath.pathLengths[cnt] * 0.4F);
			this.dangerPosition[cnt] = CCMapPath.pathLengths[cnt] - 700;
			this.chainCount[cnt] = 0;
		}

		this.spawnedCount = 0;
		spawnInitialBalls();
		this.rushing = true;
		this.comboCount = 0;
		this.launching = false;
		this.fallSpeed = 0.0F;
		this.introDone = false;

		for (int cnt = 0; cnt < this.lineCount; cnt++) {
			this.flashIndex[cnt] = 0;
			this.flashHead[cnt] = 0;
			this.flashDone[cnt] = false;
			for (int cnt2 = 0; cnt2 < 20; cnt2++) {
				this.flashActive[cnt][cnt2] = false;
			}
		}

		for (int cnt = 0; cnt < 6; cnt++) {
			this.powerActive[cnt] = false;
		}

		this.flyingEffectOn = false;
		this.cleared = false;

		for (int cnt = 0; cnt < 2; cnt++) {
			this.dropTimer[cnt] = 2.0F;
			this.dropCount[cnt] = 0;
			this.arrowFrame[cnt] = 0.0F;
			this.arrowIndex[cnt] = 7;
		}

		this.blast.init();
		this.specialTimer = MathUtils.random(30) + 3;
		this.introSoundPlayed = false;
		CCStaticVar.progressPercent = 0;
		CCStaticVar.score = 0;
		CCStaticVar.gapBonusCount = 0;
		CCStaticVar.maxCombo = 0;
		CCStaticVar.maxChain = 0;
		CCStaticVar.levelTime = 0.0F;
		this.showStageTitle = true;
		this.titleState = 0;
		this.titleSlide = 0.0F;
		this.titleTime = 0.0F;
		this.failDelay = 0.0F;
		this.collidingCount[0] = 0;
		this.collidingCount[1] = 0;
		this.playTime = 0.0F;
		// Level 30 gives 30 % 18 - 8 = 4; level 20 gives -6, which is floored to 0.
		this.levelBonus = this.level % 18 - 8;

		if (this.levelBonus < 0) {
			this.levelBonus = 0;
		}

		this.hintDisabled = false;
		// The hint is offered only on levels 0 and 1.
		if (this.level > 1) {
			this.hintDisabled = true;
		}

		this.hintState = 0;
		this.hintOffset = 0.0F;
		this.hintTime = 0.0F;
	}

	/**
	 * Performs the same removal as popBall but without the gap scan, so a caller that removes
	 * several balls, like the color 8 sweep, can scan once afterward.
	 */
	public final void popBallOnly(int lineNum, int ballNum) {
		CCBall ball = this.balls[lineNum][ballNum];
		this.blast.addPopEffect(ball.mColor, ball.mX, ball.mY, ball.mDepth, ball.pathAngle);
		ball.mColor = -1;

		for (int i = ballNum; i < 149; i++) this.moveBall(lineNum, i + 1, i);
	}

	/**
	 * Starts a pull-back for the group beginning at ballNum. Only the lead is flagged pullLead, so
	 * only its arrival triggers a match; followers are cleared. Nothing happens for the rearmost
	 * group.
	 */
	public final void markChain(int lineNum, int ballNum) { // 같은 색상일 경우 충돌 상태체크
		if (this.firstIndex[lineNum] == ballNum) return;

		this.setBallStatus(1, lineNum, ballNum);
		this.balls[lineNum][ballNum].pullLead = true;

		// Followers are the slots after ballNum that are still within 36 of their neighbour; each
		// gets status 1 with a fresh backSpeed and no lead flag.
		for (int i = ballNum + 1; i < 149; i++) {
			if (this.balls[lineNum][i].mColor == -1 || this.balls[lineNum][i].mPosition - this.balls[lineNum][i - 1].mPosition > 36) break;
			if (this.balls[lineNum][i].pullLead) this.balls[lineNum][i].pullLead = false;
			this.setBallStatus(1, lineNum, i);
		}
	}

	/**
	 * After a clear, each lane fires a burst every 0.05 s, 50 path units apart, from the last
	 * popped position to the end. A sound plays on every third burst, and soundChannel cycles 0 to 11
	 * as its first argument.
	 */
	public final void updateDrops(float dt) {
		for (int line = 0; line < this.lineCount; line++) {
			// Bursts stop once dropPosition passes the path length. Starting at 1000 on a
			// 1400-unit path, bursts fall at 1000, 1050 and so on up to 1350: eight bursts over
			// about 0.4 s.
			if (this.dropPosition[line] < CCMapPath.pathLengths[line]) {
				if ((this.dropTimer[line] += dt) >= 0.05F) {
					this.dropTimer[line] = 0.0F;
					this.blast.addBurst(CCMapPath.pathPoints[line][this.dropPosition[line]][0], CCMapPath.pathPoints[line][this.dropPosition[line]][1]);
					this.dropPosition[line] += 50;
					if (this.dropCount[line] == 0) {
						if (CCStaticVar.soundEnabled == 1) {
							Gbd.audio.playSound(CCStaticVar.soundChannel, 14, false, 1.0F, 0.6F);
						}

						if (++CCStaticVar.soundChannel >= 12) {
							CCStaticVar.soundChannel = 0;
						}
					}

					// dropCount runs through 0, 1 and 2, so the sound plays on the first of every
					// three bursts.
					if (++this.dropCount[line] >= 3) {
						this.dropCount[line] = 0;
					}
				}
			}
		}
	}

	/**
	 * When the timer runs out, picks a random ball to make special. The slot must hold a visible
	 * normal ball at position 100 or more whose color has no special on that lane. If it does not,
	 * the timer stays expired and another slot is tried next frame.
	 */
	public final void updateSpawnTimer(float dt) {
		if ((this.specialTimer -= dt) <= 0.0F) {
			int ln;
			if (this.lineCount == 1) {
				ln = 0;
			} else {
				ln = MathUtils.random(1);
			}
			// The bound is lastNormalIndex, so slots above the last normal ball are never chosen.
			int cn = MathUtils.random(this.lastNormalIndex[ln]);
			CCBall ball = this.balls[ln][cn];
			if (ball.mColor != -1 && ball.mPosition >= 100 && ball.mIsVisible
					&& ball.ballType == -1 && !this.specialColor[ln][ball.mColor]) {
				ball.ballType = MathUtils.random(5);
				// A roll of type 3 is rerolled once, so type 3 comes up less often than the other
				// types.
				if (ball.ballType == 3) {
					ball.ballType = MathUtils.random(5);
				}

				ball.specialPhase = 0;
				ball.specialFrame = 0.0F;
				ball.iconScale = 1.2F;
				ball.specialTimeLeft = 18.0F;
				if (CCStaticVar.soundEnabled == 1) {
					Gbd.audio.playSound(2, 4);
				}

				// The timer restarts only after a successful spawn.
				this.specialTimer = MathUtils.random(30) + 3;
			}
		}
	}

	/**
	 * One movement step at normal speed. Each lane first spawns a ball if its first ball has moved
	 * 36 in. Each ball then moves by its status and landing shots finish their flight, and the
	 * queued matches and slow-downs are applied once all lanes have moved.
	 */
	public final void updateBallMovement(float dt) {
		for (int i = 0; i < 20; i++) {
			this.matchQueue[i] = -1;
		}

		for (int i = 0; i < 40; i++) {
			this.slowQueue[i] = -1;
		}

		int matchNum = 0;
		int slowNum = 0;

		for (int line = 0; line < this.lineCount; line++) {
			CCBall first = this.balls[line][this.firstIndex[line]];
			// advanceLane also runs when the first slot is empty; it returns at once when
			// firstIndex is 1 or the fail sequence has begun.
			if (first.mPosition >= 36 || first.mColor == -1) {
				this.advanceLane(line);
			}

			for (int idx = 0; idx < 150; idx++) {
				CCBall ball = this.balls[line][idx];
				if (ball.mColor == -1) continue;

				switch (ball.mStatus) {
				case 0:
					// A status 0 ball with no backward speed advances at lane speed, unless
					// pauseTime is holding it for a short pause after a knock-back.
					if (ball.backSpeed == 0.0F) {
						if (ball.pauseTime == 0.0F) {
							ball.pathPosition += this.lineSpeed[line] * dt;
							// Every status 0 ball past firstIndex is tied to the one before it. If
							// it is closer than 36 it is pushed forward at 240 per second up to
							// 36, and if it is farther it snaps to 36. The pushed train therefore
							// stays tight, and only status 1 and 2 groups keep gaps.
							if (idx > this.firstIndex[line]) {
								CCBall prev = this.balls[line][idx - 1];
								if (ball.pathPosition - prev.pathPosition < 36.0F) {
									ball.pathPosition += 240.0F * dt;
									if (ball.pathPosition - prev.pathPosition >= 36.0F) {
										ball.pathPosition = prev.pathPosition + 36.0F;
									}
								} else {
									ball.pathPosition = prev.pathPosition + 36.0F;
								}
							}
							// The roll rate follows speed: at a lane speed of 132 the roll frame
							// advances 105.6 frames per second.
							ball.frameSpeed = this.lineSpeed[line] * 0.8F;
						} else {
							ball.pauseTime -= dt;
							if (ball.pauseTime <= 0.0F) {
								ball.pauseTime = 0.0F;
							}
							if (idx > this.firstIndex[line]) {
								CCBall prev = this.balls[line][idx - 1];
								if (ball.pathPosition - prev.pathPosition < 36.0F) {
									ball.pathPosition += 240.0F * dt;
									if (ball.pathPosition - prev.pathPosition >= 36.0F) {
										ball.pathPosition = prev.pathPosition + 36.0F;
									}
								} else {
									ball.pathPosition = prev.pathPosition + 36.0F;
								}
							}
							ball.frameSpeed = 0.0F;
						}
						ball.mPosition = (int) ball.pathPosition;
						this.removeIfPastEnd(line, idx);
					} else {
						// Knock-back speed decays by 700 per second. When it reaches zero,
						// pauseTime = 0.3 gives a 0.3 s stop before the lane push resumes.
						ball.backSpeed -= 700.0F * dt;
						if (ball.backSpeed <= 0.0F) {
							ball.backSpeed = 0.0F;
							ball.pauseTime = 0.3F;
						}
						ball.pathPosition -= ball.backSpeed * dt;
						if (idx > this.firstIndex[line]) {
							CCBall prev = this.balls[line][idx - 1];
							if (ball.pathPosition - prev.pathPosition < 36.0F) {
								ball.pathPosition += 240.0F * dt;
								if (ball.pathPosition - prev.pathPosition >= 36.0F) {
									ball.pathPosition = prev.pathPosition + 36.0F;
								}
							} else {
								ball.pathPosition = prev.pathPosition + 36.0F;
							}
						}
						ball.frameSpeed = ball.backSpeed * 0.8F;
						ball.mPosition = (int) ball.pathPosition;
					}

					// A status 2 ball just ahead that has stopped and is now within 36 rejoins the
					// pushed train as status 0.
					CCBall next = this.balls[line][idx + 1];
					if (next.mColor != -1 && next.mStatus == 2 && next.mPosition - ball.mPosition <= 36 && next.backSpeed == 0.0F) {
						this.setBallStatus(0, line, idx + 1);
					}
					break;

				case 1:
					// A pull-back that reaches the first group has nothing behind it, so the whole
					// group returns to status 0 and loses its lead flag.
					if (idx == this.firstIndex[line]) {
						for (int j = idx; j < 150; j++) {
							CCBall chained = this.balls[line][j];
							chained.mStatus = 0;
							if (chained.pullLead) {
								chained.pullLead = false;
							}
							if (this.balls[line][j + 1].mColor == -1 || this.balls[line][j + 1].mPosition - chained.mPosition > 36) {
								break;
							}
						}
					} else {
						// Pull-back start. pullSpeed grows by chainCount * 200 + 1000 per second
						// up to backSpeed, and the ball moves only once pullSpeed reaches 80% of
						// backSpeed. With chainCount 0, backSpeed is 600, so the group waits 0.48
						// s before moving.
						if (ball.pullSpeed < ball.backSpeed) {
							ball.pullSpeed += (this.chainCount[line] * 200.0F + 1000.0F) * dt;
						}
						if (ball.pullSpeed < ball.backSpeed * 0.8F) {
							ball.frameSpeed = 0.0F;
							ball.pathPosition -= 0.0F;
						} else {
							ball.frameSpeed = ball.pullSpeed * 0.8F;
							ball.pathPosition -= ball.pullSpeed * dt;
						}
						ball.mPosition = (int) ball.pathPosition;

						CCBall prev = this.balls[line][idx - 1];
						if (prev.mColor != -1) {
							// On reaching the ball behind, the ball snaps to 36 spacing. A lead
							// ball (pullLead) queues a chain match and raises chainCount. If the
							// ball behind is itself being pulled back, this one keeps status 1 and
							// moves with it.
							if (ball.mPosition - prev.mPosition <= 36) {
								if (prev.mStatus != 1) {
									ball.pathPosition = prev.pathPosition + 36.0F;
									ball.mPosition = (int) ball.pathPosition;
									this.setBallStatus(2, line, idx);
									if (ball.pullLead) {
										this.matchFromChain[matchNum] = true;
										this.matchQueue[matchNum] = line << 16 | idx;
										matchNum++;
										if (CCStaticVar.soundEnabled == 1) {
											Gbd.audio.playSound(0, 0);
										}
										this.chainCount[line]++;
									}
								} else {
									ball.pathPosition = prev.pathPosition + 36.0F;
									ball.mPosition = (int) ball.pathPosition;
									if (ball.pullLead) {
										this.matchFromChain[matchNum] = true;
										this.matchQueue[matchNum] = line << 16 | idx;
										matchNum++;
										if (CCStaticVar.soundEnabled == 1) {
											Gbd.audio.playSound(0, 0);
										}
										this.chainCount[line]++;
									}
								}
							} else if (!ball.pullLead) {
								// Non-lead followers ride 36 ahead of the ball behind them, so
								// they trail their lead back.
								ball.pathPosition = prev.pathPosition + 36.0F;
								ball.mPosition = (int) ball.pathPosition;
							}
						}
					}
					break;

				case 2:
					if (idx == this.firstIndex[line]) {
						ball.mStatus = 0;
					} else if (ball.backSpeed == 0.0F) {
						// A held ball stands still unless the ball behind has come closer than 36;
						// it is then nudged forward at 240 per second and rolls at 192 frames per
						// second.
						ball.frameSpeed = 0.0F;
						CCBall prev = this.balls[line][idx - 1];
						if (prev.mColor != -1 && ball.mPosition - prev.mPosition < 36) {
							ball.pathPosition += 240.0F * dt;
							if (ball.pathPosition - prev.pathPosition >= 36.0F) {
								ball.pathPosition = prev.pathPosition + 36.0F;
							}
							ball.mPosition = (int) ball.pathPosition;
							ball.frameSpeed = 192.0F;
						}
						this.removeIfPastEnd(line, idx);
					} else {
						// When knocked back, backSpeed decays by 700 per second and the ball moves
						// back by it; unlike status 0, it gets no pause when it stops.
						ball.backSpeed -= 700.0F * dt;
						if (ball.backSpeed <= 0.0F) {
							ball.backSpeed = 0.0F;
						}
						ball.pathPosition -= ball.backSpeed * dt;
						if (idx > this.firstIndex[line]) {
							CCBall prev = this.balls[line][idx - 1];
							if (prev.mColor != -1 && ball.pathPosition - prev.pathPosition < 36.0F) {
								ball.pathPosition += 240.0F * dt;
								if (ball.pathPosition - prev.pathPosition >= 36.0F) {
									ball.pathPosition = prev.pathPosition + 36.0F;
								}
								// Meeting the ball behind at a different backSpeed queues a
								// slow-down. A backSpeed of 400 is passed on as 400 * 0.7 = 280
								// and set as 210 by slowBallChain.
								if (prev.backSpeed != ball.backSpeed) {
									this.slowQueue[slowNum] = line << 16 | idx;
									this.slowSpeeds[slowNum] = ball.backSpeed;
									slowNum++;
									if (CCStaticVar.soundEnabled == 1) {
										Gbd.audio.playSound(0, 0);
									}
								}
							}
						}
						ball.frameSpeed = ball.backSpeed * 0.8F;
						ball.mPosition = (int) ball.pathPosition;
					}
					break;
				}

				// Flight of an inserted ball. flightProgress rises 4 per second to 1 (0.25 s), then landTimer
				// counts from 1 to 1.06 (a 0.06 s hold). After that the ball shows, is queued for
				// matching as a shot rather than a chain, and raises comboCount.
				if (!ball.mIsVisible) {
					if (ball.landTimer == 0.0F) {
						if (ball.flightProgress < 1.0F) {
							ball.flightProgress += 4.0F * dt;
						}
						if (ball.flightProgress >= 1.0F) {
							ball.landTimer = 1.0F;
							ball.flightProgress = 1.0F;
						}
					} else {
						ball.landTimer += dt;
						if (ball.landTimer >= 1.06F) {
							ball.mIsVisible = true;
							this.matchFromChain[matchNum] = false;
							this.matchQueue[matchNum] = line << 16 | idx;
							matchNum++;
							this.comboCount++;
						}
					}

					if (ball.mPosition >= 0) {
						ball.flightX = ball.flightStartX + (CCMapPath.pathPoints[line][ball.mPosition][0] - ball.flightStartX) * ball.flightProgress;
						ball.flightY = ball.flightStartY + (CCMapPath.pathPoints[line][ball.mPosition][1] - ball.flightStartY) * ball.flightProgress;
						ball.flightAngle = ball.flightStartAngle + (CCMapPath.pathAngles[line][ball.mPosition] - ball.flightStartAngle) * ball.flightProgress;
					} else {
						ball.flightX = ball.flightStartX + (CCMapPath.pathPoints[line][0][0] - ball.flightStartX) * ball.flightProgress;
						ball.flightY = ball.flightStartY + (CCMapPath.pathPoints[line][0][1] - ball.flightStartY) * ball.flightProgress;
						ball.flightAngle = ball.flightStartAngle + (CCMapPath.pathAngles[line][0] - ball.flightStartAngle) * ball.flightProgress;
					}
				}
			}
		}

		// Matches run after movement. moveBall rewrites queued slot numbers whenever a shift
		// happens, so later entries still name the ball they were queued for.
		for (int i = 0; i < 20; i++) {
			if (this.matchQueue[i] != -1) {
				this.checkMatch(this.matchQueue[i] >> 16 & 0xffff, 0xffff & this.matchQueue[i], this.matchFromChain[i]);
			}
		}

		for (int i = 0; i < 40; i++) {
			if (this.slowQueue[i] != -1) {
				this.slowBallChain(this.slowQueue[i] >> 16, this.slowQueue[i] & 0xffff, this.slowSpeeds[i] * 0.7F);
			}
		}
	}

	/**
	 * Shifts the lane up one slot and creates a new ball 36 behind the old first ball. When the
	 * spawn target has been reached, it shifts once more without a new ball, leaves slot 0 empty
	 * and sets firstIndex to 1, which ends spawning for the lane.
	 */
	public final void advanceLane(int lineNum) {
		if (this.launching) return;
		if (this.firstIndex[lineNum] == 1) return;

		int i;
		if (this.spawnedCount == CCLevelData.ballTotals[this.level] * 0.9F + (this.level >> 1)) {
			// Finds the first empty slot; moving balls from there down to slot 1 copies each ball
			// up before its source is overwritten.
			for (i = 0; i < 150 && this.balls[lineNum][i].mColor != -1; i++) {
			}

			for (; i >= 1; i--) {
				this.moveBall(lineNum, i - 1, i);
			}

			this.balls[lineNum][0].mColor = -1;
			this.firstIndex[lineNum] = 1;
			return;
		}

		for (i = 0; i < 150 && this.balls[lineNum][i].mColor != -1; i++) {
		}

		for (; i >= 1; i--) {
			this.moveBall(lineNum, i - 1, i);
		}

		CCBall ball = this.balls[lineNum][0];
		CCBall next = this.balls[lineNum][1];
		ball.mColor = this.pickColor(lineNum);
		ball.pathPosition = next.pathPosition - 36.0F;
		ball.mPosition = next.mPosition - 36;
		ball.rollFrame = MathUtils.random(70);
		ball.frameSpeed = 0.01F;
		ball.pullLead = false;
		ball.mIsVisible = true;
		ball.flightProgress = 0.0F;
		ball.landTimer = 0.0F;
		ball.mStatus = 0;
		// The new ball copies the backSpeed and pauseTime of the ball ahead, so it moves with the
		// train from its first frame.
		ball.backSpeed = next.backSpeed;
		ball.pullSpeed = 0.0F;
		ball.pauseTime = next.pauseTime;
		ball.throughGap = false;
		ball.ballType = -1;
		this.spawnedCount++;
		// Progress is a percentage of the spawn target. With a total of 100 at level 10 the target
		// is 90 + 5 = 95, so 38 spawned balls show 40%.
		CCStaticVar.progressPercent = this.spawnedCount * 100
				/ ((int) (CCLevelData.ballTotals[this.level] * 0.9F) + (this.level >> 1));
	}

	/**
	 * Movement while power 1 is active. Status 0 and 2 balls roll backward with backSpeed eased
	 * toward 50, falling at 500 per second and rising at 50, so a ball at rest reaches 50 in 1 s.
	 * Pull-backs and landing shots work as in updateBallMovement, but nothing is removed at the
	 * path end and held balls are not rejoined to status 0.
	 */
	public final void updateBallMovementSlow(float dt) {
		for (int i = 0; i < 20; i++) {
			this.matchQueue[i] = -1;
		}

		for (int i = 0; i < 40; i++) {
			this.slowQueue[i] = -1;
		}

		int slowNum = 0;
		int matchNum = 0;

		for (int line = 0; line < this.lineCount; line++) {
			CCBall first = this.balls[line][this.firstIndex[line]];
			if (first.mPosition >= 36 || first.mColor == -1) {
				this.advanceLane(line);
			}

			for (int idx = 0; idx < 150; idx++) {
				CCBall ball = this.balls[line][idx];
				if (ball.mColor == -1) continue;

				switch (ball.mStatus) {
				case 0: {
					float targetSpeed = 50;
					if (ball.backSpeed > targetSpeed) {
						ball.backSpeed -= targetSpeed * dt * 10.0F;
						if (ball.backSpeed <= targetSpeed) {
							ball.backSpeed = targetSpeed;
						}
					}
					if (ball.backSpeed < targetSpeed) {
						ball.backSpeed += targetSpeed * dt;
						if (ball.backSpeed >= targetSpeed) {
							ball.backSpeed = targetSpeed;
						}
					}
					ball.pathPosition -= ball.backSpeed * dt;
					if (idx > this.firstIndex[line]) {
						CCBall prev = this.balls[line][idx - 1];
						if (ball.pathPosition - prev.pathPosition < 36.0F) {
							ball.pathPosition += 240.0F * dt;
							if (ball.pathPosition - prev.pathPosition >= 36.0F) {
								ball.pathPosition = prev.pathPosition + 36.0F;
							}
						} else {
							ball.pathPosition = prev.pathPosition + 36.0F;
						}
					}
					ball.frameSpeed = ball.backSpeed * 0.8F;
					ball.mPosition = (int) ball.pathPosition;
					break;
				}

				case 1:
					if (idx == this.firstIndex[line]) {
						for (int j = idx; j < 150; j++) {
							CCBall chained = this.balls[line][j];
							chained.mStatus = 0;
							if (chained.pullLead) {
								chained.pullLead = false;
							}
							if (this.balls[line][j + 1].mColor == -1 || this.balls[line][j + 1].mPosition - chained.mPosition > 36) {
								break;
							}
						}
					} else {
						if (ball.pullSpeed < ball.backSpeed) {
							ball.pullSpeed += (this.chainCount[line] * 200.0F + 1000.0F) * dt;
						}
						if (ball.pullSpeed < ball.backSpeed * 0.8F) {
							ball.frameSpeed = 0.0F;
							ball.pathPosition -= 0.0F;
						} else {
							ball.frameSpeed = ball.pullSpeed * 0.8F;
							ball.pathPosition -= ball.pullSpeed * dt;
						}
						ball.mPosition = (int) ball.pathPosition;

						CCBall prev = this.balls[line][idx - 1];
						if (prev.mColor != -1) {
							if (ball.mPosition - prev.mPosition <= 36) {
								if (prev.mStatus != 1) {
									ball.pathPosition = prev.pathPosition + 36.0F;
									ball.mPosition = (int) ball.pathPosition;
									this.setBallStatus(2, line, idx);
									if (ball.pullLead) {
										this.matchFromChain[matchNum] = true;
										this.matchQueue[matchNum] = line << 16 | idx;
										matchNum++;
										if (CCStaticVar.soundEnabled == 1) {
											Gbd.audio.playSound(0, 0);
										}
										this.chainCount[line]++;
									}
								} else {
									ball.pathPosition = prev.pathPosition + 36.0F;
									ball.mPosition = (int) ball.pathPosition;
									if (ball.pullLead) {
										this.matchFromChain[matchNum] = true;
										this.matchQueue[matchNum] = line << 16 | idx;
										matchNum++;
										if (CCStaticVar.soundEnabled == 1) {
											Gbd.audio.playSound(0, 0);
										}
										this.chainCount[line]++;
									}
								}
							} else if (!ball.pullLead) {
								ball.pathPosition = prev.pathPosition + 36.0F;
								ball.mPosition = (int) ball.pathPosition;
							}
						}
					}
					break;

				case 2: {
					float targetSpeed = 50;
					if (ball.backSpeed > targetSpeed) {
						ball.backSpeed -= targetSpeed * dt * 10.0F;
						if (ball.backSpeed <= targetSpeed) {
							ball.backSpeed = targetSpeed;
						}
					}
					if (ball.backSpeed < targetSpeed) {
						ball.backSpeed += targetSpeed * dt;
						if (ball.backSpeed >= targetSpeed) {
							ball.backSpeed = targetSpeed;
						}
					}
					ball.pathPosition -= ball.backSpeed * dt;
					if (idx > this.firstIndex[line]) {
						CCBall prev = this.balls[line][idx - 1];
						if (prev.mColor != -1 && ball.pathPosition - prev.pathPosition < 36.0F) {
							ball.pathPosition += 240.0F * dt;
							if (ball.pathPosition - prev.pathPosition >= 36.0F) {
								ball.pathPosition = prev.pathPosition + 36.0F;
							}
							if (prev.backSpeed != ball.backSpeed) {
								this.slowQueue[slowNum] = line << 16 | idx;
								this.slowSpeeds[slowNum] = ball.backSpeed;
								slowNum++;
								if (CCStaticVar.soundEnabled == 1) {
									Gbd.audio.playSound(0, 0);
								}
							}
						}
					}
					ball.frameSpeed = ball.backSpeed * 0.8F;
					ball.mPosition = (int) ball.pathPosition;
					break;
				}
				}

				if (!ball.mIsVisible) {
					if (ball.landTimer == 0.0F) {
						if (ball.flightProgress < 1.0F) {
							ball.flightProgress += 4.0F * dt;
						}
						if (ball.flightProgress >= 1.0F) {
							ball.landTimer = 1.0F;
							ball.flightProgress = 1.0F;
						}
					} else {
						ball.landTimer += dt;
						if (ball.landTimer >= 1.06F) {
							this.matchFromChain[matchNum] = false;
							ball.mIsVisible = true;
							this.matchQueue[matchNum] = line << 16 | idx;
							matchNum++;
							this.comboCount++;
						}
					}

					if (ball.mPosition >= 0) {
						ball.flightX = ball.flightStartX + (CCMapPath.pathPoints[line][ball.mPosition][0] - ball.flightStartX) * ball.flightProgress;
						ball.flightY = ball.flightStartY + (CCMapPath.pathPoints[line][ball.mPosition][1] - ball.flightStartY) * ball.flightProgress;
						ball.flightAngle = ball.flightStartAngle + (CCMapPath.pathAngles[line][ball.mPosition] - ball.flightStartAngle) * ball.flightProgress;
					} else {
						ball.flightX = ball.flightStartX + (CCMapPath.pathPoints[line][0][0] - ball.flightStartX) * ball.flightProgress;
						ball.flightY = ball.flightStartY + (CCMapPath.pathPoints[line][0][1] - ball.flightStartY) * ball.flightProgress;
						ball.flightAngle = ball.flightStartAngle + (CCMapPath.pathAngles[line][0] - ball.flightStartAngle) * ball.flightProgress;
					}
				}
			}
		}

		for (int i = 0; i < 20; i++) {
			if (this.matchQueue[i] != -1) {
				this.checkMatch(this.matchQueue[i] >> 16 & 0xffff, this.matchQueue[i] & 0xffff, this.matchFromChain[i]);
			}
		}

		for (int i = 0; i < 40; i++) {
			if (this.slowQueue[i] != -1) {
				this.slowBallChain(this.slowQueue[i] >> 16, this.slowQueue[i] & 0xfff, this.slowSpeeds[i] * 0.7F);
			}
		}
	}

	/**
	 * Only stores the level; init must follow to load it.
	 */
	public void setLevel(int level) {
		this.level = level;
	}

	/**
	 * Turns each goal sprite backward at 90 degrees per second, faster within 1000 units of the
	 * end. A head 400 units into that stretch adds 60, for 150 degrees per second.
	 */
	public final void drawGoalSprites(float dt) {
		for (int line = 0; line < this.lineCount; line++) {
			if (this.headPosition[line] >= CCMapPath.pathLengths[line] - 1000) {
				this.goalAngle[line] = (float) ((double) this.goalAngle[line] - ((double) (this.headPosition[line] - (CCMapPath.pathLengths[line] - 1000)) * 0.15 + 90.0) * (double) dt);
			} else {
				this.goalAngle[line] -= 90.0F * dt;
			}

			// goalPositions holds an x and y for each lane, with -1 in x for a lane without a goal
			// sprite; levels 72 to 89 draw an extra sprite under it.
			if (CCLevelData.goalPositions[this.level][line * 2 + 0] != -1) {
				if (this.level >= 72 && this.level < 90) {
					Gbd.canvas.writeSprite(1048, CCLevelData.goalPositions[this.level][line * 2 + 0], CCLevelData.goalPositions[this.level][line * 2 + 1], 0);
				}

				Gbd.canvas.writeSprite(437, CCLevelData.goalPositions[this.level][line * 2 + 0], CCLevelData.goalPositions[this.level][line * 2 + 1], 0, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, this.goalAngle[line], false, false);
			}
		}
	}

	/**
	 * Plays flyingFrames at 10 per second at the cursor point. While it plays, it keeps setting
	 * the waiting ball's next ball to 6, the shot color that collideShot turns into removing every
	 * ball of the color it hits.
	 */
	public final void updateFlyingEffect(float dt) {
		if (this.flyingEffectOn) {
			Gbd.canvas.writeSprite(CCBallSprite.flyingFrames[(int) this.flyingFrame], this.cursorX, this.cursorY, 8);
			this.flyingFrame += dt * 10.0F;
			if (this.flyingFrame >= CCBallSprite.flyingFrames.length) {
				this.flyingEffectOn = false;
			}

			this.waitingBall.setNextBall(6);
		}
	}

	/**
	 * Bobs the hint sprite beside the launcher when the hint is on, the launcher and waiting ball
	 * are idle, play is interactive and the next ball differs from the current one. One cycle is a
	 * 0.1 s wait, a move out to 8 at 50 per second and a move back at 20 per second.
	 */
	public final void updatePulse(float dt) {
		if (!this.hintDisabled && this.launcher.isIdle() && this.waitingBall.isIdle() && this.isInteractive() && this.waitingBall.getNextBall() != this.waitingBall.getCurrentBall()) {
			switch (this.hintState) {
			case 0:
				this.hintTime += dt;
				if (this.hintTime > 0.1F) {
					this.hintTime = 0.0F;
					this.hintState = 1;
				}
				break;
			case 1:
				this.hintOffset += dt * 50.0F;
				if (this.hintOffset >= 8.0F) {
					this.hintState = 2;
				}
				break;
			case 2:
				this.hintOffset -= dt * 20.0F;
				if (this.hintOffset <= 0.0F) {
					this.hintOffset = 0.0F;
					this.hintState = 0;
				}
				break;
			}

			Gbd.canvas.writeSprite(1133, (int) this.hintOffset + 68, this.launcher.getBaseY(), 10);
		}
	}

	/**
	 * When a lane's head is within 700 of the end, draws seven fixed markers every 48 units back
	 * from the end, turned 180 degrees from the path, plus one animated arrow on the marker at
	 * arrowIndex.
	 */
	public final void drawDanger(float dt) {
		for (int line = 0; line < this.lineCount; line++) {
			if (this.headPosition[line] >= CCMapPath.pathLengths[line] - 700) {
				for (int j = 1; j < 8; j++) {
					int pos = CCMapPath.pathLengths[line] - j * 48;
					Gbd.canvas.writeSprite(865, CCMapPath.pathPoints[line][pos][0], CCMapPath.pathPoints[line][pos][1], CCMapPath.pathDepths[line][pos], 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, CCMapPath.pathAngles[line][pos] + 180.0F, false, false);
				}

				int pos = CCMapPath.pathLengths[line] - this.arrowIndex[line] * 48;
				Gbd.canvas.writeSprite(ARROW_SPRITES[(int) this.arrowFrame[line]], CCMapPath.pathPoints[line][pos][0], CCMapPath.pathPoints[line][pos][1], CCMapPath.pathDepths[line][pos], 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, CCMapPath.pathAngles[line][pos] + 180.0F, false, false);
				// The frame rate grows with depth into the zone: 500 units in gives 100 frames per
				// second. When the frames run out, the arrow moves one marker closer to the end
				// and wraps from 1 back to 7.
				if ((this.arrowFrame[line] += (this.headPosition[line] - (CCMapPath.pathLengths[line] - 700)) * 0.2F * dt) >= ARROW_SPRITES.length) {
					if (--this.arrowIndex[line] == 0) {
						this.arrowIndex[line] = 7;
					}

					this.arrowFrame[line] = 0.0F;
				}
			}
		}
	}

	/**
	 * Only powers 1 and 2 have timers here.
	 */
	public void updateSpecialTimers(float dt) {
		for (int i = 0; i < 6; i++) {
			if (this.powerActive[i] && (i == 1 || i == 2)) {
				this.powerTime[i] -= dt;

				if (this.powerTime[i] <= 0.0F) this.powerActive[i] = false;
			}
		}
	}

	/**
	 * Per-frame logic without the ball drawing. Shots move and are tested before balls move, so an
	 * inserted ball starts its flight in the same frame; speeds and spawning follow, and
	 * checkComplete runs last.
	 */
	public void update(float dt) {
		if (!this.cleared) {
			if (this.introDone) {
				this.updateSpecialTimers(dt);
				this.moveShots(dt);
				if (!this.launching) {
					CCStaticVar.levelTime += dt;
					this.checkShots(dt);
					if (this.powerActive[1]) {
						this.updateBallMovementSlow(dt);
					} else {
						this.updateBallMovement(dt);
					}
					this.updateLaneSpeeds(dt);
					this.updateSpawnTimer(dt);
					this.checkComplete();
				} else {
					// For 0.5 s after a ball reaches the end, balls keep moving and the fail
					// sprite shows in place; after that, updateBallsFalling takes over.
					if (this.failDelay < 0.5F) {
						this.failDelay += dt;
						if (this.powerActive[1]) {
							this.updateBallMovementSlow(dt);
						} else {
							this.updateBallMovement(dt);
						}
						Gbd.canvas.writeSprite(432, 40.0F, this.failSpriteY, 7, 1.0F, 1.0F, 1.0F, 1.0F, this.failSpriteScale, this.failSpriteScale, this.failSpriteAngle, false, false);
					} else {
						this.updateBallsFalling(dt);
					}
				}
			} else {
				this.pushAll(dt);
			}
		} else {
			// After a clear, requestEnd is called and the drops play each frame. Once the blast
			// reports finished, reset restarts the level and the pass dialog opens with
			// levelBonus.
			this.blast.requestEnd();
			this.updateDrops(dt);
			if (this.blast.isFinished()) {
				this.reset();
				this.passDlg.start(this.levelBonus);
			}
		}
	}

	/**
	 * Opening sequence. The stage title first slides in over 1/3 s, holds for 1.2 s and slides
	 * out. A flash then runs down each lane, and introDone turns true on the first frame with no
	 * active flash.
	 */
	public final void pushAll(float dt) {
		if (!this.showStageTitle) {
			if (!this.introSoundPlayed) {
				if (CCStaticVar.soundEnabled == 1) {
					Gbd.audio.playSound(0, 7);
				}
				this.introSoundPlayed = true;
			}
			// introDone is set true here and cleared again below while any flash is still playing.
			this.introDone = true;
			for (int i = 0; i < this.lineCount; i++) {
				addLaneFlash(i, dt);
				for (int j = 0; j < 20; j++) {
					if (!this.flashActive[i][j]) continue;
					this.introDone = false;

					int pos = this.flashPosition[i][j];
					Gbd.canvas.writeSprite(CCBallSprite.laneFlashFrames[(int) this.flashFrame[i][j]], CCMapPath.pathPoints[i][pos][0], CCMapPath.pathPoints[i][pos][1], CCMapPath.pathDepths[i][pos] - 1, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, CCMapPath.pathAngles[i][pos], false, false);
					this.flashFrame[i][j] += 32.0F * dt;
					if (this.flashFrame[i][j] >= CCBallSprite.laneFlashFrames.length) this.flashActive[i][j] = false;
				}
			}
		} else {
			switch (this.titleState) {
			case 0:
				// At full slide the title sits at y 396 (496 - 100) and the number at y 552 (900 -
				// 348).
				Gbd.canvas.writeSprite(1029, 240.0F, this.titleSlide * 496.0F - 100.0F, 9);
				CCScoreDisplay.drawScoreMiddle(CCStaticVar.currentLevel + 1, 240, (int) (900.0F - this.titleSlide * 348.0F), 36, STAGE_DIGITS, 9);
				this.titleSlide += dt * 3.0F;
				if (this.titleSlide >= 1.0F) {
					this.titleSlide = 1.0F;
					this.titleState = 1;
				}
				break;
			case 1:
				Gbd.canvas.writeSprite(1029, 240.0F, this.titleSlide * 496.0F - 100.0F, 9);
				CCScoreDisplay.drawScoreMiddle(CCStaticVar.currentLevel + 1, 240, (int) (900.0F - this.titleSlide * 348.0F), 36, STAGE_DIGITS, 9);
				this.titleTime += dt;
				if (this.titleTime >= 1.2F) {
					this.titleState = 2;
				}
				break;
			case 2:
				Gbd.canvas.writeSprite(1029, 240.0F, this.titleSlide * 496.0F - 100.0F, 9);
				CCScoreDisplay.drawScoreMiddle(CCStaticVar.currentLevel + 1, 240, (int) (900.0F - this.titleSlide * 348.0F), 36, STAGE_DIGITS, 9);
				this.titleSlide -= dt * 3.0F;
				if (this.titleSlide <= 0.0F) {
					this.titleSlide = 0.0F;
					this.showStageTitle = false;
				}
				break;
			}
		}
	}

	/**
	 * Applies the effect of a special ball as it is removed; sourceNum gives where power effects
	 * appear. Types 1 and 2 start 6 s powers that cancel each other, type 3 starts the flying
	 * effect, and types 4 and 5 set the next ball to 7 or 8. Type 0 and normal balls do nothing
	 * here, and callers handle type 0 explosions.
	 */
	public final void activateSpecial(int lineNum, int ballNum, int sourceNum) {
		CCBall ball = this.balls[lineNum][ballNum];

		switch (ball.ballType) {
		case 1:
			this.blast.addPowerEffect(1, this.balls[lineNum][sourceNum].mX, this.balls[lineNum][sourceNum].mY);
			this.blast.addSpecialEffect(ball.mColor, 1, ball.mX, ball.mY, ball.pathAngle);
			if (CCStaticVar.soundEnabled == 1) Gbd.audio.playSound(4, 3);
			this.powerTime[1] = 6.0F;
			this.powerActive[1] = true;
			if (this.powerActive[2]) this.powerActive[2] = false;
			break;

		case 2:
			this.blast.addPowerEffect(0, this.balls[lineNum][sourceNum].mX, this.balls[lineNum][sourceNum].mY);
			this.blast.addSpecialEffect(ball.mColor, 2, ball.mX, ball.mY, ball.pathAngle);
			if (CCStaticVar.soundEnabled == 1) Gbd.audio.playSound(9, 15, false, 1.0F, 1.5F);
			this.powerTime[2] = 6.0F;
			this.powerActive[2] = true;
			if (this.powerActive[1]) this.powerActive[1] = false;
			break;

		case 3:
			this.flyingEffectOn = true;
			this.flyingFrame = 0.0F;
			this.blast.addSpecialEffect(ball.mColor, 3, ball.mX, ball.mY, ball.pathAngle);
			break;

		case 4:
			this.blast.addSpecialEffect(ball.mColor, 4, ball.mX, ball.mY, ball.pathAngle);
			this.waitingBall.setNextBall(7);
			break;

		case 5:
			this.blast.addSpecialEffect(ball.mColor, 5, ball.mX, ball.mY, ball.pathAngle);
			this.waitingBall.setNextBall(8);
			break;
		}
	}

	/**
	 * Tests each live shot against each lane; the first insertion or color removal ends the pass,
	 * so at most one shot lands per frame.
	 */
	public final void checkShots(float dt) {
		for (int i = 0; i < 5; i++) {
			if (this.shotColor[i] == -1) continue;

			for (int s = 0; s < this.lineCount; s++) {
				this.checkShotHits(i, s);
				if (this.collideShot(dt, i, s)) return;
			}
		}
	}

	/**
	 * Puts the group starting at ballNum into status 2, stopping at an empty slot or a gap over
	 * 36; each ball's backward speed is zeroed unless power 1 is active.
	 */
	public final void checkChainFrom(int lineNum, int ballNum) {
		this.setBallStatus(2, lineNum, ballNum);
		while (++ballNum < 149) {
			if (this.balls[lineNum][ballNum].mColor == -1 || this.balls[lineNum][ballNum].mPosition - this.balls[lineNum][ballNum - 1].mPosition > 36) {
				break;
			}
			this.setBallStatus(2, lineNum, ballNum);
		}
	}

	/**
	 * Fail sequence after the 0.5 s delay. Every ball is pushed forward at fallSpeed and removed
	 * within 10 of the end, while the fail sprite grows, spins and moves to the first goal; the
	 * level restarts once both are done.
	 */
	public final void updateBallsFalling(float dt) {
		if (this.fallSpeed < 800.0F) {
			this.fallSpeed += 400.0F * dt;
		}

		boolean allGone = true;

		for (int line = 0; line < this.lineCount; line++) {
			for (int idx = 0; idx < 150; idx++) {
				CCBall ball = this.balls[line][idx];
				if (ball.mColor != -1) {
					ball.mIsVisible = true;
					ball.mStatus = 0;
					ball.pathPosition += this.fallSpeed * dt;
					ball.mPosition = (int) ball.pathPosition;
					ball.frameSpeed = this.fallSpeed * 0.8F;
					if (ball.mPosition >= CCMapPath.pathLengths[line] - 10) {
						ball.mColor = -1;
					}

					allGone = false;
				}
			}
		}

		boolean finished = false;
		// A straight-line path from (40, failSpriteY) to the first goal point as
		// failSpriteProgress goes from 0 to 1.
		float spriteX = (CCLevelData.goalPositions[this.level][0] - 40) * this.failSpriteProgress + 40.0F;
		float spriteY = this.failSpriteY + (CCLevelData.goalPositions[this.level][1] - this.failSpriteY) * this.failSpriteProgress;

		switch (this.failSpriteState) {
		case 0:
			Gbd.canvas.writeSprite(432, spriteX, spriteY, 7, 1.0F, 1.0F, 1.0F, 1.0F, this.failSpriteScale, this.failSpriteScale, this.failSpriteAngle, false, false);
			this.failSpriteScale += 0.15F * dt;
			this.failSpriteAngle += 700.0F * dt;
			// Scale grows by 0.15 per second from 1.0, so this stage lasts about 1.3 s.
			if (this.failSpriteScale >= 1.2F) {
				this.failSpriteState++;
			}
			break;
		case 1:
			Gbd.canvas.writeSprite(432, spriteX, spriteY, 7, 1.0F, 1.0F, 1.0F, 1.0F, this.failSpriteScale, this.failSpriteScale, this.failSpriteAngle, false, false);
			this.failSpriteAngle += 1200.0F * dt;
			this.failSpriteScale -= 0.4F * dt;
			this.failSpriteProgress += 0.6F * dt;
			// At 0.6 per second this stage takes about 1.7 s, during which the scale shrinks from
			// 1.2 to about 0.53.
			if (this.failSpriteProgress >= 1.0F) {
				this.failSpriteProgress = 1.0F;
				this.failSpriteState++;
			}
			break;
		default:
			// The sequence finishes only on a frame that found no ball left.
			finished = allGone;
		}

		if (finished) {
			this.reset();
			this.failDlg.reset();
			CCStaticVar.minutesPlayed[this.level] = (int) (CCStaticVar.minutesPlayed[this.level] + this.playTime / 60.0F);
			this.playTime = 0.0F;
			CCMain.store.save();
		}
	}

	/**
	 * Tries to pop a run of three or more same-colored balls around ballNum, which is either a
	 * ball that just landed (fromChain false) or a pull-back lead that just arrived (fromChain
	 * true). Neighbours within 38 count, a little looser than the 36 spacing.
	 */
	public final void checkMatch(int lineNum, int ballNum, boolean fromChain) {
		if (this.balls[lineNum][ballNum].mColor == -1) {
			return;
		}
		this.balls[lineNum][ballNum].pullLead = false;

		// end finishes at the first slot after the run and start at the first slot before it. With
		// slots 4 to 6 red, 7 blue and 3 green, and ballNum 5, end is 7, start is 3 and matchCount
		// is 3.
		int next = ballNum + 1;
		int end = next;
		int matchCount = 1;
		int lastAfter = 0;
		int afterIdx = 0;
		while (true) {
			if (end >= 150) {
				end = lastAfter;
				break;
			}
			CCBall cur = this.balls[lineNum][end];
			CCBall prev = this.balls[lineNum][end - 1];
			// afterIdx is end if that slot is occupied and touching, else end - 1, and beforeIdx
			// mirrors this on the other side. They pick the groups that are slowed when a chain
			// match breaks.
			afterIdx = cur.mColor != -1 && cur.mPosition - prev.mPosition <= 36 ? end : end - 1;
			if (cur.mColor != prev.mColor || cur.mPosition - prev.mPosition > 38) {
				break;
			}
			matchCount++;
			lastAfter = end;
			end++;
		}

		int before = ballNum - 1;
		int start = before;
		int lastBefore = 0;
		int beforeIdx = 0;
		while (true) {
			if (start < 0) {
				start = lastBefore;
				break;
			}
			CCBall cur = this.balls[lineNum][start];
			CCBall after = this.balls[lineNum][start + 1];
			beforeIdx = cur.mColor != -1 && after.mPosition - cur.mPosition <= 36 ? start : start + 1;
			if (cur.mColor != after.mColor || after.mPosition - cur.mPosition > 38) {
				break;
			}
			matchCount++;
			lastBefore = start;
			start--;
		}

		CCBall ball = this.balls[lineNum][ballNum];

		if (matchCount >= 3) {
			if (CCStaticVar.soundEnabled == 1) {
				Gbd.audio.playSound(1, 5);
			}
			if (fromChain) {
				this.blast.addSlotHit(ball.mColor, ball.mX, ball.mY, lineNum, this.chainCount[lineNum]);
				// A chain score is matchCount * (chainCount * 60 + 50), so three balls on the
				// second chain give 3 * 170 = 510.
				this.blast.addScore(ball.mColor, ball.mX, ball.mY, matchCount * (this.chainCount[lineNum] * 60 + 50), 1);
			} else {
				this.blast.addPopup(ball.mColor, ball.mX, ball.mY, this.comboCount);
				int combo = this.comboCount;
				if (combo < 8) {
					if (ball.throughGap) {
						ball.throughGap = false;
						this.blast.addGapBonus(ball.mColor, ball.mX, ball.mY);
						this.blast.addScore(ball.mColor, ball.mX, ball.mY, matchCount * ((this.comboCount - 1) * 5 + 50) + 300, 1);
					} else {
						// Below combo 8 the score is matchCount * ((combo - 1) * 5 + 50), so four
						// balls at combo 3 give 4 * 60 = 240. A shot that came through a gap
						// (throughGap) adds 300 and shows the gap bonus.
						this.blast.addScore(ball.mColor, ball.mX, ball.mY, matchCount * ((combo - 1) * 5 + 50), 5);
					}
				} else {
					// From combo 8 on, each combo step is worth 8: three balls at combo 10 give 3
					// * (9 * 8 + 50) = 366, plus 300 through a gap.
					if (ball.throughGap) {
						this.blast.addScore(ball.mColor, ball.mX, ball.mY, ((combo - 1) * 8 + 50) * matchCount + 300, 1);
						ball.throughGap = false;
						this.blast.addGapBonus(ball.mColor, ball.mX - 20.0F, ball.mY);
					} else {
						this.blast.addScore(ball.mColor, ball.mX, ball.mY, matchCount * ((combo - 1) * 8 + 50), 1);
					}
				}
			}

			this.blast.addPopEffect(ball.mColor, ball.mX, ball.mY, ball.mDepth, ball.pathAngle);
			this.activateSpecial(lineNum, ballNum, ballNum);
			ball.mColor = -1;

			int bombX;
			int bombY;
			boolean hasBomb;
			if (ball.ballType == 0) {
				bombX = (int) ball.mX;
				bombY = (int) ball.mY;
				hasBomb = true;
			} else {
				hasBomb = false;
				bombX = 0;
				bombY = 0;
			}
			// dropPosition follows the popped balls forward to the last one; after a clear,
			// updateDrops starts its bursts from there.
			this.dropPosition[lineNum] = ball.mPosition;

			// Pops the run ahead of ballNum, then the run behind. Each popped special fires, and
			// the last bomb seen sets the explosion point.
			for (; next < end; next++) {
				CCBall popped = this.balls[lineNum][next];
				this.blast.addPopEffect(popped.mColor, popped.mX, popped.mY, popped.mDepth, popped.pathAngle);
				this.activateSpecial(lineNum, next, ballNum);
				popped.mColor = -1;
				if (popped.ballType == 0) {
					bombX = (int) popped.mX;
					bombY = (int) popped.mY;
					hasBomb = true;
				}
				this.dropPosition[lineNum] = popped.mPosition;
			}

			for (; before > start; before--) {
				CCBall popped = this.balls[lineNum][before];
				this.blast.addPopEffect(popped.mColor, popped.mX, popped.mY, popped.mDepth, popped.pathAngle);
				this.activateSpecial(lineNum, before, ballNum);
				popped.mColor = -1;
				if (popped.ballType == 0) {
					bombX = (int) popped.mX;
					bombY = (int) popped.mY;
					hasBomb = true;
				}
			}

			// If the balls on both sides of the removed run share a color, the group ahead is
			// pulled back to meet them. Otherwise a chain ends, the group ahead is held in status
			// 2, and after a chain match it is also slowed.
			if (this.balls[lineNum][end].mColor == this.balls[lineNum][start].mColor && this.balls[lineNum][start].mColor != -1) {
				this.markChain(lineNum, end);
			} else {
				if (fromChain) {
					this.chainCount[lineNum] = 0;
				}
				if (this.balls[lineNum][end].mColor != -1) {
					this.checkChainFrom(lineNum, end);
				}
				if (this.balls[lineNum][afterIdx].mColor != -1 && ball.pullSpeed != 0.0F && fromChain) {
					this.slowBallChain(lineNum, afterIdx, ball.pullSpeed * 0.4F);
				}
			}

			// After a chain match the group behind is also knocked back, at 0.7 of the arriving
			// pull speed, which slowBallChain turns into 0.525.
			if (this.balls[lineNum][beforeIdx].mColor != -1 && fromChain && ball.pullSpeed != 0.0F) {
				this.slowBallChain(lineNum, beforeIdx, ball.pullSpeed * 0.7F);
			}

			// Closes the hole: every slot from start + 1 on takes the ball matchCount slots
			// higher, so in the example above slot 7 moves to slot 4.
			for (int i = start + 1; i < 150 - matchCount; i++) {
				this.moveBall(lineNum, i + matchCount, i);
			}

			// The bomb goes off after the shift, so its scan sees the lane without the popped run.
			if (hasBomb) {
				this.explodeAt(bombX, bombY);
			}
		} else {
			if (ball.throughGap) {
				ball.throughGap = false;
			}
			// A landed shot that made no match pulls a same-colored neighbour across a gap toward
			// it. If this ball is already pulling back, it becomes the lead so that its arrival is
			// checked.
			if (!fromChain) {
				CCBall prev = this.balls[lineNum][before];
				if (ball.mColor == prev.mColor && ball.mPosition - prev.mPosition > 36) {
					if (ball.mStatus != 1) {
						this.markChain(lineNum, ballNum);
					} else {
						ball.pullLead = true;
					}
				}
				CCBall after = this.balls[lineNum][next];
				if (ball.mColor == after.mColor && after.mPosition - ball.mPosition > 36 && after.mStatus != 1) {
					this.markChain(lineNum, next);
				}
			}
			// A chain that fails to match ends the chain count and slows its group; a shot that
			// fails to match ends the combo.
			if (fromChain) {
				this.chainCount[lineNum] = 0;
				if (ball.pullSpeed != 0.0F) {
					this.slowBallChain(lineNum, ballNum, ball.pullSpeed * 0.7F);
				}
			} else {
				this.comboCount = 0;
			}
		}
	}

	/**
	 * Status 1 sets the pull-back speed to 600 + 150 per chain, giving 900 on the second chain,
	 * and restarts pullSpeed from 0. Status 2 zeroes the backward speed unless power 1 is active.
	 */
	public final void setBallStatus(int statusType, int lineNum, int ballNum) {
		CCBall ball = this.balls[lineNum][ballNum];
		ball.mStatus = statusType;

		switch (ball.mStatus) {
		case 1:
			ball.backSpeed = this.chainCount[lineNum] * 150.0F + 600.0F;
			ball.pullSpeed = 0.0F;
			break;

		case 2:
			if (!this.powerActive[1]) {
				ball.backSpeed = 0.0F;
			}
			break;
		}
	}

	/**
	 * Knocks a whole touching group back. The ball and every neighbour within 36 on both sides get
	 * backSpeed f * 0.75, and only the given ball's pullSpeed is cleared.
	 */
	public final void slowBallChain(int lineNum, int ballNum, float f) {
		float f1 = f * 0.75F;
		this.balls[lineNum][ballNum].backSpeed = f1;
		this.balls[lineNum][ballNum].pullSpeed = 0.0F;
		for (int i = ballNum + 1; i < 150; i++) {
			if (this.balls[lineNum][i].mColor == -1 || this.balls[lineNum][i].mPosition - this.balls[lineNum][i - 1].mPosition > 36) break;
			this.balls[lineNum][i].backSpeed = f1;
		}

		for (int i = ballNum - 1; i >= 0; i--) {
			if (this.balls[lineNum][i].mColor == -1 || this.balls[lineNum][i + 1].mPosition - this.balls[lineNum][i].mPosition > 36) break;
			this.balls[lineNum][i].backSpeed = f1;
		}
	}

	/**
	 * Fills the next ring slot. direction is in radians, with sin on x and cos on y, so a
	 * direction of 0 flies along +y at 1000 units per second; color 8 flies at 700.
	 */
	public void addShot(int color, float angle, float direction, float x, float y) {
		int slot = this.shotIndex;
		this.shotFrame[slot] = 0.0F;
		this.shotColor[slot] = color;
		this.shotX[slot] = x;
		this.shotY[slot] = y;
		if (color == 8) {
			this.shotVelX[slot] = (float) (Math.sin(direction) * 1000.0 * 0.7F);
			this.shotVelY[slot] = (float) (Math.cos(direction) * 1000.0 * 0.7F);
		} else {
			this.shotVelX[slot] = (float) (Math.sin(direction) * 1000.0);
			this.shotVelY[slot] = (float) (Math.cos(direction) * 1000.0);
		}
		this.shotAngle[slot] = angle;
		if ((this.shotIndex = slot + 1) == 5) {
			this.shotIndex = 0;
		}
	}

	/**
	 * Returns the lane's run color until runCount reaches runLength, so a run is runLength + 1
	 * balls long, then starts a new run with a different color. The starting values (runColor -1,
	 * both counts 0) force a new run on the first call.
	 */
	public final int pickColor(int lineNum) {// 난수로  라인 색상 결정
		if (this.runCount[lineNum] == this.runLength[lineNum]) {
			int previous = this.runColor[lineNum];
			do {
				this.runColor[lineNum] = MathUtils.random(this.colorCount);
			} while (this.runColor[lineNum] == previous);

			// The run length comes from one draw of random(200). For level 30 on one lane, with
			// levelBonus 4, a draw below 94 gives 0, below 144 gives 1, below 180 gives 2, below
			// 195 gives 3, below 200 gives 4, and anything higher gives 5.
			int random = MathUtils.random(200);
			if (this.level == 0) {
				this.colorLimit0 = 80;
				this.colorLimit1 = 120;
				this.colorLimit2 = 160;
				this.colorLimit3 = 180;
				this.colorLimit4 = 196;
			} else if (this.level <= 50) {
				this.colorLimit0 = this.levelBonus + 90;
				this.colorLimit1 = this.levelBonus + 140;
				this.colorLimit2 = 180;
				this.colorLimit3 = 195;
				this.colorLimit4 = 200;
			} else if (this.level <= 80) {
				this.colorLimit0 = this.levelBonus + 90;
				this.colorLimit1 = this.levelBonus + 150;
				this.colorLimit2 = 188;
				this.colorLimit3 = 196;
				this.colorLimit4 = 200;
			} else {
				this.colorLimit0 = 100;
				this.colorLimit1 = 160;
				this.colorLimit2 = 190;
				this.colorLimit3 = 199;
				this.colorLimit4 = 200;
			}

			// At any level, two lanes use the same table as levels 1 to 50, overriding the level
			// bands above.
			if (this.lineCount == 2) {
				this.colorLimit0 = this.levelBonus + 90;
				this.colorLimit1 = this.levelBonus + 140;
				this.colorLimit2 = 180;
				this.colorLimit3 = 195;
				this.colorLimit4 = 200;
			}

			if (random < this.colorLimit0) {
				this.runLength[lineNum] = 0;
			} else if (random < this.colorLimit1) {
				this.runLength[lineNum] = 1;
			} else if (random < this.colorLimit2) {
				this.runLength[lineNum] = 2;
			} else if (random < this.colorLimit3) {
				this.runLength[lineNum] = 3;
			} else if (random < this.colorLimit4) {
				this.runLength[lineNum] = 4;
			} else {
				this.runLength[lineNum] = 5;
			}
			this.runCount[lineNum] = 0;
		} else {
			this.runCount[lineNum]++;
		}
		return this.runColor[lineNum];
	}

	/**
	 * Uses the balls that checkShotHits collected for this shot and lane. It replays the shot's
	 * last move in tenths and acts on the first point within 36 of a collected ball: color 6
	 * removes that ball's color everywhere, and any other shot is inserted.
	 */
	public final boolean collideShot(float dt, int shotNum, int lineNum) {
		if (this.hitCount == 0) {
			return false;
		}

		// Steps back one frame: at 1000 units per second and a dt of 0.016, the start is 16 units
		// back and each step is 1.6.
		float x = this.shotX[shotNum] - this.shotVelX[shotNum] * dt;
		float y = this.shotY[shotNum] - this.shotVelY[shotNum] * dt;
		float stepX = this.shotVelX[shotNum] * dt * 0.1F;
		float stepY = this.shotVelY[shotNum] * dt * 0.1F;

		// trace the shot's last move in ten steps
		for (int step = 0; step != 10; step++) {
			x += stepX;
			y += stepY;
			for (int h = 0; h < this.hitCount; h++) {
				int hit = this.hitBalls[h];
				float ballX = this.balls[lineNum][hit].mX;
				float ballY = this.balls[lineNum][hit].mY;
				float dx = x - ballX;
				float dy = y - ballY;
				if (Math.sqrt(dx * dx + dy * dy) <= 36.0) {
					if (this.shotColor[shotNum] == 6) {
						this.shotColor[shotNum] = -1;
						this.removeColor(this.balls[lineNum][hit].mColor);
						return true;
					}

					this.shotX[shotNum] = x;
					this.shotY[shotNum] = y;
					// Direction from the shot to the ball in degrees, mapped into 0..360 and
					// compared with the path angle at the ball (pathAngle). When the two are within 90
					// degrees, the shot goes in at hit + 1 (mode 0), 36 further along the path.
					// Otherwise it takes the hit ball's slot and position (mode 1), and the
					// spacing rule then pushes the two apart.
					double angle = 180.0 - Math.atan2(ballX - x, ballY - y) * 180.0 / Math.PI;
					float ballAngle = this.balls[lineNum][hit].pathAngle;

					if (angle >= 0.0 && angle < 90.0) {
						if (angle >= ballAngle) {
							this.insertBall(hit + 1, shotNum, lineNum, 0);
							return true;
						}
						if (ballAngle <= 180.0F) {
							double d1 = ballAngle;
							if (d1 - angle < 90.0) {
								this.insertBall(hit + 1, shotNum, lineNum, 0);
								return true;
							}
						} else {
							double d1 = 360.0F - ballAngle;
							if (d1 + angle < 90.0) {
								this.insertBall(hit + 1, shotNum, lineNum, 0);
								return true;
							}
						}
						this.insertBall(hit, shotNum, lineNum, 1);
						return true;
					}

					if (angle >= 90.0 && angle < 270.0) {
						if (angle >= ballAngle) {
							if (angle - ballAngle < 90.0) {
								this.insertBall(hit + 1, shotNum, lineNum, 0);
								return true;
							}
						} else {
							if (ballAngle - angle < 90.0) {
								this.insertBall(hit + 1, shotNum, lineNum, 0);
								return true;
							}
						}
						this.insertBall(hit, shotNum, lineNum, 1);
						return true;
					}

					if (angle >= 270.0 && angle < 360.0) {
						if (angle <= ballAngle) {
							this.insertBall(hit + 1, shotNum, lineNum, 0);
							return true;
						}
						if (ballAngle >= 180.0F) {
							if (angle - ballAngle < 90.0) {
								this.insertBall(hit + 1, shotNum, lineNum, 0);
								return true;
							}
						}
						if (ballAngle < 90.0F) {
							if (360.0 - angle + ballAngle < 90.0) {
								this.insertBall(hit + 1, shotNum, lineNum, 0);
								return true;
							}
						}
						this.insertBall(hit, shotNum, lineNum, 1);
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Removes every ball of the color from all lanes, resets the first ball of each lane to status
	 * 0, then rescans gaps to start pull-backs or holds as popBall does.
	 */
	public final void removeColor(int color) {
		if (CCStaticVar.soundEnabled == 1) {
			Gbd.audio.playSound(11, 16);
		}

		for (int line = 0; line < this.lineCount; line++) {
			for (int idx = this.firstIndex[line]; idx < 150; idx++) {
				// The same slot is tested again after each shift, since the next ball may have the
				// same color.
				while (true) {
					CCBall ball = this.balls[line][idx];
					if (ball.mColor != color) {
						break;
					}
					this.blast.addPopEffect(ball.mColor, ball.mX, ball.mY, ball.mDepth, ball.pathAngle);
					ball.mColor = -1;
					for (int j = idx; j < 149; j++) {
						this.moveBall(line, j + 1, j);
					}
				}
			}
		}

		for (int line = 0; line < this.lineCount; line++) {
			this.balls[line][this.firstIndex[line]].mStatus = 0;
		}

		for (int line = 0; line < this.lineCount; line++) {
			for (int idx = this.firstIndex[line]; idx < 149; idx++) {
				if (this.balls[line][idx].mColor != -1 && this.balls[line][idx + 1].mColor != -1
						&& this.balls[line][idx + 1].mPosition - this.balls[line][idx].mPosition > 36) {
					if (this.balls[line][idx].mColor == this.balls[line][idx + 1].mColor) {
						this.markChain(line, idx + 1);
					} else {
						this.checkChainFrom(line, idx + 1);
					}
				}
			}
		}
	}

	// mode 1 places the shot at the hit ball, mode 0 right behind it
	public final void insertBall(int ballNum, int shotNum, int lineNum, int mode) {
		// Opens slot ballNum by shifting the group, up to the first empty slot, one place higher,
		// working from the top down. The new ball starts hidden and flies from the shot point to
		// its path point. flightStartX, flightStartY and flightStartAngle hold where it starts; the
		// movement step blends these with flightProgress. Matching happens only when that
		// flight ends, not here.
		if (CCStaticVar.soundEnabled == 1) {
			Gbd.audio.playSound(0, 0);
		}

		// The ball in ballNum moves up to ballNum + 1 as well, together with everything above it
		// up to the first empty slot.
		int next = ballNum + 1;
		int i;
		for (i = next; i < 150 && this.balls[lineNum][i].mColor != -1; i++) {
		}
		for (; i > ballNum; i--) {
			this.moveBall(lineNum, i - 1, i);
		}

		CCBall ball = this.balls[lineNum][ballNum];
		ball.flightProgress = 0.0F;
		ball.landTimer = 0.0F;
		ball.mIsVisible = false;
		ball.flightAngle = this.shotAngle[shotNum];
		ball.flightStartAngle = this.shotAngle[shotNum];
		ball.flightX = this.shotX[shotNum];
		ball.flightY = this.shotY[shotNum];
		ball.flightStartX = this.shotX[shotNum];
		ball.flightStartY = this.shotY[shotNum];
		ball.mColor = this.shotColor[shotNum];
		this.shotColor[shotNum] = -1;
		// throughGap is judged from the landing point, and checkMatch adds the gap bonus if this
		// ball makes a match.
		ball.throughGap = this.isThroughGap((int) this.shotX[shotNum], (int) this.shotY[shotNum]);
		ball.ballType = -1;

		// In mode 1 the hit ball now sits in slot next, and the new ball takes its position and
		// movement; the spacing rule then moves the two apart. If the hit ball was leading a
		// pull-back, the lead passes to the new ball when the colors agree; otherwise the new
		// ball's group is held.
		if (mode == 1) {
			CCBall after = this.balls[lineNum][next];
			ball.mPosition = after.mPosition;
			ball.pathPosition = after.pathPosition;
			ball.backSpeed = after.backSpeed;
			ball.pullSpeed = after.pullSpeed;
			ball.mStatus = after.mStatus;
			if (after.mStatus == 1 && after.pullLead) {
				if (ball.mColor == after.mColor) {
					ball.pullLead = true;
				} else {
					ball.pullLead = false;
					this.checkChainFrom(lineNum, ballNum);
				}
				after.pullLead = false;
			}
		} else {
			// In mode 0 the new ball sits 36 ahead of the hit ball and takes its movement state.
			// If the ball after it was leading a pull-back in another color, that pull-back is
			// cancelled and its group held.
			CCBall prev = this.balls[lineNum][ballNum - 1];
			ball.mPosition = prev.mPosition + 36;
			ball.pathPosition = prev.pathPosition + 36.0F;
			ball.backSpeed = prev.backSpeed;
			ball.pullSpeed = prev.pullSpeed;
			ball.mStatus = prev.mStatus;
			CCBall after = this.balls[lineNum][next];
			if (after.mColor != -1 && after.mStatus == 1 && after.pullLead && ball.mColor != after.mColor) {
				after.pullLead = false;
				this.checkChainFrom(lineNum, next);
			}
		}
	}

	/**
	 * Copies every field from slot from to slot to and empties from. Queued match entries for from
	 * are rewritten to point at to, so a ball shifted before its match runs is still found.
	 */
	public final void moveBall(int lineNum, int from, int to) {
		for (int i = 0; i < 20; i++) {
			if (this.matchQueue[i] != -1 && this.matchQueue[i] >> 16 == lineNum && (this.matchQueue[i] & 0xffff) == from) {
				this.matchQueue[i] = lineNum << 16 | to;
			}
		}

		CCBall src = this.balls[lineNum][from];
		CCBall dst = this.balls[lineNum][to];
		dst.mColor = src.mColor;
		dst.pathPosition = src.pathPosition;
		dst.mPosition = src.mPosition;
		dst.rollFrame = src.rollFrame;
		dst.frameSpeed = src.frameSpeed;
		dst.pullLead = src.pullLead;
		dst.backSpeed = src.backSpeed;
		dst.pullSpeed = src.pullSpeed;
		dst.pauseTime = src.pauseTime;
		dst.mStatus = src.mStatus;
		dst.mIsVisible = src.mIsVisible;
		dst.flightProgress = src.flightProgress;
		dst.landTimer = src.landTimer;
		dst.flightStartX = src.flightStartX;
		dst.flightStartY = src.flightStartY;
		dst.flightX = src.flightX;
		dst.flightY = src.flightY;
		dst.flightAngle = src.flightAngle;
		dst.flightStartAngle = src.flightStartAngle;
		dst.mX = src.mX;
		dst.mY = src.mY;
		dst.pathAngle = src.pathAngle;
		dst.mDepth = src.mDepth;
		dst.throughGap = src.throughGap;
		dst.ballType = src.ballType;
		dst.specialTimeLeft = src.specialTimeLeft;
		dst.specialFrame = src.specialFrame;
		dst.specialPhase = src.specialPhase;
		dst.iconScale = src.iconScale;
		src.mColor = -1;
	}

	/**
	 * Adds one flash per frame at a head that runs down the lane at 900 units per second, with the
	 * ring of 20 reusing the oldest entry. Once the head reaches the end, it clamps to the last
	 * point and stops.
	 */
	public final void addLaneFlash(int lineNum, float dt) {
		if (this.flashDone[lineNum]) {
			return;
		}

		this.flashHead[lineNum] = (int) (this.flashHead[lineNum] + dt * 900.0F);
		if (this.flashHead[lineNum] >= CCMapPath.pathLengths[lineNum]) {
			this.flashHead[lineNum] = CCMapPath.pathLengths[lineNum] - 1;
			this.flashDone[lineNum] = true;
		}

		this.flashActive[lineNum][this.flashIndex[lineNum]] = true;
		this.flashFrame[lineNum][this.flashIndex[lineNum]] = 0.0F;
		this.flashPosition[lineNum][this.flashIndex[lineNum]] = this.flashHead[lineNum];
		this.flashIndex[lineNum]++;
		if (this.flashIndex[lineNum] >= 20) {
			this.flashIndex[lineNum] = 0;
		}
	}

	// path file: 8 bytes per point, x and y as 16.16 fixed point, little endian
	public final void loadPath(String fileName, int lineNum) {
		try {
			// Reads the whole asset into memory; any exception is printed, and the lane's path
			// stays as it was.
			InputStream stream = ((Activity) Gbd.app).getResources().getAssets().open(fileName);
			int available = stream.available();
			byte[] data = new byte[available];
			stream.read(data);
			stream.close();
			// Each point takes 8 bytes, so a 12000-byte file gives 1500 points.
			CCMapPath.pathLengths[lineNum] = available >> 3;
			for (int i = 0; i < CCMapPath.pathLengths[lineNum]; i++) {
				int offset = i << 3;
				// Bytes 0 and 1 give the whole part and bytes 2 and 3 the fraction, so the bytes
				// 0x2C 0x01 0x00 0x80 give 300 + 32768 / 65536 = 300.5.
				CCMapPath.pathPoints[lineNum][i][0] = (data[offset] & 0xff | data[offset + 1] << 8 & 0xff00)
						+ (data[offset + 2] & 0xff | data[offset + 3] << 8 & 0xff00) / 65536.0F;
				CCMapPath.pathPoints[lineNum][i][1] = (data[offset + 4] & 0xff | data[offset + 5] << 8 & 0xff00)
						+ (data[offset + 7] << 8 & 0xff00 | data[offset + 6] & 0xff) / 65536.0F;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns true when (x1, y1) lies inside the box spanned by (x2, y2) and (x3, y3), edges
	 * included, unless the three points are exactly collinear. For example, (50, 300) against (40,
	 * 480) and (100, 100) is inside and gives a cross product of 7000, so the result is true.
	 */
	public final boolean crossesLine(int x1, int y1, int x2, int y2, int x3, int y3) {
		if ((x2 - x1) * (y2 - y3) - (x2 - x3) * (y2 - y1) == 0) {
			return false;
		}
		if (x1 > x2 && x1 > x3 || x1 < x2 && x1 < x3) {
			return false;
		}
		return (y1 <= y2 || y1 <= y3) && (y1 >= y2 || y1 >= y3);
	}
}
