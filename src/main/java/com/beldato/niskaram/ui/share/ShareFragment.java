/*
 * Shows a screen with one button that, when tapped, sends a fixed message containing a link
 * through the Android share sheet. onCreateView inflates the layout and wires the click listener,
 * which passes the link held in that listener to shareIt. shareIt builds an ACTION_SEND intent
 * with a subject and body text, then starts the system chooser from this fragment.
 */
package com.beldato.niskaram.ui.share;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.beldato.niskaram.R;

public class ShareFragment extends Fragment {

    private ShareViewModel shareViewModel;
    public Button buttonShare;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        shareViewModel =
                ViewModelProviders.of(this).get(ShareViewModel.class);
        // The view is not attached to container here because the fragment host adds the returned
        // root itself.
        View root = inflater.inflate(R.layout.fragment_share, container, false);

        // R.id.buttonShare in fragment_share is taken to be a Button.
        buttonShare = root.findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {
            // The link is a field of the listener object, so every tap shares the same value.
            String link= "https://app.example/share";
            @Override
            public void onClick(View v) {
                shareIt(link);
            }
        });

        return root;
    }

    public void shareIt(String link){
        // Share the link as plain text through the system chooser.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The plain-text type lets any app that accepts text appear in the chooser.
        shareIntent.setType("text/plain");
        // The message is a fixed string followed directly by the link, so the link is always the
        // last part of the shared text.
        String shareText = "\u0d28\u0d3f\u0d38\u0d4d\u0d15\u0d3e\u0d30\u0d24\u0d4d\u0d24\u0d46 \u0d15\u0d41\u0d31\u0d3f\u0d1a\u0d4d\u0d1a\u0d4d \u0d2a\u0d20\u0d3f\u0d15\u0d4d\u0d15\u0d3e\u0d7b \u0d28\u0d32\u0d4d\u0d32\u0d4a\u0d30\u0d41 \u0d05\u0d2a\u0d4d\u0d32\u0d3f\u0d15\u0d4d\u0d15\u0d47\u0d37\u0d7b \u0d21\u0d4c\u0d7a\u0d32\u0d4b\u0d21\u0d4d \u0d1a\u0d46\u0d2f\u0d4d\u0d24\u0d41\u0d02 \u0d05\u0d32\u0d4d\u0d32\u0d3e\u0d24\u0d46\u0d2f\u0d41\u0d02 \u0d09\u0d2a\u0d2f\u0d4b\u0d17\u0d3f\u0d15\u0d4d\u0d15\u0d3e\u0d02 "+link;
        String shareSubject = "\u0d28\u0d3f\u0d38\u0d4d\u0d15\u0d3e\u0d30 \u0d38\u0d39\u0d3e\u0d2f\u0d3f";
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
        shareIntent.putExtra(Intent.EXTRA_TEXT,shareText);
        // Wrapping the intent in a chooser shows the app list on each share instead of going
        // straight to a remembered default app.
        startActivity(Intent.createChooser(shareIntent, "Share via"));
    }
}
