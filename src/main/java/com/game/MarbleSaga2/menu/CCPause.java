package com.game.MarbleSaga2.menu;

import com.game.MarbleSaga2.CCGameRenderer;
import com.game.MarbleSaga2.Game.CCBallList;
import com.game.MarbleSaga2.Game.CCStaticVar;
import com.rabbit.gbd.Gbd;

/**
 * Pause panel over the frozen level: resume, restart, help and quit.
 */
public class CCPause 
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
  
	public static final int[][] buttonPositions = 
	{
		{ 70,  230 },
		{ 70,  370 },
		{ 70,  510 },
		{ 70,  650 }
	};

	public CCBallList ballList;
	public boolean mPaused;
	public int mPressed;
	public float mPressDead;

	public CCPause( CCBallList ballList )
	{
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

	public void render( float delta )
	{
		Gbd.canvas.writeSprite( 974, 0, 0, 11 );
		Gbd.canvas.writeSprite( 909, 240.0F, 440.0F, 11 );

		for( int n=0; n<4; n++ )
		{
			Gbd.canvas.writeSprite( buttonSprites[ n ], buttonPositions[ n ][ 0 ], buttonPositions[ n ][ 1 ], 11 );
		}

		if(( mPressed != -1 )&&( mPressDead <= 0.2F ))
		{
			Gbd.canvas.writeSprite( pressedButtonSprites[ mPressed ], buttonPositions[ mPressed ][ 0 ], buttonPositions[ mPressed ][ 1 ], 11 );
		}
	}

	public void selectButtonAt( int x, int y )
	{
		if( mPressed == -1 )
		{
			for( int i=0; i<4; i++ )
			{
				if( Gbd.canvas.collideRectonSprite( x, y, 2, 2, 2, 2, buttonSprites[ i ], buttonPositions[ i ][ 0 ], buttonPositions[ i ][ 1 ] ))
				{
					mPressed = i;
					mPressDead = 0.0F;

					if( CCStaticVar.difficulty == 1 )
					{ 
						Gbd.audio.playSound( 0, 12 );
					}
				}
			}
		}
	}

	// The pressed sprite shows for 0.2s and the choice applies at 0.28s.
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

		int choice = mPressed;
		mPressed = -1;
		mPressDead = 0.0F;

		switch( choice )
		{
			case RESUME:
				mPaused = false;
				break;

			case RESTART:
				mPaused = false;
				ballList.reset();

				CCStaticVar.comboCount = 0;
				CCStaticVar.ballCount = 0;
				CCStaticVar.shotCount = 0;
				CCStaticVar.lastStage = CCStaticVar.currentStage = 0;
				CCStaticVar.speed = 0;
				break;

			// Help goes back into the level with setScene(4), so the panel is still up.
			case HELP:
				CCGameRenderer.gameMain.switchScene( 6 );
				break;

			case QUIT:
				CCGameRenderer.gameMain.switchScene( 3 );
				Gbd.audio.stopMusic( 0 );
				if( CCStaticVar.language == 1 ) 
					Gbd.audio.playMusic( 0, "audio/bgm_menu.mp3", true );
				break;
		}
	}
}
