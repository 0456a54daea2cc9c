/*
 * Stand-in for the engine's host activity (com.rabbit.gbd): it fills Gbd, shows an empty
 * RelativeLayout and runs the renderer's frames on the main thread every 16 ms. It draws nothing.
 */
package com.rabbit.gbd.application;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.rabbit.gbd.Gbd;
import com.rabbit.gbd.audio.CCAudio;
import com.rabbit.gbd.files.CCFiles;
import com.rabbit.gbd.graphics.CCGraphics;
import com.rabbit.gbd.graphics.g2d.CCCanvas;
import com.rabbit.gbd.graphics.g2d.CCFontCache;
import com.rabbit.gbd.surfaceview.CCUserRenderer;

public class CCAndroidApplication extends Activity {
	public static final long FRAME_MILLIS = 16;

	private RelativeLayout layout;
	private CCUserRenderer renderer;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			renderer.onDrawFrame();
			Gbd.canvas.advance(FRAME_MILLIS / 1000f);
			handler.postDelayed(this, FRAME_MILLIS);
		}
	};

	public void initialize(Activity activity, CCUserRenderer renderer, int width, int height, int a, int b) {
		this.renderer = renderer;
		Gbd.app = this;
		Gbd.graphics = new CCGraphics(width, height);
		Gbd.files = new CCFiles();
		Gbd.canvas = new CCCanvas();
		Gbd.audio = new CCAudio();
		Gbd.fontCache = new CCFontCache();
		layout = new RelativeLayout(activity);
		activity.setContentView(layout);
		renderer.onCreate();
		renderer.onSurfaceChanged(null, width, height);
		handler.postDelayed(frame, FRAME_MILLIS);
	}

	public RelativeLayout getLayout() {
		return layout;
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (renderer != null)
			renderer.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (renderer != null)
			renderer.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacks(frame);
		if (renderer != null)
			renderer.onDestory();
	}
}
