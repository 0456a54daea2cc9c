/*
 * Rebuilds the cross-promotion pager and its page dots from the list CrossPromotionManager
 * currently holds. A run empties the pager and page list, chooses whether the loading view shows,
 * adds one PromotionPage per nine promotions, redraws one dot per page with the first marked
 * selected, and then tells the pager's adapter that its data changed. It reaches the screen only
 * through CrossPromotionActivity's static accessors, and because it changes views it has to run on
 * the UI thread.
 */
package android.support;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.queensgame.crosspromotion.R;
import com.queensgame.crosspromotion.view.CrossPromotionActivity;

import java.util.ArrayList;

import unnamed.CrossPromotionManager;

public final class CrossPromotionRefresher implements Runnable{
	public final CrossPromotionActivity promotionActivity;
	public final Activity activity;
	/**
	 * Keeps the screen whose views are rebuilt and the activity used as context for new pages,
	 * dots and the network check.
	 */
	public CrossPromotionRefresher(CrossPromotionActivity promotionActivity, Activity activity){
		this.promotionActivity = promotionActivity;
		this.activity = activity;
	}
	@Override
	public final void run() {
		if (CrossPromotionActivity.getViewPager(promotionActivity) != null) {
			CrossPromotionActivity.getViewPager(promotionActivity).removeAllViews();
			CrossPromotionActivity.getPageList(promotionActivity).clear();
		}
		ArrayList promotions = CrossPromotionManager.getInstance().getPromotionList();
		int promotionCount = 0;
		// With no list, the spinner shows only while connected. No pages are built because promotionCount
		// stays 0.
		if (promotions == null) {
			if (NetworkUtil.isConnected(activity))
				CrossPromotionActivity.getLoadingView(promotionActivity).setVisibility(View.VISIBLE);
			else
				CrossPromotionActivity.getLoadingView(promotionActivity).setVisibility(View.GONE);
		} else {
			CrossPromotionActivity.getLoadingView(promotionActivity).setVisibility(View.GONE);
			promotionCount = promotions.size();
		}
		// Ceiling of the count over nine: 10 promotions give 9/9+1 = 2 pages and 9 give 8/9+1 = 1,
		// but 0 gives -1/9, which truncates to 0, plus 1 = 1, so the next check forces 0.
		int pageCount = (promotionCount - 1) / 9 + 1;
		if (promotionCount == 0)
			pageCount = 0;
		for (int i = 0; i < pageCount; i++)
			CrossPromotionActivity.getPageList(promotionActivity).add(new PromotionPage(activity, i, promotions));
		CrossPromotionActivity.setSelectedPoint(promotionActivity, null);
		if (CrossPromotionActivity.getPointLayout(promotionActivity) != null) {
			CrossPromotionActivity.getPointLayout(promotionActivity).removeAllViews();
			float scale = promotionActivity.getResources().getDisplayMetrics().density;
			// The bitmap is decoded only to size each dot to the drawable and is recycled once
			// every dot exists; the gap after each dot is 5 dp turned into pixels by the screen
			// density.
			Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.cross_promotion_point_void);
			for (int i = 0; i < CrossPromotionActivity.getPageList(promotionActivity).size(); i++) {
				ImageView imageView = new ImageView(activity);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
				params.rightMargin = (int) (5 * scale);
				imageView.setLayoutParams(params);
				imageView.setBackgroundResource(R.drawable.cross_promotion_point_void);
				CrossPromotionActivity.getPointLayout(promotionActivity).addView(imageView);
				if (i == 0) {
					CrossPromotionActivity.setSelectedPoint(promotionActivity, imageView);
					imageView.setBackgroundResource(R.drawable.cross_promotion_point_real);
				}
			}
			bitmap.recycle();
		}
		// update
		try {
			// Any exception here, such as a missing pager or adapter, is ignored and the refresh
			// simply ends.
			CrossPromotionActivity.getViewPager(promotionActivity).getAdapter().notifyDataSetChanged();
		} catch (Exception e) {
		}
	}
}
