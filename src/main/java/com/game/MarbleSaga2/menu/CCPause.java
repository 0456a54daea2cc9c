/*
 * Pause panel with four buttons, built on CCButtonPanel. Callers check mPaused to freeze the
 * level: show sets it, and resume or restart clears it. Restart resets the ball list and zeroes
 * the run's counters in CCStaticVar. Quit switches scene and starts the menu music again if music
 * is enabled.
 */
package com.game.MarbleSaga2.menu;

import com.game.MarbleSaga2.CCGameRenderer;
import com.game.MarbleSaga2.Game.CCBallList;
import com.game.MarbleSaga2.Game.CCStaticVar;
import com.rabbit.gbd.Gbd;

/**
 * Pause panel over the frozen level: resume, restart, help and quit.
 */
public class CCPause extends CCButtonPanel
{
	private static final int RESUME  = 0;
	private static final int RESTART = 1;
	private static final int HELP    = 2;
	private static final int QUIT    = 3;

	/**
	 * Restart and quit share the fail panel's retry and level-select sprites.
	 */
	public static final int[] buttonSprites = 
	{
		1402,
		868,
		1403,
		867
	};
  
	public static final int[] pressedButtonSprites = 
	{
		866,
		866,
		866,
		866
	};
  
	/**
	 * Entries are indexed by the button constants, all at x 70 and spaced 140 apart down the
	 * screen.
	 */
	public static final int[][] buttonPositions = 
	{
		{ 70,  230 },
		{ 70,  370 },
		{ 70,  510 },
		{ 70,  650 }
	};

	public CCBallList ballList;
	public boolean mPaused;

	public CCPause( CCBallList ballList )
	{
		super( buttonSprites, pressedButtonSprites, buttonPositions );
		this.ballList = ballList;
	}

	public void init()
	{
		mPaused = false;
	}

	public void show()
	{
		mPaused = true;
		mPressed = -1;
		mPressDead = 0.0F;
	}

	public boolean isPaused()
	{
		return mPaused;
	}

	@Override
	protected void choose( int choice )
	{
		switch( choice )
		{
			case RESUME:
				mPaused = false;
				break;

			case RESTART:
				mPaused = false;
				// The scene stays the same. Only the ball list and the shared statics are reset
				// here.
				ballList.reset();

				// These are statics that outlive the run. Without this, the score, counters and
				// time would carry over into the replay.
				CCStaticVar.score = 0;
				CCStaticVar.gapBonusCount = 0;
				CCStaticVar.progressPercent = 0;
				CCStaticVar.maxCombo = CCStaticVar.maxChain = 0;
				CCStaticVar.levelTime = 0;
				break;

			// Help goes back into the level with setScene(4), so the panel is still up.
			case HELP:
				CCGameRenderer.gameMain.switchScene( 6 );
				break;

			case QUIT:
				CCGameRenderer.gameMain.switchScene( 3 );
				// Channel 0 is stopped first. With music off it stays silent; otherwise the menu
				// track starts looping.
				Gbd.audio.stopMusic( 0 );
				if( CCStaticVar.musicEnabled == 1 ) 
					Gbd.audio.playMusic( 0, "audio/bgm_menu.mp3", true );
				break;
		}
	}
}
