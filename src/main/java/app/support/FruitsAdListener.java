/*
 * A do-nothing callback for mobile ads initialization used by the fruits screen. One shared,
 * stateless instance takes the result and drops it.
 */
package app.support;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class FruitsAdListener implements OnInitializationCompleteListener {
    /**
     * A single reusable instance, since the listener holds no state.
     */
    public static final FruitsAdListener INSTANCE = new FruitsAdListener();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        // The initialization result is ignored
    }
}
