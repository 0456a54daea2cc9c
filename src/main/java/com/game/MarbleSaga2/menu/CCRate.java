/*
 * Two-button rate prompt built on CCButtonPanel. Callers check mActive: show sets it, and either
 * choice clears it. Rating opens a view intent for this app's package, then sets the rated flag
 * and saves it through CCMain.store so it persists. Later only sets the in-memory rateLater flag.
 */
package com.game.MarbleSaga2.menu;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.game.MarbleSaga2.CCMain;
import com.game.MarbleSaga2.Game.CCStaticVar;
import com.rabbit.gbd.Gbd;

/**
 * Rate prompt. Rating sets the saved rated mark; later sets rateLater, which holds only for
 * this run.
 */
public class CCRate extends CCButtonPanel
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

	public CCRate()
	{
		super( buttonSprites, pressedButtonSprites, buttonPositions );
	}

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

	@Override
	protected void choose( int choice )
	{
		switch( choice )
		{
			case RATE:
				// The cast throws ClassCastException if Gbd.app is not an Activity.
				Activity activity = (Activity) Gbd.app;
				activity.startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( "market://details?id=" + activity.getPackageName() )));
				// These steps run after startActivity. If starting the activity throws, rated is
				// not set or saved.
				CCStaticVar.rated = 1;
				CCMain.store.save();
				mActive = false;
				break;

			case LATER:
				CCStaticVar.rateLater = true;
				mActive = false;
				break;
		}
	}
}
