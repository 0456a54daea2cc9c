/*
 * Keeps fixed-size pools of short-lived visual effects for the ball game and draws them every
 * frame: blast animations in a 100-entry ring queue, growing and drifting badges, hit icons,
 * markers, score texts, pulses, sparks, and an end sequence of flashes with a banner. Each add
 * method writes the next entry of its pool and wraps its index back to zero, so the oldest entry
 * is overwritten. Some add methods also update shared totals in CCStaticVar or play a sound.
 * render(delta) is the one per-frame entry point: it draws and advances the queue, then calls each
 * update method, which draws every live entry of its pool and moves it on by delta. init() resets
 * all pools and flags for a fresh start, and requestEnd() with isFinished() drives and reports the
 * end sequence.
 */
package com.game.MarbleSaga2.Game;

import com.rabbit.gbd.Gbd;

public class CCBallBlast {

  /**
   * Parallel arrays of the blast queue, all indexed by the same ring position 0 to 99: the blast
   * type (a row of CCBallSprite.blastFrames), the fractional animation frame, the x and y
   * position, the draw layer and the rotation angle.
   */
  public int[] queueType;
  public float[] queueFrame;
  public float[][] queuePos;
  public int[] queueLayer;
  public float[] queueAngle;

  /**
   * queueHead is the oldest pending blast and queueTail is the next slot addPopEffect writes; both
   * wrap from 99 to 0, and the queue is empty when they are equal.
   */
  public int queueHead;
  public int queueTail;

  /**
   * Sprite ids played in order by each end-sequence burst; burstFrame indexes this table, so a
   * burst shows 15 frames before its slot is freed.
   */
  public static final int[] flashFrames = new int[] { 619, 620, 621, 622, 623, 624, 625, 626, 627, 628, 629, 630, 631, 632, 633 };
  /**
   * Sprite ids for the markers, indexed by markerKind, so addPowerEffect kinds must be 0 or 1 or
   * the draw indexes past the table.
   */
  public static final int[] markerFrames = new int[] { 856, 857 };

  /**
   * Next hit-effect slot that addGapBonus writes, cycling through 0 to 4.
   */
  public int hitIndex;

  /**
   * Five hit icons; hitState 0 is idle and 1 to 4 are the grow, shrink, hold and drift phases that
   * updateHitEffects steps through.
   */
  public int[] hitSprite;
  public int[] hitState;
  public float[] hitX;
  public float[] hitY;
  public float[] hitAlpha;
  public float[] hitScale;

  public float[] hitTimer;

  /**
   * Next marker slot that addPowerEffect writes, cycling through 0 to 4.
   */
  public int markerIndex;

  /**
   * Five markers with the same state numbering as the hit icons, held in markerState below.
   */
  public int[] markerKind;
  public float[] markerX;
  public float[] markerY;
  public float[] markerAlpha;
  public float[] markerScale;

  public float[] markerTimer;

  public int[] markerState;

  /**
   * Next score-text slot that addScore writes, cycling through 0 to 19 over the 20-entry text
   * arrays.
   */
  public int scoreIndex;

  /**
   * Score texts: textState 0 is idle, 1 to 4 are grow, shrink, hold and drift, and 5 is the pop-in
   * that goes straight to drift.
   */
  public int[] textKind;
  public int[] textValue;
  public int[] textState;
  public float[] textX;
  public float[] textY;
  public float[] textAlpha;
  public float[] textScale;

  public float[] textTimer;

  /**
   * Next combo badge slot that addPopup writes, cycling through 0 to 4; the popup arrays below
   * hold five entries with the same 0 to 4 state numbering as the hit icons.
   */
  public int popupIndex;
  public int[] popupSprite;
  public int[] popupState;
  public int[] popupCombo;
  public float[] popupX;
  public float[] popupY;
  public float[] popupAlpha;
  public float[] popupScale;
  public float[] popupTimer;

  /**
   * Two rows of ten chain badges, the row chosen by the slot argument of addSlotHit; slotIndex
   * keeps a separate write position for each row so the rows fill independently.
   */
  public int[][] slotSprite;
  public int[][] slotState;
  public int[][] slotChain;
  public float[][] slotX;
  public float[][] slotY;
  public float[][] slotAlpha;
  public float[][] slotScale;
  public float[][] slotTimer;
  public boolean[] slotActive;
  public int[] slotIndex;

  /**
   * Next pulse slot that addPulse writes, cycling through 0 to 4.
   */
  public int pulseIndex;

  public boolean[] pulseActive;
  public float[] pulseFrame;
  public float[] pulseX;
  public float[] pulseY;

  /**
   * endRequested is set by requestEnd and gates updateEndSequence; finished is recomputed by that
   * method on every frame once the end is requested, and read through isFinished.
   */
  public boolean endRequested;
  public boolean finished;

  /**
   * Next spark slot that addSpecialEffect writes, cycling through 0 to 9.
   */
  public int sparkIndex;

  public boolean[] sparkActive;
  public int[] sparkKind;
  public int[] sparkFrame;
  public float[] sparkX;
  public float[] sparkY;
  public float[] sparkScale;
  public float[] sparkAlpha;
  public float[] sparkAngle;

  /**
   * Next burst slot that addBurst writes, cycling through 0 to 19.
   */
  public int burstIndex;

  public boolean[] burstActive;
  public float[] burstX;
  public float[] burstY;
  public float[] burstFrame;

  /**
   * Banner intro of the end sequence: introState 0 scales the banner in while introProgress goes
   * from 0 to 1, state 1 holds while introTimer counts to 2, and state 2 keeps it drawn.
   */
  public int introState;
  public float introProgress;
  public float introTimer;

  /**
   * Allocates every pool at its fixed capacity; counters, states and flags keep Java's default
   * zeros and false until init() marks the queue types as -1 and resets the rest.
   */
  public CCBallBlast() {
    this.queueType = new int[100];
    this.queueFrame = new float[100];
    this.queuePos = new float[100][2];
    this.queueLayer = new int[100];
    this.queueAngle = new float[100];
    this.slotIndex = new int[2];
    this.slotActive = new boolean[2];
    this.slotSprite = new int[2][10];
    this.slotState = new int[2][10];
    this.slotChain = new int[2][10];
    this.slotX = new float[2][10];
    this.slotY = new float[2][10];
    this.slotAlpha = new float[2][10];
    this.slotScale = new float[2][10];
    this.slotTimer = new float[2][10];
    this.popupSprite = new int[5];
    this.popupState = new int[5];
    this.popupCombo = new int[5];
    this.popupX = new float[5];
    this.popupY = new float[5];
    this.popupAlpha = new float[5];
    this.popupScale = new float[5];
    this.popupTimer = new float[5];
    this.hitSprite = new int[5];
    this.hitState = new int[5];
    this.hitX = new float[5];
    this.hitY = new float[5];
    this.hitAlpha = new float[5];
    this.hitScale = new float[5];
    this.hitTimer = new float[5];
    this.textKind = new int[20];
    this.textValue = new int[20];
    this.textState = new int[20];
    this.textX = new float[20];
    this.textY = new float[20];
    this.textAlpha = new float[20];
    this.textScale = new float[20];
    this.textTimer = new float[20];
    this.pulseActive = new boolean[5];
    this.pulseFrame = new float[5];
    this.pulseX = new float[5];
    this.pulseY = new float[5];
    this.sparkActive = new boolean[10];
    this.sparkKind = new int[10];
    this.sparkFrame = new int[10];
    this.sparkX = new float[10];
    this.sparkY = new float[10];
    this.sparkScale = new float[10];
    this.sparkAlpha = new float[10];
    this.sparkAngle = new float[10];
    this.burstActive = new boolean[20];
    this.burstX = new float[20];
    this.burstY = new float[20];
    this.burstFrame = new float[20];
    this.markerKind = new int[5];
    this.markerX = new float[5];
    this.markerY = new float[5];
    this.markerAlpha = new float[5];
    this.markerScale = new float[5];
    this.markerTimer = new float[5];
    this.markerState = new int[5];
  }

  /**
   * Stays false until requestEnd has been called and a later updateEndSequence finds no active
   * burst and the banner in its final state 2.
   */
  public boolean isFinished() {
    return this.finished;
  }

  /**
   * Only raises the flag; the flashes and banner advance on later render calls, and init() clears
   * the flag again.
   */
  public void requestEnd() {
    this.endRequested = true;
  }

  /**
   * Appends a blast at the queue tail starting from frame 0; the type later picks the row of
   * CCBallSprite.blastFrames to play.
   */
  public void addPopEffect(int type, float x, float y, int layer, float angle) {
    // Type -1 is the unused marker that init() writes, and types of 6 or more are dropped before
    // anything is stored.
    if (type == -1 || type >= 6) return;
    this.queueType[this.queueTail] = type;
    this.queuePos[this.queueTail][0] = x;
    this.queuePos[this.queueTail][1] = y;
    this.queueFrame[this.queueTail] = 0.0F;
    this.queueLayer[this.queueTail] = layer;
    this.queueAngle[this.queueTail] = angle;
    this.queueTail += 1;
    if (this.queueTail >= 100) this.queueTail = 0;
  }

  /**
   * Per-frame entry point; delta is the elapsed time that every effect multiplies its frame rates,
   * growth, drift and fade by.
   */
  public void render(float delta) {
    // Walks the pending blasts from head to tail, drawing each at its current frame and angle with
    // full color and unit scale before advancing it.
    int i = this.queueHead;
    while (i != this.queueTail) {
      Gbd.canvas.writeSprite(
          CCBallSprite.blastFrames[this.queueType[i]][(int)this.queueFrame[i]],
          this.queuePos[i][0],
          this.queuePos[i][1],
          this.queueLayer[i],
          1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F,
          this.queueAngle[i],
          false, false
      );
      // Blasts run at 40 frames per unit of delta; with a delta of 0.016 the frame moves 0.64, so
      // the int cast shows the same sprite on some consecutive frames, and a 10-frame blast ends
      // after 0.25 units.
      this.queueFrame[i] = this.queueFrame[i] + 40.0F * delta;
      // When an entry passes its last frame, queueHead moves forward one slot, wrapping at 100,
      // which shortens the walk on the next frame.
      if (this.queueFrame[i] >= CCBallSprite.blastFrames[this.queueType[i]].length) {
        this.queueHead += 1;
        if (this.queueHead >= 100) this.queueHead = 0;
      }
      // The walk index wraps at 100 like head and tail, so a run of entries that crosses slot 99
      // is still visited in order.
      i += 1;
      if (i >= 100) i = 0;
    }

    // Each update method draws and advances its own pool; the end sequence does nothing here until
    // requestEnd has been called.
    updateSlots(delta);
    updatePopups(delta);
    updateHitEffects(delta);
    updateTexts(delta);
    updatePulses(delta);
    updateSparks(delta);
    updateEndSequence(delta);
    updateMarkers(delta);
  }

  /**
   * Plays each active pulse once through CCBallSprite.pulseFrames at 20 frames per unit on layer
   * 8, at a fixed position.
   */
  public final void updatePulses(float delta) {
    int i = 0;
    while (i < 5) {
      if (this.pulseActive[i]) {
        Gbd.canvas.writeSprite(CCBallSprite.pulseFrames[(int) this.pulseFrame[i]], this.pulseX[i], this.pulseY[i], 8);
        this.pulseFrame[i] = this.pulseFrame[i] + 20.0F * delta;
        // The check follows the draw and the increment, so the frame index used in the draw stays
        // below the table length; the slot is drawn again only after addPulse resets it.
        if (this.pulseFrame[i] >= CCBallSprite.pulseFrames.length) this.pulseActive[i] = false;
      }
      i += 1;
    }
  }

  // States: 1 grows, 2 shrinks back, 3 holds, 4 drifts right and fades out.
  public final void updatePopups(float delta) {
    // The three draws are the badge, the combo number and the label; the number uses the font for
    // this popup's color at spacing 12, layer 8 and 45 degrees, and the badge is offset in y by 36
    // times the scale so the gap widens as it grows.
    int i = 0;
    while (i < 5) {
      switch (this.popupState[i]) {
        case 1:
          Gbd.canvas.writeSprite(CCBallSprite.badgeSprites[this.popupSprite[i]], this.popupX[i] - 8.0F, this.popupY[i] + 36.0F * this.popupScale[i], 8, 1.0F, 1.0F, 1.0F, this.popupAlpha[i], this.popupScale[i], this.popupScale[i], 90.0F, false, false);
          CCScoreDisplay.drawScoreLeft(this.popupCombo[i], this.popupX[i] - 8.0F, this.popupY[i], 12, CCBallSprite.scoreFonts[this.popupSprite[i]], 8, this.popupAlpha[i], this.popupScale[i], 45.0F);
          Gbd.canvas.writeSprite(CCBallSprite.popupLabelSprites[this.popupSprite[i]], this.popupX[i] - 8.0F, this.popupY[i] + 10.0F, 8, 1.0F, 1.0F, 1.0F, 1.0F, this.popupScale[i], this.popupScale[i], 90.0F, false, false);
          // Growing at 2 per unit from the starting 0.8, the scale hits the 1.15 cap after 0.175
          // units, and state 2 then shrinks it back to 1.0 in 0.075 units.
          this.popupScale[i] += 2.0F * delta;
          if (this.popupScale[i] >= 1.15F) {
            this.popupScale[i] = 1.15F;
            this.popupState[i] = 2;
          }
          break;
        case 2:
          Gbd.canvas.writeSprite(CCBallSprite.badgeSprites[this.popupSprite[i]], this.popupX[i] - 8.0F, this.popupY[i] + 36.0F * this.popupScale[i], 8, 1.0F, 1.0F, 1.0F, this.popupAlpha[i], this.popupScale[i], this.popupScale[i], 90.0F, false, false);
          CCScoreDisplay.drawScoreLeft(this.popupCombo[i], this.popupX[i] - 8.0F, this.popupY[i], 12, CCBallSprite.scoreFonts[this.popupSprite[i]], 8, this.popupAlpha[i], this.popupScale[i], 45.0F);
          Gbd.canvas.writeSprite(CCBallSprite.popupLabelSprites[this.popupSprite[i]], this.popupX[i] - 8.0F, this.popupY[i] + 10.0F, 8, 1.0F, 1.0F, 1.0F, 1.0F, this.popupScale[i], this.popupScale[i], 90.0F, false, false);
          this.popupScale[i] -= 2.0F * delta;
          if (this.popupScale[i] <= 1.0F) {
            this.popupScale[i] = 1.0F;
            this.popupState[i] = 3;
          }
          break;
        case 3:
          Gbd.canvas.writeSprite(CCBallSprite.badgeSprites[this.popupSprite[i]], this.popupX[i] - 8.0F, this.popupY[i] + 36.0F * this.popupScale[i], 8, 1.0F, 1.0F, 1.0F, this.popupAlpha[i], this.popupScale[i], this.popupScale[i], 90.0F, false, false);
          CCScoreDisplay.drawScoreLeft(this.popupCombo[i], this.popupX[i] - 8.0F, this.popupY[i], 12, CCBallSprite.scoreFonts[this.popupSprite[i]], 8, this.popupAlpha[i], this.popupScale[i], 45.0F);
          Gbd.canvas.writeSprite(CCBallSprite.popupLabelSprites[this.popupSprite[i]], this.popupX[i] - 8.0F, this.popupY[i] + 10.0F, 8, 1.0F, 1.0F, 1.0F, this.popupAlpha[i], this.popupScale[i], this.popupScale[i], 90.0F, false, false);
          // Holds at scale 1.0 for 0.5 units before drifting; the timer is reset to 0 so the field
          // is clean for the next phase.
          this.popupTimer[i] += delta;
          if (this.popupTimer[i] >= 0.5F) {
            this.popupState[i] = 4;
            this.popupTimer[i] = 0.0F;
          }
          break;
        case 4:
          Gbd.canvas.writeSprite(CCBallSprite.badgeSprites[this.popupSprite[i]], this.popupX[i] - 8.0F, this.popupY[i] + 36.0F * this.popupScale[i], 8, 1.0F, 1.0F, 1.0F, this.popupAlpha[i], this.popupScale[i], this.popupScale[i], 90.0F, false, false);
          CCScoreDisplay.drawScoreLeft(this.popupCombo[i], this.popupX[i] - 8.0F, this.popupY[i], 12, CCBallSprite.scoreFonts[this.popupSprite[i]], 8, this.popupAlpha[i], this.popupScale[i], 45.0F);
          Gbd.canvas.writeSprite(CCBallSprite.popupLabelSprites[this.popupSprite[i]], this.popupX[i] - 8.0F, this.popupY[i] + 10.0F, 8, 1.0F, 1.0F, 1.0F, this.popupAlpha[i], this.popupScale[i], this.popupScale[i], 90.0F, false, false);
          // Drifts 80 in x and fades 0.3 in alpha per unit, and whichever limit comes first ends
          // it: from x 250 the 490 limit is reached after 3.0 units, before alpha would reach 0 at
          // about 3.33.
          this.popupX[i] += 80.0F * delta;
          this.popupAlpha[i] -= 0.3F * delta;
          if (this.popupAlpha[i] <= 0.0F || this.popupX[i] >= 490.0F) {
            // State 0 leaves the entry idle, skipped by the switch until addPopup writes it again.
            this.popupState[i] = 0;
            this.popupAlpha[i] = 0.0F;
          }
      }
      i += 1;
    }
  }

  /**
   * Runs the same grow, shrink, hold and drift cycle as updatePopups over both rows of ten,
   * drawing the chain number with the slot label sprites instead of the popup labels.
   */
  public final void updateSlots(float delta) {
    int row = 0;
    while (row < 2) {
      int col = 0;
      while (col < 10) {
        switch (this.slotState[row][col]) {
          case 1:
            Gbd.canvas.writeSprite(CCBallSprite.badgeSprites[this.slotSprite[row][col]], this.slotX[row][col] - 8.0F, this.slotY[row][col] + 36.0F * this.slotScale[row][col], 8, 1.0F, 1.0F, 1.0F, this.slotAlpha[row][col], this.slotScale[row][col], this.slotScale[row][col], 90.0F, false, false);
            CCScoreDisplay.drawScoreLeft(this.slotChain[row][col], this.slotX[row][col] - 8.0F, this.slotY[row][col], 12, CCBallSprite.scoreFonts[this.slotSprite[row][col]], 8, this.slotAlpha[row][col], this.slotScale[row][col], 45.0F);
            Gbd.canvas.writeSprite(CCBallSprite.slotLabelSprites[this.slotSprite[row][col]], this.slotX[row][col] - 8.0F, this.slotY[row][col] + 10.0F, 8, 1.0F, 1.0F, 1.0F, 1.0F, this.slotScale[row][col], this.slotScale[row][col], 90.0F, false, false);
            this.slotScale[row][col] += 2.0F * delta;
            if (this.slotScale[row][col] >= 1.15F) {
              this.slotScale[row][col] = 1.15F;
              this.slotState[row][col] = 2;
            }
            break;
          case 2:
            Gbd.canvas.writeSprite(CCBallSprite.badgeSprites[this.slotSprite[row][col]], this.slotX[row][col] - 8.0F, this.slotY[row][col] + 36.0F * this.slotScale[row][col], 8, 1.0F, 1.0F, 1.0F, this.slotAlpha[row][col], this.slotScale[row][col], this.slotScale[row][col], 90.0F, false, false);
            CCScoreDisplay.drawScoreLeft(this.slotChain[row][col], this.slotX[row][col] - 8.0F, this.slotY[row][col], 12, CCBallSprite.scoreFonts[this.slotSprite[row][col]], 8, this.slotAlpha[row][col], this.slotScale[row][col], 45.0F);
            Gbd.canvas.writeSprite(CCBallSprite.slotLabelSprites[this.slotSprite[row][col]], this.slotX[row][col] - 8.0F, this.slotY[row][col] + 10.0F, 8, 1.0F, 1.0F, 1.0F, 1.0F, this.slotScale[row][col], this.slotScale[row][col], 90.0F, false, false);
            this.slotScale[row][col] -= 2.0F * delta;
            if (this.slotScale[row][col] <= 1.0F) {
              this.slotScale[row][col] = 1.0F;
              this.slotState[row][col] = 3;
            }
            break;
          case 3:
            Gbd.canvas.writeSprite(CCBallSprite.badgeSprites[this.slotSprite[row][col]], this.slotX[row][col] - 8.0F, this.slotY[row][col] + 36.0F * this.slotScale[row][col], 8, 1.0F, 1.0F, 1.0F, this.slotAlpha[row][col], this.slotScale[row][col], this.slotScale[row][col], 90.0F, false, false);
            CCScoreDisplay.drawScoreLeft(this.slotChain[row][col], this.slotX[row][col] - 8.0F, this.slotY[row][col], 12, CCBallSprite.scoreFonts[this.slotSprite[row][col]], 8, this.slotAlpha[row][col], this.slotScale[row][col], 45.0F);
            Gbd.canvas.writeSprite(CCBallSprite.slotLabelSprites[this.slotSprite[row][col]], this.slotX[row][col] - 8.0F, this.slotY[row][col] + 10.0F, 8, 1.0F, 1.0F, 1.0F, this.slotAlpha[row][col], this.slotScale[row][col], this.slotScale[row][col], 90.0F, false, false);
            this.slotTimer[row][col] += delta;
            if (this.slotTimer[row][col] >= 0.5F) {
              this.slotState[row][col] = 4;
              this.slotTimer[row][col] = 0.0F;
            }
            break;
          case 4:
            Gbd.canvas.writeSprite(CCBallSprite.badgeSprites[this.slotSprite[row][col]], this.slotX[row][col] - 8.0F, this.slotY[row][col] + 36.0F * this.slotScale[row][col], 8, 1.0F, 1.0F, 1.0F, this.slotAlpha[row][col], this.slotScale[row][col], this.slotScale[row][col], 90.0F, false, false);
            CCScoreDisplay.drawScoreLeft(this.slotChain[row][col], this.slotX[row][col] - 8.0F, this.slotY[row][col], 12, CCBallSprite.scoreFonts[this.slotSprite[row][col]], 8, this.slotAlpha[row][col], this.slotScale[row][col], 45.0F);
            Gbd.canvas.writeSprite(CCBallSprite.slotLabelSprites[this.slotSprite[row][col]], this.slotX[row][col] - 8.0F, this.slotY[row][col] + 10.0F, 8, 1.0F, 1.0F, 1.0F, this.slotAlpha[row][col], this.slotScale[row][col], this.slotScale[row][col], 90.0F, false, false);
            this.slotX[row][col] += 80.0F * delta;
            this.slotAlpha[row][col] -= 0.3F * delta;
            // Same exits as the popups: alpha reaching 0 or x reaching 490 returns the entry to
            // idle state 0.
            if (this.slotAlpha[row][col] <= 0.0F || this.slotX[row][col] >= 490.0F) {
              this.slotState[row][col] = 0;
              this.slotAlpha[row][col] = 0.0F;
            }
        }
        col += 1;
      }
      row += 1;
    }
  }

  /**
   * Same four-phase cycle for the five hit icons, drawn from CCBallSprite.hitSprites with no
   * number; hitAlpha is applied to the draw only from the hold phase onward.
   */
  public final void updateHitEffects(float delta) {
    int i = 0;
    while (i < 5) {
      switch (this.hitState[i]) {
        case 1:
          Gbd.canvas.writeSprite(CCBallSprite.hitSprites[this.hitSprite[i]], this.hitX[i] - 8.0F, this.hitY[i], 8, 1.0F, 1.0F, 1.0F, 1.0F, this.hitScale[i], this.hitScale[i], 90.0F, false, false);
          this.hitScale[i] += 2.0F * delta;
          if (this.hitScale[i] >= 1.15F) {
            this.hitScale[i] = 1.15F;
            this.hitState[i] = 2;
          }
          break;
        case 2:
          Gbd.canvas.writeSprite(CCBallSprite.hitSprites[this.hitSprite[i]], this.hitX[i] - 8.0F, this.hitY[i], 8, 1.0F, 1.0F, 1.0F, 1.0F, this.hitScale[i], this.hitScale[i], 90.0F, false, false);
          this.hitScale[i] -= 2.0F * delta;
          if (this.hitScale[i] <= 1.0F) {
            this.hitScale[i] = 1.0F;
            this.hitState[i] = 3;
          }
          break;
        case 3:
          Gbd.canvas.writeSprite(CCBallSprite.hitSprites[this.hitSprite[i]], this.hitX[i] - 8.0F, this.hitY[i], 8, 1.0F, 1.0F, 1.0F, this.hitAlpha[i], this.hitScale[i], this.hitScale[i], 90.0F, false, false);
          this.hitTimer[i] += delta;
          if (this.hitTimer[i] >= 0.5F) {
            this.hitState[i] = 4;
            this.hitTimer[i] = 0.0F;
          }
          break;
        case 4:
          Gbd.canvas.writeSprite(CCBallSprite.hitSprites[this.hitSprite[i]], this.hitX[i] - 8.0F, this.hitY[i], 8, 1.0F, 1.0F, 1.0F, this.hitAlpha[i], this.hitScale[i], this.hitScale[i], 90.0F, false, false);
          this.hitX[i] += 80.0F * delta;
          this.hitAlpha[i] -= 0.3F * delta;
          if (this.hitAlpha[i] <= 0.0F || this.hitX[i] >= 490.0F) {
            this.hitState[i] = 0;
            this.hitAlpha[i] = 0.0F;
          }
      }
      i += 1;
    }
  }

  // Runs only after requestEnd(); finished stays false while bursts or the banner intro still play.
  public final void updateEndSequence(float delta) {
    // finished is assumed true each frame, and any active burst or any intro state before 2 sets
    // it back to false.
    if (!this.endRequested) return;
    this.finished = true;
    int i = 0;
    while (i < 20) {
      if (this.burstActive[i]) {
        this.finished = false;
        // Bursts draw at a fixed 0.15 scale with no rotation, at the position passed to addBurst.
        Gbd.canvas.writeSprite(flashFrames[(int)this.burstFrame[i]], this.burstX[i], this.burstY[i], 8, 1.0F, 1.0F, 1.0F, 1.0F, 0.15F, 0.15F, 0.0F, false, false);
        // At 25 frames per unit the 15 flash frames last 0.6 units, after which the slot stops
        // drawing until addBurst reuses it.
        this.burstFrame[i] = this.burstFrame[i] + 25.0F * delta;
        if (this.burstFrame[i] >= flashFrames.length) {
          this.burstActive[i] = false;
        }
      }
      i += 1;
    }

    switch (this.introState) {
      case 0:
        this.finished = false;
        // While introProgress rises from 0 to 1 at 2 per unit, taking 0.5 units, the two banner
        // sprites scale up from zero and slide apart from y 432 to the resting y values 292 and
        // 513 used in states 1 and 2.
        Gbd.canvas.writeSprite(1042, 235.0F, 432.0F - 140.0F * this.introProgress, 10, 1.0F, 1.0F, 1.0F, 1.0F, this.introProgress, this.introProgress, 0.0F, false, false);
        Gbd.canvas.writeSprite(897, 240.0F, 432.0F + 81.0F * this.introProgress, 10, 1.0F, 1.0F, 1.0F, 1.0F, this.introProgress, this.introProgress, 0.0F, false, false);
        this.introProgress += delta * 2.0F;
        // Once progress reaches 1 the next frame draws the banner at its fixed resting positions.
        if (this.introProgress >= 1.0F) this.introState = 1;
        break;
      case 1:
        Gbd.canvas.writeSprite(1042, 235, 292, 10);
        Gbd.canvas.writeSprite(897, 240, 513, 10);
        this.finished = false;
        this.introTimer += delta;
        // After 2 more units the banner stays drawn in state 2, which no longer clears finished,
        // so isFinished turns true as soon as all bursts are done.
        if (this.introTimer >= 2.0F) this.introState = 2;
        break;
      case 2:
        Gbd.canvas.writeSprite(1042, 235, 292, 10);
        Gbd.canvas.writeSprite(897, 240, 513, 10);
        break;
    }
  }

  /**
   * Same four-phase cycle for the five markers, drawn from markerFrames; the draws pass a fixed
   * alpha of 1.0, while the drift phase still lowers markerAlpha to decide when the entry ends.
   */
  public final void updateMarkers(float delta) {
    int i = 0;
    while (i < 5) {
      switch (this.markerState[i]) {
        case 1:
          Gbd.canvas.writeSprite(markerFrames[this.markerKind[i]], this.markerX[i] - 8.0F, this.markerY[i], 8, 1.0F, 1.0F, 1.0F, 1.0F, this.markerScale[i], this.markerScale[i], 90.0F, false, false);
          this.markerScale[i] += 2.0F * delta;
          if (this.markerScale[i] >= 1.15F) {
            this.markerScale[i] = 1.15F;
            this.markerState[i] = 2;
          }
          break;
        case 2:
          Gbd.canvas.writeSprite(markerFrames[this.markerKind[i]], this.markerX[i] - 8.0F, this.markerY[i], 8, 1.0F, 1.0F, 1.0F, 1.0F, this.markerScale[i], this.markerScale[i], 90.0F, false, false);
          this.markerScale[i] -= 2.0F * delta;
          if (this.markerScale[i] <= 1.0F) {
            this.markerScale[i] = 1.0F;
            this.markerState[i] = 3;
          }
          break;
        case 3:
          Gbd.canvas.writeSprite(markerFrames[this.markerKind[i]], this.markerX[i] - 8.0F, this.markerY[i], 8, 1.0F, 1.0F, 1.0F, 1.0F, this.markerScale[i], this.markerScale[i], 90.0F, false, false);
          this.markerTimer[i] += delta;
          if (this.markerTimer[i] >= 0.5F) {
            this.markerState[i] = 4;
            this.markerTimer[i] = 0.0F;
          }
          break;
        case 4:
          Gbd.canvas.writeSprite(markerFrames[this.markerKind[i]], this.markerX[i] - 8.0F, this.markerY[i], 8, 1.0F, 1.0F, 1.0F, 1.0F, this.markerScale[i], this.markerScale[i], 90.0F, false, false);
          this.markerX[i] += 80.0F * delta;
          this.markerAlpha[i] -= 0.3F * delta;
          if (this.markerAlpha[i] <= 0.0F || this.markerX[i] >= 490.0F) {
            this.markerState[i] = 0;
            this.markerAlpha[i] = 0.0F;
          }
      }
      i += 1;
    }
  }

  /**
   * Alpha starts at 1.0 and drops 0.25 per unit, and the spark ends below 0.8, so it lives about
   * 0.8. In that time the scale grows from 0 by 1.5 per unit to about 1.2. sparkFrame stays fixed
   * at the special type given to addSpecialEffect.
   */
  public final void updateSparks(float delta) {
    int i = 0;
    while (i < 10) {
      if (this.sparkActive[i]) {
        // sparkFrame picks a fixed sprite within the kind's row of sparkSprites, and the stored
        // angle rotates it.
        Gbd.canvas.writeSprite(CCBallSprite.sparkSprites[this.sparkKind[i]][this.sparkFrame[i]], this.sparkX[i], this.sparkY[i], 8, 1.0F, 1.0F, 1.0F, this.sparkAlpha[i], this.sparkScale[i], this.sparkScale[i], this.sparkAngle[i], false, false);
        this.sparkAlpha[i] -= 0.25F * delta;
        this.sparkScale[i] += 1.5F * delta;
        if (this.sparkAlpha[i] < 0.8F) this.sparkActive[i] = false;
      }
      i += 1;
    }
  }

  /**
   * Returns every pool to idle, every write index to 0, and the end sequence and banner intro to
   * their start, so render afterwards draws nothing until add methods are called.
   */
  public void init() {
    int i = 0;
    while (i < 100) {
      // Every queue slot is marked unused with type -1, the same value addPopEffect refuses to
      // queue.
      this.queueType[i] = -1;
      i += 1;
    }
    this.queueTail = 0;
    this.queueHead = 0;

    i = 0;
    while (i < 2) {
      // Each slot row gets its write index and active flag cleared along with all ten of its
      // states.
      this.slotIndex[i] = 0;
      this.slotActive[i] = false;
      int j = 0;
      while (j < 10) {
        this.slotState[i][j] = 0;
        j += 1;
      }
      i += 1;
    }

    this.popupIndex = 0;
    i = 0;
    while (i < 5) {
      this.popupState[i] = 0;
      i += 1;
    }

    i = 0;
    while (i < 5) {
      this.hitState[i] = 0;
      i += 1;
    }

    i = 0;
    while (i < 20) {
      this.textState[i] = 0;
      i += 1;
    }

    this.hitIndex = 0;
    this.scoreIndex = 0;

    i = 0;
    while (i < 5) {
      this.pulseActive[i] = false;
      i += 1;
    }

    this.pulseIndex = 0;

    i = 0;
    while (i < 10) {
      this.sparkActive[i] = false;
      i += 1;
    }

    this.sparkIndex = 0;

    i = 0;
    while (i < 20) {
      this.burstActive[i] = false;
      i += 1;
    }

    this.burstIndex = 0;
    this.endRequested = false;
    this.finished = false;
    this.markerIndex = 0;

    i = 0;
    while (i < 5) {
      this.markerState[i] = 0;
      i += 1;
    }

    this.introState = 0;
    this.introProgress = 0.0F;
    this.introTimer = 0.0F;
  }

  // State 5 pops in at full size and then goes straight to the drift phase.
  public final void updateTexts(float delta) {
    // Texts draw only the number, at spacing 14 with no rotation and 8 to the right of textX,
    // where the badge effects draw 8 to the left.
    int i = 0;
    while (i < 20) {
      switch (this.textState[i]) {
        case 1:
          CCScoreDisplay.drawScoreLeft(this.textValue[i], this.textX[i] + 8.0F, this.textY[i], 14, CCBallSprite.scoreFonts[this.textKind[i]], 8, this.textAlpha[i], this.textScale[i], 0.0F);
          this.textScale[i] += 2.0F * delta;
          if (this.textScale[i] >= 1.15F) {
            this.textScale[i] = 1.15F;
            this.textState[i] = 2;
          }
          break;
        case 2:
          CCScoreDisplay.drawScoreLeft(this.textValue[i], this.textX[i] + 8.0F, this.textY[i], 14, CCBallSprite.scoreFonts[this.textKind[i]], 8, this.textAlpha[i], this.textScale[i], 0.0F);
          this.textScale[i] -= 2.0F * delta;
          if (this.textScale[i] <= 1.0F) {
            this.textScale[i] = 1.0F;
            this.textState[i] = 3;
          }
          break;
        case 3:
          CCScoreDisplay.drawScoreLeft(this.textValue[i], this.textX[i] + 8.0F, this.textY[i], 14, CCBallSprite.scoreFonts[this.textKind[i]], 8, this.textAlpha[i], this.textScale[i], 0.0F);
          this.textTimer[i] += delta;
          if (this.textTimer[i] >= 0.5F) {
            this.textState[i] = 4;
            this.textTimer[i] = 0.0F;
          }
          break;
        case 4:
          CCScoreDisplay.drawScoreLeft(this.textValue[i], this.textX[i] + 8.0F, this.textY[i], 14, CCBallSprite.scoreFonts[this.textKind[i]], 8, this.textAlpha[i], this.textScale[i], 0.0F);
          // Same drift and fade as the badges, ending at alpha 0 or x 490.
          this.textX[i] += 80.0F * delta;
          this.textAlpha[i] -= 0.3F * delta;
          if (this.textAlpha[i] <= 0.0F || this.textX[i] >= 490.0F) {
            this.textState[i] = 0;
            this.textAlpha[i] = 0.0F;
          }
          break;
        case 5:
          CCScoreDisplay.drawScoreLeft(this.textValue[i], this.textX[i] + 8.0F, this.textY[i], 14, CCBallSprite.scoreFonts[this.textKind[i]], 8, this.textAlpha[i], this.textScale[i], 0.0F);
          this.textScale[i] += 4.5F * delta;
          // addScore starts state 5 at scale 1.0, so this check passes on the first update,
          // even with a delta of 0.
          if (this.textScale[i] >= 1.0F) {
            this.textScale[i] = 1.0F;
            this.textState[i] = 4;
          }
      }
      i += 1;
    }
  }

  /**
   * Starts a chain badge in row slot, which must be 0 or 1, overwriting that row's oldest entry
   * once ten have been added.
   */
  public void addSlotHit(int color, float x, float y, int slot, int chain) {
    // Chains below 1 add nothing. The stored and displayed chain is chain + 1, and maxChain is
    // raised to at least that.
    if (chain < 1) return;

    if (CCStaticVar.soundEnabled == 1) {
      // The sound plays only when soundEnabled is 1, and its pitch steps with chain % 6 from 1.0 to 2.0.
      // For example, chain 7 gives 1.0 + 1 * 0.2 = 1.2.
      Gbd.audio.playSound(5, 6, false, 1.0F + (chain % 6) * 0.2F, 0.7F);
    }

    // Each row keeps its own write index, so hits in one row never overwrite the other.
    int idx = this.slotIndex[slot];
    this.slotSprite[slot][idx] = color;
    this.slotState[slot][idx] = 1;
    this.slotChain[slot][idx] = chain + 1;
    // The +8 and -30 shift the badge 22 left of the hit point; for example x 100 stores 78, and
    // the draw's extra -8 puts it at 70.
    this.slotX[slot][idx] = x + 8.0F - 30.0F;
    this.slotY[slot][idx] = y;
    this.slotAlpha[slot][idx] = 1.0F;
    // Starting at scale 0.8 in state 1 gives the grow, settle, hold and drift cycle in
    // updateSlots.
    this.slotScale[slot][idx] = 0.8F;
    this.slotTimer[slot][idx] = 0.0F;

    this.slotIndex[slot] += 1;
    if (this.slotIndex[slot] == 10) this.slotIndex[slot] = 0;

    if (CCStaticVar.maxChain < chain + 1) CCStaticVar.maxChain = chain + 1;
  }

  /**
   * Starts a floating score text in the next of 20 entries, overwriting the oldest once all are
   * used.
   */
  public void addScore(int kind, float x, float y, int value, int startState) {
    // score grows by value on every call, even when startState is 0 and the entry never
    // draws.
    CCStaticVar.score += value;

    this.textKind[this.scoreIndex] = kind;
    this.textValue[this.scoreIndex] = value;
    // startState 1 runs the full grow, shrink, hold and drift, 5 jumps
    // to the drift, and 2 to 4 enter partway through.
    this.textState[this.scoreIndex] = startState;

    // State 5 starts at full scale without the extra 18 in x; other states start at 0.8 and 18
    // further right, so x 100 stores 70 for state 5 and 88 otherwise, both drawn 8 further right.
    if (startState == 5) {
      this.textX[this.scoreIndex] = x - 30.0F;
      this.textScale[this.scoreIndex] = 1.0F;
    } else {
      this.textX[this.scoreIndex] = x + 18.0F - 30.0F;
      this.textScale[this.scoreIndex] = 0.8F;
    }

    // Every text is stored 20 below the given y in coordinate value, whatever its start state.
    this.textY[this.scoreIndex] = y - 20.0F;
    this.textAlpha[this.scoreIndex] = 1.0F;
    this.textTimer[this.scoreIndex] = 0.0F;

    this.scoreIndex += 1;
    if (this.scoreIndex == 20) this.scoreIndex = 0;
  }

  /**
   * Starts a combo badge in the next of five entries, overwriting the oldest once all are used.
   */
  public void addPopup(int color, float x, float y, int combo) {
    // Combos below 8 add nothing. The combo is stored as given, and maxCombo is raised to at
    // least it.
    if (combo < 8) return;

    this.popupSprite[this.popupIndex] = color;
    this.popupState[this.popupIndex] = 1;
    this.popupCombo[this.popupIndex] = combo;
    this.popupX[this.popupIndex] = x + 8.0F - 30.0F;
    // x gets the same +8 and -30 shift as the chain badges, and y is lowered by 3.
    this.popupY[this.popupIndex] = y - 3.0F;
    this.popupAlpha[this.popupIndex] = 1.0F;
    this.popupTimer[this.popupIndex] = 0.0F;
    this.popupScale[this.popupIndex] = 0.8F;

    this.popupIndex += 1;
    if (this.popupIndex == 5) this.popupIndex = 0;

    if (CCStaticVar.maxCombo < combo) CCStaticVar.maxCombo = combo;
  }

  /**
   * Adds an end-sequence flash; bursts are drawn and advanced only inside updateEndSequence, so
   * they stay frozen until requestEnd has been called.
   */
  public void addBurst(float x, float y) {
    // Every burst also spawns a text effect of value 50 in state 5, which adds 50 to score.
    addScore(5, x + 10.0F, y, 50, 5);

    // Each burst restarts at frame 0; with 20 slots, a 21st burst added within 0.6 units replaces
    // the oldest.
    this.burstActive[this.burstIndex] = true;
    this.burstFrame[this.burstIndex] = 0.0F;
    this.burstX[this.burstIndex] = x;
    this.burstY[this.burstIndex] = y;

    this.burstIndex += 1;
    if (this.burstIndex >= 20) this.burstIndex = 0;
  }

  public void addGapBonus(int color, float x, float y) {
    // gapBonusCount counts every hit effect added, including ones that overwrite an entry still
    // playing.
    CCStaticVar.gapBonusCount += 1;

    // color picks the hit sprite; x gets the same +8 and -30 shift as the badges and y is raised
    // by 10 in value.
    this.hitSprite[this.hitIndex] = color;
    this.hitState[this.hitIndex] = 1;
    this.hitX[this.hitIndex] = x + 8.0F - 30.0F;
    this.hitY[this.hitIndex] = y + 10.0F;
    this.hitAlpha[this.hitIndex] = 1.0F;
    this.hitScale[this.hitIndex] = 0.8F;
    this.hitTimer[this.hitIndex] = 0.0F;

    this.hitIndex += 1;
    if (this.hitIndex == 5) this.hitIndex = 0;
  }

  /**
   * Starts a marker; kind indexes markerFrames, so it must be 0 or 1. x is shifted by -46 in
   * total, so 100 stores 54 and is drawn at 46.
   */
  public void addPowerEffect(int kind, float x, float y) {
    this.markerKind[this.markerIndex] = kind;
    this.markerState[this.markerIndex] = 1;
    this.markerX[this.markerIndex] = x - 16.0F - 30.0F;
    this.markerY[this.markerIndex] = y;
    this.markerAlpha[this.markerIndex] = 1.0F;
    this.markerScale[this.markerIndex] = 0.8F;
    this.markerTimer[this.markerIndex] = 0.0F;

    this.markerIndex += 1;
    if (this.markerIndex == 5) this.markerIndex = 0;
  }

  public void addPulse(float x, float y) {
    // The sound plays only when soundEnabled is 1. The pulse itself is added regardless.
    if (CCStaticVar.soundEnabled == 1) {
      Gbd.audio.playSound(3, 2);
    }

    // Pulses do not move; the length of CCBallSprite.pulseFrames sets how long they play at 20
    // frames per unit.
    this.pulseActive[this.pulseIndex] = true;
    this.pulseFrame[this.pulseIndex] = 0.0F;
    this.pulseX[this.pulseIndex] = x;
    this.pulseY[this.pulseIndex] = y;

    this.pulseIndex += 1;
    if (this.pulseIndex >= 5) this.pulseIndex = 0;
  }

  /**
   * Starts a spark at zero scale and full alpha in the next of ten slots, overwriting the oldest
   * once all are used.
   */
  public void addSpecialEffect(int kind, int specialType, float x, float y, float angle) {
    this.sparkActive[this.sparkIndex] = true;
    this.sparkKind[this.sparkIndex] = kind;
    // specialType is used as the frame index into sparkSprites[kind] and is never advanced.
    this.sparkFrame[this.sparkIndex] = specialType;
    // The stored position is offset by -8 in x and +10 in y and is drawn there directly, with no
    // further shift in updateSparks.
    this.sparkX[this.sparkIndex] = x - 8.0F;
    this.sparkY[this.sparkIndex] = y + 10.0F;
    this.sparkAngle[this.sparkIndex] = angle;
    this.sparkScale[this.sparkIndex] = 0.0F;
    this.sparkAlpha[this.sparkIndex] = 1.0F;

    this.sparkIndex += 1;
    if (this.sparkIndex >= 10) this.sparkIndex = 0;
  }
}
