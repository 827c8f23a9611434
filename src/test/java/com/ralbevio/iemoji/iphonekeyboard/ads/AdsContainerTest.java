/*
 * Checks how the ad helpers fill a FrameLayout container, and how the app-open and Unity
 * interstitial paths behave, using the preferences AdsOn writes. Each test resets the static ad
 * state, builds a fresh AppCompatActivity and an empty container. shown() asserts that exactly one
 * child was added and returns its data binding. Loads finish as main-looper tasks, so tests idle
 * between asking for an ad and checking for it. Several tests call a show method twice: the first
 * call starts the load and the second shows what loaded. One test walks the Start, Home and Exit
 * screens to see which screen shows a natively loaded ad.
 */
package com.ralbevio.iemoji.iphonekeyboard.ads;

import static com.ralbevio.iemoji.iphonekeyboard.ads.AdsOn.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbevio.iemoji.iphonekeyboard.AppOptimizeController;
import com.ralbevio.iemoji.iphonekeyboard.R;
import com.ralbevio.iemoji.iphonekeyboard.CustomKeyBoardView.SimpleIME;
import com.ralbevio.iemoji.iphonekeyboard.act.ExitActivity;
import com.ralbevio.iemoji.iphonekeyboard.act.HomeActivity;
import com.ralbevio.iemoji.iphonekeyboard.act.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

import app.ads.BannerAdLoader;
import app.ads.InterstitialAdHelper;
import app.ads.InterstitialAds2;
import app.ads.NativeAdConfig;
import app.ads.NativeAdManager;
import app.ads.NativeBannerAds;
import app.ads.NativeBannerConfig;
import app.ads.QurekaAds;
import app.databinding.NativeAdSimpleBinding;
import app.databinding.NativeTemplateBaseBinding;
import optimize.sdk.analytics.AppOpenManager;

/** The ads screens put in their containers, and the app-open and Unity ads, on the stand-ins of stubs/. */
@RunWith(RobolectricTestRunner.class)
public class AdsContainerTest {
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() {
        // Loaded ads, flags and counters are static and outlive a test, so they are cleared before
        // the activity is built.
        AdsOn.reset();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        container = new FrameLayout(activity);
    }

    /**
     * getBinding returns null when the child was not inflated through data binding, so a cast or
     * instanceof check on the result tells the layouts apart.
     */
    private ViewDataBinding shown() {
        assertEquals(1, container.getChildCount());
        return DataBindingUtil.getBinding(container.getChildAt(0));
    }

    @Test
    public void nativeAdWithAdsOffLeavesTheContainerEmpty() {
        // A child is added first so that the empty container afterwards shows the call cleared it
        // even with ads off.
        container.addView(new View(activity));
        NativeAdManager.showNativeAd(new NativeAdConfig(activity, container));
        idle();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void nativeAdShowsTheQurekaCardUntilTheAudienceNetworkAdHasLoaded() throws Exception {
        AdsOn.switchOn(activity, "FB").putString("FB_NativeAdsKeys", "fb-native").putString("QUREKAADS", "on").commit();
        NativeAdManager.showNativeAd(new NativeAdConfig(activity, container));   // nothing loaded: card + load
        assertTrue(shown() instanceof NativeAdSimpleBinding);
        // Lets the load finish; the second call then finds the ad loaded and shows the template
        // instead of the card.
        idle();
        NativeAdManager.showNativeAd(new NativeAdConfig(activity, container));
        NativeTemplateBaseBinding template = (NativeTemplateBaseBinding) shown();
        assertEquals(View.VISIBLE, template.fbNativeCard.getVisibility());
        assertEquals(1, template.fbNativeAdContainer.getChildCount());
    }

    @Test
    public void withGoogleIdsOnlyAndPriorityAMTheNextScreenShowsTheGoogleNativeAd() throws Exception {
        // no Audience Network ids: the Google native unit is the only one
        AdsOn.switchOn(activity, "AM").putString("NativeKey", "ca-app-pub-test/7").putString("ThankyouScreen", "on").commit();
        // Lists this app's SimpleIME among the enabled input methods, the state in which
        // StartActivity is exercised here.
        shadowOf(activity.getSystemService(InputMethodManager.class)).setEnabledInputMethodInfoList(Collections.singletonList(
                new InputMethodInfo(activity.getPackageName(), SimpleIME.class.getName(), "iKeyboard", null)));
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();                                              // nothing held: Start loads the Google ad, Home shows it
        start.findViewById(R.id.btnn_startapplication).performClick();
        assertGoogleNativeAd(Robolectric.buildActivity(HomeActivity.class, shadowOf(start).getNextStartedActivity()).setup().get());

        // Back press opens a dialog whose yes button starts ExitActivity; that screen's no button
        // starts StartActivity again.
        start.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        Activity exit = Robolectric.buildActivity(ExitActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        idle();                                              // the exit screen loads the next, Start again shows it
        exit.findViewById(R.id.no).performClick();
        assertGoogleNativeAd(Robolectric.buildActivity(StartActivity.class, shadowOf(exit).getNextStartedActivity()).setup().get());
    }

    /**
     * Expects one inflated template in the screen's adcontainer with its Google native view,
     * nativeTemplate4, visible.
     */
    private static void assertGoogleNativeAd(Activity screen) {
        ViewGroup adContainer = screen.findViewById(R.id.adcontainer);
        assertEquals(1, adContainer.getChildCount());
        NativeTemplateBaseBinding template = DataBindingUtil.getBinding(adContainer.getChildAt(0));
        assertEquals(View.VISIBLE, template.nativeTemplate4.getVisibility());
    }

    @Test
    public void nativeBannerFallsBackToGoogleWhenAudienceNetworkFails() throws Exception {
        // a blank placement id is refused by the stand-in, so the Audience Network load fails
        AdsOn.switchOn(activity, "FB").putString("FB_NativeBannerAdsKeys", " ").putString("NativeKey", "ca-app-pub-test/4").commit();
        NativeBannerAds.showNativeBanner(new NativeBannerConfig(activity, container));
        idle();                                              // FB fails -> Google slot 2 loads, the chain ends
        NativeBannerAds.showNativeBanner(new NativeBannerConfig(activity, container));
        // The banner card and the Google template inside it are both visible, so the fallback ad
        // was what the second call showed.
        NativeTemplateBaseBinding template = (NativeTemplateBaseBinding) shown();
        assertEquals(View.VISIBLE, template.nativeBannerCardContainer.getVisibility());
        assertEquals(View.VISIBLE, template.nativeBannerTemplate4.getVisibility());
    }

    @Test
    public void bannerFallsBackFromAudienceNetworkToGoogle() throws Exception {
        // The blank Audience Network key fails, so the loader falls back to the Google banner key
        // and adds an AdView as the first child.
        AdsOn.switchOn(activity, "FB").putString("FB_BannerAdsKey", " ").putString("BannerKey", "ca-app-pub-test/5").commit();
        BannerAdLoader.loadBanner(activity, container);
        idle();
        assertTrue(container.getChildAt(0) instanceof com.google.android.gms.ads.AdView);

        // With both keys blank every network fails; running at most 10 tasks one at a time and
        // then asserting idle checks that the chain stops instead of posting retries forever.
        AdsOn.switchOn(activity, "FB").putString("BannerKey", " ").commit(); // both fail: Google's is the last try
        BannerAdLoader.loadBanner(activity, container);
        for (int i = 0; i < 10 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void qurekaCardTapOpensTheQurekaLink() throws Exception {
        AdsOn.switchOn(activity, "FB").putString("QUREKAADS", "on").putString("QUREKALINK", "http://quiz.example/play").commit();
        QurekaAds.showNativeCard(new NativeAdConfig(activity, container));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));   // taps within 4 s of the last are ignored
        ((NativeAdSimpleBinding) shown()).adClick1.performClick();
        // The tap starts an ACTION_VIEW intent whose data is exactly the stored QUREKALINK.
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://quiz.example/play", open.getDataString());
    }

    @Test
    public void appOpenAdIsFetchedOnStartAndShownOnTheNextStart() throws Exception {
        AdsOn.switchOn(activity, "AM").putString("AppOpenKey", "ca-app-pub-test/6").commit();
        // Built with the Application, as the app does after a fetch.
        AppOpenManager manager = new AppOpenManager(AppOptimizeController.getInstance());
        // an ON_START reaches it through its generated lifecycle adapter (the process owner is one per JVM): fetches
        ((AppCompatActivity) activity).getLifecycle().addObserver(manager);
        idle();
        assertTrue(AppOpenManager.isAdAvailable());

        manager.onStart();                                   // the next ON_START shows it
        // Runs only the posted show task, so the ad is observed while showing, before any
        // dismissal runs.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(AppOpenManager.isShowingAd);
        // While the app-open ad shows, the shared interstitial state is "StrOpen", which keeps
        // other ads from showing over it.
        assertEquals("StrOpen", InterstitialAds2.adState);
        idle();                                              // dismissed: closed again, the next one fetched
        assertFalse(AppOpenManager.isShowingAd);
        assertEquals("StrClosed", InterstitialAds2.adState);
        assertTrue(AppOpenManager.isAdAvailable());
    }

    @Test
    public void unityLoadFailureClosesTheShowingAdsDialog() throws Exception {
        AdsOn.switchOn(activity, "AM").putString("UNITYADSFLAG", "on").commit();
        InterstitialAdHelper.showInterstitial(activity);
        // Showing an interstitial with UNITYADSFLAG on first puts up a ProgressDialog while the
        // load runs.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        idle();                                              // Unity is not initialised: the load fails
        assertFalse(dialog.isShowing());
        InterstitialAdHelper.showInterstitial(activity);     // the failed load counted: the next click loads none
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
