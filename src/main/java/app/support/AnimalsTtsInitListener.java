/*
 * Sets up the speech engine of an animals screen once it has started: US English at a 0.7 speech
 * rate. It then says "monkey" if the shared sound switch is on, and otherwise stops any speech.
 */
package app.support;

import android.speech.tts.TextToSpeech;

import com.dralenia.aforapple.animals;

import java.util.Locale;

public final class AnimalsTtsInitListener implements TextToSpeech.OnInitListener {
    public final animals animals;

    public AnimalsTtsInitListener(animals animals) {
        this.animals = animals;
    }

    @Override
    public final void onInit(int status) {
        // Any status other than ERROR counts as ready. A failed engine is left unconfigured and
        // says nothing.
        if (status != TextToSpeech.ERROR) {
            animals.tts.setLanguage(Locale.US);
            animals.tts.setSpeechRate(0.7F);
            if (SoundSettings.soundOn) {
                animals.tts.speak("monkey", TextToSpeech.QUEUE_FLUSH, null);
            } else {
                animals.tts.stop();
            }
        }
    }
}
