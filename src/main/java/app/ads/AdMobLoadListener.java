/*
 * Reports the result of an AdMob load started by MultiAdLoader.loadAdMobFor to the shared
 * AdsListener, and never shows the ad. On failure it switches the loader to its default entry once
 * and starts loading again.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;

/**
 * A helper class for the AdMob InterstitialAd object: reports the load.
 */
class AdMobLoadListener extends AdListener {
    private final Activity activity;
    final MultiAdLoader adHandler;

    AdMobLoadListener(MultiAdLoader adHandler, Activity activity) {
        this.adHandler = adHandler;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        if(MultiAdLoader.getListener() != null) MultiAdLoader.getListener().onLoaded(MultiAdLoader.getName(adHandler));
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The first failure with a default entry set retries through that entry. A second failure,
        // or one with no default entry, reports onError and stops the tracker.
        if (!adHandler.bypass && MultiAdLoader.getConfig(adHandler) != null)
        {
            adHandler.parseConfig(MultiAdLoader.getConfig(adHandler),activity,true);
            adHandler.bypass = true;
            AdTools.log(MultiAdLoader.getTag(adHandler));
            adHandler.loadAds(activity);
            return;
        }
        else if(MultiAdLoader.getListener() != null) MultiAdLoader.getListener().onError(MultiAdLoader.getName(adHandler), String.valueOf(errorCode));
        adHandler.tracker.stop();
    }
}
