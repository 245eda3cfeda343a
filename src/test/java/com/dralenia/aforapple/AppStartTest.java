/*
 * Launches the app through Host as a launcher would and checks that the splash picture appears. It
 * then moves the main looper's clock forward three seconds so the splash's delayed step fires. It
 * starts whatever the splash asked for and expects the main menu, with the splash finishing. A
 * recursive walk prints the screen it lands on.
 */
package com.dralenia.aforapple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The start: does the launcher's part and no more. It starts the manifest's MAIN/LAUNCHER
 * activity, lets 3 s pass, starts the activity that the splash asked for, and prints the screen
 * it lands on.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashOpensTheMainMenu() {
        Activity splash = Host.launch();
        System.out.println("Started " + splash.getClass().getName());
        assertTrue(Host.shows(splash.findViewById(com.test.aforapple.R.id.splash),
                com.test.aforapple.R.drawable.appsplash));
        // idleFor advances the paused main looper's clock, so work posted with a delay of up to 3
        // s runs without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Activity screen = Host.follow(splash);

        System.out.println("After 3 s: " + screen.getClass().getName()
                + (splash.isFinishing() ? ", splash finished" : ", splash still open"));
        print(screen.findViewById(android.R.id.content));
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class, screen.getClass());
    }

    /**
     * Walks the view tree depth first: groups recurse into their children, only buttons and image
     * views print, and other leaves are skipped.
     */
    private static void print(View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof Button) {
            System.out.println("  [" + ((Button) view).getText() + "]");
        } else if (view instanceof ImageView) {
            System.out.println("  picture " + view.getResources().getResourceEntryName(view.getId())
                    + (Host.await((ImageView) view) != null ? " shown" : " missing"));
        }
    }
}
