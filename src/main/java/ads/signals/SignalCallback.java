/*
 * Records either an error string or a token on its SignalEntry, then calls b() on the shared
 * collector; in both cases the entry is updated before that call.
 */
package ads.signals;

public class SignalCallback extends l3.c_2
{
	public i8.a_2 collector;
	public SignalEntry entry;

	public SignalCallback(SignalEntry signalEntry, i8.a_2 requestCollector) {
		this.collector = requestCollector;
		this.entry = signalEntry;
	}

	@Override
	public void a(String s)
	{
		entry.error = s;
		collector.b();
	}

	@Override
	public void b(l3.b_2 token)
	{
		entry.token = token;
		collector.b();
	}

}
