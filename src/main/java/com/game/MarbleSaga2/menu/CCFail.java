/*
 * Fail panel that slides in from the right, waits for one of two buttons, slides back out and then
 * acts on the choice. reset arms it, and logic advances the state machine each frame. draw renders
 * everything at the current slideOffset and moves a finished press to state 6. selectAt records a
 * press only while state is 5. Choice 0 clears the run's counters in CCStaticVar and deactivates
 * the panel; choice 1 switches to scene 3 and restarts menu music.
 */
package com.game.MarbleSaga2.menu;

import com.evreNix.FyEvreNix;
import com.game.MarbleSaga2.CCGameRenderer;
import com.game.MarbleSaga2.Game.CCScoreDisplay;
import com.game.MarbleSaga2.Game.CCStaticVar;
import com.rabbit.gbd.Gbd;

public class CCFail 
{
	/**
	 * Button i is drawn and hit-tested with buttonSprites[i] at buttonPositions[i]; both buttons
	 * use pressed sprite 866.
	 */
	public static final int[] buttonSprites = 
	{
		868,
		867
	};
  
	public static final int[] pressedButtonSprites = 
	{
		866,
		866
	};
  
	public static final int[][] buttonPositions = 
	{
		{ 70,  320 },
		{ 70,  560 }
	};
  
	/**
	 * Sprite table handed to drawScoreMiddle to draw the stage number.
	 */
	public static final int[] stageDigitSprites = 
	{
		899,
		900,
		901,
		902,
		903,
		904,
		905,
		906,
		907,
		908
	};
  
	/**
	 * Panel anchor; every element is drawn at a fixed offset from mX/mY plus slideOffset.
	 */
	public float mX;
	public float mY;
	public boolean mActive;
	/**
	 * -1 means no press; otherwise the index of the button whose press animation is running.
	 */
	public int mPressed;
	/**
	 * Copied from mPressed when the press animation ends, and read by finish.
	 */
	public int pendingChoice;
	public float mPressDead;
	/**
	 * Horizontal offset added to every drawn x: 480 is the start position, and 0 means settled.
	 */
	public float slideOffset;
	public boolean adShown;
	public float adTimer;
	public int state;

	public boolean isActive()
	{
		return mActive;
	}
  
	public void reset()
	{
		// Must run before each showing: state 0 with slideOffset 480 makes logic slide the panel
		// in from the right.
		mActive     = true;
		state    = 0;
		mX          = 240.0F;
		mY          = 440.0F;
		mPressed = -1;
		mPressDead    = 0.0F;
		slideOffset = 480.0F;
    
		// A progressPercent of exactly 100 is lowered to 99 before display; other values are kept.
		if( CCStaticVar.progressPercent == 100 )
		{
			CCStaticVar.progressPercent--;
		}
    
		adShown         = false;
		adTimer           = 0.0F;
	}
  
	public void draw( float delta )
	{
		Gbd.canvas.writeSprite( 974, 0, 0, 11 );
    
		Gbd.canvas.writeSprite( 909, mX + slideOffset, mY, 11 );
    
		Gbd.canvas.writeSprite( 921, mX + slideOffset + 98.0F, mY, 11 );
		Gbd.canvas.writeSprite( 920, mX + slideOffset + 20.0F, mY, 11 );

		for( int n=0; n<2; n++ )
		{
			Gbd.canvas.writeSprite( buttonSprites[ n ], buttonPositions[ n ][ 0 ] + slideOffset, buttonPositions[ n ][ 1 ], 11 );
		}
    
		// The pressed sprite shows for the first 0.2s, and the choice latches at 0.28s. At 60 fps
		// (delta about 0.0167) that is about 12 frames of highlight, with the switch to state 6 on
		// the 17th frame.
		if( mPressed != -1 )
		{
			mPressDead += delta;
      
			if( mPressDead <= 0.2F )
			{
				Gbd.canvas.writeSprite( pressedButtonSprites[ mPressed ], buttonPositions[ mPressed ][ 0 ] + slideOffset, buttonPositions[ mPressed ][ 1 ], 11 );
			}
      
			if( mPressDead >= 0.28F )
			{
				pendingChoice = mPressed;
				mPressed = -1;
				state  = 6;
			}
		}
    
		Gbd.canvas.writeSprite( 898, mX + slideOffset + 182.0F, mY - 42.0F, 11 );
		// currentLevel holds the zero-based global stage index set in CCLevel, so +1 shows the
		// 1-based number.
		CCScoreDisplay.drawScoreMiddle( CCStaticVar.currentLevel + 1, (int)( mX + slideOffset + 186.0F ), (int)( mY + 40.0F ), 23, stageDigitSprites, 11 );
    
		// The percent arrives here already capped at 99 by reset.
		CCScoreDisplay.drawProgress( CCStaticVar.progressPercent, (int)( mX + slideOffset -50.0F ), (int)mY, 11, 48 );
	}


	public final void finish()
	{
		switch( pendingChoice )
		{
			case 0:
				// Choice 0 hides the panel and zeroes the score, bonus, progress, combo, chain and
				// time counters.
				mActive = false;
        
				CCStaticVar.score = 0;
				CCStaticVar.gapBonusCount = 0;
				CCStaticVar.progressPercent = 0;
        
				CCStaticVar.maxCombo = CCStaticVar.maxChain = 0;
        
				CCStaticVar.levelTime = 0;
        
				break;
				
			case 1:
				CCGameRenderer.gameMain.switchScene( 3 );
        Gbd.audio.stopMusic( 0 );
        // Menu music restarts only when musicEnabled is 1.
        if( CCStaticVar.musicEnabled == 1 ) 
          Gbd.audio.playMusic( 0, "audio/bgm_menu.mp3", true );
				break;
		}
	}


	public void init()
	{
		mActive = false;
	}

	public void selectAt( int x, int y )
	{
		// Touches are ignored while a press animates or before the panel settles. buttonPositions
		// are tested without slideOffset, which matches the drawn position only because
		// slideOffset is 0 in state 5. The loop does not break, so if both buttons were hit, the
		// later one would win.
		if(( mPressed == -1 )&&( state == 5 ))
		{
			for( int i=0; i<2; i++ )
			{
				if( Gbd.canvas.collideRectonSprite( x, y, 2, 2, 2, 2, buttonSprites[ i ], buttonPositions[ i ][ 0 ], buttonPositions[ i ][ 1 ] ))
				{
					mPressed = i;
		      
					if( CCStaticVar.soundEnabled == 1 )
					{ 
						Gbd.audio.playSound( 0, 12 );
					}
				}
			}
		}
	}

	// States 0-4 slide the panel in with a small bounce, 5 waits for input, 6 slides it out, 7 applies the choice
	public void logic( float delta )
	{
		switch (state) {
		case 0:
			// At 1200 px/s the slide from 480 to 0 takes 0.4s.
			slideOffset -= delta * 1200.0F;
			if(slideOffset <= 0.0F) {
				slideOffset = 0.0F;
				state = 1;
			}
			break;

		case 1:
			// The bounce rises to 30 and falls back at 300 px/s (0.1s each way), then rises to 10
			// and falls at 100 px/s (0.1s each way). The panel settles about 0.8s after reset.
			slideOffset += delta * 300.0F;
			if(slideOffset >= 30.0F) {
				slideOffset = 30.0F;
				state = 2;
			}
			break;

		case 2:
			slideOffset -= delta * 300.0F;
			if(slideOffset <= 0.0F) {
				slideOffset = 0.0F;
				state = 3;
			}
			break;

		case 3:
			slideOffset += delta * 100.0F;
			if(slideOffset >= 10.0F) {
				slideOffset = 10.0F;
				state = 4;
			}
			break;

		case 4:
			slideOffset -= delta * 100.0F;
			if(slideOffset <= 0.0F) {
				slideOffset = 0.0F;
				state = 5;
			}
			break;

			// The interstitial ad shows once, 0.6s after the panel settles. adShown blocks repeats
			// until reset.
			case 5:
				if(!adShown) {
					adTimer += delta;
					if(adTimer >= 0.6F) {
						adShown = true;
						FyEvreNix.showInterstitialAd();
					}
				}
				break;

			case 6:
				// The slide out takes 0.4s back to 480, then state 7 hands over to finish.
				slideOffset += delta * 1200.0F;
				if(slideOffset >= 480.0F) {
					slideOffset = 480.0F;
					state = 7;
				}
				break;

			case 7:
				finish();
				break;
		}

	}
}
