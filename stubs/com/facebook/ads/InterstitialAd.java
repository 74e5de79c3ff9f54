// Stand-in for Facebook's ad SDK (Audience Network), an ad service that is not rebuilt here: it
// loads any non-empty placement id and fails an empty one, calls back later on the main looper,
// prints what it does, and a shown ad closes by itself a second later, as a user would close it.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class InterstitialAd implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    /**
     * The context is dropped, unlike Audience Network, which needs it to load and show.
     */
    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                System.out.println("Facebook: failed to load, no placement id");
                listener.onError(this, new AdError(1001, "No fill"));
                return;
            }
            loaded = true;
            System.out.println("Facebook: loaded " + placementId);
            listener.onAdLoaded(this);
        });
    }

    public boolean show() {
        if (!loaded) {
            System.out.println("Facebook: not loaded, not shown");
            return false;
        }
        loaded = false;
        System.out.println("Facebook: shown " + placementId);
        // No click or impression callback is ever made here, unlike a real ad.
        handler.post(() -> listener.onInterstitialDisplayed(this));
        handler.postDelayed(() -> {
            System.out.println("Facebook: closed " + placementId);
            listener.onInterstitialDismissed(this);
        }, 1000);
        return true;
    }
}
