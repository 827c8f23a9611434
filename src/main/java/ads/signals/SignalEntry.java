/*
 * Holds the outcome of one signal request, keyed by ad unit id. token and error remain null until
 * SignalCallback sets one of them.
 */
package ads.signals;

public class SignalEntry {
    public String key;
    public l3.b_2 token;
    public String error;

    public SignalEntry(String s)
    {
        key = s;
    }
}
