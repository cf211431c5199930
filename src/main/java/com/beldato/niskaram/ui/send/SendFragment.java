/*
 * Presents the children of the "common" database node as a vertical list interleaved with native
 * ads. onCreateView inflates the layout and triggers one read of that node. Its callback stores
 * the child count, computes the number of ads to request and fills list with every child. When ads
 * are wanted, loadNativeAds requests them, the loader callbacks put them in unifiedNativeAds and
 * insertAdsIntoSubItem splices them into list; when none are wanted the entries appear straight
 * away. All these paths end in loadSubItems, which relies on list being filled first.
 */
package com.beldato.niskaram.ui.send;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.beldato.niskaram.DataClass;
import com.beldato.niskaram.DataViewAdapter;
import com.beldato.niskaram.R;

import java.util.ArrayList;
import java.util.List;

public class SendFragment extends Fragment {

    private SendViewModel sendViewModel;
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private DataViewAdapter dataViewAdapter;
    private DatabaseReference databaseReference;
    ProgressBar progressBar;
    /**
     * Count of children from the read; it sets the ad request size and, plus Number_Of_Ads, the
     * upper bound for ad positions.
     */
    public long count;
    public ArrayList<DataClass> arrayList = new ArrayList<>();
    /**
     * Declared as List of Object since it mixes DataClass entries with the UnifiedNativeAd objects
     * inserted later; rebuilt on every read.
     */
    public List<Object> list;
    public int Number_Of_Ads;
    AdLoader adLoader;
    /**
     * Ads are kept in the order they arrive so insertion can cycle through them by index.
     */
    List<UnifiedNativeAd> unifiedNativeAds = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        sendViewModel =
                ViewModelProviders.of(this).get(SendViewModel.class);
        View root = inflater.inflate(R.layout.fragment_send, container, false);
        recyclerView = root.findViewById(R.id.recyclerView);
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        progressBar = root.findViewById(R.id.progressbar);
        databaseReference = FirebaseDatabase.getInstance().getReference().child("common");
        // This listener reads the node a single time, so the list does not follow later changes to
        // the data.
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // The screen may be left before the read answers; nothing is shown then.
                if (!isAdded()) {
                    return;
                }
                count = snapshot.getChildrenCount();
                // An ad for each full set of four entries, plus one per four of sets and leftovers
                // together: 10 entries give quotient 2 and remainder 2, (2+2)/4 = 1 more, so 3
                // ads; under 4 entries give 0.
                int remainder =(int)(count % 4);
                int quotient = (int)(count / 4);
                int Intermediate_Ads = (quotient + remainder) / 4;
                Number_Of_Ads = quotient+Intermediate_Ads;
                list = new ArrayList<>();
                for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                    DataClass dataClass = dataSnapshot.getValue(DataClass.class);
                    arrayList.add(dataClass);
                    list.add(dataClass);
                }
                // With no ad to ask for, no ad callback comes, so the entries show at once.
                if (Number_Of_Ads > 0) {
                    loadNativeAds();
                } else {
                    loadSubItems();
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });


        return root;
    }
    private void loadNativeAds() {
        // Runs from the database callback, once it has found the fragment still attached.
        MobileAds.initialize(getContext(),getString(R.string.admob_app_id));
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        AdLoader.Builder builder = new AdLoader.Builder(getContext(),
                getResources().getString(R.string.admob_native_ad_id));
        adLoader = builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Each ad is stored on arrival; only when isLoading is false does
                        // insertion run, so list is rebuilt once with all ads that came.
                        unifiedNativeAds.add(unifiedNativeAd);
                        if (!adLoader.isLoading()) {
                            insertAdsIntoSubItem();
                        }
                    }
                }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // A failed load may close the batch as well, so insertion still happens with
                // whatever ads loaded, or none.
                if (!adLoader.isLoading()) {
                    insertAdsIntoSubItem();
                }
            }
        }

        ).withNativeAdOptions(adOptions).build();

        // Load the Native ads.

        adLoader.loadAds(new AdRequest.Builder().build(),Number_Of_Ads);
    }
    /**
     * With no ads loaded the entries are shown alone.
     */
    private void insertAdsIntoSubItem() {
        if (unifiedNativeAds.size() <= 0) {
            loadSubItems();
            return;
        }

        // Later rows move down one place per insert, so steps of 4 put three entries between ads.
        // For 10 entries and 3 ads finalSize is 13, giving ads at 3, 7 and 11 before 15 breaks the
        // loop.
        int index = 3;
        int adIndexCount = 0;
        int adStep = 4;
        int finalSize = (int)(count + Number_Of_Ads);
        // Insert an ad at every fourth position, cycling through the loaded ads
        for (int i=0;i<=finalSize;i++) {
            if (index <= finalSize ) {
                // More positions than loaded ads is possible; the index wraps to 0, so with 2 ads
                // positions 3, 7 and 11 show the first, second and first again.
                if (adIndexCount >= unifiedNativeAds.size()) {
                    adIndexCount = 0;
                }
                list.add(index, unifiedNativeAds.get(adIndexCount));
                adIndexCount = adIndexCount + 1;
                index = index + adStep;
            }
            else{
                break;
            }
        }

        loadSubItems();
    }
    /**
     * Shows the mixed list and hides the progress bar.
     */
    private void loadSubItems(){
        dataViewAdapter = new DataViewAdapter(getContext(), list);
        recyclerView.setAdapter(dataViewAdapter);
        progressBar.setVisibility(View.GONE);

    }
}
