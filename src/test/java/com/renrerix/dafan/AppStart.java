package com.renrerix.dafan;

import android.app.Activity;

import com.renrerix.dafan.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: launches the app under Robolectric from its launcher, with the
 * backend replacement on loopback, and lets the main looper run so the app goes on by itself.
 * The first launch shows the guide; a later launch shows the splash, then the home container.
 * Its name keeps it out of the test run; it runs with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private static Activity follow(Activity activity, long seconds) {
        for (long ms = 0; ms < seconds * 1000; ms += 100) {
            Screens.run(100);
            if (activity.isFinishing()) {
                android.content.Intent next = Screens.nextIntent();
                if (next != null) {
                    activity = Screens.start(next);
                }
            }
        }
        return activity;
    }

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start();
        try {
            Activity first = follow(Screens.launch(), 3);
            System.out.println("First launch shows " + first.getClass().getName()
                    + ", screenshot " + Screens.screenshot(first, "start-first-launch"));
            Activity later = follow(Screens.launch(), 5);
            System.out.println("Later launch shows " + later.getClass().getName()
                    + ", screenshot " + Screens.screenshot(later, "start"));
        } finally {
            backend.stop();
        }
    }
}
