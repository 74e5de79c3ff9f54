/*
 * Shows the Facebook interstitial it holds as soon as that ad loads, and logs the SDK's message on
 * error. The click, display and dismiss callbacks do nothing, so no AdsListener, tracker or
 * overlay is involved.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Shows a Facebook interstitial once it has loaded.
 */
class FacebookInterstitialListener implements InterstitialAdListener {
    private final InterstitialAd facebookAd;

    FacebookInterstitialListener(InterstitialAd facebookAd) {
        this.facebookAd = facebookAd;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        AdTools.log(error.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        facebookAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }
}
