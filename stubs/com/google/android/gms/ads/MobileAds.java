// Stand-in for the ads SDK's entry point (the SDK is not served and no ad service is rebuilt):
// initialisation is immediate, and the request configuration is kept in memory.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /**
     * A stub-only flag with no counterpart in the SDK; tests set it and read it directly.
     */
    public static boolean initialized;
    private static RequestConfiguration configuration =
            new RequestConfiguration(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED);

    /** Initialises the SDK, then reports the status to the listener once. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls the listener at once, on the calling thread, with an empty status; the SDK reports
        // later, once its adapters have started.
        initialized = true;
        listener.onInitializationComplete(new InitializationStatus());
    }

    /** The current request configuration. */
    public static RequestConfiguration getRequestConfiguration() {
        return configuration;
    }

    /** Sets the request configuration. */
    public static void setRequestConfiguration(RequestConfiguration newConfiguration) {
        configuration = newConfiguration;
    }
}
