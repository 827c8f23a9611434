/*
 * First of three permission screens. A tap on the button asks for image or storage access, then
 * openNextScreen skips any later screen whose permission is already held, ending at StartActivity.
 * On entry it shows a native ad and stores FirstTime false in the AdsKeyStore1 preferences; of
 * these screens only PermissionActivity3.completeSetup sets it to true. A denial sends the user to
 * this app's page in system settings instead.
 */
package com.ralbevio.iemoji.iphonekeyboard.permissionScreen;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.ralbevio.iemoji.iphonekeyboard.R;
import com.ralbevio.iemoji.iphonekeyboard.act.StartActivity;

import app.ads.NativeAdConfig;
import app.ads.NativeAdManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionActivity1 extends AppCompatActivity {

    /**
     * Tags this screen's permission request so onRequestPermissionsResult ignores results with
     * other codes; screens 2 and 3 use 120 and 130.
     */
    public final int requestCode = 110;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission1);

        SharedPreferences preferences = getSharedPreferences("AdsKeyStore1", MODE_PRIVATE);
        preferences.edit().putBoolean("FirstTime", false).apply();

        NativeAdManager.showNativeAd(new NativeAdConfig(this, findViewById(R.id.adsContainer)));

        findViewById(R.id.textView3).setOnClickListener(view -> {

            // S_V2 is API 32, so devices on API 33 or later ask for READ_MEDIA_IMAGES and older
            // ones ask for the external storage pair.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_DENIED) {
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_MEDIA_IMAGES}, requestCode);
                } else {
                    openNextScreen();
                }

            }else
            {
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
                } else {
                    openNextScreen();

                }
            }

        });
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == this.requestCode) {
            // Only the first result decides; for the older request that is WRITE_EXTERNAL_STORAGE.
            // An interrupted request gives empty arrays and is treated as denied.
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

    /**
     * Example: with the microphone granted but neither contacts permission held, screen 3 opens;
     * holding either contacts permission skips straight to StartActivity.
     */
    public final void openNextScreen() {
        Intent intent;
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            intent = new Intent(PermissionActivity1.this, PermissionActivity2.class);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            intent = new Intent(PermissionActivity1.this, PermissionActivity3.class);
        } else {
            intent = new Intent(PermissionActivity1.this, StartActivity.class);
        }
        startActivity(intent);
    }
}
