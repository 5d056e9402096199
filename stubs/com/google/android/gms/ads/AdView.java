// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): a banner that takes
// requests and never shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only logs. The library's loadAd fetches an ad and reports to the listener.
     */
    public void loadAd(AdRequest adRequest) {
        Log.i("Ads", "banner requested, no ad served");
    }
}
