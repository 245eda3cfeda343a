/*
 * Puts the splash screen back into its full-screen flag state each time the system bars become
 * visible again.
 */
package app.support;

import android.view.View;

import com.dralenia.aforapple.Splash;

public final class SplashUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final Splash splash;

    public SplashUiVisibilityListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // Zero means no system UI flags are set, so the fixed value 5894 is written back to the
        // decor view.
        if (visibility == 0) {
            splash.decorView.setSystemUiVisibility(5894);
        }
    }
}
