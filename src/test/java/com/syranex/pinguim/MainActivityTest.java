/*
 * Runs MainActivity under Robolectric and checks the classes it ties together. setUp switches off
 * native loading and clears BlockIdGame's static hooks, so every assertion sees only what onCreate
 * sets. The helpers fetch the activity's root layout, fake connectivity through the shadow
 * ConnectivityManager, and run the main looper. The looper has to run because the effects of the
 * ad hooks show only after it does. The tests cover the layout and hooks, banner visibility, the
 * full-screen ad, the wake lock and the preferences.
 */
package com.syranex.pinguim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.google.ads.AdView;
import com.syranex.pinguim.neg.services.SoundManager;
import com.syranex.pinguim.neg.services.input.InputController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.util.ReflectionHelpers;

/** The Android start under Robolectric: MainActivity and the classes it joins. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	MainActivity activity;

	@Before
	public void setUp() {
		// AndroidApplication's static initializer would load libgdx.so.
		GdxNativesLoader.disableNativesLoading = true;
		// Resetting the statics keeps values left by an earlier test from passing the instanceof
		// checks below.
		BlockIdGame.runningAndroid = false;
		BlockIdGame.wakeLockController = null;
		BlockIdGame.admobController = null;
		BlockIdGame.reportSender = null;
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static ViewGroup layout(android.app.Activity a) {
		// The content frame's first child is the RelativeLayout that onCreate passed to
		// setContentView.
		return (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
	}

	void online(boolean on) {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Passing null as the active network makes MainActivity.isOnline return false. The
		// connected Wi-Fi info makes it return true.
		shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
	}

	static void idle() {
		// Runs all tasks posted to the main looper, so posted ad changes are applied before the
		// assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void setupLaysOutGameAndBannerAndSetsHooks() {
		assertSame(MainApplication.class, activity.getApplication().getClass());
		ViewGroup layout = layout(activity);
		assertEquals(2, layout.getChildCount());
		// Index 0 is the view libGDX created for the game, and index 1 is the banner added after
		// it.
		assertSame(((AndroidGraphics) Gdx.graphics).getView(), layout.getChildAt(0));
		assertTrue(layout.getChildAt(1) instanceof AdView);
		assertTrue(BlockIdGame.runningAndroid);
		assertTrue(BlockIdGame.wakeLockController instanceof AndroidWakeLockController);
		assertTrue(BlockIdGame.admobController instanceof AndroidAdmobController);
		assertTrue(BlockIdGame.reportSender instanceof DummyAndroidReportSender);
	}

	@Test
	public void bannerShowsOnlineHidesAndStaysAsItWasOffline() {
		// The test expects these outcomes in turn: showAd while online shows the banner; showAd
		// while offline leaves it as it was; hideAd hides it even offline; and showAd while
		// offline keeps it hidden.
		View banner = layout(activity).getChildAt(1);
		online(true);
		BlockIdGame.admobController.showAd();
		idle();
		assertEquals(View.VISIBLE, banner.getVisibility());
		online(false);
		BlockIdGame.admobController.showAd();
		idle();
		assertEquals(View.VISIBLE, banner.getVisibility());
		BlockIdGame.admobController.hideAd();
		idle();
		assertEquals(View.GONE, banner.getVisibility());
		BlockIdGame.admobController.showAd();
		idle();
		assertEquals(View.GONE, banner.getVisibility());
	}

	@Test
	public void bigAdOpensFullScreenActivityOnlineOnlyAndCloseFinishesIt() {
		online(false);
		BlockIdGame.admobController.showBigAd();
		idle();
		// While offline, showBigAd starts no activity at all.
		assertNull(shadowOf(activity).getNextStartedActivity());

		online(true);
		BlockIdGame.admobController.showBigAd();
		idle();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(AdmodFullScreenActivity.class.getName(), started.getComponent().getClassName());

		// The started activity is built from the captured intent, so it gets exactly what the hook
		// sent.
		AdmodFullScreenActivity bigAd = Robolectric.buildActivity(AdmodFullScreenActivity.class, started).setup().get();
		ViewGroup layout = layout(bigAd);
		assertTrue(layout.getChildAt(0) instanceof AdView);
		// The full-screen layout holds the AdView first and the close button second.
		Button close = (Button) layout.getChildAt(1);
		assertEquals("Close", close.getText().toString());
		assertFalse(bigAd.isFinishing());
		close.performClick();
		assertTrue(bigAd.isFinishing());
	}

	@Test
	public void wakeLockHoldsScreenLockTaggedRomarinhoAndReleasesTwice() {
		BlockIdGame.wakeLockController.acquire();
		PowerManager.WakeLock wl = ShadowPowerManager.getLatestWakeLock();
		assertTrue(wl.isHeld());
		assertEquals("Romarinho", shadowOf(wl).getTag());
		// The low 16 bits of mFlags hold the lock level. The mask drops any extra flag bits before
		// the level is compared.
		assertEquals(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, (int) ReflectionHelpers.getField(wl, "mFlags") & 0xffff);
		BlockIdGame.wakeLockController.release();
		assertFalse(wl.isHeld());
		// The test expects a second release to complete without throwing, even though the lock is
		// no longer held.
		BlockIdGame.wakeLockController.release();
	}

	@Test
	public void preferencesRoundTripThroughAndroidBackend() {
		// Gdx.app is the AndroidApplication here, so prefs are AndroidPreferences over SharedPreferences.
		PreferencesManager.loadPreferences();
		PreferencesManager.prefs.putBoolean("sound", false);
		PreferencesManager.prefs.putInteger("touch", InputController.TOUCH_MIMEO);
		PreferencesManager.prefs.flush();
		// Reading the SharedPreferences file directly confirms that flush wrote the value through
		// to the Android store.
		assertFalse(activity.getSharedPreferences("my-preferences", Context.MODE_PRIVATE).getBoolean("sound", true));

		// Reloading copies the stored values back into the SoundManager and InputController
		// statics.
		PreferencesManager.loadPreferences();
		assertFalse(SoundManager.enabled);
		assertEquals(InputController.TOUCH_MIMEO, InputController.touchOption);
	}
}
