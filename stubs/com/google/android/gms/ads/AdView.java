// Stand-in for the ads SDK's banner view (the SDK is not served and no ad service is rebuilt):
// it shows nothing and keeps the last request it was asked to load.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdRequest loadedRequest;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner for the request. */
    public void loadAd(AdRequest request) {
        // Only records the request; the SDK's AdView fetches and shows a banner, and needs an ad
        // size and unit ID set first.
        loadedRequest = request;
    }
}
