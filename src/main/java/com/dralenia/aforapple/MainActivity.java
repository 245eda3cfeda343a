/*
 * Home screen that turns taps on its icons into launches of the learning screens and of the store,
 * share and settings actions. It keeps itself in immersive full screen. onCreate inflates the
 * layout, hooks a visibility listener to the window's decor view, then has Glide fill five image
 * views. onWindowFocusChanged later reuses that stored decor view. The Back key never leaves
 * directly: it asks for confirmation first.
 */
package com.dralenia.aforapple;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import app.support.MainUiVisibilityListener;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.test.aforapple.R;

public class MainActivity extends AppCompatActivity {
    public View decorView;
    public ImageView appleImage,fruitsImage,animalImage,practiceImage,dayImage;

    @Override
    public void onBackPressed() {
        // Never calls through to super, so the activity closes only when the user picks Yes in
        // this dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("EXIT");
        builder.setMessage("Do you want to exit the app?");
        DialogInterface.OnClickListener ok = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MainActivity.this.finish();
            }
        };
        builder.setPositiveButton("Yes", ok);
        // A null listener on No just lets the dialog dismiss and leaves the activity running.
        builder.setNegativeButton("No", null);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Chooses the target screen from the clicked view's id; each of the five ids maps to one
     * activity, and any other id starts nothing.
     */
    public void mainicon(View view) {
        switch(view.getId()) {
            case R.id.alphabet:
                startActivity(new Intent(MainActivity.this, alphabet.class));
                break;

            case R.id.fruits:
                startActivity(new Intent(MainActivity.this, fruits.class));
                break;

            case R.id.animals:
                startActivity(new Intent(MainActivity.this, animals.class));
                break;

            case R.id.practice:
                startActivity(new Intent(MainActivity.this, practice.class));
                break;

            case R.id.days:
                startActivity(new Intent(MainActivity.this, days.class));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Kept in a field because onWindowFocusChanged reapplies the full-screen flags through it
        // each time the window regains focus.
        this.decorView = this.getWindow().getDecorView();
        this.decorView.setOnSystemUiVisibilityChangeListener(new MainUiVisibilityListener(this));

        appleImage = findViewById(R.id.imageView1);
        fruitsImage = findViewById(R.id.imageView2);
        animalImage = findViewById(R.id.imageView3);
        practiceImage = findViewById(R.id.imageView4);
        dayImage = findViewById(R.id.imageView5);

        // Glide loads each drawable into its view, bound to this activity's lifecycle through
        // with(this).
        Glide.with(this).load(R.drawable.apple_giff).into(appleImage);
        Glide.with(this).load(R.drawable.fruits_icon).into(fruitsImage);
        Glide.with(this).load(R.drawable.animal_icon).into(animalImage);
        Glide.with(this).load(R.drawable.practice_i).into(practiceImage);
        Glide.with(this).load(R.drawable.day_icon).into(dayImage);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only on gaining focus; losing it, for example to the exit dialog, leaves the flags
        // untouched.
        if (hasFocus) {
            // immersive sticky full screen
            this.decorView.setSystemUiVisibility(5894);
        }
    }

    public void rate(View view) {
        // Opens this package's store listing through a market: URI with ACTION_VIEW.
        Intent i = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.test.aforapple"));
        startActivity(i);
    }

    public void share(View view) {
        // Sent through a chooser so the user picks the target app; any exception while building or
        // starting it is caught and dropped, leaving the user on this screen.
        try {
            Intent share = new Intent(Intent.ACTION_SEND);

            share.setType("text/plain");

            share.putExtra(Intent.EXTRA_SUBJECT, "A For Apple");

            share.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n"
                    + "https://play.google.com/store/apps/details?id="
                    + "com.test.aforapple" + "\n\n");

            startActivity(Intent.createChooser(share, "choose one"));
        } catch (Exception e) {
        }
    }

    public void setting(View view) {
        startActivity(new Intent(MainActivity.this, setting.class));
    }
}
