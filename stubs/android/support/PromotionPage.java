/*
 * Stand-in for the cross-promotion library's page view (an ad service, not rebuilt): one page
 * holds up to nine promotions of the list, from index * 9 on.
 */
package android.support;

import android.app.Activity;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class PromotionPage extends LinearLayout {
	public static final int PER_PAGE = 9;

	public final List promotions;

	public PromotionPage(Activity activity, int index, ArrayList list) {
		super(activity);
		promotions = list.subList(index * PER_PAGE, Math.min(list.size(), (index + 1) * PER_PAGE));
	}
}
