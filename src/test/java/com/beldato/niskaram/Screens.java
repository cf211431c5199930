package com.beldato.niskaram;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.firebase.database.FirebaseDatabase;

import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Runs MainActivity as a user does, and reads back what its screen shows. */
final class Screens {
    private Screens() {
    }

    /**
     * Has the database stand-in serve an export that holds, under the node, an entry for each key
     * with the title "Title key" and the description "About key".
     */
    static void serve(String node, String... keys) throws IOException {
        List<String> entries = new ArrayList<>();
        for (String key : keys) {
            entries.add(String.format(
                    "\"%s\": {\"title\": \"Title %<s\", \"description\": \"About %<s\"}", key));
        }
        String exportJson = "{\"" + node + "\": {" + String.join(", ", entries) + "}}";
        File file = File.createTempFile("database-export", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), exportJson.getBytes(StandardCharsets.UTF_8));
        System.setProperty(FirebaseDatabase.EXPORT_PROPERTY, file.getPath());
    }

    /** The row that the screen shows for the entry that serve wrote under this key. */
    static String row(String key) {
        return "Title " + key + " | About " + key;
    }

    /**
     * Starts MainActivity, opens the named screen (home, gallery, slideshow, tools, send or share)
     * through its options menu, and lets the database and ad answers arrive.
     */
    static MainActivity open(String screen) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        if (!screen.equalsIgnoreCase("home")) {
            tap(activity, screen);
            shadowOf(getMainLooper()).idle();
        }
        return activity;
    }

    /** Taps the named screen in MainActivity's options menu; it is put in place at once. */
    static void tap(MainActivity activity, String screen) {
        int item = activity.getResources().getIdentifier(
                "nav_" + screen.toLowerCase(Locale.ROOT), "id", activity.getPackageName());
        // The host's menu panel, as Robolectric gives it: filled by MainActivity, then tapped.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(item));
        activity.getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * The text the screen shows, top to bottom: a line for each text or button, and for each row
     * of a list, the whole list as scrolling shows it, an ad row marked "[ad]".
     */
    static List<String> text(MainActivity activity) {
        List<String> lines = new ArrayList<>();
        collect(activity.findViewById(android.R.id.content), lines);
        return lines;
    }

    private static void collect(View view, List<String> lines) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder holder =
                        adapter.createViewHolder(list, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                List<String> texts = new ArrayList<>();
                collect(holder.itemView, texts);
                lines.add((holder.itemView instanceof UnifiedNativeAdView ? "[ad] " : "")
                        + String.join(" | ", texts));
            }
        } else if (view instanceof TextView) {
            lines.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), lines);
            }
        }
    }
}
