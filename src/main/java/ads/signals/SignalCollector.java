/*
 * Requests one signal per interstitial and rewarded ad unit id and reports the combined result to
 * a SignalsHandler. For each id, a() is called on one shared i8.a_2, then requestSignal adds a
 * SignalEntry to the static store and starts the request with a SignalCallback. A SignalsReporter
 * is then stored in that object's b field. The store is static and is replaced by every
 * constructor call, so all instances share it.
 */
package ads.signals;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.SignalsHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import v2.f_2;

public class SignalCollector implements k8.a_2 {
	public static SignalStore store;

	public SignalCollector(SignalStore signalStore) {
		SignalCollector.store = signalStore;
	}

	@Override
	public void a(Context context, String[] interstitialIds, String[] rewardedIds, SignalsHandler signalsHandler) {
		i8.a_2 requestCollector = new i8.a_2();

		for (String adUnitId : interstitialIds) {
			requestCollector.a();
			requestSignal(context, adUnitId, v2.b_2.INTERSTITIAL, requestCollector);
		}
		for (String adUnitId : rewardedIds) {
			requestCollector.a();
			requestSignal(context, adUnitId, v2.b_2.REWARDED, requestCollector);
		}


		SignalsReporter reporter = new SignalsReporter(signalsHandler);
		requestCollector.b = reporter;
		// Report right away when no request is still pending
		if (requestCollector.a <= 0) {
			reporter.run();
		}
	}

	public final void requestSignal(Context context, String adUnitId, v2.b_2 adFormat,  i8.a_2 collector) {
		f_2 adRequest = new f_2(new f_2.a_2());
		SignalEntry signal = new SignalEntry(adUnitId);
		SignalCallback signalCallback = new SignalCallback(signal, collector);
		// Entries are keyed by ad unit id, so a repeated id replaces the earlier entry and only
		// one result is reported for it.
		store.signals.put(signal.key, signal);
			l3.b_2.a(context, adFormat, adRequest, signalCallback);
	}


	public class SignalsReporter implements Runnable
	{
		public SignalsHandler handler;

		public SignalsReporter(SignalsHandler h)
		{
			handler = h;
		}

		@Override
		public void run()
		{
			Map<String, Object> map = new HashMap<String, Object>();
			String errors = null;

			// The reporter reads the whole store, not only the entries added by this call.
			for (Map.Entry<String, SignalEntry> entry : store.signals.entrySet()) {
				SignalEntry value = entry.getValue();
				// Every entry adds a key, with null when it has no token. A non-empty store
				// therefore always yields JSON, and an empty store yields "".
				map.put(value.key, value.token != null ? value.token.a.a : null);
				if(value.error != null)
				{
					errors = value.error;
				}
			}

			if(map.size() > 0)
			{

				final JSONObject json = new JSONObject(map);
				handler.onSignalsCollected(json.toString());
			}
			else {

				if(errors == null)
				{
					handler.onSignalsCollected("");
				}
				else {
					handler.onSignalsCollectionFailed(errors);
				}
			}
		}
	}
}
