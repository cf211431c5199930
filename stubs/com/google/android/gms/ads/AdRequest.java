/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that no registry here serves: it shows no
 * real ads. See AdLoader.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
