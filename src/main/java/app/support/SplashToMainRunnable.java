/*
 * Moves from the splash screen to the main activity and closes the splash. It is meant to run as a
 * delayed or posted task after the splash has shown.
 */
package app.support;

import android.content.Intent;

import com.dralenia.aforapple.MainActivity;
import com.dralenia.aforapple.Splash;

public final class SplashToMainRunnable implements Runnable {
    public final Splash splash;

    public SplashToMainRunnable(Splash splash) {
        this.splash = splash;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(splash, MainActivity.class);
        // Starts the main activity as a new task, using the splash activity as the context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        splash.startActivity(intent);
        // Finishing the splash removes it, so Back from the main screen does not return to it.
        splash.finish();
    }
}
