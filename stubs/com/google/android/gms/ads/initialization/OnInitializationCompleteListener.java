// Stand-in for the ads SDK's initialisation listener (the SDK is not served and no ad service is
// rebuilt).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
