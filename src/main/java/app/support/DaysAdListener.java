/*
 * A do-nothing callback for mobile ads initialization. One shared, stateless instance is passed
 * in, so the initialization result is simply dropped.
 */
package app.support;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class DaysAdListener implements OnInitializationCompleteListener {
    /**
     * A single reusable instance, since the listener holds no state.
     */
    public static final DaysAdListener INSTANCE = new DaysAdListener();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        // The initialization result is ignored
    }
}
