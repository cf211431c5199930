package com.beldato.niskaram;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start command (see README): runs MainActivity under Robolectric, its host, over the
 * export that -Ddatabase.export names (stubs/database-export.json when none is), opens the screen
 * that -Dscreen names (home when none is) and prints what it shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        if (System.getProperty(FirebaseDatabase.EXPORT_PROPERTY) == null) {
            System.setProperty(FirebaseDatabase.EXPORT_PROPERTY, "stubs/database-export.json");
        }
        MainActivity activity = Screens.open(System.getProperty("screen", "home"));
        System.out.println("== " + activity.getTitle() + " ==");
        for (String line : Screens.text(activity)) {
            System.out.println(line);
        }
    }
}
