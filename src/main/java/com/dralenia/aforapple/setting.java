/*
 * A sound settings screen with a switch that flips the shared sound flag, which other screens
 * check before speaking. mute toggles the flag and writes it to private shared preferences.
 * onCreate sets the switch from the current flag, and the screen is kept in immersive full-screen
 * mode.
 */
package com.dralenia.aforapple;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import com.test.aforapple.R;

import app.support.SettingUiVisibilityListener;
import app.support.SoundSettings;

public class setting extends AppCompatActivity {
    public Switch soundSwitch;

    public View decorView;


    /**
     * Toggles the shared sound flag, whatever state the switch shows. For example, true becomes
     * false, then the new value is saved.
     */
    public void mute(View view) {

        if (SoundSettings.soundOn) {
            SoundSettings.soundOn = false;
        } else {
            SoundSettings.soundOn = true;
        }

        // Saved as a boolean under "switchkey" in the private "MyPrefsFile" preferences. apply()
        // writes in the background without blocking.
        SharedPreferences pref = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("switchkey", SoundSettings.soundOn);
        editor.apply();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);
        soundSwitch = findViewById(R.id.sett);
        // Starts the switch from the in-memory flag, so it matches what mute last set.
        soundSwitch.setChecked(SoundSettings.soundOn);
        soundSwitch.setTextOff("OFF");
        soundSwitch.setTextOn("ON");
        // decorView is assigned before the listener that reads it is registered.
        decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new SettingUiVisibilityListener(this));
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
