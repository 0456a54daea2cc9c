/*
 * Manages the two queued balls, the current one drawn from the origin point and the next one from
 * the target point, through three states. PREPARE is idle and replaces any slot that is empty or
 * holds a ball whose availability flag is off. PICK and PASS advance progress from 0 to 1 and then
 * either take a fresh random ball or swap the two slots. updateState drives those changes,
 * drawBalls interpolates positions by progress, and setState resets progress on each change.
 */
package com.game.MarbleSaga2.Game;

import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.math.MathUtils;

public class CCWaitingBall {
    static final int PREPARE = 0;
    static final int PICK = 1;
    static final int PASS = 2;
    /**
     * One of PREPARE, PICK or PASS; isIdle is true only in PREPARE.
     */
    public int state;
    
    public float nextFrame;
    public float currentFrame;
    public float nextAngle;
    public float currentAngle;
    public int nextBall;
    public int currentBall;
    
    public float progress;
    public float targetX;
    public float targetY;
    public float originX;
    public float originY;
    
    /**
     * repeatShots counts PICK requests still to be absorbed; maxIndex is the highest ball index
     * handed out.
     */
    public int repeatShots, maxIndex;
    
    //time
    public void updateState(float dt) {
        switch (state) {
            case PREPARE:
                // PREPARE re-checks both slots on every update, so a ball whose availability flag
                // is cleared is replaced on the next frame.
                refillSlot(nextBall, 0);
                refillSlot(currentBall, 1);
                break;
                
            case PICK: {
                // At 5 per unit of dt, progress reaches 1 once dt has added up to 0.2.
                progress += dt * 5.0F;  //时间间隔
                if (progress >= 1.0F) {
                    nextBall = currentBall;
                    nextFrame = currentFrame;
                    nextAngle = currentAngle;
                    // The ball from the current slot moves into the next slot, and a fresh pick
                    // fills the current slot starting at animation frame 1.
                    currentBall = pickBall();
                    currentFrame = 1.0F;
                    setState(PREPARE);
                }   
                break;
            }
            
            case PASS: {
                // At 6 per unit of dt, the swap completes once dt has added up to about 0.167.
                progress += dt * 6.0F;
                if(progress >= 1.0F) {
                    // Ball, frame and angle are swapped together so each ball keeps its own
                    // animation position.
                    int ball = currentBall;
                    float frame = currentFrame;
                    float angle = currentAngle;
                    currentBall = nextBall;
                    currentFrame = nextFrame;
                    currentAngle = nextAngle;
                    nextBall = ball;
                    nextFrame = frame;
                    nextAngle = angle;
                    setState(PREPARE);
                }   
                break;
            }
                
        }
    }
    
    public void setState(int value) {
        state = value;
        switch (state) {
            case PREPARE:
                progress = 0.0F;
                break;

            case PICK: {
                // While repeatShots is non-zero, a PICK is absorbed: it counts down and drops straight
                // back to PREPARE, keeping both balls. Otherwise nextBall becomes -1, so drawBalls
                // skips it until the pick completes.
                if (repeatShots != 0) {
                    repeatShots--;
                    setState(PREPARE);
                } else
                    nextBall = -1;

                progress = 0.0F;
                break;
            }

            case PASS: {
                progress = 0.0F;
                break;
            }
        }
    }
    
    public void setNextBall(int nextBall) {
        this.nextBall = nextBall;
        // Ball index 7 sets five absorbed PICK requests; any other ball clears the count.
        if (this.nextBall == 7)
            repeatShots = 5;
        else
            repeatShots = 0;
        
        // Clamps the frame to the new ball's last frame so it stays inside that ball's animation.
        if (nextFrame >= CCBallSprite.ballAnimations[this.nextBall][CCStaticVar.ballStyle].length)
            nextFrame = (float) (CCBallSprite.ballAnimations[this.nextBall][CCStaticVar.ballStyle].length - 1);
    }
    
    
    
    public void init(int level) {
        originX = 40.0F;
        originY = 480.0F;
        state = PREPARE;
        progress = 0.0F;
        setAngle(180.0F);
        setTarget(90.0F, 480.0F);
        nextFrame = 0.0F;
        currentFrame = 0.0F;
        // Level 0 gives 3, and a level of 36 or more reaches the cap of 5.
        maxIndex = level / 18 + 3;
        if (maxIndex > 5)
            maxIndex = 5;
        
        // These first picks ignore ballAvailable; the first PREPARE update replaces any that are
        // unavailable.
        currentBall = MathUtils.random(maxIndex);
        nextBall = MathUtils.random(maxIndex);
        repeatShots = 0;
    }
    
    public void setOrigin(float x, float y) {
        originX = x;
        originY = y;
    }
    
    public void setTarget(float x, float y) {
        targetX = x;
        targetY = y;
    }
    
    public void setAngle(float value) {
        value = 90.0F;
        currentAngle = value;
        nextAngle = value;
    }

    public boolean isIdle() {
        return state == PREPARE;
    }
    
    public void drawBalls(float frameTime) {
        int ball = currentBall;
        if (ball != -1) {
            
            // Frames count down at 20 per unit of frameTime and wrap to the last frame below zero.
            currentFrame -= frameTime * 20.0F;  //帧数
            if (currentFrame < 0.0F)
                currentFrame = (float) (CCBallSprite.ballAnimations[ball][CCStaticVar.ballStyle].length - 1);

            if (currentFrame >= (float) CCBallSprite.ballAnimations[currentBall][CCStaticVar.ballStyle].length)
                currentFrame = 0.0F;

            // The current ball moves from origin toward target as progress rises: origin (40,
            // 480), target (90, 480) and progress 0.5 give x = 65.
            Gbd.canvas.writeSprite(CCBallSprite.ballAnimations[ball][CCStaticVar.ballStyle][(int) currentFrame], originX + ((targetX - originX) * progress), originY + ((targetY - originY) * progress), 7, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, currentAngle, false, false);
            
            // The highlight is drawn only when idle, fixed at the origin.
            if (state == PREPARE) {
                Gbd.canvas.writeSprite(CCBallSprite.ballHighlights[ball], originX, originY, 8);
            }
        }
        
        ball = nextBall;
        // The range check skips the -1 that nextBall holds during PICK. The next ball moves the
        // opposite way, from target toward origin.
        if(ball >= 0 && ball <= 8) {
            nextFrame -= 20.0F * frameTime;
            if(nextFrame < 0.0F) {
                nextFrame = (float)(CCBallSprite.ballAnimations[ball][CCStaticVar.ballStyle].length - 1);
            }

            if(nextFrame >= (float) CCBallSprite.ballAnimations[nextBall][CCStaticVar.ballStyle].length) {
                nextFrame = 0.0F;
            }

            Gbd.canvas.writeSprite(CCBallSprite.ballAnimations[nextBall][CCStaticVar.ballStyle][(int)nextFrame], targetX + ((originX - targetX) * progress), targetY + ((originY - targetY) * progress), 7, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F, nextAngle, false, false);
        }
    }
    
    /**
     * i selects the slot: 0 refills nextBall and any other value refills currentBall.
     */
    public final void refillSlot(int ball, int i) {
        if (ball == -1) {
            if (i == 0)
                nextBall = pickBall();
            else
                currentBall = pickBall();
            return;
        }
        if (!CCStaticVar.ballAvailable[ball])
            if (i == 0)
                nextBall = pickBall();
            else
                currentBall = pickBall();
    }
    
    public int getCurrentBall() {
        return currentBall;
    }
    
    public int getNextBall() {
        return nextBall;
    }
    
    public float getTargetX() {
        return targetX;
    }
    
    public float getTargetY() {
        return targetY;
    }
    
    /**
     * Returns a random index from 0 to maxIndex whose ballAvailable flag is set. When no index in
     * that range is available it leaves the choice unchanged by returning currentBall.
     */
    public final int pickBall() {

        for (int ball = 0; ball <= maxIndex; ball++)
            if (CCStaticVar.ballAvailable[ball]) {
                // The scan above has already found one available index, so the retry loop has
                // something to land on.
                int pickedBall = MathUtils.random(maxIndex);
                do {

                    if (CCStaticVar.ballAvailable[pickedBall]) {
                        return pickedBall;
                    }

                    pickedBall = MathUtils.random(maxIndex);
                } while (true);
            }

        return currentBall;
    }
}
