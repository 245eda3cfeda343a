/*
 * Puts the practice screen back into its full-screen flag state each time the system bars become
 * visible again.
 */
package app.support;

import android.view.View;

import com.dralenia.aforapple.practice;

public final class PracticeUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final practice practice;

    public PracticeUiVisibilityListener(practice practice) {
        this.practice = practice;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // Zero means no system UI flags are set, so the fixed value 5894 is written back to the
        // decor view.
        if (visibility == 0) {
            practice.decorView.setSystemUiVisibility(5894);
        }
    }
}
