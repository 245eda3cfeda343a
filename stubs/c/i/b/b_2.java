// Stand-in for the ads SDK's entry point (the SDK is not served and no ad service is rebuilt):
// initialisation is immediate, and the request configuration is kept in memory.
package c.i.b;

import android.content.Context;

import d.d.b.a.a.p;
import d.d.b.a.a.x.c_2;

public class b_2 {
    public static boolean initialized;
    private static p configuration = new p(p.TAG_UNSPECIFIED);

    /** Initialises the SDK, then reports the status to the listener once. */
    public static void R(Context context, c_2 listener) {
        initialized = true;
        listener.a(new d.d.b.a.a.x.b_2());
    }

    /** The current request configuration. */
    public static p M() {
        return configuration;
    }

    /** Sets the request configuration. */
    public static void t0(p newConfiguration) {
        configuration = newConfiguration;
    }
}
