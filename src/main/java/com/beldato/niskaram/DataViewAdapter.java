/*
 * Turns one list of mixed items into RecyclerView rows. Each position's item class picks its view
 * type, that type picks the layout to inflate, and binding fills the row from the same item. A
 * UnifiedNativeAd gets an ad row, and anything else is read as a DataClass entry.
 */
package com.beldato.niskaram;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;

/**
 * Shows a screen's mixed list: a row with title and description for each DataClass entry, and a
 * native ad row for each UnifiedNativeAd.
 */
public class DataViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ENTRY = 0;
    private static final int AD = 1;
    private final Context context;
    /**
     * Held as given, not copied, so changes to it show only once the adapter is notified.
     */
    private final List<Object> list;

    public DataViewAdapter(Context context, List<Object> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: for [entry, entry, entry, ad], position 3 gives AD and positions 0 to 2 give
        // ENTRY.
        return list.get(position) instanceof UnifiedNativeAd ? AD : ENTRY;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        View view = LayoutInflater.from(context)
                .inflate(viewType == AD ? R.layout.item_ad : R.layout.item_data, parent, false);
        // An empty subclass because RecyclerView.ViewHolder is abstract; binding finds the row's
        // views through itemView.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = list.get(position);
        if (item instanceof UnifiedNativeAd) {
            UnifiedNativeAd ad = (UnifiedNativeAd) item;
            // The root of item_ad must be a UnifiedNativeAdView, or this cast fails.
            UnifiedNativeAdView adView = (UnifiedNativeAdView) holder.itemView;
            TextView headline = adView.findViewById(R.id.headline);
            headline.setText(ad.getHeadline());
            adView.setHeadlineView(headline);
            adView.setNativeAd(ad);
        } else {
            // Any item that is neither an ad nor a DataClass fails here with a ClassCastException.
            DataClass entry = (DataClass) item;
            ((TextView) holder.itemView.findViewById(R.id.title)).setText(entry.getTitle());
            ((TextView) holder.itemView.findViewById(R.id.description))
                    .setText(entry.getDescription());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
