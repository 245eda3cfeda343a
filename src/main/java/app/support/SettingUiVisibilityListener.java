/*
 * Puts the setting screen back into its full-screen flag state each time the system bars become
 * visible again.
 */
package app.support;

import android.view.View;

import com.dralenia.aforapple.setting;

public final class SettingUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final setting setting;

    public SettingUiVisibilityListener(setting setting) {
        this.setting = setting;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // Zero means no system UI flags are set, so the fixed value 5894 is written back to the
        // decor view.
        if (visibility == 0) {
            setting.decorView.setSystemUiVisibility(5894);
        }
    }
}
