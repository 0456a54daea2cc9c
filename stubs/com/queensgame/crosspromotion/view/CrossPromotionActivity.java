/*
 * Stand-in for the cross-promotion library's more-games page (an ad service, not rebuilt): a
 * pager, a loading view and a row of dots, filled by the game's CrossPromotionRefresher when the
 * page is created.
 */
package com.queensgame.crosspromotion.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.CrossPromotionRefresher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;

public class CrossPromotionActivity extends Activity {
	private Pager viewPager;
	private final ArrayList<View> pageList = new ArrayList<View>();
	private ProgressBar loadingView;
	private LinearLayout pointLayout;
	public ImageView selectedPoint;

	/** The pager: its adapter shows the pages of the page list. */
	public class Pager extends LinearLayout {
		private final Adapter adapter = new Adapter();

		public Pager() {
			super(CrossPromotionActivity.this);
		}

		public Adapter getAdapter() {
			return adapter;
		}
	}

	public class Adapter {
		public void notifyDataSetChanged() {
			viewPager.removeAllViews();
			for (View page : pageList)
				viewPager.addView(page);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout content = new LinearLayout(this);
		content.setOrientation(LinearLayout.VERTICAL);
		viewPager = new Pager();
		loadingView = new ProgressBar(this);
		pointLayout = new LinearLayout(this);
		content.addView(viewPager);
		content.addView(loadingView);
		content.addView(pointLayout);
		setContentView(content);
		new CrossPromotionRefresher(this, this).run();
	}

	public static Pager getViewPager(CrossPromotionActivity activity) {
		return activity.viewPager;
	}

	public static ArrayList<View> getPageList(CrossPromotionActivity activity) {
		return activity.pageList;
	}

	public static ProgressBar getLoadingView(CrossPromotionActivity activity) {
		return activity.loadingView;
	}

	public static LinearLayout getPointLayout(CrossPromotionActivity activity) {
		return activity.pointLayout;
	}

	public static void setSelectedPoint(CrossPromotionActivity activity, ImageView point) {
		activity.selectedPoint = point;
	}
}
