/*
 * Holds a launcher, a string key and a contract in final fields set once by the constructor.
 */
package app.launch;

public final class d_2 extends c_2 {
    public final androidx.activity.result.a_2 c;
    public final String a;
    public final e.a_2 b;

    public d_2(androidx.activity.result.a_2 launcher, String key, e.a_2 contract) {
        this.c = launcher;
        this.a = key;
        this.b = contract;
    }
}
