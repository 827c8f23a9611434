/*
 * Decides whether an interstitial is shown when a screen is created, before a navigation Intent is
 * started, and on a back press, and which ad source is tried first. All state is static and shared
 * by every activity: frontPressCount and alternateFlag pace forward slots and switch between two
 * source orders, backPressCount paces back presses, and adState is set by the full-screen
 * callbacks so handleBackPress shows only while it reads "StrClosed". Counters and on/off flags
 * come from AdsPreferences, and each modulo test runs only after its counter is known to be above
 * zero. When no source holds an ad, showOnCreate calls showFromPreferences to request one.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

public final class InterstitialAds2
{
    /**
     * Either 0 or 1 in the shown code: selects the first or second set of source orders for the
     * next forward slot, and flips at each slot. With a front counter of 2, calls at counts 0, 2
     * and 4 use the first, second and first set.
     */
    public static int alternateFlag = 0;
    /**
     * Counts forward calls that passed the counter and flag check. It starts at 0 and is raised
     * after the slot test, so the first such call in the process is a slot.
     */
    public static int frontPressCount = 0;

    /**
     * Counts back presses that passed the check in handleBackPress; because it is static, presses
     * in different activities share one count.
     */
    public static int backPressCount = 0;
    /**
     * OneAmAdCallback and TwoAmAdCallback set this to "StrOpen" when an ad starts showing and back
     * to "StrClosed" after dismissal or a failed show. Tests use equalsIgnoreCase, so only
     * "StrClosed" in any letter case counts as closed.
     */
    public static String adState = "StrClosed";

    /**
     * Becomes true after the first showFromPreferences call, whatever that call decided, and
     * nothing here resets it, so later calls return at once.
     */
    public static boolean initialized = false;

    /**
     * Requests one interstitial load, at most once per process, from a source chosen by the stored
     * "InterstitialPriority". It reads the "AdsKeyStore1" preferences directly rather than through
     * AdsPreferences.
     */
    public static void showFromPreferences(Context context)
    {
        if (initialized)
        {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences("AdsKeyStore1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Missing counters default to 1 and 2, so an empty store passes. A load is skipped only
        // when both stored counters are zero or below; front 0 with back 2 still requests one.
        if (preferences.getInt("FrontPressCounter", 1) > 0 || preferences.getInt("BackPressCounter", 2) > 0)
        {
            String priority = preferences.getString("InterstitialPriority", "");
            // Only "AM", in any letter case, goes to InterstitialAds.loadAmInterstitial; every
            // other value, including the default for an absent key, goes to
            // InterstitialAdHolder.loadInterstitial.
            if (priority.equalsIgnoreCase("AM"))
            {
                Log.e("@@IntersitialAdsEvent", "CallInterstitial: " + preferences.getString("InterstitialPriority", ""));
                InterstitialAds.loadAmInterstitial(context);
            }
            else
            {
                Log.e("@@IntersitialAdsEvent", "CallInterstitial: " + preferences.getString("InterstitialPriority", ""));
                InterstitialAdHolder.loadInterstitial(context);
            }
        }
        // Set even when the counters blocked the request, so a later change to the counters cannot
        // trigger a load here until a new process starts with the field false.
        initialized = true;
    }

    /**
     * Decides whether a back press shows the back-press interstitial or just ends the activity.
     * activity.finish() is called on every path but one: when an ad is due and BackPressAds holds
     * one, the method returns with the activity still open and a new ActionRunnable stored in
     * BackPressAds.backPressAd.
     */
    public static void handleBackPress(Activity activity)
    {
        AdsPreferences appPreference = new AdsPreferences(activity);
        SharedPreferences preferences = appPreference.preferences;
        String backPressCounterKey = appPreference.backPressCounterKey;
        // The counter defaults to 2 when absent. Requiring it above zero keeps the modulo below
        // from dividing by zero; when this or the flag check fails, backPressCount does not move.
        if (preferences.getInt(backPressCounterKey, 2) > 0 && AdsPreferences.checkAdsFlags(appPreference))
        {
            String interstitialBackPressFlagKey = appPreference.interstitialBackPressFlagKey;
            // With the back-press flag "on", a load is requested in advance whenever none is held,
            // so an ad can be ready by the time a press comes due.
            if (preferences.getString(interstitialBackPressFlagKey, "").equalsIgnoreCase("on"))
            {
                boolean backInterstitialLoaded = BackPressAds.backPressInterstitial != null;
                if (!backInterstitialLoaded)
                {
                    BackPressAds.loadBackPressAd(activity);
                }
            }
            // Raised before the test, so with a counter of 2 the first press (count 1) finishes
            // the activity, the second (count 2) is the one that can show an ad, and the third
            // finishes again.
            backPressCount++;
            // An ad is due only on a multiple of the counter with the flag still "on". If nothing
            // is held at that moment the press falls through and ends the activity, and the count
            // is already spent.
            if (backPressCount % preferences.getInt(backPressCounterKey, 2) == 0 && preferences.getString(interstitialBackPressFlagKey, "").equalsIgnoreCase("on"))
            {
                boolean backInterstitialLoaded = BackPressAds.backPressInterstitial != null;
                if (backInterstitialLoaded)
                {
                    // Assigned before the adState check so that the blocked branch below can call
                    // onComplete on it.
                    BackPressAds.backPressAd = new ActionRunnable(0, activity);
                    Log.e("@@InterAdBackPress", "BackPress Show: 1");
                    backInterstitialLoaded = BackPressAds.backPressInterstitial != null;
                    if (backInterstitialLoaded && adState.equalsIgnoreCase("StrClosed"))
                    {
                        // Shown against this activity, which is not finished here.
                        BackPressAds.backPressInterstitial.show(activity);
                    }
                    else
                    {
                        // In the blocked case, the stored callback's onComplete runs instead.
                        // A new load is requested only if the flags still pass and nothing is
                        // held.
                        BackPressAds.backPressAd.onComplete();
                        Context context = activity;
                        AdsPreferences adPreferences = new AdsPreferences(context);
                        boolean flags = AdsPreferences.checkAdsFlags(adPreferences);
                        if (flags)
                        {
                            backInterstitialLoaded = BackPressAds.backPressInterstitial != null;
                            if (!backInterstitialLoaded)
                            {
                                BackPressAds.loadBackPressAd(activity);
                            }
                        }
                    }
                    // Leaves before the activity.finish() below, both after a show and after the
                    // blocked path.
                    return;
                }
            }
            // Reached when no ad was due or none was held: the press ends the activity.
            activity.finish();
        }
        else
        {
            // Recomputed only for the log, to tell a failed flag check from a counter of zero or
            // below; the activity is finished either way.
            boolean adsFlagsCheck = AdsPreferences.checkAdsFlags(appPreference);
            String adsFlagsCheckString = "AdsFlagsCheck: " + adsFlagsCheck + " ShowInterstitialAdsOnBack";
            Log.e("@@IntersitialAdsEvent", adsFlagsCheckString);
            activity.finish();
        }
    }

    /**
     * Runs the forward-slot logic when a screen is created, with nothing to run afterwards: each
     * show call gets an empty callback. Outside a slot it only counts, and inside a slot where no
     * source holds an ad it calls showFromPreferences instead of showing.
     */
    public static void showOnCreate(Context context)
    {
        AdsPreferences mainPrefs = new AdsPreferences(context);
        // Both checks must pass before any counter moves. A front counter above zero also keeps
        // the modulo tests from dividing by zero.
        if (mainPrefs.getFrontPressCounter() > 0 && AdsPreferences.checkAdsFlags(mainPrefs))
        {
            boolean currentFlag = false;
            // A slot is reached when frontPressCount is a multiple of the front counter. With
            // alternateFlag 0 the first set of orders below is used and the flag flips to 1; the
            // else branch handles flag 1. Example with counter 3: counts 0, 3 and 6 are slots
            // using the first, second and first set, while counts 1, 2, 4 and 5 show nothing.
            if (alternateFlag == 0 && frontPressCount % mainPrefs.getFrontPressCounter() == 0)
            {
                // Alternative "on", first set: priority "AM" tries InterstitialAds,
                // InterstitialAdManager, then InterstitialAdHolder; any other priority tries
                // InterstitialAdHolder, TwoAmInterstitial, then InterstitialAds.
                if (mainPrefs.getAdsAlternative().equalsIgnoreCase("on"))
                {
                    Log.e("@@IntersitialAdsEvent", "Alter Interstitial");
                    // The priority text is matched case-insensitively, so "am" also takes this
                    // branch.
                    if (mainPrefs.getInterstitialPriority().equalsIgnoreCase("AM"))
                    {
                        // Each source is asked in turn and the first that holds an ad is shown;
                        // later sources are not tried.
                        currentFlag = InterstitialAds.isInterstitialLoaded();
                        if (currentFlag)
                        {
                            // Empty callback: after the ad, nothing more is started from here.
                            ActionCallback callback = () -> { };
                            InterstitialAds.showInterstitial(context, callback);
                        }
                        else
                        {
                            currentFlag = InterstitialAdManager.isInterstitialAdPresent();
                            if (currentFlag)
                            {
                                ActionCallback callback = () -> { };
                                InterstitialAdManager.showInterstitialAd(context, callback);
                            }
                            else
                            {
                                currentFlag = InterstitialAdHolder.isInterstitialLoaded();
                                if (currentFlag)
                                {
                                    ActionCallback callback = () -> { };
                                    InterstitialAdHolder.showInterstitial(context, callback);
                                }
                                else
                                {
                                    // No source holds an ad, so a load is requested instead; the
                                    // slot still counts as used and alternateFlag still flips
                                    // below.
                                    showFromPreferences(context);
                                }
                            }
                        }
                    }
                    else
                    {
                        // The non-"AM" branch starts with InterstitialAdHolder and reaches
                        // InterstitialAds last, the reverse lean of the "AM" branch.
                        boolean currentFlag2 = InterstitialAdHolder.isInterstitialLoaded();
                        if (currentFlag2)
                        {
                            ActionCallback callback = () -> { };
                            InterstitialAdHolder.showInterstitial(context, callback);
                        }
                        else
                        {
                            boolean currentFlag3 = TwoAmInterstitial.isLoaded();
                            if (currentFlag3)
                            {
                                ActionCallback callback = () -> { };
                                TwoAmInterstitial.showInterstitial(context, callback);
                            }
                            else
                            {
                                boolean currentFlag4 = InterstitialAds.isInterstitialLoaded();
                                if (currentFlag4)
                                {
                                    ActionCallback callback = () -> { };
                                    InterstitialAds.showInterstitial(context, callback);
                                }
                                else
                                {
                                    // All three sources are empty; as above, this slot requests a
                                    // load instead of showing.
                                    showFromPreferences(context);
                                }
                            }
                        }
                    }
                }
                else
                {
                    // Alternative off, first set: non-"AM" priority uses InterstitialAdHolder,
                    // TwoAmInterstitial, InterstitialAds, and "AM" uses InterstitialAds,
                    // InterstitialAdManager, InterstitialAdHolder. In the first set these match
                    // the alternative "on" orders, so there the setting changes only the log line.
                    boolean mainPriorityExists = mainPrefs.getInterstitialPriority().equalsIgnoreCase("AM");
                    if (!mainPriorityExists)
                    {
                        boolean flag1a = InterstitialAdHolder.isInterstitialLoaded();
                        boolean flag2a = TwoAmInterstitial.isLoaded();
                        boolean flag3a = InterstitialAds.isInterstitialLoaded();
                        // Logs the three load states in try order; the checks below read them
                        // again to choose.
                        Log.e("@@IntersitialAdsEvent", "Interstitial FB1 - GL2 - GL1 " + flag1a + " - " + flag2a + " - " + flag3a);
                        currentFlag = InterstitialAdHolder.isInterstitialLoaded();
                        if (currentFlag)
                        {
                            ActionCallback callback = () -> { };
                            InterstitialAdHolder.showInterstitial(context, callback);
                        }
                        else
                        {
                            boolean currentFlag2 = TwoAmInterstitial.isLoaded();
                            if (currentFlag2)
                            {
                                ActionCallback callback = () -> { };
                                TwoAmInterstitial.showInterstitial(context, callback);
                            }
                            else
                            {
                                boolean currentFlag3 = InterstitialAds.isInterstitialLoaded();
                                if (currentFlag3)
                                {
                                    ActionCallback callback = () -> { };
                                    InterstitialAds.showInterstitial(context, callback);
                                }
                                else
                                {
                                    showFromPreferences(context);
                                }
                            }
                        }
                    }
                    else
                    {
                        // Logged in the order InterstitialAds, InterstitialAdManager,
                        // InterstitialAdHolder, matching the try order below.
                        boolean flag1a = InterstitialAds.isInterstitialLoaded();
                        boolean flag2a = InterstitialAdManager.isInterstitialAdPresent();
                        boolean flag3a = InterstitialAdHolder.isInterstitialLoaded();
                        Log.e("@@IntersitialAdsEvent", "Interstitial GL1 - FB2 - FB1" + flag1a + " - " + flag2a + " - " + flag3a);
                        currentFlag = InterstitialAds.isInterstitialLoaded();
                        if (currentFlag)
                        {
                            ActionCallback callback = () -> { };
                            InterstitialAds.showInterstitial(context, callback);
                        }
                        else
                        {
                            boolean currentFlag2 = InterstitialAdManager.isInterstitialAdPresent();
                            if (currentFlag2)
                            {
                                // FallbackAdCallback.onComplete is empty, so this call ends
                                // the same way as the empty lambdas used elsewhere.
                                ActionCallback callback = new FallbackAdCallback();
                                InterstitialAdManager.showInterstitialAd(context, callback);
                            }
                            else
                            {
                                boolean currentFlag3 = InterstitialAdHolder.isInterstitialLoaded();
                                if (currentFlag3)
                                {
                                    ActionCallback callback = () -> { };
                                    InterstitialAdHolder.showInterstitial(context, callback);
                                }
                                else
                                {
                                    showFromPreferences(context);
                                }
                            }
                        }
                    }
                }
                // Flipped after every first-set slot, whether an ad was shown or only a load was
                // requested.
                alternateFlag = 1;
            }
            else
            {
                // Second set. A call whose count is not a multiple of the counter matches neither
                // branch, shows nothing and only advances frontPressCount.
                if (alternateFlag == 1 && frontPressCount % mainPrefs.getFrontPressCounter() == 0)
                {
                    // Alternative "on", second set: the two first-set orders trade places, so "AM"
                    // now starts with InterstitialAdHolder and other priorities start with
                    // InterstitialAds.
                    if (mainPrefs.getAdsAlternative().equalsIgnoreCase("on"))
                    {
                        Log.e("@@IntersitialAdsEvent", "Alter Interstitial");
                        if (mainPrefs.getInterstitialPriority().equalsIgnoreCase("AM"))
                        {
                            currentFlag = InterstitialAdHolder.isInterstitialLoaded();
                            if (currentFlag)
                            {
                                ActionCallback callback = () -> { };
                                InterstitialAdHolder.showInterstitial(context, callback);
                            }
                            else
                            {
                                boolean currentFlag2 = TwoAmInterstitial.isLoaded();
                                if (currentFlag2)
                                {
                                    ActionCallback callback = () -> { };
                                    TwoAmInterstitial.showInterstitial(context, callback);
                                }
                                else
                                {
                                    boolean currentFlag3 = InterstitialAds.isInterstitialLoaded();
                                    if (currentFlag3)
                                    {
                                        ActionCallback callback = () -> { };
                                        InterstitialAds.showInterstitial(context, callback);
                                    }
                                    else
                                    {
                                        // As in the first set, a load is requested through
                                        // showFromPreferences when all three are empty.
                                        showFromPreferences(context);
                                    }
                                }
                            }
                        }
                        else
                        {
                            // Other priorities with the alternative on: InterstitialAds,
                            // InterstitialAdManager, InterstitialAdHolder.
                            boolean interstitialLoaded = InterstitialAds.isInterstitialLoaded();
                            if (interstitialLoaded)
                            {
                                ActionCallback callback = () -> { };
                                InterstitialAds.showInterstitial(context, callback);
                            }
                            else
                            {
                                boolean interstitialAdPresent = InterstitialAdManager.isInterstitialAdPresent();
                                if (interstitialAdPresent)
                                {
                                    ActionCallback callback = () -> { };
                                    InterstitialAdManager.showInterstitialAd(context, callback);
                                }
                                else
                                {
                                    boolean currentFlag2 = InterstitialAdHolder.isInterstitialLoaded();
                                    if (currentFlag2)
                                    {
                                        ActionCallback callback = () -> { };
                                        InterstitialAdHolder.showInterstitial(context, callback);
                                    }
                                    else
                                    {
                                        showFromPreferences(context);
                                    }
                                }
                            }
                        }
                    }
                    else
                    {
                        // Alternative off, second set: non-"AM" tries InterstitialAdManager,
                        // InterstitialAds, TwoAmInterstitial, and "AM" tries TwoAmInterstitial,
                        // InterstitialAdHolder, InterstitialAdManager. These are the only orders
                        // that differ from the alternative "on" case.
                        boolean hasPriority = mainPrefs.getInterstitialPriority().equalsIgnoreCase("AM");
                        if (!hasPriority)
                        {
                            boolean flag1a = InterstitialAdManager.isInterstitialAdPresent();
                            boolean flag2a = InterstitialAds.isInterstitialLoaded();
                            boolean flag3a = TwoAmInterstitial.isLoaded();
                            Log.e("@@IntersitialAdsEvent", "Interstitial FB2 - GL1 - GL2 " + flag1a + " - " + flag2a + " - " + flag3a);
                            // InterstitialAdManager comes first for non-"AM" priority in this set.
                            currentFlag = InterstitialAdManager.isInterstitialAdPresent();
                            if (currentFlag)
                            {
                                ActionCallback callback = () -> { };
                                InterstitialAdManager.showInterstitialAd(context, callback);
                            }
                            else
                            {
                                boolean currentFlag2 = InterstitialAds.isInterstitialLoaded();
                                if (currentFlag2)
                                {
                                    ActionCallback callback = () -> { };
                                    InterstitialAds.showInterstitial(context, callback);
                                }
                                else
                                {
                                    boolean currentFlag3 = TwoAmInterstitial.isLoaded();
                                    if (currentFlag3)
                                    {
                                        ActionCallback callback = () -> { };
                                        TwoAmInterstitial.showInterstitial(context, callback);
                                    }
                                    else
                                    {
                                        showFromPreferences(context);
                                    }
                                }
                            }
                        }
                        else
                        {
                            boolean flag1a = TwoAmInterstitial.isLoaded();
                            boolean flag2a = InterstitialAdHolder.isInterstitialLoaded();
                            boolean flag3a = InterstitialAdManager.isInterstitialAdPresent();
                            Log.e("@@IntersitialAdsEvent", "Interstitial GL2 - FB1 - FB2 " + flag1a + " - " + flag2a + " - " + flag3a);
                            // TwoAmInterstitial first here; the log above lists the same three
                            // sources in this order.
                            boolean plugin = TwoAmInterstitial.isLoaded();
                            if (plugin)
                            {
                                ActionCallback callback = () -> { };
                                TwoAmInterstitial.showInterstitial(context, callback);
                            }
                            else
                            {
                                boolean subscribed = InterstitialAdHolder.isInterstitialLoaded();
                                if (subscribed)
                                {
                                    ActionCallback callback = () -> { };
                                    InterstitialAdHolder.showInterstitial(context, callback);
                                }
                                else
                                {
                                    boolean alterSubs = InterstitialAdManager.isInterstitialAdPresent();
                                    if (alterSubs)
                                    {
                                        ActionCallback callback = () -> { };
                                        InterstitialAdManager.showInterstitialAd(context, callback);
                                    }
                                    else
                                    {
                                        showFromPreferences(context);
                                    }
                                }
                            }
                        }
                    }
                    // Flipped back so the next slot uses the first set again.
                    alternateFlag = 0;
                }
            }
            // Counted for each call that passed the checks, slot or not, so slots are spaced by
            // the front counter.
            frontPressCount++;
        }
        else
        {
            // Recomputed only to log the flag result; nothing is shown and frontPressCount is
            // unchanged.
            boolean adsFlagsCheck = AdsPreferences.checkAdsFlags(mainPrefs);
            String adsFlagsCheckString = "AdsFlagsCheck: " + adsFlagsCheck + " ShowInterstitialAdsOnCreate";
            Log.e("@@IntersitialAdsEvent", adsFlagsCheckString);
        }
    }

    /**
     * Same slot rule and source orders as showOnCreate, but aimed at starting the caller's Intent:
     * paths that show an ad pass activity.startActivity(intent) as the callback, and every other
     * path calls it directly. Unlike showOnCreate it never requests a load when all sources are
     * empty.
     */
    public static void showWithDestination(Activity activity, Intent intent)
    {
        AdsPreferences mainPrefs = new AdsPreferences(activity);
        // Fails the same way as in showOnCreate, but the else branch at the end still navigates.
        if (mainPrefs.getFrontPressCounter() > 0 && AdsPreferences.checkAdsFlags(mainPrefs))
        {
            // Shares frontPressCount and alternateFlag with showOnCreate, so calls to both methods
            // advance one common slot sequence; with counter 2, a showOnCreate at count 0 followed
            // by a call here at count 1 shows nothing here.
            if (alternateFlag == 0 && frontPressCount % mainPrefs.getFrontPressCounter() == 0)
            {
                if (mainPrefs.getAdsAlternative().equalsIgnoreCase("on"))
                {
                    Log.e("@@IntersitialAdsEvent", "Alter Interstitial");
                    if (mainPrefs.getInterstitialPriority().equalsIgnoreCase("AM"))
                    {
                        boolean currentFlag = InterstitialAds.isInterstitialLoaded();
                        if (currentFlag)
                        {
                            // Navigation waits in the callback, so it runs when the show call or
                            // the ad's callbacks invoke onComplete; for TwoAmInterstitial that
                            // happens on dismissal, on a failed show, or at once when it cannot
                            // show.
                            ActionCallback callback = () -> activity.startActivity(intent);
                            InterstitialAds.showInterstitial(activity, callback);
                        }
                        else
                        {
                            currentFlag = InterstitialAdManager.isInterstitialAdPresent();
                            if (currentFlag)
                            {
                                ActionCallback callback = () -> activity.startActivity(intent);
                                InterstitialAdManager.showInterstitialAd(activity, callback);
                            }
                            else
                            {
                                currentFlag = InterstitialAdHolder.isInterstitialLoaded();
                                if (currentFlag)
                                {
                                    ActionCallback callback = () -> activity.startActivity(intent);
                                    InterstitialAdHolder.showInterstitial(activity, callback);
                                }
                                else
                                {
                                    // No source holds an ad: navigate at once, without requesting
                                    // a load.
                                    activity.startActivity(intent);
                                }
                            }
                        }
                    }
                    else
                    {
                        // Non-"AM" with the alternative on: InterstitialAdHolder,
                        // TwoAmInterstitial, InterstitialAds, as in showOnCreate.
                        boolean currentFlag2 = InterstitialAdHolder.isInterstitialLoaded();
                        if (currentFlag2)
                        {
                            ActionCallback callback = () -> activity.startActivity(intent);
                            InterstitialAdHolder.showInterstitial(activity, callback);
                        }
                        else
                        {
                            boolean currentFlag3 = TwoAmInterstitial.isLoaded();
                            if (currentFlag3)
                            {
                                ActionCallback callback = () -> activity.startActivity(intent);
                                TwoAmInterstitial.showInterstitial(activity, callback);
                            }
                            else
                            {
                                boolean currentFlag4 = InterstitialAds.isInterstitialLoaded();
                                if (currentFlag4)
                                {
                                    ActionCallback callback = () -> activity.startActivity(intent);
                                    InterstitialAds.showInterstitial(activity, callback);
                                }
                                else
                                {
                                    activity.startActivity(intent);
                                }
                            }
                        }
                    }
                }
                else
                {
                    // Alternative off, first set: the same two orders as the alternative "on"
                    // branch above.
                    boolean mainPriorityExists = mainPrefs.getInterstitialPriority().equalsIgnoreCase("AM");
                    if (!mainPriorityExists)
                    {
                        boolean currentFlag = InterstitialAdHolder.isInterstitialLoaded();
                        if (currentFlag)
                        {
                            ActionCallback callback = () -> activity.startActivity(intent);
                            InterstitialAdHolder.showInterstitial(activity, callback);
                        }
                        else
                        {
                            boolean currentFlag2 = TwoAmInterstitial.isLoaded();
                            if (currentFlag2)
                            {
                                ActionCallback callback = () -> activity.startActivity(intent);
                                TwoAmInterstitial.showInterstitial(activity, callback);
                            }
                            else
                            {
                                boolean currentFlag3 = InterstitialAds.isInterstitialLoaded();
                                if (currentFlag3)
                                {
                                    ActionCallback callback = () -> activity.startActivity(intent);
                                    InterstitialAds.showInterstitial(activity, callback);
                                }
                                else
                                {
                                    activity.startActivity(intent);
                                }
                            }
                        }
                    }
                    else
                    {
                        // The "AM" order: InterstitialAds, InterstitialAdManager,
                        // InterstitialAdHolder.
                        boolean currentFlag = InterstitialAds.isInterstitialLoaded();
                        if (currentFlag)
                        {
                            ActionCallback callback = () -> activity.startActivity(intent);
                            InterstitialAds.showInterstitial(activity, callback);
                        }
                        else
                        {
                            boolean currentFlag2 = InterstitialAdManager.isInterstitialAdPresent();
                            if (currentFlag2)
                            {
                                ActionCallback callback = () -> activity.startActivity(intent);
                                InterstitialAdManager.showInterstitialAd(activity, callback);
                            }
                            else
                            {
                                boolean currentFlag3 = InterstitialAdHolder.isInterstitialLoaded();
                                if (currentFlag3)
                                {
                                    ActionCallback callback = () -> activity.startActivity(intent);
                                    InterstitialAdHolder.showInterstitial(activity, callback);
                                }
                                else
                                {
                                    activity.startActivity(intent);
                                }
                            }
                        }
                    }
                }
                // Flipped whichever source was used, and also when navigation happened with no ad.
                alternateFlag = 1;
            }
            else if (alternateFlag == 1 && frontPressCount % mainPrefs.getFrontPressCounter() == 0)
            {
                // Second set, with the same orders as the second set in showOnCreate.
                if (mainPrefs.getAdsAlternative().equalsIgnoreCase("on"))
                {
                    Log.e("@@IntersitialAdsEvent", "Alter Interstitial");
                    if (mainPrefs.getInterstitialPriority().equalsIgnoreCase("AM"))
                    {
                        boolean currentFlag = InterstitialAdHolder.isInterstitialLoaded();
                        if (currentFlag)
                        {
                            ActionCallback callback = () -> activity.startActivity(intent);
                            InterstitialAdHolder.showInterstitial(activity, callback);
                        }
                        else
                        {
                            currentFlag = TwoAmInterstitial.isLoaded();
                            if (currentFlag)
                            {
                                ActionCallback callback = () -> activity.startActivity(intent);
                                TwoAmInterstitial.showInterstitial(activity, callback);
                            }
                            else
                            {
                                currentFlag = InterstitialAds.isInterstitialLoaded();
                                if (currentFlag)
                                {
                                    ActionCallback callback = () -> activity.startActivity(intent);
                                    InterstitialAds.showInterstitial(activity, callback);
                                }
                                else
                                {
                                    // Every source is empty: navigate directly.
                                    activity.startActivity(intent);
                                }
                            }
                        }
                    }
                    else
                    {
                        boolean currentFlag2 = InterstitialAds.isInterstitialLoaded();
                        if (currentFlag2)
                        {
                            ActionCallback callback = () -> activity.startActivity(intent);
                            InterstitialAds.showInterstitial(activity, callback);
                        }
                        else
                        {
                            boolean currentFlag3 = InterstitialAdManager.isInterstitialAdPresent();
                            if (currentFlag3)
                            {
                                ActionCallback callback = () -> activity.startActivity(intent);
                                InterstitialAdManager.showInterstitialAd(activity, callback);
                            }
                            else
                            {
                                boolean currentFlag4 = InterstitialAdHolder.isInterstitialLoaded();
                                if (currentFlag4)
                                {
                                    ActionCallback callback = () -> activity.startActivity(intent);
                                    InterstitialAdHolder.showInterstitial(activity, callback);
                                }
                                else
                                {
                                    activity.startActivity(intent);
                                }
                            }
                        }
                    }
                }
                else
                {
                    // Alternative off, second set: InterstitialAdManager first for non-"AM",
                    // TwoAmInterstitial first for "AM".
                    boolean mainPriorityExists = mainPrefs.getInterstitialPriority().equalsIgnoreCase("AM");
                    if (!mainPriorityExists)
                    {
                        boolean currentFlag = InterstitialAdManager.isInterstitialAdPresent();
                        if (currentFlag)
                        {
                            ActionCallback callback = () -> activity.startActivity(intent);
                            InterstitialAdManager.showInterstitialAd(activity, callback);
                        }
                        else
                        {
                            boolean currentFlag2 = InterstitialAds.isInterstitialLoaded();
                            if (currentFlag2)
                            {
                                ActionCallback callback = () -> activity.startActivity(intent);
                                InterstitialAds.showInterstitial(activity, callback);
                            }
                            else
                            {
                                boolean currentFlag3 = TwoAmInterstitial.isLoaded();
                                if (currentFlag3)
                                {
                                    ActionCallback callback = () -> activity.startActivity(intent);
                                    TwoAmInterstitial.showInterstitial(activity, callback);
                                }
                                else
                                {
                                    activity.startActivity(intent);
                                }
                            }
                        }
                    }
                    else
                    {
                        // TwoAmInterstitial, InterstitialAdHolder, InterstitialAdManager for "AM"
                        // in the second set.
                        boolean currentFlag = TwoAmInterstitial.isLoaded();
                        if (currentFlag)
                        {
                            ActionCallback callback = () -> activity.startActivity(intent);
                            TwoAmInterstitial.showInterstitial(activity, callback);
                        }
                        else
                        {
                            boolean currentFlag2 = InterstitialAdHolder.isInterstitialLoaded();
                            if (currentFlag2)
                            {
                                ActionCallback callback = () -> activity.startActivity(intent);
                                InterstitialAdHolder.showInterstitial(activity, callback);
                            }
                            else
                            {
                                boolean currentFlag3 = InterstitialAdManager.isInterstitialAdPresent();
                                if (currentFlag3)
                                {
                                    ActionCallback callback = () -> activity.startActivity(intent);
                                    InterstitialAdManager.showInterstitialAd(activity, callback);
                                }
                                else
                                {
                                    activity.startActivity(intent);
                                }
                            }
                        }
                    }
                }
                // Back to the first set for the next slot.
                alternateFlag = 0;
            }
            else
            {
                // Not a slot: navigate with no ad.
                activity.startActivity(intent);
            }
            // Counted only after the checks passed, as in showOnCreate.
            frontPressCount++;
        }
        else
        {
            // Recomputed only for the log line.
            boolean adsFlagsCheck = AdsPreferences.checkAdsFlags(mainPrefs);
            String adsFlagsCheckString = "AdsFlagsCheck: " + adsFlagsCheck + " ShowInterstitialAdsWithDestination";
            Log.e("@@IntersitialAdsEvent", adsFlagsCheckString);
            // Checks failed: navigate without an ad and without moving frontPressCount.
            activity.startActivity(intent);
        }
    }
}
