/*
 * Walks each learning screen through Host as a child would. Each test checks the first entry's
 * picture and word, next and back, the last entry, a tap on the picture that repeats the word, and
 * leaving, which must shut the speech engine down or release the audio. The days screen is checked
 * through the states of Robolectric's shadow media player instead of speech. The banner test
 * relies on the ads stubs keeping static state, which it resets before each screen.
 */
package com.dralenia.aforapple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;

import app.support.SoundSettings;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.test.aforapple.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class LearningScreensTest {

    @Test
    public void alphabetStepsThroughTheLettersWithPictureAndSpeech() {
        alphabet screen = Host.open(R.id.alphabet);
        // 25 taps from the first letter reach the 26th; the three pictures and words belong to the
        // first, second and last positions.
        stepsThrough(screen, screen.tts, 25, new int[] {R.drawable.a, R.drawable.b, R.drawable.z},
                "a for apple", "b for ball", "z for zebra");
    }

    @Test
    public void fruitsStepsThroughTheFruitsWithPictureAndSpeech() {
        fruits screen = Host.open(R.id.fruits);
        // 19 taps lead from the first fruit to the 20th, which must be the last because next is
        // hidden there.
        stepsThrough(screen, screen.speech, 19, new int[] {R.drawable.appl, R.drawable.cerry, R.drawable.pomegrante},
                "Apple", "Cherry", "Pomegranate");
    }

    /**
     * Checks the first entry on open, next and back again, then the last entry after the given
     * steps, a tap on the picture that repeats it, and that leaving the screen shuts the speech
     * engine down.
     */
    private static void stepsThrough(Activity screen, TextToSpeech tts, int steps, int[] pictures, String... words) {
        ImageView picture = screen.findViewById(R.id.animation_view);
        View last = screen.findViewById(R.id.last_btn);
        View next = screen.findViewById(R.id.next_btn);
        assertTrue(Host.shows(picture, pictures[0]));
        // The first word is spoken only once the engine reports ready, so ready() both triggers it
        // and returns it.
        assertEquals(words[0], Host.ready(tts));
        assertHidden(last);

        next.performClick();
        assertTrue(Host.shows(picture, pictures[1]));
        assertEquals(words[1], Host.said(tts));
        last.performClick();
        assertTrue(Host.shows(picture, pictures[0]));
        assertEquals(words[0], Host.said(tts));
        assertHidden(last);

        for (int i = 0; i < steps; i++) {
            next.performClick();
        }
        assertTrue(Host.shows(picture, pictures[2]));
        assertHidden(next);
        // Cleared first so that the word read after the tap comes from the tap and not from the
        // earlier step that showed the same entry.
        shadowOf(tts).clearLastSpokenText();
        picture.performClick();
        assertEquals(words[2], Host.said(tts));
        Host.leave();
        assertTrue(shadowOf(tts).isShutdown());
    }

    @Test
    public void animalsOpensOnTheMonkeyThenStepsThroughTheAnimals() {
        animals screen = Host.open(R.id.animals);
        ImageView picture = screen.findViewById(R.id.animation_view);
        View last = screen.findViewById(R.id.last_btn);
        View next = screen.findViewById(R.id.next_btn);
        // The screen opens on the monkey, yet back from the dog lands on the cat with back hidden,
        // so the cat is the first entry and the 19 steps below count from the cat.
        assertTrue(Host.shows(picture, R.drawable.monkey));
        assertEquals("monkey", Host.ready(screen.tts));

        next.performClick();
        assertTrue(Host.shows(picture, R.drawable.dog));
        assertEquals("dog", Host.said(screen.tts));
        last.performClick();
        assertTrue(Host.shows(picture, R.drawable.cat));
        assertEquals("cat", Host.said(screen.tts));
        assertHidden(last);
        shadowOf(screen.tts).clearLastSpokenText();
        picture.performClick();
        assertEquals("cat", Host.said(screen.tts));

        for (int i = 0; i < 19; i++) {
            next.performClick();
        }
        assertTrue(Host.shows(picture, R.drawable.turtle));
        assertEquals("turtle", Host.said(screen.tts));
        assertHidden(next);
        Host.leave();
        assertTrue(shadowOf(screen.tts).isShutdown());
    }

    @Test
    public void daysPlaysEachDaysClipOnlyWhenAsked() {
        // Shadow players can prepare a source only if it has media info; every source gets a 500
        // ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        days screen = Host.open(R.id.days);
        ImageView picture = screen.findViewById(R.id.animation_view);
        assertTrue(Host.shows(picture, R.drawable.sd));
        // Opening prepares a player without starting it.
        assertEquals(State.PREPARED, shadowOf(screen.player).getState());
        MediaPlayer opened = screen.player;

        // Each step stops and releases the player it replaces.
        screen.findViewById(R.id.next_btn).performClick();
        assertTrue(Host.shows(picture, R.drawable.md));
        assertPlaying(screen.player, R.raw.monday);
        assertEquals(State.END, shadowOf(opened).getState());
        MediaPlayer monday = screen.player;
        screen.findViewById(R.id.last_btn).performClick();
        assertEquals(State.END, shadowOf(monday).getState());
        assertPlaying(screen.player, R.raw.sunday);
        MediaPlayer sunday = screen.player;
        // A tap on the picture replays the clip through a new player and releases the previous
        // one.
        picture.performClick();
        assertEquals(State.END, shadowOf(sunday).getState());
        assertPlaying(screen.player, R.raw.sunday);

        try {
            // The flag is static and shared by all tests, hence the finally block. With the flag
            // off, a step still prepares the new clip but never starts it.
            SoundSettings.soundOn = false;
            screen.findViewById(R.id.next_btn).performClick();
            assertEquals(R.raw.monday, shadowOf(screen.player).getSourceResId());
            assertEquals(State.PREPARED, shadowOf(screen.player).getState());
            // Leaving releases the current player even when it never played.
            Host.leave();
            assertEquals(State.END, shadowOf(screen.player).getState());
        } finally {
            SoundSettings.soundOn = true;
        }
    }

    @Test
    public void eachLearningScreenLoadsAChildDirectedBanner() {
        int[] tiles = {R.id.alphabet, R.id.fruits, R.id.animals, R.id.days, R.id.practice};
        int[] banners = {R.id.alpha, R.id.fruitsAdView, R.id.animal, R.id.dy, R.id.prac};
        for (int i = 0; i < tiles.length; i++) {
            // The stub keeps these statics across tests and screens, so each pass resets them.
            // Starting from the unspecified tag (-1) proves that the screen itself set the tag to
            // 1.
            MobileAds.initialized = false;
            MobileAds.setRequestConfiguration(new RequestConfiguration(
                    RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED));
            Activity screen = Host.open(tiles[i]);
            assertTrue(MobileAds.initialized);
            assertEquals(1, MobileAds.getRequestConfiguration().childDirectedTag);
            // This is non-null only if the screen called loadAd on its own banner view.
            assertNotNull(((AdView) screen.findViewById(banners[i])).loadedRequest);
        }
    }

    /**
     * A hidden step button is both disabled and invisible; PracticeTest reuses this check.
     */
    static void assertHidden(View button) {
        assertFalse(button.isEnabled());
        assertEquals(View.INVISIBLE, button.getVisibility());
    }

    private static void assertPlaying(MediaPlayer player, int clip) {
        assertEquals(clip, shadowOf(player).getSourceResId());
        assertEquals(State.STARTED, shadowOf(player).getState());
    }
}
