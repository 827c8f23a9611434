/*
 * Walks the onboarding and main screens while offline. The flow covers three permission screens in
 * sequence, the start screen and its dialogs, the home screen's keyboard checks and tiles, and the
 * exit screen. Each test builds activities directly and reads back the next started intent,
 * dialogs, notifications and the "AdsKeyStore1" preferences. AppSettings statics are cleared
 * before every test because Robolectric does not reset application static fields. A custom
 * input-method shadow counts picker calls so the home screen's picker path can be asserted.
 */
package com.ralbevio.iemoji.iphonekeyboard.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.ralbevio.iemoji.iphonekeyboard.R;
import com.ralbevio.iemoji.iphonekeyboard.act.ExitActivity;
import com.ralbevio.iemoji.iphonekeyboard.act.FontsActivity;
import com.ralbevio.iemoji.iphonekeyboard.act.HomeActivity;
import com.ralbevio.iemoji.iphonekeyboard.act.LanguageActivity;
import com.ralbevio.iemoji.iphonekeyboard.act.MainActivityWithFragment;
import com.ralbevio.iemoji.iphonekeyboard.act.RingtoneActivity;
import com.ralbevio.iemoji.iphonekeyboard.act.SettingActivity;
import com.ralbevio.iemoji.iphonekeyboard.act.StartActivity;
import com.ralbevio.iemoji.iphonekeyboard.act.WallpaperActivity;
import com.ralbevio.iemoji.iphonekeyboard.permissionScreen.PermissionActivity1;
import com.ralbevio.iemoji.iphonekeyboard.permissionScreen.PermissionActivity2;
import com.ralbevio.iemoji.iphonekeyboard.permissionScreen.PermissionActivity3;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInputMethodManager;

import app.ads.InterstitialAds2;
import app.data.AppSettings;

/** Permission screens, start, home and exit, offline (ads off). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreensFlowTest.PickerShadow.class)
public class ScreensFlowTest {
    /** Counts the input-method pickers HomeActivity opens. */
    @Implements(InputMethodManager.class)
    public static class PickerShadow extends ShadowInputMethodManager {
        /**
         * Static, so it survives across tests; the test that reads it sets it to 0 first.
         */
        static int pickers;

        @Implementation
        protected void showInputMethodPicker() {
            // Replaces the system picker with a counter, so no picker UI is involved.
            pickers++;
        }
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Start seeding and home loading append into these, so leftovers from an earlier test
        // would break size and content checks such as the three selected languages.
        AppSettings.selectedLanguages.clear();
        AppSettings.templates.clear();
        AppSettings.dictionaryList.clear();
        AppSettings.dictionaryLoaded = false;
    }

    private void grantAll() {
        // Grants every permission the screens check, so StartActivity does not show its permission
        // dialog; the dialog test leaves this out on purpose.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.CAMERA, Manifest.permission.VIBRATE);
    }

    private static String target(Intent intent) {
        // Explicit intents name a class, while settings and market intents carry only an action,
        // so this returns whichever one the intent has.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }

    private SharedPreferences ads() {
        return app.getSharedPreferences("AdsKeyStore1", Context.MODE_PRIVATE);
    }

    @Test
    public void permissionScreensAskGrantAndRouteOn() {
        PermissionActivity1 p1 = Robolectric.buildActivity(PermissionActivity1.class).setup().get();
        // Opening the first permission screen is expected to set FirstTime false in the ads store;
        // finishing the third sets it back to true.
        assertFalse(ads().getBoolean("FirstTime", true));
        p1.findViewById(R.id.textView3).performClick();
        // API 35: the photos permission, not storage
        assertEquals(Collections.singletonList(Manifest.permission.READ_MEDIA_IMAGES),
                Arrays.asList(shadowOf(p1).getLastRequestedPermission().requestedPermissions));
        // A denied result for request 110 must send the user to this app's details page in system
        // settings.
        p1.onRequestPermissionsResult(110, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, new int[]{PackageManager.PERMISSION_DENIED});
        Intent settings = shadowOf(p1).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        // Grants in the shadow as well as in the results array, so any check of the real
        // permission state agrees with the callback.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        p1.onRequestPermissionsResult(110, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(PermissionActivity2.class.getName(), target(shadowOf(p1).getNextStartedActivity()));

        PermissionActivity2 p2 = Robolectric.buildActivity(PermissionActivity2.class).setup().get();
        p2.findViewById(R.id.textView3).performClick();
        assertEquals(120, shadowOf(p2).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        p2.onRequestPermissionsResult(120, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(PermissionActivity3.class.getName(), target(shadowOf(p2).getNextStartedActivity()));

        PermissionActivity3 p3 = Robolectric.buildActivity(PermissionActivity3.class).setup().get();
        // Contacts are granted before the click, so no request is made and, after idling, the
        // screen moves straight on to StartActivity.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        p3.findViewById(R.id.textView3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ads().getBoolean("FirstTime", false));
        assertEquals(StartActivity.class.getName(), target(shadowOf(p3).getNextStartedActivity()));
    }

    @Test
    public void startScreenSeedsStartsRatesAndExits() {
        grantAll();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The first start is expected to seed three languages, including "English(QWERTZ).2", and
        // a non-empty template set into preferences.
        assertEquals(3, AppSettings.selectedLanguages.size());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        assertTrue(prefs.getString("SelectedLanguages", "").contains("English(QWERTZ).2"));
        assertFalse(prefs.getStringSet("templates", Collections.emptySet()).isEmpty());
        // With everything granted, the permission dialog either never exists or is not showing.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        start.findViewById(R.id.btnn_startapplication).performClick();
        // The move to HomeActivity may be posted, so the looper is idled before checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomeActivity.class.getName(), target(shadowOf(start).getNextStartedActivity()));
        start.findViewById(R.id.btnn_rateus).performClick();
        // Robolectric records any started intent, so the market link counts as opened here; the
        // fallback test below turns on activity checks.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(start).getNextStartedActivity().getDataString());

        // The first Back opens the exit dialog and No dismisses it. With ThankyouScreen set to
        // "on", Yes on the second dialog is expected to open ExitActivity.
        start.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.no).performClick();
        assertFalse(exit.isShowing());
        ads().edit().putString("ThankyouScreen", "on").apply();
        start.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals(ExitActivity.class.getName(), target(shadowOf(start).getNextStartedActivity()));
    }

    @Test
    public void leavingTheStartScreenRemindsToSetTheKeyboardOnlyWhileItIsNotEnabled() {
        grantAll();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Runs the full lifecycle with window focus gained; leaving while this app's keyboard is
        // not enabled must post the "Set Input Method" reminder.
        Robolectric.buildActivity(StartActivity.class).setup().windowFocusChanged(true).pause().stop().destroy();
        assertEquals("Set Input Method", shadowOf(shadowOf(notifications).getNotification(0)).getContentTitle());

        notifications.cancelAll();
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Lists this package's SimpleIME as enabled, after which the same lifecycle must post
        // nothing.
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(
                new InputMethodInfo(app.getPackageName(), app.getPackageName() + ".CustomKeyBoardView.SimpleIME", "iKeyboard", null)));
        Robolectric.buildActivity(StartActivity.class).setup().windowFocusChanged(true).pause().stop().destroy();
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void rateUsFallsBackToTheStorePageWithoutAStoreApp() {
        grantAll();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + app.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // Only a browser resolves the web store URL. checkActivities(true) makes starting an
        // unresolved intent such as the market link throw, so the app has to fall back to this
        // URL.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(app).checkActivities(true);
        start.findViewById(R.id.btnn_rateus).performClick();
        assertEquals(web.getData(), shadowOf(start).getNextStartedActivity().getData());
    }

    @Test
    public void startScreenPermissionDialogAsksAgainOrCloses() {
        // Without grantAll the permission dialog shows; Yes requests with code 124 and closes it.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.txt_yes).performClick();
        assertEquals(124, shadowOf(start).getLastRequestedPermission().requestCode);
        assertFalse(dialog.isShowing());
        // A fresh activity supplies a new dialog for the No path.
        start = Robolectric.buildActivity(StartActivity.class).setup().get();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txt_no).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void homeAsksForKeyboardCopiesDictionaryAndOpensTiles() throws Exception {
        // With the keyboard not enabled, home shows a non-cancelable dialog whose button opens
        // input-method settings for result code 99.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Dialog enable = ShadowDialog.getLatestDialog();
        assertTrue(enable.isShowing());
        assertFalse(shadowOf(enable).isCancelable());
        enable.findViewById(R.id.enable).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, settings.intent.getAction());
        assertEquals(99, settings.requestCode);
        // the English word list: copied into files and loaded
        File english = new File(app.getFilesDir(), "dictionaries/English.txt");
        // Copying and loading run off the main thread, so this polls at most 200 times (about two
        // seconds of sleep) until both the file has content and the loaded flag is set.
        for (int i = 0; i < 200 && !(AppSettings.dictionaryLoaded && english.length() > 0); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(english.length() > 0);
        assertTrue(AppSettings.dictionaryList.contains("about"));

        // Tile ids and expected activities are matched by index, so both arrays must stay in the
        // same order.
        int[] tiles = {R.id.btnn_themestore, R.id.btnn_wallpaper, R.id.btnn_ringtone, R.id.btnn_fonts, R.id.btnn_language, R.id.btnn_setting};
        Class<?>[] opened = {MainActivityWithFragment.class, WallpaperActivity.class, RingtoneActivity.class, FontsActivity.class,
                LanguageActivity.class, SettingActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            assertEquals(opened[i].getName(), target(shadowOf(home).getNextStartedActivity()));
        }
        // offline the update check finds nothing and the screen goes on; Back leaves through the ad router
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isFinishing());
        home.findViewById(R.id.backpress).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void homeOpensThePickerWhenTheKeyboardIsEnabledButNotDefault() {
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(
                new InputMethodInfo(app.getPackageName(), app.getPackageName() + ".CustomKeyBoardView.SimpleIME", "iKeyboard", null)));
        // The keyboard is enabled but another IME is the default, so home should open the picker
        // instead of the enable dialog.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, "com.android.inputmethod.latin/.LatinIME");
        PickerShadow.pickers = 0;
        Robolectric.buildActivity(HomeActivity.class).setup();
        // The picker is opened after a delay; idling the looper 600 ms ahead runs that delayed
        // work, and exactly one picker is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(1, PickerShadow.pickers);
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void exitScreenNoGoesBackToStart() {
        grantAll();
        // With ads off, No on the exit screen goes straight back to StartActivity and finishes.
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        exit.findViewById(R.id.no).performClick();
        assertEquals(StartActivity.class.getName(), target(shadowOf(exit).getNextStartedActivity()));
        assertTrue(exit.isFinishing());
    }

    @Test
    public void exitScreenNoWithAdsOnAlternatesTheNetworksBeforeGoingBack() throws Exception {
        // the app's offline store check settles first (it writes AppAvailable)
        for (int i = 0; i < 200 && !ads().contains("AppAvailable"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Ads on, AppAvailable true, differing version names and a press counter of 1 put the exit
        // screen on its ad path.
        ads().edit().putBoolean("AppAvailable", true).putString("AdsFlag", "on").putString("VersionName", "x").putString("AppVersionName", "y")
                .putInt("FrontPressCounter", 1).apply();
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // These statics carry over between tests, so they are snapshotted and the assertions are
        // relative to them.
        int turn = InterstitialAds2.alternateFlag;
        int presses = InterstitialAds2.frontPressCount;
        exit.findViewById(R.id.no).performClick();
        // nothing loaded offline: it goes back at once and the next press starts with the other network
        assertEquals(StartActivity.class.getName(), target(shadowOf(exit).getNextStartedActivity()));
        // The network flag flips between 0 and 1: a turn of 0 must become 1 and a turn of 1 must
        // become 0. The press count must grow by one.
        assertEquals(1 - turn, InterstitialAds2.alternateFlag);
        assertEquals(presses + 1, InterstitialAds2.frontPressCount);
    }
}
