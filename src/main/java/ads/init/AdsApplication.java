package ads.init;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.RemoteException;
import android.util.Log;
import android.widget.Toast;

import b3.p2_2;
import b3.q2_2;
import b3.s2_2;
import b3.t2_2;
import b3.u_2;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.unity3d.ads.UnityAds;

import f4.fe0;
import f4.iv;
import f4.q40;
import f4.re0;
import f4.xt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.ads.AdsPreferences;

import v2.q_2;

/**
 * Starts the ad SDKs once per process from onCreate, and only when a network is available at
 * launch.
 */
public class AdsApplication extends Application {
    public AdsPreferences settings;
    public static final int ZERO = 0;
    public String logTag = "@@UnityTAG";

    /**
     * Returns false when there is no active network, when it is not connected, or when the lookup
     * throws; the exception is logged.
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
        settings = new AdsPreferences(this);

        boolean networkAvailable = isNetworkAvailable(this);
        // With no network at startup, no ad SDK is initialized for the rest of this process.
        if (networkAvailable) {
            AudienceNetworkAds
                    .initialize(this);

            AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
            a3.c_2 listener = SilentInitListener.INSTANCE;

            t2_2 infoManager = t2_2.b();
            // Register the listener; initialization itself only runs on the first call
            initialize:
            {
                synchronized (infoManager.b) {
                    // While d is set, the listener is only queued and initialization is not
                    // started again.
                    if (infoManager.d) {
                        infoManager.c.add(listener);
                        break initialize;
                    }
                    if (infoManager.e) {
                        infoManager.a();
                        break initialize;
                    }
                    // d is set under lock b before initialization starts, so a concurrent call
                    // only queues its listener.
                    infoManager.d = true;
                    infoManager.c.add(listener);
                }
                // Initialization runs under lock f; the request configuration below is replaced
                // under the same lock.
                synchronized (infoManager.f) {
                    try {
                        infoManager.e(this);
                        infoManager.g.w0(new s2_2(infoManager));
                        infoManager.g.R0(new q40());
                        Objects.requireNonNull(infoManager.h);
                        Objects.requireNonNull(infoManager.h);
                    } catch (RemoteException e) {
                        re0.h("MobileAdsSettingManager initialization failed", e);
                    }
                    xt.c(this);
                    // Both background branches also require the H7 flag; otherwise initialization
                    // runs on the calling thread.
                    if (((Boolean) iv.a.e()).booleanValue() && ((Boolean) u_2.a.d.a(xt.H7)).booleanValue()) {
                        re0.b("Initializing on bg thread");
                        fe0.a.execute(new p2_2(infoManager, (Context) this, listener));
                    } else if (((Boolean) iv.b.e()).booleanValue() && ((Boolean) u_2.a.d.a(xt.H7)).booleanValue()) {
                        fe0.b.execute(new q2_2(infoManager, (Context) this, listener));
                    } else {
                        re0.b("Initializing on calling thread");
                        infoManager.d((Context) this);
                    }
                }
            }

            // A null list of test ids leaves the list empty instead of failing.
            ArrayList<String> testList = new ArrayList<>();
            List<String> list = settings.testDeviceIds;
            testList.clear();
            if (list != null) {
                testList.addAll(list);
            }
            q_2 config = new q_2(-1, -1, null, testList);
            t2_2 infoManagerOperator = t2_2.b();
            Objects.requireNonNull(infoManagerOperator);
            r3.a_2.e(true, "Null passed to setRequestConfiguration.");
            synchronized (infoManagerOperator.f) {
                q_2 requestConfiguration2 = infoManagerOperator.h;
                // The new configuration replaces the old one under lock f, so it cannot interleave
                // with initialization.
                infoManagerOperator.h = config;
                if (infoManagerOperator.g != null) {
                    Objects.requireNonNull(requestConfiguration2);
                }
            }

            // The flag is compared ignoring case; with an empty stored game id, a toast is shown
            // and Unity Ads is not initialized.
            if (settings.getUnityAdsFlag().equalsIgnoreCase("on")) {
                String unity_ads_id = settings.preferences.getString(settings.unityGameIdKey, "");
                if (unity_ads_id.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Missing Game ID", Toast.LENGTH_SHORT).show();
                } else {
                    UnityAds.initialize(this, unity_ads_id, false, new UnityAdsInitLogger(this));

                }
            }
        }
    }
}
