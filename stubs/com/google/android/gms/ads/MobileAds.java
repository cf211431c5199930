/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that no registry here serves: it shows no
 * real ads. See AdLoader.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** Nothing to set up: the stand-in reaches no ad server. */
    public static void initialize(Context context, String applicationCode) {
    }
}
