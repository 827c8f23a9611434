/*
 * Maps each ad unit id to its SignalEntry; SignalCollector fills it and its reporter reads it.
 */
package ads.signals;

import java.util.HashMap;
import java.util.Map;

public class SignalStore {
	public Map<String, SignalEntry> signals;

	public SignalStore()	{
		signals = new HashMap<String, SignalEntry>();
	}
}
