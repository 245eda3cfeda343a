/*
 * Days-of-the-week screen: an index from 0 to 6 picks a picture from imageResIds, shown through
 * Glide, and a clip from audioResIds, played by one MediaPlayer. last, next and onimag each stop
 * and release the held player before creating one for the current index, so the field holds one
 * player at a time. A clip starts only if SoundSettings.soundOn is set. onCreate prepares the
 * first clip without starting it and loads a child-directed banner; onDestroy releases the last
 * player.
 */
package com.dralenia.aforapple;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import app.support.DaysAdListener;
import app.support.DaysUiVisibilityListener;
import app.support.SoundSettings;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.test.aforapple.R;

import com.bumptech.glide.Glide;

public class days extends AppCompatActivity {
    public View decorView;
    public ImageView animationView;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Parallel to audioResIds: entry i of both is the same day, starting at Sunday, so both need 7
     * entries in the same order to match the bound 6 in last and next.
     */
    public int[] imageResIds = new int[] {R.drawable.sd,R.drawable.md,R.drawable.tud,
    R.drawable.wdd,R.drawable.thd,R.drawable.fd,R.drawable.std};

    public int[] audioResIds=new int[] { R.raw.sunday,R.raw.monday,R.raw.tuesday,
    R.raw.wednesday,R.raw.thursday,R.raw.friday,R.raw.saturday};

    public int index = 0;
    /**
     * The only player this activity holds; each replacement releases the previous one first.
     */
    public MediaPlayer player = null;
    public ImageButton lastButton;
    public ImageButton nextButton;

    /**
     * Decrements before use; the back button is disabled and hidden at 0. The playing clip is
     * stopped and its player released first so two days never sound at once, then a new player is
     * created for the new index.
     */
    public void last(View view) {
        --index;
        if (player != null) { if (player.isPlaying()) {
            player.stop();
        }
            player.release();
        }
        player = MediaPlayer.create(days.this, audioResIds[index]);
        if(SoundSettings.soundOn) {
            player.start();
        }
        animationView = findViewById(R.id.animation_view);
        Glide.with(this).load(imageResIds[index]).into(animationView);

        if (index == 0) {
            lastButton.setEnabled(false);
        }
        // After a decrement index is at most 5, so the forward button is always re-enabled here.
        if (index < 6) {
            nextButton.setEnabled(true);
        }
        if (index == 0) {
            lastButton.setVisibility(View.INVISIBLE);
        } else {
            lastButton.setVisibility(View.VISIBLE);
        }
        if (index == 6) {
            nextButton.setVisibility(View.INVISIBLE);
        } else {
            nextButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same release-then-create handling as last. Example: from 5 to 6 (Saturday), the forward
     * button is disabled and hidden and the back button enabled and shown.
     */
    public void next(View view) {
        ++index;
        if (player != null) { if (player.isPlaying()) {
            player.stop();
        }
            player.release();
        }
        player = MediaPlayer.create(days.this, audioResIds[index]);
        if(SoundSettings.soundOn) {
            player.start();
        }
        animationView = findViewById(R.id.animation_view);
        Glide.with(this).load(imageResIds[index]).into(animationView);
        lastButton.setEnabled(true);
        nextButton.setEnabled(index != 6);

        if (index == 0) {
            lastButton.setVisibility(View.INVISIBLE);
        } else {
            lastButton.setVisibility(View.VISIBLE);
        }
        if (index == 6) {
            nextButton.setVisibility(View.INVISIBLE);
        } else {
            nextButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        player = MediaPlayer.create(days.this, R.raw.sunday);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.days);
        lastButton = findViewById(R.id.last_btn);
        nextButton = findViewById(R.id.next_btn);
        if (index == 0) {
            lastButton.setEnabled(false);
        }
        if (index == 0) {
            lastButton.setVisibility(View.INVISIBLE);
        }

        // True for every new instance, since index starts at 0; Sunday's clip is prepared here but
        // not started.
        if (index == DEFAULT_INDEX) {
            if (player != null) { player.release(); }
            player = MediaPlayer.create(days.this, audioResIds[DEFAULT_INDEX]);
        }
        MobileAds.initialize(this, DaysAdListener.INSTANCE);
        // The child-directed tag is installed before loadAd, so the banner request carries it.
        RequestConfiguration.Builder configBuilder = MobileAds.getRequestConfiguration().toBuilder();
        configBuilder.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE);
        MobileAds.setRequestConfiguration(configBuilder.build());
        AdView adView = findViewById(R.id.dy);
        adView.loadAd(new AdRequest.Builder().build());
        this.decorView = this.getWindow().getDecorView();
        this.decorView.setOnSystemUiVisibilityChangeListener(new DaysUiVisibilityListener(this));

        animationView = findViewById(R.id.animation_view);
        // Shows Sunday's picture to match index 0.
        Glide.with(this).load(R.drawable.sd).into(animationView);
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
     * Builds a fresh player instead of rewinding the held one, so a tap during playback restarts
     * the clip from the beginning.
     */
    public void onimag(View view) {
        if (player != null) { if (player.isPlaying()) {
            player.stop();
        }
            player.release();
        }
        player = MediaPlayer.create(days.this, audioResIds[index]);
        if(SoundSettings.soundOn) {
            player.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the last player created, whether idle or still playing.
        if (player != null) { player.release(); }
        super.onDestroy();
    }
}
