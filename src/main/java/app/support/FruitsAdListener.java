package app.support;

import com.dralenia.aforapple.fruits;

import d.d.b.a.a.x.b_2;
import d.d.b.a.a.x.c_2;

/**
 * The listener holds no state, so one shared INSTANCE serves every call.
 */
public final class FruitsAdListener implements c_2 {
    public static final FruitsAdListener INSTANCE = new FruitsAdListener();

    @Override
    public final void a(b_2 status) {
        // The initialization result is ignored
        int zero = fruits.ZERO;
    }
}
