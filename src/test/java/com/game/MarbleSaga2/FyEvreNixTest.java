/*
 * Tests the FyEvreNix glue through logged messages. The ad manager must follow each activity
 * lifecycle step in order. An analytics session must open on start and end on stop, but only when
 * the package metadata supplies a key.
 */
package com.game.MarbleSaga2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.evreNix.FyEvreNix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class FyEvreNixTest {
	@Test
	public void startShowsTheBannerOpensAFlurrySessionAndFollowsTheActivity() {
		// flurryStarted is static and survives between tests, so each test clears it first.
		FyEvreNix.flurryStarted = false;
		GameDriver game = new GameDriver().start().run(1);
		assertTrue(FyEvreNix.flurryStarted);
		assertEquals(Arrays.asList("init FLURRY_KEY_PLACEHOLDER", "onStartSession"), messages("FlurryAgent"));

		// Two pause and resume rounds, then stop and destroy. Every callback must appear as one ad
		// log line in this order, and the session must end once.
		game.controller.pause().resume().pause().stop().destroy();
		assertEquals(Arrays.asList("init true", "showBanner top", "onStart", "onResume", "start", "start task",
				"onPause", "onResume", "onPause", "onStop", "onDestroy"), messages("AdManager"));
		assertEquals(Arrays.asList("init FLURRY_KEY_PLACEHOLDER", "onStartSession", "onEndSession"),
				messages("FlurryAgent"));
	}

	@Test
	public void withoutAFlurryKeyNoSessionRuns() {
		FyEvreNix.flurryStarted = false;
		String name = RuntimeEnvironment.getApplication().getPackageName();
		// Removes the application's metadata, so no analytics key can be found.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(name)
				.applicationInfo.metaData = null;
		GameDriver game = new GameDriver().start();
		game.controller.pause().stop();
		assertFalse(FyEvreNix.flurryStarted);
		assertEquals(Arrays.asList(), messages("FlurryAgent"));
		assertTrue(messages("AdManager").contains("onStop"));
	}

	private static List<String> messages(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
	}
}
