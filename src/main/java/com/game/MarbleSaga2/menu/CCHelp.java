/*
 * Help screen drawn over text layer 2, with a ball-style toggle button and a quit button. The
 * first draw shows the layer, starts a fade-in and registers this object as listener;
 * fadeInCompleted opens input. A touch or Back sets selectedIndex and pendingChoice and closes
 * input. draw then plays a short pressed animation and calls finish, which either flips and saves
 * ballStyle or fades out. fadeOutCompleted hides the layer and picks the next scene by mMode. The
 * input flags are changed under synchronized(this) in the callbacks and handlers.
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

public class CCHelp implements CCObject, OnActionCompleted
{
	/**
	 * Index 0 (STYLE_TOGGLE) toggles ball style and index 1 (QUIT) fades out. These match
	 * buttonPositions and pendingChoice.
	 */
	public static final int[] clickSprites =
	{
		1123,
		1122
	};
  
	public static final int[][] buttonPositions = 
	{
		{ 80,  277 },
		{ 55,  704 },
	};
  
	/**
	 * Pressed look for each button, indexed by selectedIndex.
	 */
	public static final int[] pressedSprites =
	{
		965,
		1121
	};
  
	/**
	 * Background indexed by currentWorld when mMode is not 0.
	 */
	public static final int[] modeSprites =
	{
		634,
		635,
		636,
		637,
		638,
		639
	};
  
	/**
	 * Seven positions paired index by index with itemSprites, drawn only when ballStyle is not 0.
	 */
	public static final int[][] itemPositions =
	{
		{ 348, 201 },
		{ 359, 225 },
		{ 366, 251 },
		
		{ 366, 279 },

		{ 364, 305 },
		{ 357, 331 },
		{ 343, 353 }
	};
  
	public static final int[] itemSprites = 
	{
		1127,

		1127,
		1127,
		1126,
		1131,
		1130,
		1128
	};
  
	private static final int STYLE_TOGGLE = 0;
	private static final int QUIT         = 1;

	/**
	 * Latch so the fade-in and listener setup happen once per init.
	 */
	public boolean  started;
  
	/**
	 * -1 means idle; otherwise the button whose press animation draw is running.
	 */
	public int       selectedIndex;
  
	public int       pendingChoice;
  
	/**
	 * 0 returns to scene 1 with switchScene and draws sprite 634; any other value returns with
	 * setScene(4) and draws the world background.
	 */
	public int       mMode;
  
	/**
	 * Closed until the fade-in ends and after every press, so only one press is handled at a time.
	 */
	public boolean inputEnabled;
  
	public float     pressTimer;
  
	@Override
	public void update(float delta)
	{
		draw( delta );
	}
  
	public void draw(float delta)
	{
		if(!started)
		{
			Gbd.canvas.setTextVisible( 2, true );
			started = true;
			Gbd.canvas.startAction( CCActionType.FadeInFromBlack, 1, 0.2F );
			Gbd.canvas.setCompletionListener( this );
		}
    
		// ballStyle 0 shows toggle sprite 1123. Any other value shows 1124 plus the seven item
		// sprites.
		if( CCStaticVar.ballStyle == 0 )
		{
			Gbd.canvas.writeSprite( 1123, buttonPositions[ STYLE_TOGGLE ][ 0 ], buttonPositions[ STYLE_TOGGLE ][ 1 ], 14 );
		}
		else
		{
			Gbd.canvas.writeSprite( 1124, buttonPositions[ STYLE_TOGGLE ][ 0 ], buttonPositions[ STYLE_TOGGLE ][ 1 ], 14 );
			for( int i=0; i<7; i++ ) 
			{       
        Gbd.canvas.writeSprite
        (
          itemSprites[ i ], 
          itemPositions[ i ][ 0 ],
          itemPositions[ i ][ 1 ] +1,
          14, 
          1.0F, 1.0F, 1.0F, 1.0F, 
          0.72F, 0.72F, 
          90.0F,
          false, false
        );
			}
		}

		Gbd.canvas.writeSprite( 1122, buttonPositions[ QUIT ][ 0 ], buttonPositions[ QUIT ][ 1 ], 14 );
		// Same timing as the other screens: highlight up to 0.2s, then finish at 0.28s. pressTimer
		// is zeroed so the next press starts fresh.
		if( selectedIndex != -1)
		{
			pressTimer += delta;
			if( pressTimer <= 0.2F )
			{
				Gbd.canvas.writeSprite( pressedSprites[ selectedIndex ], buttonPositions[ selectedIndex ][ 0 ], buttonPositions[ selectedIndex ][ 1 ], 14 );
			}

			if( pressTimer >= 0.28F )
			{
				pressTimer = 0.0F;
				selectedIndex = -1;
				finish();
			}
		}
    
		// The overlay call while paused passes a different argument set than the plain call.
		if( mMode == 0 )
		{
      
			if( CCStaticVar.isPaused )
			{
        Gbd.canvas.writeSprite( 634, 0, 0, 14, 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F, 0.0F, false, false );
			}
			else
			{
        Gbd.canvas.writeSprite( 634, 0, 0, 14 );
			}
		}
		else
		{
			// modeSprites has six entries, so currentWorld must be 0 to 5 here.
			if( CCStaticVar.isPaused )
			{
        Gbd.canvas.writeSprite( modeSprites[ CCStaticVar.currentWorld ], 0, 0, 14, 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F, 0.0F, false, false );
			}
			else
			{
        Gbd.canvas.writeSprite( modeSprites[ CCStaticVar.currentWorld ], 0, 0, 14 );
			}
		}
	}
  
	public final void finish()
	{
		switch( pendingChoice )
		{
			case STYLE_TOGGLE:
			{
        // XOR with 1 flips 0 and 1, and the store is saved at once. Input reopens because the
        // screen stays up.
        CCStaticVar.ballStyle ^= 1;
        CCMain.store.save();
				inputEnabled = true;
			}
			break;

			case QUIT:
          // Quit leaves inputEnabled false; fadeOutCompleted takes over when the fade ends.
          Gbd.canvas.startAction( CCActionType.FadeOutToBlack, 1, 0.2F );  
        
			break;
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
			Gbd.canvas.setTextVisible( 2, false );
			if( mMode == 0 )
        CCGameRenderer.gameMain.switchScene( 1 );
			else 
        CCGameRenderer.gameMain.setScene( 4 );
		}
	}

	/**
	 * Call before each showing: started false makes the next draw restart the fade-in, and input
	 * stays closed until it ends.
	 */
	public void init( int mode )
	{
		started      = false;
		mMode   = mode;
		inputEnabled = false;
    
		selectedIndex  = -1;
		pendingChoice  = -1;
		pressTimer     = 0.0F;
	}


	@Override
	public boolean onKeyDown( int keyCode, KeyEvent event )
	{
		return false;
	}

	@Override
	public boolean onKeyUp( int keyCode, KeyEvent event )
	{
		synchronized( this )
		{
			// While input is closed, key-ups are consumed. Back acts exactly like the quit button.
			if( !inputEnabled ) return true;
			switch (keyCode) 
			{
				case KeyEvent.KEYCODE_BACK:
        {
          if( CCStaticVar.soundEnabled == 1 ) Gbd.audio.playSound( 0, 12 );
					selectedIndex = QUIT;
					pendingChoice = QUIT;
					inputEnabled  = false;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onTouchEvent( MotionEvent e )
	{
		synchronized( this )
		{
			// Only ACTION_DOWN is handled, and the first button hit wins. Other actions return
			// false, and everything is consumed while input is closed.
			if( inputEnabled )
			{
				switch( e.getAction() )
				{
          
					case MotionEvent.ACTION_DOWN:
					{
						int clickX = (int)e.getX();
						int clickY = (int)e.getY();
            
						for( int i=0; i<2; i++ )
						{
							if( Gbd.canvas.collideRectonSprite( clickX, clickY, 2, 2, 2, 2, clickSprites[ i ], buttonPositions[ i ][ 0 ], buttonPositions[ i ][ 1 ] ))
							{
                if( CCStaticVar.soundEnabled == 1 ) Gbd.audio.playSound( 0, 12 );
								inputEnabled  = false;
								selectedIndex = i;
								pendingChoice = i;
								
								return true;
							}
						}
					}
				}
				return false;
			}
      else
      {
        return true;
      }
		}
	}
}
