/*
 * Checks the more-games path. The static moregames call starts CrossPromotionActivity from the
 * game activity, and CrossPromotionRefresher lays the promotion list out as pages with one dot
 * each. The list lives on the CrossPromotionManager singleton, so clearPromotions resets it after
 * every test.
 */
package com.game.MarbleSaga2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.CrossPromotionRefresher;
import android.view.View;

import com.evreNix.FyEvreNix;
import com.queensgame.crosspromotion.view.CrossPromotionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.CrossPromotionManager;

@RunWith(RobolectricTestRunner.class)
public class MoreGamesTest {
	@After
	public void clearPromotions() {
		// The singleton outlives each test; without this reset, a list set in one test would keep
		// the loading view hidden in another.
		CrossPromotionManager.getInstance().promotionList = null;
	}

	@Test
	public void moreGamesOpensThePromotionPage() {
		GameDriver game = new GameDriver().start();
		FyEvreNix.moregames();
		Intent started = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(CrossPromotionActivity.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void refresherBuildsOnePageAndDotPerNinePromotions() {
		// Ten entries at nine per page make two pages: one of nine and one holding the tenth.
		CrossPromotionManager.getInstance().promotionList = new ArrayList<>(Collections.nCopies(10, "game"));
		CrossPromotionActivity page = Robolectric.buildActivity(CrossPromotionActivity.class).setup().get();
		// The refresher runs on this thread, so the pages and dots exist before the asserts.
		new CrossPromotionRefresher(page, page).run();

		assertEquals(2, CrossPromotionActivity.getPageList(page).size());
		assertEquals(2, CrossPromotionActivity.getViewPager(page).getChildCount());
		assertEquals(2, CrossPromotionActivity.getPointLayout(page).getChildCount());
		// The first dot starts as the selected one.
		assertSame(CrossPromotionActivity.getPointLayout(page).getChildAt(0), page.selectedPoint);
		assertEquals(View.GONE, CrossPromotionActivity.getLoadingView(page).getVisibility());
	}

	@Test
	public void withoutPromotionsOnlineTheLoadingViewShows() {
		// With promotionList never set, the page keeps its loading view up and builds no pages or
		// dots.
		CrossPromotionActivity page = Robolectric.buildActivity(CrossPromotionActivity.class).setup().get();
		assertEquals(View.VISIBLE, CrossPromotionActivity.getLoadingView(page).getVisibility());
		assertTrue(CrossPromotionActivity.getPageList(page).isEmpty());
		assertEquals(0, CrossPromotionActivity.getPointLayout(page).getChildCount());
	}
}
