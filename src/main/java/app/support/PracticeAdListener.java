package app.support;

import com.dralenia.aforapple.practice;

import d.d.b.a.a.x.b_2;
import d.d.b.a.a.x.c_2;

/**
 * The listener holds no state, so one shared INSTANCE serves all calls.
 */
public final class PracticeAdListener implements c_2 {
    public static final PracticeAdListener INSTANCE = new PracticeAdListener();

    @Override
    public final void a(b_2 status) {
        // The initialization result is ignored
        int zero = practice.ZERO;
    }
}
