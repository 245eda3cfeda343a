/*
 * Shows a fruit picture book, one image at a time from a fixed list of 20, with back and forward
 * buttons, a banner ad and an immersive full-screen window. When sound is on, each fruit's name is
 * spoken. The index field is the shared cursor into the matching image and name arrays. last and
 * next move it by one, reload the picture with Glide, and reset both buttons' enabled and visible
 * state so the cursor stays within 0 to 19. The speech engine is created in onCreate and shut down
 * in onDestroy.
 */
package com.dralenia.aforapple;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.test.aforapple.R;

import app.support.FruitsAdListener;
import app.support.FruitsUiVisibilityListener;
import app.support.SoundSettings;
import com.bumptech.glide.Glide;

import java.util.Locale;

public class fruits extends AppCompatActivity {
    public static final int ZERO = 0;

    public ImageButton lastButton, nextButton;
    public View decorView;
    public ImageView animationView;
    /**
     * Cursor into imageIds and names. It starts at 0, which is the apple shown in onCreate.
     */
    public int index = 0;

    public TextToSpeech speech;
    /**
     * Matches names entry for entry: 20 items, so valid indices run from 0 to 19, the bound
     * checked in last and next.
     */
    public int imageIds[] = {R.drawable.appl, R.drawable.cerry, R.drawable.watermelon, R.drawable.bluebarry, R.drawable.strawberry, R.drawable.mango, R.drawable.raspbarry, R.drawable.papaya, R.drawable.oliv, R.drawable.orange, R.drawable.dfruit,
            R.drawable.peach, R.drawable.grapes, R.drawable.banana, R.drawable.kiwi, R.drawable.hmelon, R.drawable.guava, R.drawable.jfruit, R.drawable.pineapple, R.drawable.pomegrante};
    public String names[] = {" Apple ", "Cherry ", " Watermelon ", "Blueberry ", "Strawberry", "Mango ", "Raspberry ",
            " Papaya ", "Olive ", "Orange ", " Dragon Fruit ", " Peach ", "Grapes ", "Banana ",
            "Kiwi ", "Honeydew melon ", "Guava ", "Jack fruit ", "Pineapple ", " Pomegranate "};

    /**
     * Steps back one fruit. It relies on the back button being hidden and disabled at index 0. For
     * example, from index 1 it loads imageIds[0], then disables and hides the back button and
     * shows the next button.
     */
    public void last(View view) {
        index--;
        animationView = findViewById(R.id.animation_view);
        Glide.with(this).load(imageIds[index]).into(animationView);

        if (index == ZERO) {
            lastButton.setEnabled(false);
        }

        // Any index below the last one, 19, can move forward again, so the next button is turned
        // back on.
        if (index < 19) {

            nextButton.setEnabled(true);
        }

        if (SoundSettings.soundOn) {
            // With QUEUE_FLUSH a new name cuts off any name still being spoken.
            speech.speak(names[index], TextToSpeech.QUEUE_FLUSH, null);
        } else
            speech.stop();
        // Visibility follows the same bounds as enabled: hide at the first entry, show otherwise.
        if (index == ZERO) {
            lastButton.setVisibility(View.INVISIBLE);
        } else {
            lastButton.setVisibility(View.VISIBLE);
        }
        if (index == 19) {
            nextButton.setVisibility(View.INVISIBLE);

        } else {
            nextButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Steps forward one fruit. It relies on the next button being hidden and disabled at 19. For
     * example, from 18 the index becomes 19, the next button is disabled and hidden, and the back
     * button stays enabled.
     */
    public void next(View view) {

        index = index + 1;
        animationView = findViewById(R.id.animation_view);

        Glide.with(this).load(imageIds[index]).into(animationView);
        lastButton.setEnabled(true);
        // Disabled only at the last fruit, 19, and enabled everywhere else.
        nextButton.setEnabled(index != 19);
        if (SoundSettings.soundOn) {
            speech.speak(names[index], TextToSpeech.QUEUE_FLUSH, null);
        } else

            speech.stop();
        if (index == ZERO) {
            lastButton.setVisibility(View.INVISIBLE);
        } else {
            lastButton.setVisibility(View.VISIBLE);
        }
        if (index == 19) {
            nextButton.setVisibility(View.INVISIBLE);

        } else {

            nextButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fruits);
        lastButton = findViewById(R.id.last_btn);
        nextButton = findViewById(R.id.next_btn);

        // At startup the index is 0, so the back button starts disabled and hidden.
        if (index == ZERO) {
            lastButton.setEnabled(false);
        }

        if (index == ZERO) {
            lastButton.setVisibility(View.INVISIBLE);
        }
        // Starts the ads SDK, passing a listener that ignores the result.
        MobileAds.initialize(fruits.this, FruitsAdListener.INSTANCE);

        // Copies the current global request configuration and marks it for child-directed
        // treatment before setting it back. This happens before the banner request further down.
        RequestConfiguration.Builder builder = MobileAds.getRequestConfiguration().toBuilder();
        builder.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE);
        MobileAds.setRequestConfiguration(builder.build());
        decorView = getWindow().getDecorView();
        // The listener reads decorView, so the field is assigned just before it is registered.
        decorView.setOnSystemUiVisibilityChangeListener(new FruitsUiVisibilityListener(this));

        animationView = findViewById(R.id.animation_view);
        // The first image is loaded directly and matches imageIds[0], in line with index 0.
        Glide.with(this).load(R.drawable.appl).into(animationView);

        // The application context is used for the speech engine. The callback reads the speech
        // field, which is already assigned when initialization finishes.
        speech = new TextToSpeech(getApplicationContext(),
                new TextToSpeech.OnInitListener() {

                    @Override
                    public void onInit(int status) {


                        if (status != TextToSpeech.ERROR) {
                            speech.setLanguage(Locale.US);
                            speech.setSpeechRate(0.7f);
                            if (SoundSettings.soundOn) {
                                // Says the first fruit's name once the engine is ready, if sound
                                // is on.
                                speech.speak(names[ZERO], TextToSpeech.QUEUE_FLUSH, null);
                            } else
                                speech.stop();

                        }
                    }
                });

        final AdView mAdView = findViewById(R.id.fruitsAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Tap handler that repeats the current fruit's name, or stops any speech when sound is off.
     */
    public void onimgee(View view) {


        if (SoundSettings.soundOn) {
            speech.speak(names[index], TextToSpeech.QUEUE_FLUSH, null);
        } else
            speech.stop();


    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Full-screen flags are applied again each time the window gains focus, for example after
        // a dialog or returning from another app.
        if (hasFocus) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the speech engine before the activity is torn down.
        speech.shutdown();
        super.onDestroy();
    }
}
