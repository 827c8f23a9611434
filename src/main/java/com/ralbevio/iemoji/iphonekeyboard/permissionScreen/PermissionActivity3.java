/*
 * Last permission screen, for contacts. On entry it stores FirstTime false and shows a native ad.
 * A tap asks for READ_CONTACTS and WRITE_CONTACTS together, and on success marks setup complete
 * before heading to StartActivity. A denial opens this app's details page in system settings.
 */
package com.ralbevio.iemoji.iphonekeyboard.permissionScreen;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.ralbevio.iemoji.iphonekeyboard.R;
import com.ralbevio.iemoji.iphonekeyboard.act.StartActivity;

import app.ads.InterstitialAds2;
import app.ads.NativeAdConfig;
import app.ads.NativeAdManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionActivity3 extends AppCompatActivity {
    public final int requestCode = 130;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission3);

        SharedPreferences preferences = getSharedPreferences("AdsKeyStore1", MODE_PRIVATE);
        preferences.edit().putBoolean("FirstTime", false).apply();

        NativeAdManager.showNativeAd(new NativeAdConfig(this, findViewById(R.id.adsContainer)));
        findViewById(R.id.textView3).setOnClickListener(view -> {
            // Only READ_CONTACTS is checked; when it is already held, completeSetup runs without
            // asking for WRITE_CONTACTS.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, requestCode);
            } else {
                completeSetup();
            }
        });
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == this.requestCode) {
            // The first entry is READ_CONTACTS, so its grant alone is enough to finish setup.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                completeSetup();
            } else {
                Intent intent = new Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", getPackageName(), null)
                );
                startActivity(intent);
            }
        }
    }

    /**
     * The only place in these screens that sets FirstTime to true; opening any of the three
     * screens again writes false.
     */
    public final void completeSetup() {
        SharedPreferences preferences = getSharedPreferences("AdsKeyStore1", MODE_PRIVATE);
        preferences.edit().putBoolean("FirstTime", true).apply();

        // The StartActivity intent is passed to InterstitialAds2.showWithDestination rather than
        // started here, so opening StartActivity depends on that call.
        InterstitialAds2.showWithDestination(this, new Intent(PermissionActivity3.this, StartActivity.class));
    }
}
