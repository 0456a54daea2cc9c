/*
 * Base class for the modal button panels. render draws a backdrop and every button. selectButtonAt
 * records at most one press. update adds frame time to that press and calls the subclass's choose
 * once 0.28 seconds have passed. mPressed is -1 when no press is pending, and subclasses reset
 * mPressed and mPressDead when they show the panel. The three arrays are indexed together by
 * button, so they must be the same length.
 */
package com.game.MarbleSaga2.menu;

import com.game.MarbleSaga2.Game.CCStaticVar;
import com.rabbit.gbd.Gbd;

/**
 * A panel of buttons over the frozen level, shared by the pause panel and the rate prompt: the
 * pressed sprite shows for 0.2s and the choice applies at 0.28s.
 */
public abstract class CCButtonPanel 
{
	private final int[] buttonSprites;
	private final int[] pressedButtonSprites;
	private final int[][] buttonPositions;

	public int mPressed;
	public float mPressDead;

	protected CCButtonPanel( int[] buttonSprites, int[] pressedButtonSprites, int[][] buttonPositions )
	{
		this.buttonSprites = buttonSprites;
		this.pressedButtonSprites = pressedButtonSprites;
		this.buttonPositions = buttonPositions;
	}

	/** Applies the pressed button's choice. */
	protected abstract void choose( int choice );

	public void render( float delta )
	{
		Gbd.canvas.writeSprite( 974, 0, 0, 11 );
		Gbd.canvas.writeSprite( 909, 240.0F, 440.0F, 11 );

		for( int n=0; n<buttonSprites.length; n++ )
		{
			Gbd.canvas.writeSprite( buttonSprites[ n ], buttonPositions[ n ][ 0 ], buttonPositions[ n ][ 1 ], 11 );
		}

		// The pressed sprite shows only while mPressDead is at most 0.2. For the last 0.08 seconds
		// before choose, the plain button shows again.
		if(( mPressed != -1 )&&( mPressDead <= 0.2F ))
		{
			Gbd.canvas.writeSprite( pressedButtonSprites[ mPressed ], buttonPositions[ mPressed ][ 0 ], buttonPositions[ mPressed ][ 1 ], 11 );
		}
	}

	public void selectButtonAt( int x, int y )
	{
		// Taps are ignored while a press is pending. The loop doesn't break, so if buttons overlap
		// under a tap, the highest index wins.
		if( mPressed == -1 )
		{
			for( int i=0; i<buttonSprites.length; i++ )
			{
				if( Gbd.canvas.collideRectonSprite( x, y, 2, 2, 2, 2, buttonSprites[ i ], buttonPositions[ i ][ 0 ], buttonPositions[ i ][ 1 ] ))
				{
					mPressed = i;
					mPressDead = 0.0F;

					if( CCStaticVar.soundEnabled == 1 )
					{ 
						Gbd.audio.playSound( 0, 12 );
					}
				}
			}
		}
	}

	public void update( float delta )
	{
		if( mPressed == -1 )
		{
			return;
		}

		mPressDead += delta;
		if( mPressDead < 0.28F )
		{
			return;
		}

		// mPressed is cleared before choose runs. If choose calls show or sets up a new press,
		// that state is not overwritten afterwards.
		int choice = mPressed;
		mPressed = -1;
		mPressDead = 0.0F;
		choose( choice );
	}
}
