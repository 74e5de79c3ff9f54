// Stand-in for Google's ad SDK (AdMob), an ad service that is not rebuilt here: a banner view
// that loads any non-empty unit id and fails an empty one, later on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdListener listener = new AdListener() {};

    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignores the size; AdMob's AdView throws IllegalStateException if size and unit id are not
     * set before loadAd.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                System.out.println("AdMob: banner failed to load, no unit id");
                listener.onAdFailedToLoad(InterstitialAd.ERROR_CODE_NO_FILL);
                return;
            }
            System.out.println("AdMob: banner loaded " + adUnitId);
            listener.onAdLoaded();
        });
    }
}
