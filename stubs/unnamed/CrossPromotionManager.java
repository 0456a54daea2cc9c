/*
 * Stand-in for the cross-promotion service (an ad service, not rebuilt). It holds no promotions
 * until some are put in promotionList; showMoreGames opens CrossPromotionActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.queensgame.crosspromotion.view.CrossPromotionActivity;

import java.util.ArrayList;

public class CrossPromotionManager {
	public static final String TAG = "CrossPromotionManager";
	private static final CrossPromotionManager instance = new CrossPromotionManager();

	public ArrayList promotionList;

	public static CrossPromotionManager getInstance() {
		return instance;
	}

	public void init(Activity activity, Object listener) {
		Log.i(TAG, "init");
	}

	public void showMoreGames(Activity activity, String language, String flag) {
		Log.i(TAG, "showMoreGames " + language + " " + flag);
		activity.startActivity(new Intent(activity, CrossPromotionActivity.class));
	}

	public ArrayList getPromotionList() {
		return promotionList;
	}
}
