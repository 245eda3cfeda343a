/*
 * Puts the fruits screen back into its full-screen flag state whenever the system bars show up
 * again.
 */
package app.support;

import android.view.View;

import com.dralenia.aforapple.fruits;

public final class FruitsUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final fruits fruits;

    public FruitsUiVisibilityListener(fruits fruits) {
        this.fruits = fruits;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // Zero means no system UI flags are set, so the fixed value 5894 is applied to the decor
        // view again.
        if (visibility == 0) {
            fruits.decorView.setSystemUiVisibility(5894);
        }
    }
}
