/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that no registry here serves: it shows no
 * real ads. See AdLoader.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }
}
