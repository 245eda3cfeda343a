package com.dralenia.aforapple;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Plays the host's parts for the tests, as Android would: the launcher, the activity manager that
 * starts what an activity asked for, and the main thread that Glide's loads report to.
 */
final class Host {

    /** Starts the manifest's MAIN/LAUNCHER activity. */
    static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Launches the app and lets the splash's 3 s pass; returns the screen that it opened. */
    static MainActivity mainMenu() {
        Activity splash = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return (MainActivity) follow(splash);
    }

    /** Taps a main menu tile and returns the screen that it opened. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(int tileId) {
        MainActivity main = mainMenu();
        main.findViewById(tileId).performClick();
        return (T) follow(main);
    }

    /** Starts the activity that the given one asked for last. */
    static Activity follow(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        return start(intent);
    }

    static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for Glide to load the view's picture; returns it, or null if none came. */
    static Drawable await(ImageView view) {
        for (int i = 0; i < 200 && view.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return view.getDrawable();
    }

    /** True when the view shows the picture, told by its colour. */
    static boolean shows(ImageView view, int drawableId) {
        Bitmap expected = BitmapFactory.decodeResource(view.getResources(), drawableId);
        return await(view) != null
                && centre(view.getDrawable()) == expected.getPixel(expected.getWidth() / 2, expected.getHeight() / 2);
    }

    static int centre(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 48, 48);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(24, 24);
    }
}
