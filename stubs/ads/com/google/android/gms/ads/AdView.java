// Stand-in for Google Mobile Ads' AdView (play-services-ads is served by no registry here, and an ad service is
// not rebuilt): a View that takes no room and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
        // Hidden from the start, and loadAd shows nothing, unlike the real AdView.
        setVisibility(GONE);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void destroy() {
    }
}
