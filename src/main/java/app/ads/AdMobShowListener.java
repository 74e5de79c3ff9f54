/*
 * Takes an AdMob interstitial from load to close for MultiAdLoader.showAdMobFor. On load it tells
 * the AdsListener, shows the ad, starts the loader's NetworkMonitor and lays the loader's overlay
 * strips over the screen. A failed load retries once through the default entry via showAds.
 * Closing the ad reports onDismissed, stops the tracker and removes the strips.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * A helper class for the AdMob InterstitialAd object: shows it once loaded.
 */
class AdMobShowListener extends AdListener {
    private final Activity activity;
    final MultiAdLoader adHandler;
    private final InterstitialAd ad;

    AdMobShowListener(MultiAdLoader adHandler, Activity activity, InterstitialAd ad) {
        this.adHandler = adHandler;
        this.activity = activity;
        this.ad = ad;
    }

    @Override
    public void onAdLoaded() {
        if(MultiAdLoader.getListener() != null) MultiAdLoader.getListener().onLoaded(MultiAdLoader.getName(adHandler));

        ad.show();
        // Timing begins only once the ad is shown, so the stop in onAdClosed logs the time on
        // screen under this tag.
        adHandler.tracker.start(MultiAdLoader.getTag(adHandler));

        AdTools.showOverlay(activity, adHandler.bottomOverlay, adHandler.topOverlay,
                MultiAdLoader.getCpmAvg(adHandler), adHandler.cpmStep, MultiAdLoader.getTag(adHandler));
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Setting bypass after parseConfig allows a single fallback: when the retried showAds
        // fails, it comes back here and reports onError.
        if (!adHandler.bypass && MultiAdLoader.getConfig(adHandler) != null)
        {
            adHandler.parseConfig(MultiAdLoader.getConfig(adHandler),activity,true);
            adHandler.bypass = true;
            AdTools.log(MultiAdLoader.getTag(adHandler));
            adHandler.showAds(activity);
            return;
        }
        else if(MultiAdLoader.getListener() != null) MultiAdLoader.getListener().onError(MultiAdLoader.getName(adHandler), String.valueOf(errorCode));
        adHandler.tracker.stop();
    }

    @Override
    public void onAdClosed() {
        if(MultiAdLoader.getListener() != null) MultiAdLoader.getListener().onDismissed(MultiAdLoader.getName(adHandler));
        adHandler.tracker.stop();
        AdTools.removeOverlays();
    }
}
