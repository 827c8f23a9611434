/*
 * Checks InterstitialAds2's three entry points: navigation to a next screen, back press, and the
 * on-create show, with AdsOn setting which network has priority. The pattern is to preload with
 * showFromPreferences or showOnCreate, idle so the load completes, then show. While an ad is up,
 * the next screen is held back and started only when the ad is dismissed, which also happens
 * during an idle. With ads off or nothing loaded, the intent starts at once. Each test resets the
 * static state and builds a plain Activity.
 */
package com.ralbevio.iemoji.iphonekeyboard.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.InterstitialAdHolder;
import app.ads.InterstitialAds;
import app.ads.InterstitialAds2;

/**
 * Counts and loaded ads are static, so each test starts from AdsOn.reset().
 */
@RunWith(RobolectricTestRunner.class)
public class AdsInterstitialTest {
    private Activity activity;
    /**
     * Intent does not override equals, so assertEquals against it checks that this very object was
     * started, not one that merely looks alike.
     */
    private final Intent next = new Intent("next.screen");

    @Before
    public void setUp() {
        AdsOn.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void navigationWithAdsOffStartsTheNextScreenAtOnce() {
        // With no ads preferences written, the call starts the intent at once.
        InterstitialAds2.showWithDestination(activity, next);
        assertEquals(next, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void navigationShowsTheLoadedGoogleAdAndOpensTheScreenOnDismiss() throws Exception {
        AdsOn.switchOn(activity, "AM").putString("InterstitialKey", "ca-app-pub-test/1").commit();
        InterstitialAds2.showFromPreferences(activity);
        AdsOn.idle();
        // The Google interstitial preloaded from the "InterstitialKey" unit.
        assertTrue(InterstitialAds.isInterstitialLoaded());

        InterstitialAds2.showWithDestination(activity, next);
        // The ad is showing, so the next screen waits; idling lets the ad be dismissed, and only
        // then is the intent started and the state set back to "StrClosed".
        assertNull(shadowOf(activity).getNextStartedActivity());
        AdsOn.idle();
        assertEquals(next, shadowOf(activity).getNextStartedActivity());
        assertEquals("StrClosed", InterstitialAds2.adState);
    }

    @Test
    public void navigationShowsTheAudienceNetworkAdWhenItHasPriority() throws Exception {
        AdsOn.switchOn(activity, "FB").putString("FB_InterstitialAdsKeys", "fb-placement").commit();
        InterstitialAds2.showFromPreferences(activity);
        AdsOn.idle();
        // With "FB" priority the ad is held by InterstitialAdHolder, not InterstitialAds.
        assertTrue(InterstitialAdHolder.isInterstitialLoaded());

        InterstitialAds2.showWithDestination(activity, next);
        assertNull(shadowOf(activity).getNextStartedActivity());
        AdsOn.idle();
        assertEquals(next, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void navigationWithAdsOnButNothingLoadedStartsAtOnce() throws Exception {
        // Ads are on but no unit key is stored, so nothing can be loaded and the intent is not
        // held back.
        AdsOn.switchOn(activity, "AM").commit();
        InterstitialAds2.showWithDestination(activity, next);
        assertEquals(next, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backPressShowsTheBackPressAdOnEverySecondPressElseFinishes() throws Exception {
        // AdsOn stores a BackPressCounter of 2, which is why the ad appears on the second press
        // and not the first.
        AdsOn.switchOn(activity, "AM").putString("InterstitialBackPressFlag", "on")
                .putString("InterstitialBackPressKey", "ca-app-pub-test/2").commit();
        InterstitialAds2.handleBackPress(activity);          // press 1: loads, finishes
        assertTrue(activity.isFinishing());
        AdsOn.idle();
        // A new activity is needed because the first is already finishing after press 1.
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialAds2.handleBackPress(second);            // press 2: shows the ad
        assertFalse(second.isFinishing());
        AdsOn.idle();
        assertTrue(second.isFinishing());                    // finished when the ad is dismissed
    }

    @Test
    public void showOnCreatePreloadsOnceThenAlternatesTheNetworkOrder() throws Exception {
        AdsOn.switchOn(activity, "AM").putString("InterstitialKey", "ca-app-pub-test/1").commit();
        InterstitialAds2.showOnCreate(activity);             // turn 1, nothing loaded: preloads slot 1
        AdsOn.idle();
        assertTrue(InterstitialAds.isInterstitialLoaded());
        InterstitialAds2.showOnCreate(activity);             // turn 2 walks the other order: slot 1 is not in it
        AdsOn.idle();
        assertTrue(InterstitialAds.isInterstitialLoaded());
        InterstitialAds2.showOnCreate(activity);             // turn 3: shows slot 1
        AdsOn.idle();
        // After showing, the slot is emptied, and the dismissed ad has set the state back to
        // "StrClosed".
        assertNull(InterstitialAds.loadedInterstitial);
        assertEquals("StrClosed", InterstitialAds2.adState);
    }
}
