// Stand-in for the ads SDK's ad request (the SDK is not served and no ad service is rebuilt).
package com.google.android.gms.ads;

public class AdRequest {

    /** Builds an ad request. */
    public static class Builder {
        /**
         * Builds an empty request; this stub's builder offers no other settings, unlike the SDK's.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
