/*
 * Letter-by-letter alphabet screen: an index from 0 to 25 picks a picture from imageResIds and a
 * phrase from letterSpeeches. last and next step that index while keeping the back and forward
 * buttons in line with the ends. Speech goes through one TextToSpeech engine created in onCreate
 * and shut down in onDestroy, and every utterance is gated on the shared SoundSettings.soundOn
 * flag. onCreate also tags ad requests as child-directed before loading the banner.
 */
package com.dralenia.aforapple;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import app.support.SoundSettings;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.test.aforapple.R;

import java.util.Locale;

public class alphabet extends AppCompatActivity {

    public View decorView;

    /**
     * Parallel to letterSpeeches: entry i of each is the same letter, so both need 26 entries in
     * the same order to match the bound 25 in last and next.
     */
    public int[] imageResIds = new int[] { R.drawable.a, R.drawable.b , R.drawable.cfc, R.drawable.d, R.drawable.e,
            R.drawable.f, R.drawable.g, R.drawable.hfh, R.drawable.cream, R.drawable.j,
            R.drawable.k, R.drawable.lfl, R.drawable.m, R.drawable.n, R.drawable.o,
            R.drawable.p, R.drawable.q, R.drawable.rfr, R.drawable.s, R.drawable.t,
            R.drawable.u, R.drawable.v, R.drawable.w, R.drawable.x, R.drawable.y,
            R.drawable.z};

    public TextToSpeech tts;
    public ImageView animationView;
    public ImageButton lastButton;
    public ImageButton nextButton;

    public String[] letterSpeeches = new String[] {"a  for  apple ", " b  for  ball"
            , " c  for cat  "," d  for  dog"," e  for  elephant "
            , " f  for   fish ", " g  for  girl"," h  for  home "
            , "i  for  ice cream", " j  for  jaguar", " k  for  kite "
            , " l  for  lion ", " m  for  monkey ","n  for  nest "
            ,"o  for  orange "," p  for  parrot ", " q  for  queen "
            , " r  for  rabbit ", "s  for  ship"," t  for  tiger "
            ,"u  for  umbrella"," v  for  van ", "w  for  watch "
            , "x  for  xmas tree ", "y  for  yarn ", "z  for  zebra "
    };

    /**
     * Current letter, 0 for a; last and next change it before reading either array.
     */
    public int index = 0;

    /**
     * Relies on the back button being disabled at 0; after the decrement index is always below 25,
     * so the forward button is re-enabled.
     */
    public void last(View view) {
        --index;
        if(SoundSettings.soundOn) {
            // QUEUE_FLUSH drops anything still being spoken, so quick taps say only the newest
            // letter; with sound off, stop silences a phrase already in progress.
            tts.speak(letterSpeeches[index], TextToSpeech.QUEUE_FLUSH, null);
        } else {
            tts.stop();
        }
        animationView = findViewById(R.id.animation_view);
        animationView.setImageResource(imageResIds[index]);
        if (index == 0) {
            lastButton.setEnabled(false);
        }
        if (index < 25) {
            nextButton.setEnabled(true);
        }
        if (index == 0) {
            lastButton.setVisibility(View.INVISIBLE);
        } else {
            lastButton.setVisibility(View.VISIBLE);
        }
        if (index == 25) {
            nextButton.setVisibility(View.INVISIBLE);
        } else {
            nextButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Example: from 24, index becomes 25 (z), the forward button is disabled and hidden, and the
     * back button is enabled and shown.
     */
    public void next(View view) {
        ++index;
        if(SoundSettings.soundOn) {
            tts.speak(letterSpeeches[index], TextToSpeech.QUEUE_FLUSH, null);
        } else {
            tts.stop();
        }
        animationView = findViewById(R.id.animation_view);
        animationView.setImageResource(imageResIds[index]);
        lastButton.setEnabled(true);
        // Disabled only at the last letter; the visibility checks below hide it there as well.
        nextButton.setEnabled(index != 25);
        if (index == 0) {
            lastButton.setVisibility(View.INVISIBLE);
        } else {
            lastButton.setVisibility(View.VISIBLE);
        }
        if (index == 25) {
            nextButton.setVisibility(View.INVISIBLE);
        } else {
            nextButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alphabet);
        lastButton = findViewById(R.id.last_btn);
        nextButton = findViewById(R.id.next_btn);

        // A new instance always starts at index 0, so the back button begins disabled and hidden.
        if (index == 0) {
            lastButton.setEnabled(false);
        }
        if (index == 0) {
            lastButton.setVisibility(View.INVISIBLE);
        }

        this.decorView = this.getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                if (visibility == 0) {
                    // bars came back: return to immersive full screen
                    decorView.setSystemUiVisibility(5894);
                }
            }
        });

        animationView = findViewById(R.id.animation_view);
        // Shows the first picture directly, matching index 0.
        animationView.setImageResource(R.drawable.a);

        // The engine initialises asynchronously; onInit sets US English at 0.7 speed and speaks
        // the first phrase, and does nothing if the status is ERROR.
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.US);
                    tts.setSpeechRate(0.7f);
                    if(SoundSettings.soundOn) {
                        tts.speak(letterSpeeches[0], TextToSpeech.QUEUE_FLUSH, null);
                    } else {
                        tts.stop();
                    }
                }
            }
        });
        // The completion callback is empty, so the ad load below does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // Copies the global ad configuration, adds the child-directed tag and installs it before
        // loadAd, so the banner request carries the tag.
        RequestConfiguration.Builder configBuilder = MobileAds.getRequestConfiguration().toBuilder();
        configBuilder.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE);
        MobileAds.setRequestConfiguration(configBuilder.build());
        AdView adView = findViewById(R.id.alpha);
        adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // immersive sticky full screen
            this.decorView.setSystemUiVisibility(5894);
        }
    }

    /**
     * Repeats the current phrase when the picture is tapped, under the same sound rule as last and
     * next.
     */
    public void onimageclick(View view) {
        if(SoundSettings.soundOn) {
            tts.speak(letterSpeeches[index], TextToSpeech.QUEUE_FLUSH, null);
        } else {
            tts.stop();
        }
    }

    @Override
    protected void onDestroy() {
        tts.shutdown();
        super.onDestroy();
    }
}
