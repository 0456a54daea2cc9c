/*
 * Holds every game scene and routes frames and input to the current one, chosen by a state number
 * from 0 to 6. init has to run first: it creates the shared buffers, the scenes, the back buffer
 * and the store, then starts the logo scene. switchScene re-initialises the chosen scene while
 * setScene only points at it, and drawPicture paints background images through the static back
 * buffer.
 */
package com.game.MarbleSaga2;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.game.MarbleSaga2.Game.CCGameScene;
import com.game.MarbleSaga2.Game.CCMapPath;
import com.game.MarbleSaga2.Game.CCObject;
import com.game.MarbleSaga2.Game.CCStaticVar;
import com.game.MarbleSaga2.Game.CCStore;
import com.game.MarbleSaga2.menu.CCHelp;
import com.game.MarbleSaga2.menu.CCLevel;
import com.game.MarbleSaga2.menu.CCLogoScene;
import com.game.MarbleSaga2.menu.CCMenu;
import com.game.MarbleSaga2.menu.CCStage;
import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.graphics.CCPicture;
import com.rabbit.gbd.graphics.CCPicture.Format;
import com.rabbit.gbd.utils.CCTimer;

public class CCMain implements CCObject {
	public CCStage stageScene;
	public CCLevel levelScene;
	public CCLogoScene logoScene;
	public CCGameScene gameScene;
	public CCMenu menuScene;
	public CCHelp helpScene;
	public static int currentState; // 当前状态
	// 游戏中的操作对象
	public CCObject currentScene = null;// 当前场景
	public static CCStore store;
	public static CCPicture backBuffer;

	public CCMain() {
		currentState = 0;
	}

	/**
	 * Loads bg//name from internal files, copies all of it into backBuffer at the origin, uploads
	 * the buffer to canvas texture 0 and frees the loaded picture; backBuffer exists only after
	 * init.
	 */
	public static void drawPicture(String name) {
		CCPicture bg = new CCPicture(Gbd.files.internal("bg//" + name));
		backBuffer.drawPicture(bg, 0, 0, 0, 0, bg.getWidth(), bg.getHeight());
		Gbd.canvas.updateTexture(0, backBuffer, 0, 0);
	    bg.dispose();
	}
	public void init() {
		int i;
		
		// 初始化静态变量的缓冲区
		CCStaticVar.creatBuffer();
		
		// 初始化地图路径的缓冲区
		CCMapPath.creatBuff();

		logoScene = new CCLogoScene();
		gameScene = new CCGameScene();
		menuScene = new CCMenu();
		stageScene = new CCStage();
		levelScene = new CCLevel();
		store = new CCStore();
		helpScene = new CCHelp();

		backBuffer = new CCPicture(480, 800, Format.RGB888);

		// The store is loaded before switchScene(0), so it is ready before any scene's init runs.
		store.load();

		// 启动程序
		switchScene(0);

		// Marks ball slots 6, 7 and 8 available on every start.
		for (i = 6; i < 9; i++) {
			CCStaticVar.ballAvailable[i] = true;
		}

		CCStaticVar.rateLater = false;
		CCStaticVar.soundChannel = 0;
		CCStaticVar.playStartTime = System.currentTimeMillis();
	}

	/**
	 * 切换场景
	 */
	public final void switchScene(int nextState) {
		// States 5 and 6 both use the help scene, started with 0 or 1; a number outside 0 to 6
		// changes currentState but keeps the old scene.
		currentState = nextState;
		switch (currentState) {
		case 0:
			logoScene.init();
			currentScene = logoScene;
			break;
		case 1:
			menuScene.init();
			currentScene = menuScene;
			break;
		case 2:
			stageScene.init();
			currentScene = stageScene;
			break;
		case 3:
			levelScene.init();
			currentScene = levelScene;
			break;
		case 4:
			gameScene.init();
			currentScene = gameScene;
			break;
		case 5:
			helpScene.init(0);
			currentScene = helpScene;
			break;
		case 6:
			helpScene.init(1);
			currentScene = helpScene;
			break;
		}
	}

	/**
	 * Unlike switchScene it skips init, so the target scene goes on with the state it already had.
	 */
	public final void setScene(int nextState) {
		currentState = nextState;
		switch (currentState) {
			case 0:
				currentScene = logoScene;
				break;
			case 1:
				currentScene = menuScene;
				break;
			case 2:
				currentScene = stageScene;
				break;
			case 3:
				currentScene = levelScene;
				break;
			case 4:
				currentScene = gameScene;
				break;
			case 5:
				currentScene = helpScene;
				break;
			case 6:
				currentScene = helpScene;
				break;
		}
	}

	/**
	 * 绘制游戏每一帧
	 */
	public void onDrawFrame() {
		
		float elapsedTime = CCTimer.getDeltaTime();
		
		// Caps each step at 0.05 s, so a 0.2 s stall advances the scene by only 0.05 s.
		if (elapsedTime > 0.05f) {
			elapsedTime = 0.05f;
		}
		
		if (null != currentScene) {
			currentScene.update(elapsedTime);
		}
	}

	@Override
	public void update(float dt) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		if (null != currentScene)
			return currentScene.onKeyDown(keyCode, msg);
		else
			return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent msg) {
		// Unlike onKeyDown, key-up and touch results from the scene are dropped and false is
		// returned.
		if (null != currentScene)
			currentScene.onKeyUp(keyCode, msg);
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (null != currentScene)
			currentScene.onTouchEvent(event);
		return false;
	}
}
