/*
 * Puts a days screen back into its full-screen flag state whenever the system bars become visible
 * again.
 */
package app.support;

import android.view.View;

public final class DaysUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final com.dralenia.aforapple.days days;

    public DaysUiVisibilityListener(com.dralenia.aforapple.days days) {
        this.days = days;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // Zero means no system UI flags are set, so the bars are showing and the saved flag value
        // is applied again.
        if (visibility == 0) {
            days.decorView.setSystemUiVisibility(5894);
        }
    }
}
