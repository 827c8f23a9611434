/*
 * Second permission screen, for microphone access, built like PermissionActivity1. On entry it
 * stores FirstTime false and shows a native ad. A tap requests RECORD_AUDIO, and the flow moves on
 * once that permission is granted or already held. A denial opens this app's details page in
 * system settings, where the user can grant it by hand.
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

import app.ads.NativeAdConfig;
import app.ads.NativeAdManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionActivity2 extends AppCompatActivity {
    /**
     * Request code matched in onRequestPermissionsResult; results with any other code go only to
     * super.
     */
    public final int requestCode = 120;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission2);

        SharedPreferences preferences = getSharedPreferences("AdsKeyStore1", MODE_PRIVATE);
        preferences.edit().putBoolean("FirstTime", false).apply();

        NativeAdManager.showNativeAd(new NativeAdConfig(this, findViewById(R.id.adsContainer)));

        findViewById(R.id.textView3).setOnClickListener(view -> {
            // Once RECORD_AUDIO is held, taps skip the dialog and go straight to openNextScreen.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, requestCode);
            } else {
                openNextScreen();
            }
        });

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == this.requestCode) {
            // Empty results, as from an interrupted request, count as a denial and also lead to
            // the settings page.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openNextScreen();
            } else {
                Intent intent = new Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", getPackageName(), null)
                );
                startActivity(intent);

            }
        }
    }

    public final void openNextScreen() {
        Intent intent;
        // Screen 3 opens only when both READ_CONTACTS and WRITE_CONTACTS are missing; if either is
        // held the flow ends at StartActivity.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            intent = new Intent(PermissionActivity2.this, PermissionActivity3.class);
        } else {
            intent = new Intent(PermissionActivity2.this, StartActivity.class);
        }
        startActivity(intent);
    }
}
