/*
 * Reads every child under the "vulukuli" database node once, maps each to a DataClass and shows
 * them in a RecyclerView with native ads mixed in. The read callback works out how many ads fit,
 * then either requests that many ads or shows the entries at once. The ad callbacks lead to
 * insertAdsIntoSubItem, which splices the ads into list, and loadSubItems then sets the adapter
 * and hides the progress bar. count, Number_Of_Ads, list and unifiedNativeAds carry state between
 * these steps, so loadSubItems has to run only after list is complete.
 */
package com.beldato.niskaram.ui.slideshow;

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

public class SlideshowFragment extends Fragment {

    /**
     * Receives the same entries as list but never gets ads.
     */
    public ArrayList<DataClass> arrayList=new ArrayList<>();
    private RecyclerView recyclerView;
    private DataViewAdapter dataViewAdapter;
    private DatabaseReference databaseReference;
    private LinearLayoutManager linearLayoutManager;
    private SlideshowViewModel slideshowViewModel;
    public long count;
    /**
     * Mixed list of DataClass entries and UnifiedNativeAd objects; it is the list the adapter
     * shows.
     */
    public List<Object> list;

    ProgressBar progressBar;

    public int Number_Of_Ads;
    AdLoader adLoader;
    /**
     * Collects the ads as their load callbacks arrive, in arrival order.
     */
    List<UnifiedNativeAd> unifiedNativeAds = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        slideshowViewModel =
                ViewModelProviders.of(this).get(SlideshowViewModel.class);
        View root = inflater.inflate(R.layout.fragment_slideshow, container, false);


        recyclerView = root.findViewById(R.id.recyclerView);
        linearLayoutManager=new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        progressBar = root.findViewById(R.id.progressbar);
        // A single-value listener reads the node once, so later database changes do not refresh
        // this screen.
        databaseReference = FirebaseDatabase.getInstance().getReference().child("vulukuli");

        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // The screen may be left before the read answers; nothing is shown then.
                if (!isAdded()) {
                    return;
                }
                count = dataSnapshot.getChildrenCount();
                // One ad after every fourth item, counting the ads themselves as items
                int remainder,quotient,sum,extra;
                // Worked values: count 16 gives quotient 4, remainder 0, sum 4, extra 1, so 5 ads;
                // count 8 gives 2 ads; count 3 gives 0 ads.
                remainder=(int)(count % 4);
                quotient=(int)(count / 4);
                sum=remainder + quotient;
                extra=sum / 4;
                Number_Of_Ads = quotient + extra;

                list = new ArrayList<>();

                for(DataSnapshot snapshot : dataSnapshot.getChildren()){

                    // Firebase fills the DataClass from the child's fields, matching them by name.
                    DataClass dataClass = snapshot.getValue(DataClass.class);
                    arrayList.add(dataClass);

                    list.add(dataClass);

                }

                // Ads are requested only after the read, because Number_Of_Ads depends on the item
                // count.
                // With no ad to ask for, no ad callback comes, so the entries show at once.
                if (Number_Of_Ads > 0) {
                    loadNativeAds();
                } else {
                    loadSubItems();
                }


            }


            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {}

        });

        return root;
    }
    private void loadNativeAds() {

        // Starts the ads SDK with the app id from resources before the loader is built.
        MobileAds.initialize(getContext(), getString(R.string.admob_app_id));
        // Video inside native ads starts with sound on.
        final VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
        final NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        adLoader = new AdLoader.Builder(getContext(),getResources().getString(R.string.admob_native_ad_id))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        unifiedNativeAds.add(unifiedNativeAd);
                        // isLoading becomes false only when the whole batch has finished, so the
                        // ads are spliced in at the end of the batch, not after each single ad.
                        if(!adLoader.isLoading())
                        {insertAdsIntoSubItem();}
                    }
                })
                .withAdListener(new AdListener()
                {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        // A failed request also counts toward the end of the batch; whichever
                        // callback comes last splices in the ads that did load.
                        if(!adLoader.isLoading())
                        {insertAdsIntoSubItem();}
                    }

                })
                .withNativeAdOptions(nativeAdOptions).build();
        // Requests Number_Of_Ads ads as one batch; the results come back later through the
        // callbacks above.
        adLoader.loadAds(new AdRequest.Builder().build(),Number_Of_Ads);

    }

    private void insertAdsIntoSubItem() {

        // With no ads, the entries are shown alone.
        if (unifiedNativeAds.size() <= 0) {
            loadSubItems();
            return;
        }

        // Ads go in at indices 3, 7, 11 and so on of the growing list, leaving three entries
        // between ads. For count 8 with 2 ads, finalSize is 10: ads are inserted at 3 and 7, the
        // list reaches 10, and index 11 ends the loop.
        int unifiedNativeAdIndex = 0;
        int itemPos = 3;
        int finalSize = (int) (count + Number_Of_Ads);

        for(; itemPos<=finalSize; itemPos += 4){

            // If fewer ads loaded than there are slots, the index wraps to zero, so one ad object
            // can fill several slots.
            if(unifiedNativeAdIndex >= unifiedNativeAds.size())
            {unifiedNativeAdIndex=0;}
            list.add(itemPos,unifiedNativeAds.get(unifiedNativeAdIndex));
            unifiedNativeAdIndex++;

        }

        loadSubItems();
    }

    private void loadSubItems() {

        // Builds a new adapter over the finished list; this is the only place the progress bar is
        // hidden.
        dataViewAdapter = new DataViewAdapter(getContext(),list);
        recyclerView.setAdapter(dataViewAdapter);
        progressBar.setVisibility(View.GONE);

    }



}
