/*
 * Drives the app's launch under Robolectric and checks five things: the Application singleton, the
 * remote-config defaults it sets, where the splash screen routes after its delays, the app-open ad
 * shown on the splash, and the installer check. The splash is built from the activity the manifest
 * marks as launcher, and time is moved on by idling the main looper for set durations. Several
 * tests first wait for the app's own offline store check to write "AppAvailable" into
 * "AdsKeyStore1", so their own values are not overwritten afterwards. State also crosses tests
 * through static fields of InterstitialAds2 and AppOpenManager, which some tests set or clear by
 * hand.
 */
package com.ralbevio.iemoji.iphonekeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.ads.InterstitialAds2;
import optimize.sdk.analytics.AppOpenManager;
import com.ralbevio.iemoji.iphonekeyboard.act.SplashScreenActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: the Application, the launcher's splash screen, its routing and its installer check. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * The application Robolectric creates from the manifest; the first test checks with assertSame
     * that it is the same object AppOptimizeController.getInstance() returns.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Resolves MAIN/LAUNCHER within this package as the home screen would and puts the resolved
     * class name into the intent, while the activity built is always SplashScreenActivity; setup()
     * runs it through create, start and resume.
     */
    private Activity startFromLauncher() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // get(0) throws if the manifest declares no launcher activity in this package.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        return Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(main).setClassName(app, info.activityInfo.name)).setup().get();
    }

    /** Lets the store check of the app's start end (offline it fails at once). */
    private SharedPreferences settledAdsPrefs() throws InterruptedException {
        // Polls at most 200 times at 20 ms, about 4 s, idling the main looper each round so that
        // posted callbacks can write the key; if it never appears the preferences are returned
        // anyway.
        SharedPreferences prefs = app.getSharedPreferences("AdsKeyStore1", 0);
        for (int i = 0; i < 200 && !prefs.contains("AppAvailable"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return prefs;
    }

    @Test
    public void launcherShowsSplashAndApplicationStoresRemoteConfigDefaults() throws Exception {
        Activity splash = startFromLauncher();
        assertNotNull(splash.findViewById(R.id.splashLayout));
        assertSame(app, AppOptimizeController.getInstance());

        FirebaseRemoteConfig config = AppOptimizeController.getInstance().remoteConfig;
        // The defaults may become readable only after background work, so this polls until
        // ADS_Flag is non-empty, with the same 200 × 20 ms limit.
        for (int i = 0; i < 200 && config.getString("ADS_Flag").isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals("off", config.getString("ADS_Flag"));
        assertEquals("2", config.getString("Interstitial_Back_Counter_Flag"));
        // The Application sets a minimum fetch interval of 6 seconds.
        assertEquals(6L, config.getInfo().getConfigSettings().getMinimumFetchIntervalInSeconds());
        // offline the fetch fails, so nothing switches ads on
        assertEquals(false, settledAdsPrefs().contains("AdsFlag"));
    }

    @Test
    public void splashRoutesANewUserToTheFirstPermissionScreen() throws Exception {
        Activity splash = startFromLauncher();
        // Routing happens between 1.5 s and 3.5 s after start, as the next test shows, so 3.5 s is
        // enough; with no permissions granted the splash goes to the first permission screen and
        // finishes itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500 + 2000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(app.getPackageName() + ".permissionScreen.PermissionActivity1", next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashSendsAUserHoldingEveryPermissionToTheStartScreen() throws Exception {
        // With all four permissions held, the route skips the permission screens and goes to
        // StartActivity.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        Activity splash = startFromLauncher();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Nothing has been started at 1.5 s, so routing waits longer than that first delay.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(app.getPackageName() + ".act.StartActivity",
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withAdsOnTheSplashShowsTheAppOpenAdAndGoesOnWhenItIsDismissed() throws Exception {
        // Writes what the app stores after a successful fetch with ads on; the differing version
        // pair is the one the last test uses to make the installer check apply, so the store
        // installer set next is what lets the splash go on.
        settledAdsPrefs().edit().putBoolean("AppAvailable", true).putString("AdsFlag", "on").putString("VersionName", "1.0")
                .putString("AppVersionName", "2.0").putString("AppOpenKey", "app-open-unit").commit();
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        // The splash reads this static state, and an earlier test may have left it open.
        InterstitialAds2.adState = "StrClosed";
        // Robolectric does not create the manifest's content providers; the process lifecycle needs the startup one.
        Robolectric.setupContentProvider(InitializationProvider.class);
        Activity splash = startFromLauncher();
        // as a successful fetch does: the manager joins the started process lifecycle, whose ON_START loads the ad
        new AppOpenManager(AppOptimizeController.getInstance());
        // The lifecycle's start loads the ad, and it is available within 1.5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(AppOpenManager.isAdAvailable());

        // One more second lets the shown ad be dismissed; routing then resumes to the permission
        // screen and the state returns to "StrClosed".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(app.getPackageName() + ".permissionScreen.PermissionActivity1", next.getComponent().getClassName());
        assertEquals("StrClosed", InterstitialAds2.adState);
        // Clears the static ad so that a later test does not find one already loaded.
        AppOpenManager.appOpenAd = null;
    }

    @Test
    public void installerCheckStopsACopyNotFromTheStoreOnceTheVersionFlagsSaySo() throws Exception {
        // The versions differ and the installer is not the store, which is the case the check
        // blocks.
        settledAdsPrefs().edit().putString("VersionName", "1.0").putString("AppVersionName", "2.0").commit();
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.example.sideload");
        Activity splash = startFromLauncher();
        // Five seconds is well past the 3.5 s routing delay, so an empty start list means routing
        // was stopped, not still pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertNull(shadowOf(splash).getNextStartedActivity());
        // The blocked splash leaves the ad state at "StrOpen" and shows a snackbar.
        assertEquals("StrOpen", InterstitialAds2.adState);
        assertNotNull(splash.findViewById(com.google.android.material.R.id.snackbar_text));

        // the same copy from the store goes on
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ((SplashScreenActivity) splash).routeNext();
        // routeNext is called directly; 3 s covers its delay, and the assertion only checks that
        // some screen is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotNull(shadowOf(splash).getNextStartedActivity());
    }
}
