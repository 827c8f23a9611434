/*
 * Splash screen that starts Firebase and a messaging-token fetch, then calls routeNext 1500 ms
 * later. routeNext checks which package installed the app. An install from outside the listed
 * store sources is stopped by an indefinite snackbar, unless two stored version strings match.
 * Otherwise it picks the first permission screen still needed, or an empty intent, and hands it to
 * a delayed launch task or an ad-showing thread depending on ad flags and connectivity. onRestart
 * runs routeNext again.
 */
package com.ralbevio.iemoji.iphonekeyboard.act;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ads.AdShowThread;
import app.ads.AdsPreferences;
import app.ads.DelayedLaunchTask;
import app.ads.InterstitialAds2;
import ads.init.AdsApplication;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ralbevio.iemoji.iphonekeyboard.R;
import com.ralbevio.iemoji.iphonekeyboard.permissionScreen.PermissionActivity1;
import com.ralbevio.iemoji.iphonekeyboard.permissionScreen.PermissionActivity2;
import com.ralbevio.iemoji.iphonekeyboard.permissionScreen.PermissionActivity3;

import java.util.ArrayList;
import java.util.Arrays;

public class SplashScreenActivity extends AppCompatActivity {
    public static final int startFlag = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // Marks the splash as open. routeNext switches it to "StrClosed" only once the install
        // check passes.
        InterstitialAds2.adState = "StrOpen";
        FirebaseApp.initializeApp(this);
        // The messaging token: from the instance-id provider when there is one, else fetched
        Task<String> tokenTask = FirebaseMessaging.getInstance().getToken();
        tokenTask.addOnCompleteListener(new FcmTokenListener());
        // routeNext runs 1500 ms after create, on the looper of the thread that created the
        // Handler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                routeNext();
            }
        }, 1500);


    }

    public final void routeNext() {
        // Check if app was downloaded from the Play Store
        ArrayList installerWhiteList = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
        final String installer = getPackageManager().getInstallerPackageName(getPackageName());
        // A null installer, meaning none is recorded, counts as not from the store.
        boolean isFromPlayStore = installer != null && installerWhiteList.contains(installer);

        // Thirdparty check
        if (!isFromPlayStore) {
            SharedPreferences sharedPreferences = getSharedPreferences("AdsKeyStore1", MODE_PRIVATE);
            SharedPreferences.Editor sharedEditor = sharedPreferences.edit();
            // Passes when the stored "VersionName" contains "AppVersionName". Both default to
            // "0.0", so with neither key stored, "0.0".contains("0.0") is true and the install is
            // let through.
            boolean preLoadPlayStoreFlag = sharedPreferences.getString("VersionName", "0.0")
                    .contains(sharedPreferences.getString("AppVersionName", "0.0"));
            if (preLoadPlayStoreFlag) {
                // On this path both ad flags are stored as "off" before routing continues.
                sharedEditor.putString("QUREKAADS", "off").apply();
                sharedEditor.putString("UNITYADSFLAG", "off").apply();
                isFromPlayStore = true;
            }
            // Returning here leaves the splash on screen with only the snackbar; no next screen is
            // started until onRestart reruns the check.
            if (!isFromPlayStore) {
                Snackbar thirdPartySnackBar = Snackbar.make(this.findViewById(R.id.splashLayout), "Please Download From PlayStore", Snackbar.LENGTH_INDEFINITE);
                thirdPartySnackBar.setAction("Install", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        startActivity(intent);
                    }
                });
                int snackbarActionTextColor = getResources().getColor(R.color.white);
                // The snackbar view's first child is cast to SnackbarContentLayout to reach its
                // action button and recolor it white.
                View snackbarView = ((ViewGroup) thirdPartySnackBar.getView()).getChildAt(0);
                TextView snackbarTextView = ((SnackbarContentLayout) snackbarView).getActionView();
                snackbarTextView.setTextColor(snackbarActionTextColor);
                thirdPartySnackBar.show();
                return;
            }
        }
        // Check if app was downloaded from the Play Store

        InterstitialAds2.adState = "StrClosed";

        // When every permission below is granted, this intent with no target is what gets passed
        // on.
        Intent myIntent = new Intent();
        // Set the permission Activity if needed---------------
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2
                ? ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED
                : ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            myIntent = new Intent(this, PermissionActivity1.class);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            myIntent = new Intent(this, PermissionActivity2.class);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            myIntent = new Intent(this, PermissionActivity3.class);
        }
        // Set the permission Activity if needed---------------

        // Launch Ads
        Log.e("@@SplashAppOpenShow", " - Come");
        AdsPreferences adsPreferences = new AdsPreferences(this);
        // The ad thread runs only when the ad flags allow it and the device is connected.
        // Otherwise the intent goes to a DelayedLaunchTask posted 2000 ms later.
        if (!(AdsPreferences.checkAdsFlags(adsPreferences) && AdsApplication.isConnected(this))) {
            new Handler().postDelayed(new DelayedLaunchTask(adsPreferences, this, myIntent), 2000);
        } else {
            new AdShowThread(this, adsPreferences, myIntent).start();
        }


    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Coming back to this activity reruns the whole routing, including the install check and
        // another launch.
        routeNext();
    }
}
