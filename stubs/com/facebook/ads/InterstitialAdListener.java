// Stand-in for Facebook's ad SDK (Audience Network), an ad service that is not rebuilt here.
package com.facebook.ads;

/**
 * Audience Network's version extends AdListener, which adds onLoggingImpression.
 */
public interface InterstitialAdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
