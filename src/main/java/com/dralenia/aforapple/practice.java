/*
 * A letter-tracing screen. It shows one capital letter from A to Z in a random colour over a
 * full-screen drawing surface, with back, forward and clear buttons, a banner ad and an immersive
 * window. The index field chooses the letter; lastcha and nextcha clear the drawing, move index by
 * one, and recompute the buttons so index stays within 0 to 25. PaintView gets its bitmap, canvas,
 * colour and width in onCreate, and these must be set before any drawing or clear call.
 */
package com.dralenia.aforapple;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.test.aforapple.R;

import app.support.PracticeAdListener;
import app.support.PracticeUiVisibilityListener;

import java.util.Random;

public class practice extends AppCompatActivity {
    public static final int ZERO = 0;

    public View decorView;
    /**
     * Cursor into letters, from 0 for A to 25 for Z.
     */
    public int index = 0;
    /**
     * 26 entries, so 25 is the last valid index.
     */
    public String letters[] = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    public ImageButton lastButton, nextButton;
    public TextView charText;
    /**
     * Six colours, so random.nextInt(colors.length) gives an index from 0 to 5.
     */
    public int colors[] = {Color.BLUE, Color.RED, Color.rgb(188, 199, 88), Color.rgb(255, 166, 199), Color.rgb(145, 122, 199), Color.rgb(115, 122, 222)};
    public Random random = new Random();
    /**
     * Index of the colour most recently picked for the letter.
     */
    public int colorIndex;
    public PaintView paintView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.practice);
        lastButton = findViewById(R.id.imageButtonlast);
        nextButton = findViewById(R.id.imageButtonnext);
        // Index starts at 0, so going back is turned off from the start.
        lastButton.setEnabled(false);
        paintView = findViewById(R.id.paintView);
        DisplayMetrics metrics = new DisplayMetrics();
        // Reads the default display's size in pixels to size the drawing bitmap.
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Drawing surface sized to the screen, green brush of width 50
        // ARGB_8888 takes 4 bytes per pixel, so a 1080 × 1920 screen needs about 8.3 MB.
        paintView.bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        // The canvas draws into the same bitmap, so strokes drawn on it show up in that bitmap.
        paintView.canvas = new Canvas(paintView.bitmap);
        paintView.currentColor = Color.GREEN;
        paintView.currentWidth = 50;
        charText = this.findViewById(R.id.char_text);

        // At index 0 the back button is also hidden, not just disabled.
        if (index == ZERO) {
            lastButton.setVisibility(View.INVISIBLE);
        }
        decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new PracticeUiVisibilityListener(this));

        // Starts the ads SDK with a listener that ignores the result. It then marks the global
        // request configuration as child-directed before the banner request.
        MobileAds.initialize(practice.this, PracticeAdListener.INSTANCE);
        RequestConfiguration.Builder builder = MobileAds.getRequestConfiguration().toBuilder();
        builder.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE);
        MobileAds.setRequestConfiguration(builder.build());

        final AdView mAdView = findViewById(R.id.prac);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    /**
     * Wipes the current tracing without changing the letter.
     */
    public void clearBtn(View view) {
        paintView.clear();


    }

    /**
     * Clears the drawing, then steps back one letter. It relies on the back button being hidden
     * and disabled at 0. For example, from index 1 it shows "A", disables and hides the back
     * button, and picks a new colour.
     */
    public void lastcha(View view) {
        paintView.clear();

        index--;
        charText = this.findViewById(R.id.char_text);
        charText.setText(letters[index]);
        if (index == ZERO) {
            lastButton.setEnabled(false);

        }
        // After stepping back the index is below 25, so forward is enabled again and the letter
        // gets a new random colour.
        if (index < 25) {
            nextButton.setEnabled(true);
            colorIndex = random.nextInt(colors.length);
            charText.setTextColor(colors[colorIndex]);

        }
        if (index == ZERO) {
            lastButton.setVisibility(View.INVISIBLE);
        } else {
            lastButton.setVisibility(View.VISIBLE);
        }
        // Matches nextcha's bounds: the next button is hidden only on the last letter.
        if (index == 25) {
            nextButton.setVisibility(View.INVISIBLE);

        } else {
            nextButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Clears the drawing, then steps forward one letter with a new random colour. It relies on the
     * next button being hidden and disabled at 25. For example, from 24 it shows "Z" and disables
     * and hides the next button.
     */
    public void nextcha(View view) {
        paintView.clear();


        index = index + 1;
        charText = this.findViewById(R.id.char_text);
        charText.setText(letters[index]);
        lastButton.setEnabled(true);
        // Disabled only on the last letter, 25.
        nextButton.setEnabled(index != 25);
        // The colour is picked on its own each time, so the same colour can come up twice in a
        // row.
        colorIndex = random.nextInt(colors.length);
        charText.setTextColor(colors[colorIndex]);


        if (index == ZERO) {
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
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Full-screen flags are applied again each time the window gains focus.
        if (hasFocus) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
}
