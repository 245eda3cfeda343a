/*
 * Watches the main screen's decor view and applies its fixed system UI flag value again each time
 * the bars reappear. This keeps the screen full-screen after a swipe shows the bars.
 */
package app.support;

import android.view.View;

import com.dralenia.aforapple.MainActivity;

public final class MainUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    /**
     * The activity whose decor view gets the flags again. Its decorView field must be set before
     * any change events arrive.
     */
    public final MainActivity activity;

    public MainUiVisibilityListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // Re-enter immersive mode when the system bars come back
        if (visibility == 0) {
            activity.decorView.setSystemUiVisibility(5894);
        }
    }
}
