/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that no registry here serves: it shows no
 * real ads. See AdLoader.
 */
package com.google.android.gms.ads;

public class VideoOptions {
    public static class Builder {
        /** Placeholder ads have no video, so the choice is not kept. */
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
