/*
 * Checks the main menu through Host: each tile's picture and the screen it opens, the exit dialog
 * on back, and the rate and share intents. It also checks the sound switch in settings, whose
 * effect is seen by opening the alphabet and reading what it says. The last test visits every
 * screen, clears the decor view's system UI flags and expects each screen to restore the same
 * value, both when focus returns and when the bars come back. Tests that flip the static sound
 * flag restore it in finally blocks so that later tests still hear speech.
 */
package com.dralenia.aforapple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.support.SoundSettings;

import com.test.aforapple.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Test
    public void eachTileOpensItsScreenAndShowsItsPicture() {
        MainActivity main = Host.mainMenu();
        // The four arrays run in parallel by index, and here practice comes before days.
        int[] tiles = {R.id.alphabet, R.id.fruits, R.id.animals, R.id.practice, R.id.days};
        int[] pictures = {R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4, R.id.imageView5};
        int[] art = {R.drawable.apple_giff, R.drawable.fruits_icon, R.drawable.animal_icon,
                R.drawable.practice_i, R.drawable.day_icon};
        Class<?>[] screens = {alphabet.class, fruits.class, animals.class, practice.class, days.class};
        for (int i = 0; i < tiles.length; i++) {
            assertTrue(Host.shows(main.findViewById(pictures[i]), art[i]));
            main.findViewById(tiles[i]).performClick();
            // follow() takes the last started intent, so each tap is checked against the screen
            // that it alone opened.
            assertEquals(screens[i], Host.follow(main).getClass());
        }
        // Calling mainicon directly with a picture view starts no screen; the null means nothing
        // was queued, since follow() already took every earlier intent.
        main.mainicon(main.findViewById(R.id.imageView1));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void backAsksBeforeExiting() {
        MainActivity main = Host.mainMenu();
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("EXIT", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Do you want to exit the app?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dialog's dismissal is posted to the main looper, so it has to run before isShowing
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void rateOpensTheStoreListing() {
        MainActivity main = Host.mainMenu();
        main.findViewById(R.id.rate).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The market scheme opens the store app's listing for this package id.
        assertEquals("market://details?id=com.test.aforapple", intent.getDataString());
    }

    @Test
    public void shareOffersTheStoreLink() {
        MainActivity main = Host.mainMenu();
        main.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("choose one", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The share intent travels inside the chooser as its EXTRA_INTENT parcelable.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("A For Apple", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.test.aforapple"));
    }

    @Test
    public void soundSwitchSilencesAndRestoresSpeech() {
        try {
            MainActivity main = Host.mainMenu();
            main.findViewById(R.id.setting).performClick();
            setting screen = (setting) Host.follow(main);
            Switch sound = screen.findViewById(R.id.sett);
            assertTrue(sound.isChecked());

            sound.performClick();
            assertFalse(SoundSettings.soundOn);
            assertFalse(sound.isChecked());
            // The default passed is the opposite of the expected value, so the assertion proves
            // that the value was written under MyPrefsFile and switchkey.
            assertFalse(screen.getSharedPreferences("MyPrefsFile", 0).getBoolean("switchkey", true));
            // With sound off, the alphabet speaks nothing even after its engine is ready, so
            // said() returns null.
            assertNull(Host.ready(Host.<alphabet>open(R.id.alphabet).tts));

            sound.performClick();
            assertTrue(SoundSettings.soundOn);
            assertTrue(sound.isChecked());
            assertTrue(screen.getSharedPreferences("MyPrefsFile", 0).getBoolean("switchkey", false));
            assertEquals("a for apple", Host.ready(Host.<alphabet>open(R.id.alphabet).tts));
        } finally {
            SoundSettings.soundOn = true;
        }
    }

    @Test
    public void everyScreenGoesFullScreenOnFocusAndWhenBarsComeBack() {
        Activity splash = Host.launch();
        // mainMenu() launches the app again, so splash here comes from a separate first launch and
        // is kept only for its own checks.
        MainActivity main = Host.mainMenu();
        main.findViewById(R.id.setting).performClick();
        Activity[] screens = {splash, main, Host.follow(main), Host.open(R.id.alphabet), Host.open(R.id.fruits),
                Host.open(R.id.animals), Host.open(R.id.practice), Host.open(R.id.days)};
        for (Activity screen : screens) {
            View decor = screen.getWindow().getDecorView();
            // Cleared first so that the value read afterwards can only come from the screen's own
            // handling.
            decor.setSystemUiVisibility(0);
            screen.onWindowFocusChanged(true);
            assertEquals(screen.getClass().getName(), 5894, decor.getSystemUiVisibility());

            decor.setSystemUiVisibility(0);
            // Reporting visibility 0 stands for the bars coming back; the screen's listener must
            // then set the same flags again.
            decor.dispatchSystemUiVisibilityChanged(0);
            assertEquals(screen.getClass().getName(), 5894, decor.getSystemUiVisibility());
        }
    }
}
