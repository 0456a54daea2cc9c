/*
 * Startup scene. init sets DRAWING1, so the first update draws scr_logo.tex, calls FyEvreNix.start
 * and moves to LOADING. The next update loads help text, sounds and the sprite ACT data, then
 * starts a fade-out and waits. fadeOutCompleted switches to scene 1 and starts menu music. Back at
 * any point ends the process.
 */
package com.game.MarbleSaga2.menu;

import android.os.Process;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.evreNix.FyEvreNix;
import com.game.MarbleSaga2.CCGameRenderer;
import com.game.MarbleSaga2.CCMain;
import com.game.MarbleSaga2.Game.CCObject;
import com.game.MarbleSaga2.Game.CCStaticVar;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.graphics.CCPicture;
import com.rabbit.gbd.graphics.action.CCActionType;
import com.rabbit.gbd.graphics.action.OnActionCompleted;

public class CCLogoScene implements CCObject, OnActionCompleted
{
	static final int LOADING     = 0;
	static final int FADING      = 1;
	static final int DRAWING0 = 2;
	static final int DRAWING1 = 3;
	
	/**
	 * Current step; it moves from DRAWING1 to LOADING to FADING, and fadeOutCompleted handles the
	 * rest.
	 */
	public int st;
	
	@Override
	public void update( float delta )
	{
		switch( st )
		{
			case LOADING:
			// Text layer 2 is loaded hidden; CCHelp makes it visible later.
			Gbd.canvas.loadText( "scr_help.tex", 2, 13 );
			Gbd.canvas.setTextVisible( 2, false );
			Gbd.audio.loadSound( "audio/sound.cfg", 1 );
			// The ACT data must be loaded with Begin, then initACT, then End, in this order.
			Gbd.canvas.loadACTBegin( "image/sprite.act" );
			Gbd.canvas.initACT( 0 );
			Gbd.canvas.loadACTEnd();
			// The listener is set right after the fade starts so fadeOutCompleted reaches this
			// scene.
			Gbd.canvas.startAction( CCActionType.FadeOutToBlack, 1, 0.2F );
			Gbd.canvas.setCompletionListener( this );
			st = FADING;
			break;
			
			case FADING:
			break;
			
			case DRAWING0:
			break;
			
			case DRAWING1:
			Gbd.canvas.loadText( 480, 800, 0, 0, 0, 0, CCPicture.Format.RGB888 );
			CCMain.drawPicture( "scr_logo.tex" );
			FyEvreNix.start();
			// Loading waits for the next update, so the logo is drawn first.
			st = LOADING;
			break;
		}
	}

	public void init()
	{
		st = DRAWING1;
	}

	@Override
	public void fadeOutCompleted() 
  {
    synchronized(this)
    {
      CCGameRenderer.gameMain.switchScene( 1 );
      // Menu music starts only when musicEnabled is 1.
      if( CCStaticVar.musicEnabled == 1 ) 
      {
        Gbd.audio.playMusic( 0, "audio/bgm_menu.mp3", true );
      }
    }
  }
  
	@Override
	public void fadeInCompleted()
	{
	}

	@Override
	public boolean onKeyDown( int keyCode, KeyEvent event )
	{
		return false;
	}

	@Override
	public boolean onKeyUp( int keyCode, KeyEvent event )
	{
		synchronized (this)
		{
			if( keyCode == KeyEvent.KEYCODE_BACK )
			{
				// Back on this screen ends the app's process outright.
				Process.killProcess( Process.myPid() );
				return true;
			}
		}
    
		return false;
	}
  
	@Override
	public boolean onTouchEvent( MotionEvent event )
	{
		return false;
	}
}
