/*
 * Drives the app under Robolectric as Android would between screens. launch() and follow() turn an
 * intent into a class name and a fully set-up activity, and keep its controller so that leave()
 * later acts on that same screen. mainMenu() and open() chain these into the usual paths from
 * launch to a chosen screen. Picture checks poll the main looper until the asynchronous load
 * lands, and speech checks read what the shadow engine last spoke.
 */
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
import android.speech.tts.TextToSpeech;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Plays the host's parts for the tests, as Android would: the launcher, the activity manager that
 * starts what an activity asked for, the speech engine, and the main thread that Glide's loads
 * report to.
 */
final class Host {

    /** The screen that start() opened last, driven through its lifecycle as Android would. */
    private static ActivityController<? extends Activity> current;

    /** The engine is ready: reports success to the listener; returns what was said then. */
    static String ready(TextToSpeech tts) {
        // Robolectric's engine never initialises itself, so the listener that the screen
        // registered is called by hand; whatever the screen speaks on init then becomes readable.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return said(tts);
    }

    /** The last phrase spoken, with its spacing evened out, or null. */
    static String said(TextToSpeech tts) {
        String text = shadowOf(tts).getLastSpokenText();
        // Collapses runs of whitespace so that expected strings need not match the app's spacing;
        // for example " a  for apple " becomes "a for apple".
        return text == null ? null : text.trim().replaceAll("\\s+", " ");
    }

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

    /**
     * Resolves the intent's component to its class, builds that class with the intent and runs
     * setup (create, start, resume, visible). It replaces current, so leave() always acts on the
     * latest screen. An unknown class fails the test.
     */
    static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(type, intent).setup();
            return current.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The user leaves the screen that start() opened last: it pauses, stops and is destroyed. */
    static void leave() {
        current.pause().stop().destroy();
    }

    /** Waits for Glide to load the view's picture; returns it, or null if none came. */
    static Drawable await(ImageView view) {
        return waitFor(() -> view.getDrawable() != null) ? view.getDrawable() : null;
    }

    /** True when the view shows the picture, told by its colour, once Glide has loaded it. */
    static boolean shows(ImageView view, int drawableId) {
        Bitmap expected = BitmapFactory.decodeResource(view.getResources(), drawableId);
        int colour = expected.getPixel(expected.getWidth() / 2, expected.getHeight() / 2);
        // Only the centre pixels are compared, so two pictures with the same centre colour can't
        // be told apart.
        return waitFor(() -> view.getDrawable() != null && centre(view.getDrawable()) == colour);
    }

    private static boolean waitFor(BooleanSupplier done) {
        // Up to 200 rounds of running queued main-looper work and then sleeping 10 ms, so about 2
        // s at most; the sleep gives loads on other threads time to post back.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checked once more after the loop so that a condition met in the final round still
        // counts.
        return done.getAsBoolean();
    }

    private static int centre(Drawable drawable) {
        // A fixed 48 by 48 bitmap lets any drawable, whatever its size, yield one comparable
        // centre pixel at (24, 24).
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 48, 48);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(24, 24);
    }
}
