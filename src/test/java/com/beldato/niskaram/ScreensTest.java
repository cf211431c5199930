/*
 * Drives each screen through MainActivity's menu over a freshly served export, then compares what
 * it shows, row by row, with the expected entries and ad rows. One helper covers a single list
 * screen. The loops over LISTS check rules that hold for every list: no ad under four entries,
 * entries still shown when ads fail, a screen left early not drawing over the next one, and where
 * ads go in a long list.
 */
package com.beldato.niskaram;

import static android.os.Looper.getMainLooper;
import static com.beldato.niskaram.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/** Each screen opened from MainActivity's menu, and the rules that every list rests on. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Each pair is a screen name for the menu and the database node that screen lists; share lists
     * no node, so it is left out.
     */
    private static final String[][] LISTS = {{"home", "farlniskaram"},
            {"gallery", "sunnathniskaram"}, {"slideshow", "vulukuli"}, {"tools", "dua"},
            {"send", "common"}};

    private static void assertListsItsNode(String screen, String node) throws IOException {
        // Five entries give rows 1, 2 and 3, then the first ad, then rows 4 and 5.
        Screens.serve(node, "1", "2", "3", "4", "5");

        MainActivity activity = Screens.open(screen);

        assertEquals(Arrays.asList(row("1"), row("2"), row("3"), "[ad] Placeholder ad 1",
                row("4"), row("5")), Screens.text(activity));
        // The progress bar must be hidden once the entries are in.
        assertEquals(View.GONE, activity.findViewById(R.id.progressbar).getVisibility());
    }

    @Test
    public void galleryListsSunnathniskaram() throws IOException {
        assertListsItsNode("gallery", "sunnathniskaram");
    }

    @Test
    public void slideshowListsVulukuli() throws IOException {
        assertListsItsNode("slideshow", "vulukuli");
    }

    @Test
    public void toolsListsDua() throws IOException {
        assertListsItsNode("tools", "dua");
    }

    @Test
    public void sendListsCommon() throws IOException {
        assertListsItsNode("send", "common");
    }

    @Test
    public void shareOpensTheChooserForThePlainTextLink() throws IOException {
        // open starts on Home first, so an export with an empty node is served for Home to read.
        Screens.serve("farlniskaram");
        MainActivity activity = Screens.open("share");

        activity.findViewById(R.id.buttonShare).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The subject is compared with the string exactly as written.
        assertEquals("\u0d28\u0d3f\u0d38\u0d4d\u0d15\u0d3e\u0d30 \u0d38\u0d39\u0d3e\u0d2f\u0d3f",
                send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(" https://app.example/share"));
    }

    @Test
    public void everyListShowsFewerThanFourEntriesWithoutAnAd() throws IOException {
        for (String[] list : LISTS) {
            // Three entries are one short of where the first ad row appears.
            Screens.serve(list[1], "1", "2", "3");

            MainActivity activity = Screens.open(list[0]);

            assertEquals(list[0], Arrays.asList(row("1"), row("2"), row("3")),
                    Screens.text(activity));
            assertEquals(list[0], View.GONE,
                    activity.findViewById(R.id.progressbar).getVisibility());
        }
    }

    @Test
    public void everyListShowsItsEntriesWhenEveryAdRequestFails() throws IOException {
        // Makes every ad request report a failure instead of handing over ads.
        System.setProperty(AdLoader.OFFLINE_PROPERTY, "true");
        try {
            for (String[] list : LISTS) {
                Screens.serve(list[1], "1", "2", "3", "4", "5");

                MainActivity activity = Screens.open(list[0]);

                assertEquals(list[0], Arrays.asList(row("1"), row("2"), row("3"), row("4"),
                        row("5")), Screens.text(activity));
                assertEquals(list[0], View.GONE,
                        activity.findViewById(R.id.progressbar).getVisibility());
            }
        } finally {
            // System properties last for the whole JVM, so clearing this one lets the other tests
            // get ads again.
            System.clearProperty(AdLoader.OFFLINE_PROPERTY);
        }
    }

    @Test
    public void everyListLeftBeforeItsEntriesArriveLetsTheNextScreenShow() throws IOException {
        for (String[] list : LISTS) {
            Screens.serve(list[1], "1", "2", "3", "4");
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

            // Both taps run before the main looper idles, so the list screen's database answer
            // arrives only after share is shown.
            Screens.tap(activity, list[0]);
            Screens.tap(activity, "share");
            shadowOf(getMainLooper()).idle();

            // Only the share screen's text may show, with no rows left over from the list screen.
            assertEquals(list[0], Arrays.asList("Share"), Screens.text(activity));
        }
    }

    @Test
    public void everyListAsksThreeAdsForTwelveEntriesAndReusesTheFirstInTheFourthSlot()
            throws IOException {
        for (String[] list : LISTS) {
            Screens.serve(list[1], "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12");

            List<String> text = Screens.text(Screens.open(list[0]));

            // Twelve entries plus an ad after every three entries make 16 rows, with the ads at
            // indexes 3, 7, 11 and 15.
            assertEquals(list[0], 16, text.size());
            // Three ads are asked for, headlined 1 to 3, so the fourth ad slot shows the first ad
            // again.
            assertEquals(list[0], Arrays.asList("[ad] Placeholder ad 1", "[ad] Placeholder ad 2",
                    "[ad] Placeholder ad 3", "[ad] Placeholder ad 1"),
                    Arrays.asList(text.get(3), text.get(7), text.get(11), text.get(15)));
        }
    }
}
