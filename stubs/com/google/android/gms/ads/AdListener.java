// Stand-in for Google's ad SDK (AdMob), an ad service that is not rebuilt here.
package com.google.android.gms.ads;

/**
 * Only three callbacks; AdMob's AdListener also has onAdOpened and onAdClicked.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
