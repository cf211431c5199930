/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that no registry here serves: it shows no
 * real ads. See AdLoader.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    /** The system property that, set to true, has every request fail as if offline. */
    public static final String OFFLINE_PROPERTY = "ads.offline";

    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoadedListener;
    private final AdListener adListener;
    private int pending;

    private AdLoader(Builder builder) {
        adLoadedListener = builder.adLoadedListener;
        adListener = builder.adListener;
    }

    public boolean isLoading() {
        return pending > 0;
    }

    /**
     * Hands over count placeholder ads, each later on the main thread; offline, it reports
     * onAdFailedToLoad once instead.
     */
    public void loadAds(AdRequest adRequest, int count) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        if (Boolean.getBoolean(OFFLINE_PROPERTY)) {
            mainThread.post(() -> adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR));
            return;
        }
        pending += count;
        for (int i = 1; i <= count; i++) {
            UnifiedNativeAd ad = new UnifiedNativeAd("Placeholder ad " + i);
            mainThread.post(() -> {
                pending--;
                adLoadedListener.onUnifiedNativeAdLoaded(ad);
            });
        }
    }

    public static class Builder {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoadedListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(
                UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            adLoadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        /** Placeholder ads have no video, so the options are not kept. */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
