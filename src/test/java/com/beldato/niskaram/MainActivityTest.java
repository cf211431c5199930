/*
 * Checks that the activity opens on Home, lists the farlniskaram node in the database's key order,
 * and puts an ad row after the third entry.
 */
package com.beldato.niskaram;

import static com.beldato.niskaram.Screens.row;
import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void opensOnHomeWithItsEntriesInKeyOrderAndAnAdAfterThree() throws IOException {
        Screens.serve("farlniskaram", "b", "10", "a", "2", "9");

        MainActivity activity = Screens.open("home");

        // Whole-number keys come first by value (2, 9, 10), then the other keys by string (a, b),
        // and the ad follows the third entry.
        assertEquals(Arrays.asList(row("2"), row("9"), row("10"), "[ad] Placeholder ad 1",
                row("a"), row("b")), Screens.text(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.progressbar).getVisibility());
    }
}
