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

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: the Application, the launcher's splash screen, its routing and its installer check. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Lets the store check of the app's start end (offline it fails at once). */
    private SharedPreferences settledAdsPrefs() throws InterruptedException {
        SharedPreferences prefs = app.getSharedPreferences("AdsKeyStore1", 0);
        for (int i = 0; i < 200 && !prefs.contains("AppAvailable"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return prefs;
    }

    @Test
    public void applicationStoresRemoteConfigDefaultsAndLeavesAdsOffOffline() throws Exception {
        assertSame(app, AppOptimizeController.getInstance());

        FirebaseRemoteConfig config = AppOptimizeController.getInstance().remoteConfig;
        for (int i = 0; i < 200 && config.getString("ADS_Flag").isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals("off", config.getString("ADS_Flag"));
        assertEquals("2", config.getString("Interstitial_Back_Counter_Flag"));
        assertEquals(6L, config.getInfo().getConfigSettings().getMinimumFetchIntervalInSeconds());
        // offline the fetch fails, so nothing switches ads on
        assertEquals(false, settledAdsPrefs().contains("AdsFlag"));
    }
}
