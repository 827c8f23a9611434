/*
 * Sets up the app's ad SDKs once at process start, and only if a network connection is active at
 * that moment. onCreate publishes the instance and builds AdsPreferences, then tests connectivity
 * with isNetworkAvailable. When online, it initializes Audience Network and Mobile Ads, applies
 * the test device ids stored in settings, and starts Unity Ads only when a stored flag reads "on"
 * and a game id is stored. Unity's result is logged by UnityAdsInitLogger under logTag. When
 * offline at launch, onCreate initializes none of these SDKs.
 */
package ads.init;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdsPreferences;

public class AdsApplication extends Application {
    public AdsPreferences settings;
    public static final int ZERO = 0;
    public String logTag = "@@UnityTAG";
    /** The running Application, set first thing in onCreate (callers read it as their Context). */
    public static AdsApplication instance;

    /** The connectivity test callers know as ConnectivityChecker.isConnected. */
    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * Returns true only when an active network exists and reports itself both available and
     * connected. A null active network gives false, and any exception is logged and also gives
     * false, so callers treat errors as offline.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();

            return info != null
                    && info.isAvailable()
                    && info.isConnected();
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }

        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // settings must exist before the network branch, which reads testDeviceIds and the two
        // Unity keys from it.
        settings = new AdsPreferences(this);

        boolean networkAvailable = isNetworkAvailable(this);
        if (networkAvailable) {
            AudienceNetworkAds
                    .initialize(this);

            AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
            OnInitializationCompleteListener listener = SilentInitListener.INSTANCE;
            MobileAds.initialize(this, listener);

            // The stored ids are copied into a new list, so a null testDeviceIds still hands
            // setTestDeviceIds an empty list rather than null.
            ArrayList<String> testList = new ArrayList<>();
            List<String> list = settings.testDeviceIds;
            testList.clear();
            if (list != null) {
                testList.addAll(list);
            }
            MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(testList).build());

            // The comparison ignores case, so "ON" also enables Unity; a missing key defaults to
            // "" and leaves Unity off.
            if (settings.preferences.getString(settings.unityAdsFlagKey, "").equalsIgnoreCase("on")) {
                String unity_ads_id = settings.preferences.getString(settings.unityGameIdKey, "");
                if (unity_ads_id.isEmpty()) {
                    // An empty stored game id gets only a short toast, and Unity is not
                    // initialized.
                    Toast.makeText(getApplicationContext(), "Missing Game ID", Toast.LENGTH_SHORT).show();
                } else {
                    // The false argument turns off Unity's test mode.
                    UnityAds.initialize(this, unity_ads_id, false, new UnityAdsInitLogger(this));

                }
            }
        }
    }
}
