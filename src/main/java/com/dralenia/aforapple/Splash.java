/*
 * Splash screen that shows one image and keeps the window in immersive full screen. After a fixed
 * delay it runs a SplashToMainRunnable built with this activity. The decor view is stored in
 * onCreate because onWindowFocusChanged reads it later.
 */
package com.dralenia.aforapple;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import app.support.SplashToMainRunnable;
import app.support.SplashUiVisibilityListener;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.test.aforapple.R;

public class Splash extends AppCompatActivity {
    public ImageView splashImage;
    public View decorView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        splashImage = findViewById(R.id.splash);
        Glide.with(this).load(R.drawable.appsplash).into(splashImage);

        this.decorView = this.getWindow().getDecorView();
        this.decorView.setOnSystemUiVisibilityChangeListener(new SplashUiVisibilityListener(this));

        Handler handler = new Handler();
        Runnable r = new SplashToMainRunnable(this);
        // The Handler is bound to the main thread's looper, so the runnable runs there 3000 ms (3
        // s) after onCreate.
        handler.postDelayed(r, 3000);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // immersive sticky full screen
            this.decorView.setSystemUiVisibility(5894);
        }
    }
}
