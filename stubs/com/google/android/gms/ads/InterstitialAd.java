// Stand-in for Google's ad SDK (AdMob), an ad service that is not rebuilt here: it loads any
// non-empty unit id and fails an empty one, calls back later on the main looper, prints what it
// does, and a shown ad closes by itself a second later, as a user would close it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class InterstitialAd {
    /**
     * AdMob keeps ERROR_CODE_NO_FILL, also 3, as a public constant on AdRequest.
     */
    static final int ERROR_CODE_NO_FILL = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener listener = new AdListener() {};
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        handler.post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                System.out.println("AdMob: failed to load, no unit id");
                listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                return;
            }
            loaded = true;
            System.out.println("AdMob: loaded " + adUnitId);
            listener.onAdLoaded();
        });
    }

    public void show() {
        if (!loaded) {
            System.out.println("AdMob: not loaded, not shown");
            return;
        }
        loaded = false;
        System.out.println("AdMob: shown " + adUnitId);
        // Only onAdClosed fires; AdMob would also call onAdOpened when shown.
        handler.postDelayed(() -> {
            System.out.println("AdMob: closed " + adUnitId);
            listener.onAdClosed();
        }, 1000);
    }
}
