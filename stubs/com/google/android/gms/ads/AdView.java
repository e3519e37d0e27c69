// Stand-in for the Mobile Ads SDK's banner: a grey box.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.GRAY);
    }

    /**
     * This does nothing here, while the SDK's loadAd fetches and shows an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
