package com.game.MarbleSaga2.menu;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.game.MarbleSaga2.CCMain;
import com.game.MarbleSaga2.Game.CCStaticVar;
import com.rabbit.gbd.Gbd;

/**
 * Rate prompt. Rating sets the saved unlockLevel mark; later sets musicOn, which holds only for
 * this run.
 */
public class CCRate 
{
	private static final int RATE  = 0;
	private static final int LATER = 1;

	public static final int[] buttonSprites = 
	{
		1404,
		1405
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

	public boolean mActive;
	public int mPressed;
	public float mPressDead;

	public void show()
	{
		mActive = true;
		mPressed = -1;
		mPressDead = 0.0F;
	}

	public boolean isActive()
	{
		return mActive;
	}

	public void render( float delta )
	{
		Gbd.canvas.writeSprite( 974, 0, 0, 11 );
		Gbd.canvas.writeSprite( 909, 240.0F, 440.0F, 11 );

		for( int n=0; n<2; n++ )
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
			for( int i=0; i<2; i++ )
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
			case RATE:
				Activity activity = (Activity) Gbd.app;
				activity.startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( "market://details?id=" + activity.getPackageName() )));
				CCStaticVar.unlockLevel = 1;
				CCMain.store.save();
				mActive = false;
				break;

			case LATER:
				CCStaticVar.musicOn = true;
				mActive = false;
				break;
		}
	}
}
