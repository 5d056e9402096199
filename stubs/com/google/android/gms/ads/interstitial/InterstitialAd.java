// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): every interstitial
// request ends in onAdFailedToLoad, so no ad is ever served.
package com.google.android.gms.ads.interstitial;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback callback) {
        Log.i("Ads", "interstitial requested for " + adUnitId + ", no ad served");
        // Calls back at once, inside load and on the caller's thread. The library answers later,
        // asynchronously.
        callback.onAdFailedToLoad(new LoadAdError());
    }
}
