/*
 * Stage select for the current world: 18 stage slots, a play button and the world picture. The
 * first draw loads scr_stage.tex and starts a fade-in whose end enables input. A stage with global
 * index g = currentWorld*18+i is open when totalCoins > g. Tapping an open stage sets currentLevel
 * and selectedLevel; tapping the play button or pressing Back sets playPressIndex. draw runs the
 * press animation, sets pendingChoice and fades out. fadeOutCompleted goes to scene 2 for choice
 * 0, or to scene 4 with game music for choice 1.
 */
package com.game.MarbleSaga2.menu;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.game.MarbleSaga2.CCGameRenderer;
import com.game.MarbleSaga2.CCMain;
import com.game.MarbleSaga2.Game.CCObject;
import com.game.MarbleSaga2.Game.CCScoreDisplay;
import com.game.MarbleSaga2.Game.CCStaticVar;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.graphics.action.CCActionType;
import com.rabbit.gbd.graphics.action.OnActionCompleted;

public class CCLevel implements CCObject, OnActionCompleted
{
	public static final int[] levelNumberSprites =
	{
		955,
		956,
		957,
		958,
		959,
		960,
		961,
		962,
		963,
		964
	};

	public static final int[] playSprites =
	{
		935
	};

	public static final int[] pressedPlaySprites = 
	{
		965
	};

	public static final int[][] playPositions = 
	{
		{ 31,  729 }
	};
  
	/**
	 * Indexed by currentWorld, so six worlds, 0 to 5.
	 */
	public static final int[] worldSprites =
	{
		1120,
		1119,
		1118,
		1117,
		1116,
		1115
	};

	/**
	 * -1 or the pressed slot 0..17 within the current world.
	 */
	public int selectedLevel;
	public int playPressIndex;
	public int pendingChoice;
	/**
	 * Shared by both press animations; only one can start, because both handlers require the two
	 * indices to be -1.
	 */
	public float pressTimer;
  
	/**
	 * Scale of the new-stage marker, swinging between about 0.8 and 1.0.
	 */
	public float pulseScale;
	public boolean pulseShrinking;
  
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
			CCMain.drawPicture( "scr_stage.tex" );
			started = true;
			Gbd.canvas.startAction( CCActionType.FadeInFromBlack, 1, 0.2F );
			Gbd.canvas.setCompletionListener(this);
		}
    
		// 18 stages per world, laid out in 3 columns of 6
		for(int i=0; i<18; i++ )
		{ 
			// Example: world 1, slot 3 gives g = 21, so the stage is open once totalCoins is at
			// least 22.
			if(CCStaticVar.totalCoins > CCStaticVar.currentWorld * 18 + i)
			{
        // Column i/6 moves x left by 100 and row i%6 moves y down by 118. Slot 7 lands at x 222, y
        // 264.
        Gbd.canvas.writeSprite( 950, 322 -i /6 *100, i %6 *118 +146, 1 );

        int w = 0; 
				// One star sprite per earned star, each 19 px further down.
				while( w < CCStaticVar.stars[ CCStaticVar.currentWorld * 18 + i ] )
				{
					Gbd.canvas.writeSprite( 954, 322 -i /6 *100 -21, i %6 *118 +146 -20 +w *19, 1 );
					w++;         
        } 
        
        // Shows g+1, so stages are numbered from 1.
        CCScoreDisplay.drawScoreMiddle( CCStaticVar.currentWorld * 18 +i +1, 322 - i/6 * 100 +10, i%6 * 118 +146 -9, 18, levelNumberSprites, 1);
	
				if( CCStaticVar.newLevelMarks[ CCStaticVar.currentWorld * 18 + i ] == 1 ) 
				{
          Gbd.canvas.writeSprite
          (
            953, 
            322 -i /6 *100 +45, i %6 *118 +146,
            1,
            1.0F, 1.0F, 1.0F, 1.0F,
            pulseScale, pulseScale, 0.0F, 
            false,false
          );
				}
				continue;         
			}
			else
			{ 
        Gbd.canvas.writeSprite( 951, 322 - i/6 * 100, i%6 * 118 +146, 1 );
			}     
		}

		// At 0.4 per second a half swing of 0.2 takes 0.5s. The bound is checked after the step,
		// so the scale can pass 1.0 or 0.8 by one frame's step.
		if( !pulseShrinking )
    {  
      pulseScale += delta * 0.4F;
      if (pulseScale >= 1.0F) pulseShrinking = true;
    } 
    else 
    {  
      pulseScale -= delta * 0.4F;
      if (pulseScale <= 0.8F) pulseShrinking = false; 
    }
	  
		Gbd.canvas.writeSprite( worldSprites[ CCStaticVar.currentWorld ], 410, 434, 1 );
		
		Gbd.canvas.writeSprite( playSprites[ 0 ], playPositions[ 0 ][ 0 ], playPositions[ 0 ][ 1 ], 1 );

		// The play press highlights for 0.3s and fades out at 0.5s with choice 0.
		if(playPressIndex != -1)
		{
			pressTimer += delta;
			if( pressTimer <= 0.3F ) 
        Gbd.canvas.writeSprite( pressedPlaySprites[ 0 ], playPositions[ 0 ][ 0 ], playPositions[ 0 ][ 1 ], 1 );
      
			if( pressTimer >= 0.5F ) 
      {
        pressTimer = 0.0F;
        playPressIndex = -1;
			  pendingChoice = 0;
        Gbd.canvas.startAction( CCActionType.FadeOutToBlack, 1, 0.2F );
        inputEnabled = false;
      }
		}
    
		// A stage press highlights for 0.2s and fades out at 0.28s with choice 1.
		if( selectedLevel != -1 )
		{
			pressTimer += delta;
			if( pressTimer <= 0.2F ) 
        Gbd.canvas.writeSprite( 952, 322 -selectedLevel /6 *100, selectedLevel %6 *118 +146, 1 );

			if( pressTimer >= 0.28F ) 
      {
        pressTimer = 0.0F; 
        selectedLevel = -1;  
				pendingChoice = 1;
        Gbd.canvas.startAction( CCActionType.FadeOutToBlack, 1, 0.2F );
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
      // Choice 0 goes to scene 2. Choice 1 stops music, enters scene 4, and plays game music only
      // when musicEnabled is 1.
      switch( pendingChoice ) 
      {	

        case 0:
          CCGameRenderer.gameMain.switchScene( 2 );
          break;

        case 1:
          Gbd.audio.stopMusic( 0 );
          CCGameRenderer.gameMain.switchScene( 4 );
          
          if( CCStaticVar.musicEnabled == 1 ) 
          { 
            Gbd.audio.playMusic( 0, "audio/bgm_game.mp3", true );
          }
          break;
          
      }
    }
  }

	/**
	 * Also saves the store each time the screen is entered.
	 */
	public void init()
	{
		selectedLevel = -1;
		playPressIndex = -1;
		pressTimer = 0.0F;
		started = false;
		inputEnabled = false;  
    pulseScale = 0.8F;
    pulseShrinking = false;
    CCMain.store.save();
	}
  
	@Override
	public boolean onKeyUp( int keyCode, KeyEvent event )
	{
		synchronized(this)
		{
			if( !inputEnabled )
			{
				return true;
			}
      
			switch( keyCode ) 
			{
				// Back behaves like the play button, but only when no press is pending; it is
				// consumed either way.
				case KeyEvent.KEYCODE_BACK:
        {
					if( playPressIndex == -1 && selectedLevel == -1) 
					{
						playPressIndex = 0;
            if( CCStaticVar.soundEnabled == 1 ) 
              Gbd.audio.playSound( 0, 12 );    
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
				switch( e.getAction() ) 
				{
					case MotionEvent.ACTION_DOWN:
          {	
						if( playPressIndex == -1 && selectedLevel == -1 )
						{
							int x = (int)e.getX();
							int y = (int)e.getY();
							
							// The play button is tested first and with a wider margin (8) than the
							// stage slots (2).
							if( Gbd.canvas.collideRectonSprite( x, y, 8, 8, 8, 8, playSprites[ 0 ], playPositions[ 0 ][ 0 ], playPositions[ 0 ][ 1 ] ))
							{
								playPressIndex = 0;
                if(CCStaticVar.soundEnabled == 1) 
                  Gbd.audio.playSound( 0, 12 );    
								return true;
							}
              
							for( int i=0; i<18; i++ ) 
							{
								// Locked slots are never hit-tested, so they cannot be chosen.
								if(CCStaticVar.totalCoins > CCStaticVar.currentWorld * 18 + i)  
								{
									if( Gbd.canvas.collideRectonSprite( x, y, 2, 2, 2, 2, 950, 322 -i /6 *100, i %6 *118 +146 ))
									{
										selectedLevel = i;
                    // currentLevel is set at touch time, before the animation. The game and fail
                    // screens read this global index.
                    CCStaticVar.currentLevel = CCStaticVar.currentWorld * 18 + i; 
                    if( CCStaticVar.soundEnabled == 1 ) 
                      Gbd.audio.playSound( 0, 12 );    
										return true; 
									}
							  }
							}
						}
						// Every down event is consumed even without a hit. Other actions return
						// false, and all events are consumed while input is closed.
						return true;
					}
				}
				return false;
			}
		}
    
		return true;
	}

	@Override
	public boolean onKeyDown( int keyCode, KeyEvent event )
	{
		return false;
	}
}
