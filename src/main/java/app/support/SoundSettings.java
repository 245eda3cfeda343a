package app.support;

/**
 * Static flag read by every screen before speaking. It starts true in each new process, and
 * setting.mute flips it.
 */
public class SoundSettings {
    public static boolean soundOn = true;//switch default on

}
