/*
 * Runs one level's screen. init copies the current level from CCStaticVar and resets the ball
 * list, menus, launcher and waiting ball; then update is called each frame. update gives the frame
 * to the first active overlay (pause, fail, pass, rate) and draws the board frozen behind it;
 * otherwise it draws, fires any shot queued by touch and steps the ball list. onTouchEvent checks
 * overlays in the same order, aims on move and queues a shot on release through shotPending and
 * the launch fields, which the next update consumes. The ball list is built around the same blast,
 * waiting ball, launcher and menu instances this class drives.
 */
package com.game.MarbleSaga2.Game;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.game.MarbleSaga2.CCMain;
import com.game.MarbleSaga2.menu.CCFail;
import com.game.MarbleSaga2.menu.CCPass;
import com.game.MarbleSaga2.menu.CCPause;
import com.game.MarbleSaga2.menu.CCRate;
import com.rabbit.gbd.Gbd;

public class CCGameScene implements CCObject 
{
	/**
	 * init clears this and the first load sets it, so drawLevelPicture, which render calls every
	 * frame, loads the level picture once per level.
	 */
	public boolean pictureDrawn;                               //关卡图片是否已载入
	public int levelIndex;                                     //关卡

	public CCPass passMenu = new CCPass();		//过关菜单
	public CCFail failMenu = new CCFail();                                      //失败菜单
	public CCBallBlast ballBlast = new CCBallBlast();                           //消除ball效果
	public CCWaitingBall waitingBall = new CCWaitingBall();                  //准备中待发ball
	public CCLauncher launcher = new CCLauncher();                          //发射器
	public CCRate  rateMenu = new CCRate();		// 评价界面
	/**
	 * Field initializers run in textual order, so the five objects passed here must be declared
	 * above this line or the ball list would get nulls; pauseMenu below depends on ballList the
	 * same way.
	 */
	public CCBallList ballList = new CCBallList(ballBlast, waitingBall, launcher, failMenu, passMenu);                              //ball池
	public CCPause pauseMenu = new CCPause(ballList);                           //暂停菜单
	/**
	 * Set on each off-launcher release and read by update when the queued shot is fired.
	 */
	public float launchAngle;
	public float launchRadians;
	/**
	 * Set by a release in onTouchEvent and cleared by the next non-overlay update whether or not
	 * the shot could fire, so several releases before that update give one shot.
	 */
	public boolean shotPending;
	
	/**
	 * Indexed by CCStaticVar.currentWorld in render. With six entries, that value must stay in
	 * 0..5.
	 */
	public static final int[] stageSpriteIds = {
		634, 635, 636,  637, 638, 639
	};
	
	public void init()
	{
		// levelIndex also indexes levelImageNames, which has 108 entries, so the current level
		// must be in 0..107.
		levelIndex = CCStaticVar.currentLevel;
		ballList.setLevel(levelIndex);
		pauseMenu.init();
		failMenu.init();
		ballList.init();
		launcher.init(levelIndex);
		waitingBall.init(levelIndex);
		
		passMenu.bind(waitingBall, launcher);
		
		pictureDrawn = false;
		// update treats pauseRequested as a pause request, so clearing it here keeps a new level from
		// opening paused.
		CCStaticVar.pauseRequested = false;
		// Drops a shot queued on the previous level so it can't fire on the first frame.
		shotPending = false;
	}
	
	/***********************************************************
	 * 载入关卡图片
	 ***********************************************************/
	public final void drawLevelPicture()
	{
		// The rate check sits inside this branch, so it runs only when the picture is loaded, not
		// every frame.
		if (pictureDrawn == false) {					//载入游戏场景资料（关卡图片）
			CCMain.drawPicture(levelImageNames[levelIndex]);
			pictureDrawn = true;
			
			// The rate prompt needs all of these: rated is 0, rateLater is off, more than
			// 20*60*1000 = 1,200,000 ms have passed since playStartTime, and levelIndex is at least 18.
			if (CCStaticVar.rated == 0 && CCStaticVar.rateLater == false) {
				if (System.currentTimeMillis() - CCStaticVar.playStartTime > 20 * 60 * 1000) {
					if(levelIndex >= 18) {
						rateMenu.show();
					}
				}
			}
		}
	}
	
	/***********************************************************
	 * 游戏画面更新
	 ***********************************************************/
	@Override
	public void update(float time)
	{
		// Overlays are tried in a fixed order and the first active one takes the whole frame.
		// render(0f) draws the board with no elapsed time, so balls and animations stay still
		// behind it, and clearing pauseRequested drops any request made while an overlay is up
		// rather than opening pause after it closes.
		if (pauseMenu.isPaused()) {
			CCStaticVar.pauseRequested = false;
			render(0f);	
			pauseMenu.render(time);					//画面继续更新
			pauseMenu.update(time);
			
			return;
		}
		
		if (failMenu.isActive()) {
			CCStaticVar.pauseRequested = false;
			render(0f);
			failMenu.draw(time);
			failMenu.logic(time);
			
			return;
		}
		
		if (passMenu.isActive()) {
			CCStaticVar.pauseRequested = false;
			render(0f);
			passMenu.drawPass(time);
			passMenu.update(time);
			
			return;
		}

		if (rateMenu.isActive()) {
			CCStaticVar.pauseRequested = false;
			render(0f);
			rateMenu.render(time);
			rateMenu.update(time);
			return;
		}

		// The pause menu is shown now but first drawn on the next frame, through the isPaused
		// branch above.
		if (CCStaticVar.pauseRequested) {		//请求暂停，弹出暂停菜单
			pauseMenu.show();
			CCStaticVar.pauseRequested = false;
			render(0f); 
			return;
		}
		
		// Only this path passes the real frame time, so the board advances only while no overlay
		// is up.
		render(time);
		
		if (shotPending) {
			// If any of the three is busy the shot is not fired, yet shotPending is still cleared
			// below, so the tap is lost rather than held.
			if (launcher.isIdle() && waitingBall.isIdle() && ballList.isInteractive()) {
				if (CCStaticVar.soundEnabled == 1) {
					if (waitingBall.getNextBall() != 8) {
						Gbd.audio.playSound(0, 8, false, 1.0f, 0.6f);
					}else {
						Gbd.audio.playSound(10, 13);					
					}	
				}
				
				// Recoil offsets are 8*sin and 8*cos of launchRadians; touch always sets it to
				// PI/2, giving about (8, 0), so the launcher kicks 8 pixels toward smaller x and
				// back.
				launcher.setState(1, (float)(8 * Math.sin(launchRadians)), (float)(8 * Math.cos(launchRadians)));
				if (waitingBall.getNextBall() == 6) {
					ballList.stopEffect();
				}
				
				// The shot takes the angle and target stored on release; the next ball is read
				// before the waiting ball is set to PICK.
				ballList.addShot(waitingBall.getNextBall(), launchAngle, launchRadians, waitingBall.getTargetX(), waitingBall.getTargetY());
				waitingBall.setState(CCWaitingBall.PICK);
			}
			
			shotPending = false;
		}
		
		ballList.update(time);//关卡主逻辑
		
		// The waiting ball's state steps only while the ball list is not idle.
		if (!ballList.isIdle()) {
			waitingBall.updateState(time);
		}
	}
	
	/***********************************************************
	 * 画面更新
	 ***********************************************************/
	public final void render(float time)
	{
		drawLevelPicture();
		// The ball list is drawn first, then the blast effect, the waiting balls and launcher, and
		// the stage sprite.
		ballList.updateAndDraw(time);//绘制主逻辑
		ballBlast.render(time);
		// launcher.update both draws and animates, so while the list is launching or the fail menu
		// is up the launcher and waiting balls are neither drawn nor advanced.
		if (!ballList.isLaunching() 
				&& !failMenu.isActive()) {
			waitingBall.drawBalls(time);
			launcher.update(time);
		}
		
		// Both branches draw the same stage sprite at (0, 0) with depth 11; the paused one uses
		// the long overload, passing 0 in the slots CCNode.draw uses for red, green and blue.
		if (CCStaticVar.isPaused) {
			Gbd.canvas.writeSprite(stageSpriteIds[CCStaticVar.currentWorld], 0, 0, 11, 0, 0, 0, 1f, 
						1f, 1f, 0f, false, false);
		}else {
			Gbd.canvas.writeSprite(stageSpriteIds[CCStaticVar.currentWorld], 0, 0, 11);
		}
		
	}

	/**
	 * Key-down events are never consumed.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return false;
	}

	/**
	 * Back opens the pause menu and returns true only when no overlay is active; in every other
	 * case the key is left unhandled. It holds the same monitor as onTouchEvent, so the two
	 * handlers don't interleave.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		synchronized (this) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				if (pauseMenu.isPaused()) {
					return false;
				}
				if (failMenu.isActive()) {
					return false;
				}
				if (passMenu.isActive()) {
					return false;
				}
				if (rateMenu.isActive()) {
					return false;
				}

				pauseMenu.show();
				return true;
				
			default:
				break;
			}
		}
		
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		synchronized (this) {
			int mx,my;
			// Overlays are checked in the same order as in update; each takes only presses and
			// returns false for other actions.
			if (pauseMenu.isPaused()) {					//暂停状态，只对暂停界面做出处理
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					pauseMenu.selectButtonAt((int)event.getX(), (int)event.getY());
					return true;
				}
				
				return false;
			}
			
			if (failMenu.isActive()) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					failMenu.selectAt((int)event.getX(), (int)event.getY());	//检查活动区域
					return true;
				}
				
				return false;
			}
			
			if (passMenu.isActive()) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					passMenu.onTouch((int)event.getX(), (int)event.getY());
					return true;
				}
				
				return false;
			}
			
			if (rateMenu.isActive()) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					rateMenu.selectButtonAt((int)event.getX(), (int)event.getY());
					return true;
				}
				
				return false;
			}
			
			
			// A press outside overlays is only tested against the pause button and always returns
			// true, so aiming follows moves and firing waits for the release.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {					//按下暂停键
				mx = (int)event.getX();
				my = (int)event.getY();

                //暂停键的碰撞检测
				if (Gbd.canvas.collideRectonSprite(mx, my, 2, 2, 2, 2, 971, 458, 778)) {
					pauseMenu.show();
					if (CCStaticVar.soundEnabled == 1) {
						Gbd.audio.playSound(0, 12);
					}
				} 

				return true;
			}
			
			// 根据手指位置调整发射器
			if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_DOWN) {
				// The top 72 pixels are ignored for aiming, but the event is still consumed.
				if (event.getY() < 72) { // 顶部区域不响应
					return true;
				}
                //点在发射器以外时瞄准
				boolean onLauncher = Gbd.canvas.collideRectonSprite((int)event.getX(), (int)event.getY(), 1, 1, 1, 1, 432, 40, 480);
	
				if (!onLauncher) {
					// radians is fixed at PI/2, so angle is 180 - 90 = 90: the aim stays
					// horizontal and only the finger's y moves the launcher base, the target (90,
					// y) and the origin (40, y).
					float radians = (float)(Math.PI / 2);
					float angle = 180 - (float)(radians * 180.0 / Math.PI);
					launcher.setBaseY(event.getY());
					launcher.setAngle(angle);
					waitingBall.setAngle(angle);
					waitingBall.setTarget(90, event.getY());
					waitingBall.setOrigin(40, event.getY());
					// The cursor is taken from the waiting ball's target set just above.
					ballList.setCursor(waitingBall.getTargetX(), waitingBall.getTargetY());
				}

				return true;
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				float lastX = event.getX();
				float lastY = event.getY();
				
				if (lastY < 72) {
					return true;
				}
				
				boolean onLauncher = Gbd.canvas.collideRectonSprite((int)lastX, (int)lastY, 1, 1, 1, 1, 432, 40, launcher.getBaseY());
				
				// Releasing off the launcher aims as a move does and queues a shot; releasing on
				// it swaps balls, but only when everything is idle and the next ball is not 6, 7
				// or 8.
				if (!onLauncher) {
					launchRadians = (float)(Math.PI / 2);
					launchAngle = 180 - (float)(launchRadians * 180.0 / Math.PI);
					launcher.setBaseY(event.getY());
					launcher.setAngle(launchAngle);
					waitingBall.setAngle(launchAngle);
					waitingBall.setTarget(90, event.getY());
					waitingBall.setOrigin(40, event.getY());
					ballList.setCursor(waitingBall.getTargetX(), waitingBall.getTargetY());
					
					shotPending = true;

				} else if (launcher.isIdle() 
						&& waitingBall.isIdle() 
						&& ballList.isInteractive() 
						&& waitingBall.getNextBall() != 6 
						&& waitingBall.getNextBall() != 7
						&& waitingBall.getNextBall() != 8) {
					waitingBall.setState(CCWaitingBall.PASS);
					// The hint is turned off only when the swap changes which ball is next.
					if (waitingBall.getNextBall() != waitingBall.getCurrentBall()) {
						ballList.disableHint();
					}
					
					if (CCStaticVar.soundEnabled == 1) {
						Gbd.audio.playSound(1, 9);
					}
				}
				
				return true;
			}
		}
		
		// Actions other than press, move and release, such as cancel, fall through here unhandled.
		return false;
	}
	
	
	/**
	 * Indexed by levelIndex, so the array order, not the number in the file name, maps level to
	 * picture: level 0 loads scr_level061.tex.
	 */
	public final static String[] levelImageNames = {
			"scr_level061.tex", "scr_level001.tex", "scr_level003.tex", "scr_level005.tex",
			"scr_level006.tex", "scr_level015.tex", "scr_level018.tex", "scr_level020.tex",
			"scr_level021.tex", "scr_level035.tex", "scr_level037.tex", "scr_level038.tex", "scr_level040.tex",
			"scr_level059.tex", "scr_level062.tex", "scr_level063.tex", "scr_level102.tex",
			"scr_level075.tex", "scr_level002.tex", "scr_level008.tex", "scr_level010.tex",
			"scr_level065.tex", "scr_level067.tex", "scr_level070.tex", "scr_level071.tex", "scr_level074.tex",
			"scr_level082.tex", "scr_level085.tex", "scr_level087.tex", "scr_level090.tex", "scr_level092.tex",
			"scr_level093.tex", "scr_level097.tex", "scr_level104.tex", "scr_level106.tex", "scr_level107.tex",
			"scr_level004.tex", "scr_level007.tex", "scr_level013.tex", "scr_level014.tex", "scr_level016.tex",
			"scr_level017.tex", "scr_level019.tex", "scr_level022.tex", "scr_level033.tex", "scr_level034.tex",
			"scr_level036.tex", "scr_level039.tex", "scr_level041.tex", "scr_level043.tex", "scr_level064.tex",
			"scr_level066.tex", "scr_level069.tex", "scr_level072.tex", 
			
			"scr_level009.tex", "scr_level011.tex", "scr_level023.tex", "scr_level025.tex", "scr_level026.tex",
			"scr_level027.tex", "scr_level028.tex", "scr_level030.tex", "scr_level031.tex", "scr_level044.tex",
			"scr_level046.tex", "scr_level047.tex", "scr_level048.tex", "scr_level050.tex", "scr_level076.tex",
			"scr_level077.tex", "scr_level084.tex", "scr_level095.tex",
			
			"scr_level012.tex", "scr_level032.tex", "scr_level042.tex", "scr_level045.tex", "scr_level051.tex",
			"scr_level054.tex", "scr_level056.tex", "scr_level057.tex", "scr_level058.tex", "scr_level073.tex",
			"scr_level086.tex", "scr_level088.tex", "scr_level089.tex", "scr_level091.tex", "scr_level094.tex",
			"scr_level096.tex", "scr_level099.tex", "scr_level105.tex", 
			
			"scr_level024.tex", "scr_level029.tex", "scr_level049.tex", "scr_level052.tex", "scr_level068.tex",
			"scr_level053.tex", "scr_level055.tex", "scr_level060.tex", "scr_level078.tex", "scr_level081.tex",
			"scr_level083.tex", "scr_level098.tex", "scr_level100.tex",
			
			"scr_level079.tex", "scr_level101.tex", "scr_level103.tex", "scr_level108.tex",
			
			"scr_level080.tex",

	};
}
