/*
 * Static entry points the game calls to set up its ad, cross-promotion, Flurry and Facebook SDKs
 * and to drive them through the activity lifecycle. applicationInit needs only a Context, while
 * init stores the Activity in mActivity, which start, onStart, onStop and moregames use later, so
 * init has to run before them. The lifecycle methods forward to AdManager and add Flurry session
 * calls only when Flurry set up successfully.
 */
package com.evreNix;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.RelativeLayout;

import com.facebook.FacebookSdk;
import com.flurry.android.FlurryAgent;

import unnamed.AdConfig;
import unnamed.AdEventListener;
import unnamed.AdManager;
import unnamed.AdStartTask;
import unnamed.AppInitHelper;
import unnamed.CrossPromotionManager;

public class FyEvreNix {
    public native static void nativeInit(String packageName);

    public static boolean adsEnabled;
    public static Activity mActivity;
    public static boolean flurryStarted;

    static {
        // Loads the native library when the class is first used, so nativeInit is bound before
        // applicationInit calls it.
        System.loadLibrary("cc");
    }

    public static void applicationInit(Context context) {
        nativeInit(context.getPackageName());
        AdConfig.init(context);
        AppInitHelper.init(context);
    }

    public static void init(Activity activity, RelativeLayout relativeLayout) {
        mActivity = activity;
        AdManager.init(activity, relativeLayout, true, new AdEventListener());
        CrossPromotionManager.getInstance().init(activity, null);
        AdConfig.setActivity(activity);

        try {
            // The key comes from the manifest meta-data entry Flurry_key; any failure, for example
            // a missing meta-data bundle, leaves flurryStarted false, so onStart and onStop then
            // leave Flurry alone.
            FlurryAgent.init(activity, activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("Flurry_key"));
            flurryStarted = true;
        } catch (Exception e) {
        }

        FacebookSdk.sdkInitialize(activity.getApplicationContext());
    }

    public static void start() {
        AdManager.start();
        mActivity.runOnUiThread(new AdStartTask());
    }

    public static void onResume() {
        AdManager.onResume();
    }

    public static void onPause() {
        AdManager.onPause();
    }

    public static void onDestroy() {
        AdManager.onDestroy();
    }

    public static void onStart() {
        AdManager.onStart();
        if (flurryStarted)
            FlurryAgent.onStartSession(mActivity);
    }

    public static void onStop() {
        AdManager.onStop();
        if (flurryStarted)
            FlurryAgent.onEndSession(mActivity);
    }

    public static void moregames() {
        CrossPromotionManager.getInstance().showMoreGames(mActivity, "en", "false");
    }

    public static void showBannerTop() {
        AdManager.showBanner("top");
    }

    public static void showInterstitialAd() {
        AdManager.showInterstitial();
    }
}
