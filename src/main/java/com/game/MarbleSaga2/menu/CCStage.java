/*
 * World select scene. On the first frame after init, draw shows the backdrop, starts a fade-in and
 * registers this object as the completion listener. Input is accepted only after fadeInCompleted.
 * A tap on an open world sets selectedWorld. At 0.28 seconds, draw stores the world, sets
 * pendingChoice to 1 and fades out, and fadeOutCompleted then switches scene according to
 * pendingChoice. Back follows the same path with choice 0. The input handlers and fade callbacks
 * synchronize on this instance.
 */
package com.game.MarbleSaga2.menu;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.game.MarbleSaga2.CCGameRenderer;
import com.game.MarbleSaga2.CCMain;
import com.game.MarbleSaga2.Game.CCObject;
import com.game.MarbleSaga2.Game.CCStaticVar;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.graphics.action.CCActionType;
import com.rabbit.gbd.graphics.action.OnActionCompleted;

/**
 * World select. Six worlds of 18 levels; a world is open once totalCoins exceeds world * 18. The
 * chosen world goes to currentWorld, which the level select reads.
 */
public class CCStage implements CCObject, OnActionCompleted
{
	public static final int LOCK_SPRITE = 1400;

	public static final int PRESSED_SPRITE = 1401;

	/**
	 * Indexed by world, two columns of three.
	 */
	public static final int[][] worldPositions =
	{
		{ 300, 200 },
		{ 300, 440 },
		{ 300, 680 },
		{ 140, 200 },
		{ 140, 440 },
		{ 140, 680 }
	};

	/**
	 * -1 when no world is pressed, otherwise an index from 0 to 5 into worldPositions.
	 */
	public int selectedWorld;
	/**
	 * -1 until a fade-out starts. 0 then means back, and 1 means open the chosen world.
	 */
	public int pendingChoice;
	public float pressTimer;

	/**
	 * Makes the first-frame setup run only once per init.
	 */
	public boolean started;
	public boolean inputEnabled;

	@Override
	public void update(float delta)
	{
		draw( delta );
	}

	public final void draw( float delta )
	{
		if( !started )
		{
			CCMain.drawPicture( "scr_world.tex" );
			started = true;
			Gbd.canvas.startAction( CCActionType.FadeInFromBlack, 1, 0.2F );
			Gbd.canvas.setCompletionListener(this);
		}

		for( int i=0; i<6; i++ )
		{
			// World i is open only when totalCoins exceeds i*18. World 0 opens with 1 coin and
			// world 1 needs 19. With 0 coins, every world is locked.
			if( CCStaticVar.totalCoins > i * 18 )
				Gbd.canvas.writeSprite( CCLevel.worldSprites[ i ], worldPositions[ i ][ 0 ], worldPositions[ i ][ 1 ], 1 );
			else
				Gbd.canvas.writeSprite( LOCK_SPRITE, worldPositions[ i ][ 0 ], worldPositions[ i ][ 1 ], 1 );
		}

		// The pressed sprite shows for 0.2s, and the world is chosen at 0.28s.
		if( selectedWorld != -1 )
		{
			// update runs draw every frame, so the press timer advances here and not in a separate
			// update step.
			pressTimer += delta;
			if( pressTimer <= 0.2F )
				Gbd.canvas.writeSprite( PRESSED_SPRITE, worldPositions[ selectedWorld ][ 0 ], worldPositions[ selectedWorld ][ 1 ], 1 );

			if( pressTimer >= 0.28F )
			{
				pressTimer = 0.0F;
				CCStaticVar.currentWorld = selectedWorld;
				selectedWorld = -1;
				pendingChoice = 1;
				Gbd.canvas.startAction( CCActionType.FadeOutToBlack, 1, 0.2F );
				// Input is turned off until the scene changes, so no second press or Back can
				// change pendingChoice during the fade.
				inputEnabled = false;
			}
		}

		if( CCStaticVar.isPaused )
		{
			Gbd.canvas.writeSprite( 634, 0, 0, 11, 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F, 0.0F, false, false );
		}
		else
		{
			Gbd.canvas.writeSprite( 634, 0, 0, 11);
		}
	}

	@Override
	public void fadeInCompleted()
	{
		synchronized(this)
		{
			inputEnabled = true;
		}
	}

	@Override
	public void fadeOutCompleted()
	{
		synchronized(this)
		{
			// Choice 0 (Back) returns to the menu, choice 1 opens the chosen world's levels.
			switch( pendingChoice )
			{
				case 0:
					CCGameRenderer.gameMain.switchScene( 1 );
					break;

				case 1:
					CCGameRenderer.gameMain.switchScene( 3 );
					break;
			}
		}
	}

	public void init()
	{
		selectedWorld = -1;
		pendingChoice = -1;
		pressTimer = 0.0F;
		started = false;
		inputEnabled = false;
	}

	@Override
	public boolean onKeyUp( int keyCode, KeyEvent event )
	{
		synchronized(this)
		{
			// Keys are consumed while input is off, so Back during a fade is swallowed.
			if( !inputEnabled )
			{
				return true;
			}

			switch( keyCode )
			{
				case KeyEvent.KEYCODE_BACK:
				{
					// Back is ignored while a world press is pending, so it can't override a world
					// already chosen.
					if( selectedWorld == -1 )
					{
						pendingChoice = 0;
						Gbd.canvas.startAction( CCActionType.FadeOutToBlack, 1, 0.2F );
						inputEnabled = false;
					}
				}
				return true;
			}
		}

		return false;
	}

	@Override
	public boolean onTouchEvent( MotionEvent e )
	{
		synchronized(this)
		{
			if( inputEnabled )
			{
				if( e.getAction() == MotionEvent.ACTION_DOWN )
				{
					if( selectedWorld == -1 )
					{
						int x = (int)e.getX();
						int y = (int)e.getY();

						for( int i=0; i<6; i++ )
						{
							// Locked worlds are never hit-tested.
							if( CCStaticVar.totalCoins > i * 18
									&& Gbd.canvas.collideRectonSprite( x, y, 2, 2, 2, 2, CCLevel.worldSprites[ i ], worldPositions[ i ][ 0 ], worldPositions[ i ][ 1 ] ))
							{
								selectedWorld = i;
								if( CCStaticVar.soundEnabled == 1 )
									Gbd.audio.playSound( 0, 12 );
								// Returns on the first hit, so each tap selects at most one world.
								return true;
							}
						}
					}
					return true;
				}
				// With input on, non-down touch events are reported as not handled. With input
				// off, every event is reported as handled.
				return false;
			}
		}

		return true;
	}

	@Override
	public boolean onKeyDown( int keyCode, KeyEvent event )
	{
		// Key downs are never handled here. Back is acted on only in onKeyUp.
		return false;
	}
}
