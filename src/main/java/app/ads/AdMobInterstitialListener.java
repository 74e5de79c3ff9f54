/*
 * Displays the AdMob interstitial it was given as soon as that ad reports loaded. A failed load is
 * only logged by its numeric code, with no listener call and no retry.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows an AdMob interstitial once it has loaded.
 */
class AdMobInterstitialListener extends AdListener {
    private final InterstitialAd ad;

    AdMobInterstitialListener(InterstitialAd ad) {
        this.ad = ad;
    }

    @Override
    public void onAdLoaded() {
        ad.show();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AdTools.log(String.valueOf(errorCode));
    }
}
