/*
 * Animal picture screen: an index from 0 to 19 selects a drawable from imageResIds and a spoken
 * name from animalNames. last and next step through them while enabling, disabling, showing or
 * hiding the two arrow buttons at the ends. Names are spoken through one TextToSpeech engine whose
 * init callback is an AnimalsTtsInitListener built with this activity, and every utterance first
 * checks SoundSettings.soundOn. onCreate also loads a child-directed banner ad and keeps the
 * window in immersive full screen.
 */
package com.dralenia.aforapple;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import app.support.AnimalsTtsInitListener;
import app.support.SoundSettings;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.bumptech.glide.Glide;
import com.test.aforapple.R;

public class animals extends AppCompatActivity {
    public View decorView;
    public TextToSpeech tts;
    public ImageView animationView;
    public ImageButton lastButton;
    public ImageButton nextButton;

    public int index = 0;
    /**
     * Parallel to animalNames: entry i of each is the same animal, so both need 20 entries in the
     * same order to match the bound 19 in last and next.
     */
    public int[] imageResIds = new int[] { R.drawable.cat, R.drawable.dog, R.drawable.bee,
            R.drawable.chimpanzee,R.drawable.cow, R.drawable.deer,
            R.drawable.duck, R.drawable.goat, R.drawable.goldfish,
            R.drawable.horse, R.drawable.mouse, R.drawable.ostrich,
            R.drawable.owl, R.drawable.panda, R.drawable.parrot,
            R.drawable.penguin, R.drawable.pig, R.drawable.rabbit,
            R.drawable.sheep, R.drawable.turtle};
    public String[] animalNames = new String[] {"cat","dog"," bee", " chimpanzee"
            ," cow", " deer"," duck","goat "
            ,"goldfish","horse "," mouse ","  ostrich "
            , " owl ","panda "," parrot ","penguin","pig"
            ,"rabbit","sheep ", " turtle"
    };

    /**
     * Relies on the back button being disabled at 0. Example: from 1 to 0, the back button is
     * disabled and hidden and the forward button enabled and shown.
     */
    public void last(View view) {
        --index;
        animationView = findViewById(R.id.animation_view);
        // setImageResource replaces whatever Glide put in this view at start-up.
        animationView.setImageResource(imageResIds[index]);
        if (index == 0) {
            lastButton.setEnabled(false);
        }
        if (index < 19) {
            nextButton.setEnabled(true);
        }
        // QUEUE_FLUSH cuts off the previous name so only the current one is heard; with sound off,
        // stop ends any speech still playing.
        if(SoundSettings.soundOn) {
            tts.speak(animalNames[index], TextToSpeech.QUEUE_FLUSH, null);
        } else {
            tts.stop();
        }
        if (index == 0) {
            lastButton.setVisibility(View.INVISIBLE);
        } else {lastButton.setVisibility(View.VISIBLE);}
        if (index == 19) { nextButton.setVisibility(View.INVISIBLE);}
        else {nextButton.setVisibility(View.VISIBLE);}
    }

    public void next(View view) {
        ++index;
        animationView = findViewById(R.id.animation_view);
        animationView.setImageResource(imageResIds[index]);
        lastButton.setEnabled(true);
        // Example: going from 18 to 19 disables and hides the forward button; any lower index
        // leaves it enabled and shown.
        nextButton.setEnabled(index != 19);
        if(SoundSettings.soundOn) {
            tts.speak(animalNames[index], TextToSpeech.QUEUE_FLUSH, null);
        } else {
            tts.stop();
        }
        if (index == 0) { lastButton.setVisibility(View.INVISIBLE);}
        else {lastButton.setVisibility(View.VISIBLE);}
        if (index == 19) { nextButton.setVisibility(View.INVISIBLE);}
        else {nextButton.setVisibility(View.VISIBLE);}
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.animals);
        lastButton = findViewById(R.id.last_btn);
        nextButton = findViewById(R.id.next_btn);

        // A new instance starts at index 0, so the back button begins disabled and hidden.
        if (index == 0) { lastButton.setEnabled(false); }
        if (index == 0) {
            lastButton.setVisibility(View.INVISIBLE);
        }
        // The engine initialises asynchronously; its init callback is handed this activity.
        tts = new TextToSpeech(getApplicationContext(), new AnimalsTtsInitListener(this));
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // Adds the child-directed tag to the global ad configuration before loadAd, so the banner
        // request carries it.
        RequestConfiguration.Builder configBuilder = MobileAds.getRequestConfiguration().toBuilder();
        configBuilder.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE);
        MobileAds.setRequestConfiguration(configBuilder.build());
        AdView adView = findViewById(R.id.animal);
        adView.loadAd(new AdRequest.Builder().build());

        this.decorView = this.getWindow().getDecorView();
        this.decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                if (visibility == 0) {
                    // bars came back: return to immersive full screen
                    decorView.setSystemUiVisibility(5894);
                }
            }
        });

        animationView = findViewById(R.id.animation_view);

        // The first picture is loaded through Glide rather than from imageResIds, while index
        // stays at 0.
        Glide.with(this).load(R.drawable.monkey).into(animationView);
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
     * Speaks the name at the current index when the picture is tapped, under the same sound rule.
     */
    public void onimage(View view) {
        if(SoundSettings.soundOn) {
            tts.speak(animalNames[index], TextToSpeech.QUEUE_FLUSH, null);
        } else {
            tts.stop();
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the speech engine when the screen is destroyed.
        tts.shutdown();
        super.onDestroy();
    }
}
