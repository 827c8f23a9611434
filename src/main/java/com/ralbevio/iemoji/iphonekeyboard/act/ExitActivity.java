/*
 * Exit confirmation screen: on creation it fills a container with a native ad, the yes button
 * closes the task's activities and ends the process, and the no button returns to StartActivity.
 * On no, values stored in the AdsKeyStore1 preferences decide whether an interstitial is tried
 * first. The static InterstitialAds2.frontPressCount and InterstitialAds2.alternateFlag pace those
 * attempts and switch between two network orders. Every path ends by running the same navigation
 * callback, either directly or handed to whichever ad manager shows an ad.
 */
package com.ralbevio.iemoji.iphonekeyboard.act;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.ralbevio.iemoji.iphonekeyboard.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdCallback;
import app.ads.FbInterstitialAds;
import app.ads.GlInterstitialAdManager;
import app.ads.GlInterstitialAdManager2;
import app.ads.InterstitialAdManager;
import app.ads.InterstitialAds2;
import app.ads.NativeAds;

/**
 * Holds no fields of its own; all ad pacing state lives in InterstitialAds2 and in
 * SharedPreferences.
 */
public class ExitActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window; this is set right after super.onCreate and before
        // the content view is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_exit);
        // The cast assumes adcontainer in activity_exit is a ViewGroup; any other view type would
        // throw ClassCastException here.
        NativeAds.showNativeAds(ExitActivity.this, (ViewGroup) findViewById(R.id.adcontainer));
        InterstitialAds2.showOnCreate(ExitActivity.this);
        // Shows an interstitial (alternating the network order) before going back to the start screen
        findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = ExitActivity.this;
                // One navigation action shared by every branch below: it opens StartActivity and
                // finishes this screen so that back does not return here. Each click runs it
                // either directly or as the completion handed to an ad manager.
                AdCallback adCallback = new AdCallback() {
              @Override
              public void execute() {
                  startActivity(new Intent(ExitActivity.this, StartActivity.class));
                  finish();
              }
          };

                final SharedPreferences preferences = context.getSharedPreferences("AdsKeyStore1", Context.MODE_PRIVATE);
                final SharedPreferences.Editor myEdit = preferences.edit();
                // A stored FrontPressCounter of 0 or less skips all ads, which also keeps the
                // modulo on frontPressCount below from dividing by zero. The default of 1 makes
                // every eligible press try an ad.
                if (preferences.getInt("FrontPressCounter", 1) > 0) {
                    boolean isAlternateNativeDisabled1 = false;
                    // VersionName and AppVersionName both default to "0.0", so with neither stored
                    // this test is true. In that case the QUREKAADS and UNITYADSFLAG keys are set
                    // to off, the flag stays false, and the click navigates with no ad.
                    if (preferences.getString("VersionName", "0.0").contains(preferences.getString("AppVersionName", "0.0"))) {
                        myEdit.putString("QUREKAADS", "off").apply();
                        myEdit.putString("UNITYADSFLAG", "off").apply();
                    } else {
                        // Otherwise ads are tried only when AdsFlag equals on, ignoring case; a
                        // missing key reads as empty and counts as off.
                        isAlternateNativeDisabled1 = preferences.getString("AdsFlag", "").equalsIgnoreCase("on");
                    }

                    if (isAlternateNativeDisabled1) {
                        // alternateFlag 0 selects the first set of network orders and 1 the
                        // second. Each press that passes the modulo test flips it, so ad attempts
                        // alternate between the two sets.
                        if (InterstitialAds2.alternateFlag == 0) {
                            // Example: with FrontPressCounter 3 and frontPressCount starting at 0,
                            // presses at counts 0, 3 and 6 try an ad, while counts 1, 2, 4 and 5
                            // navigate at once.
                            if (InterstitialAds2.frontPressCount % preferences.getInt("FrontPressCounter", 1) == 0) {
                                if (preferences.getString("ADSAlterNative","").equalsIgnoreCase("on"))
                                {
                                    // Order for AM is GlInterstitialAdManager, then
                                    // InterstitialAdManager, then FbInterstitialAds. The first one
                                    // with a loaded ad is shown and receives the navigation as its
                                    // callback.
                                    if (preferences.getString("InterstitialPriority", "").equalsIgnoreCase("AM")) {
                                        if (GlInterstitialAdManager.isAdLoaded()) {
                                            GlInterstitialAdManager.show(context, adCallback::execute);
                                        } else if (InterstitialAdManager.isInterstitialAdPresent()) {
                                            InterstitialAdManager.showInterstitialAd(context, adCallback::execute);
                                        } else if (FbInterstitialAds.isInterstitialLoaded()) {
                                            FbInterstitialAds.showInterstitial(context, adCallback::execute);
                                        } else {
                                            // With no ad loaded, navigation runs first and
                                            // InterstitialAds2.showFromPreferences is called
                                            // afterwards with the same context.
                                            adCallback.execute();
                                            InterstitialAds2.showFromPreferences(context);
                                        }

                                    } else {
                                        // Any other priority value, including a missing one, uses
                                        // the order Fb, then GlInterstitialAdManager2, then
                                        // GlInterstitialAdManager.
                                        if (FbInterstitialAds.isInterstitialLoaded()) {
                                            FbInterstitialAds.showInterstitial(context, adCallback::execute);
                                        } else if (GlInterstitialAdManager2.isAdLoaded()) {
                                            GlInterstitialAdManager2.show(context, adCallback::execute);
                                        } else if (GlInterstitialAdManager.isAdLoaded()) {
                                            GlInterstitialAdManager.show(context, adCallback::execute);
                                        } else {
                                            adCallback.execute();
                                            InterstitialAds2.showFromPreferences(context);
                                        }
                                    }
                                }
                                else
                                {
                                    // This branch repeats the two orders of the ADSAlterNative on
                                    // branch above, so while alternateFlag is 0 that key does not
                                    // change which network is tried.
                                    if (preferences.getString("InterstitialPriority", "").equalsIgnoreCase("AM")) {
                                        if (GlInterstitialAdManager.isAdLoaded()) {
                                            GlInterstitialAdManager.show(context, adCallback::execute);
                                        } else if (InterstitialAdManager.isInterstitialAdPresent()) {
                                            InterstitialAdManager.showInterstitialAd(context, adCallback::execute);
                                        } else if (FbInterstitialAds.isInterstitialLoaded()) {
                                            FbInterstitialAds.showInterstitial(context, adCallback::execute);
                                        } else {
                                            adCallback.execute();
                                            InterstitialAds2.showFromPreferences(context);
                                        }
                                    } else {
                                        if (FbInterstitialAds.isInterstitialLoaded()) {
                                            FbInterstitialAds.showInterstitial(context, adCallback::execute);
                                        } else if (GlInterstitialAdManager2.isAdLoaded()) {
                                            GlInterstitialAdManager2.show(context, adCallback::execute);
                                        } else if (GlInterstitialAdManager.isAdLoaded()) {
                                            GlInterstitialAdManager.show(context, adCallback::execute);
                                        } else {
                                            adCallback.execute();
                                            InterstitialAds2.showFromPreferences(context);
                                        }
                                    }
                                }
                                // The flag flips only after an ad attempt, so presses skipped by
                                // the modulo test keep the current order.
                                InterstitialAds2.alternateFlag = 1;
                            } else {
                                adCallback.execute();
                            }
                        } else if (InterstitialAds2.alternateFlag == 1) {
                            if (InterstitialAds2.frontPressCount % preferences.getInt("FrontPressCounter", 1) == 0) {
                                if (preferences.getString("ADSAlterNative","").equalsIgnoreCase("on"))
                                {
                                    // The priority test is negated here. A priority other than AM
                                    // gets GlInterstitialAdManager, InterstitialAdManager, Fb, and
                                    // AM gets Fb, GlInterstitialAdManager2,
                                    // GlInterstitialAdManager, the opposite pairing to the
                                    // alternateFlag 0 pass.
                                    if (!preferences.getString("InterstitialPriority", "").equalsIgnoreCase("AM")) {
                                        if (GlInterstitialAdManager.isAdLoaded()) {
                                            GlInterstitialAdManager.show(context, adCallback::execute);
                                        } else if (InterstitialAdManager.isInterstitialAdPresent()) {
                                            InterstitialAdManager.showInterstitialAd(context, adCallback::execute);
                                        } else if (FbInterstitialAds.isInterstitialLoaded()) {
                                            FbInterstitialAds.showInterstitial(context, adCallback::execute);
                                        } else {
                                            adCallback.execute();
                                            InterstitialAds2.showFromPreferences(context);
                                        }
                                    } else {
                                        if (FbInterstitialAds.isInterstitialLoaded()) {
                                            FbInterstitialAds.showInterstitial(context, adCallback::execute);
                                        } else if (GlInterstitialAdManager2.isAdLoaded()) {
                                            GlInterstitialAdManager2.show(context, adCallback::execute);
                                        } else if (GlInterstitialAdManager.isAdLoaded()) {
                                            GlInterstitialAdManager.show(context, adCallback::execute);
                                        } else {
                                            adCallback.execute();
                                            InterstitialAds2.showFromPreferences(context);
                                        }
                                    }
                                }
                                else
                                {
                                    // With ADSAlterNative not on, the second pass has its own
                                    // orders. AM tries GlInterstitialAdManager2, Fb,
                                    // InterstitialAdManager, and any other value tries
                                    // InterstitialAdManager, GlInterstitialAdManager,
                                    // GlInterstitialAdManager2.
                                    if (preferences.getString("InterstitialPriority", "").equalsIgnoreCase("AM")) {
                                        if (GlInterstitialAdManager2.isAdLoaded()) {
                                            GlInterstitialAdManager2.show(context, adCallback::execute);
                                        } else if (FbInterstitialAds.isInterstitialLoaded()) {
                                            FbInterstitialAds.showInterstitial(context, adCallback::execute);
                                        } else if (InterstitialAdManager.isInterstitialAdPresent()) {
                                            InterstitialAdManager.showInterstitialAd(context, adCallback::execute);
                                        } else {
                                            adCallback.execute();
                                            InterstitialAds2.showFromPreferences(context);
                                        }
                                    } else {
                                        if (InterstitialAdManager.isInterstitialAdPresent()) {
                                            InterstitialAdManager.showInterstitialAd(context, adCallback::execute);
                                        } else if (GlInterstitialAdManager.isAdLoaded()) {
                                            GlInterstitialAdManager.show(context, adCallback::execute);
                                        } else if (GlInterstitialAdManager2.isAdLoaded()) {
                                            GlInterstitialAdManager2.show(context, adCallback::execute);
                                        } else {
                                            adCallback.execute();
                                            InterstitialAds2.showFromPreferences(context);
                                        }
                                    }

                                }
                                // The flag is reset to 0 only after an ad attempt, completing the
                                // alternation cycle.
                                InterstitialAds2.alternateFlag = 0;
                            } else {
                                adCallback.execute();
                            }
                        } else {
                            // An alternateFlag other than 0 or 1 never tries an ad and is not
                            // reset here, though the counter below still advances.
                            adCallback.execute();
                        }
                        // The counter advances on every press that reaches the AdsFlag branch,
                        // whether or not an ad was tried. It is tested before being incremented,
                        // so a count of 0 qualifies for any FrontPressCounter.
                        InterstitialAds2.frontPressCount++;
                    } else {
                        // When AdsFlag is off or the version test matched, the click navigates
                        // with no ad and leaves both the counter and the flag untouched.
                        adCallback.execute();
                    }
                } else {
                    // A FrontPressCounter of 0 or less ends here with plain navigation.
                    adCallback.execute();
                }
            }
        });
        findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // finish closes this screen and finishAffinity closes the activities below it in
                // the task. System.exit(0) then ends the whole process, so nothing after it runs.
                finish();
                finishAffinity();
                System.exit(0);
            }
        });
    }
}
