/*
 * Acts as the load listener and, by passing itself to showAd, also the display listener of one
 * StartApp interstitial started by MultiAdLoader.showStartAppFor. Receiving the ad reports
 * onLoaded, shows it, starts timing and adds the overlay strips. Hiding the ad reports
 * onDismissed, stops timing and removes the strips.
 */
package app.ads;

import android.app.Activity;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/**
 * A helper class for the StartApp InterstitialAd object: shows it once loaded.
 */
class StartAppShowListener implements AdEventListener, AdDisplayListener {
    private final Activity activity;
    final MultiAdLoader adHandler;
    private final StartAppAd startAppAd;

    StartAppShowListener(MultiAdLoader adHandler, Activity activity, StartAppAd startAppAd) {
        this.adHandler = adHandler;
        this.activity = activity;
        this.startAppAd = startAppAd;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        if(MultiAdLoader.getListener() != null) MultiAdLoader.getListener().onLoaded(MultiAdLoader.getName(adHandler));

        // Passing this registers adHidden as the close callback; without it the strips added below
        // would stay up after the ad closes.
        startAppAd.showAd(this);
        adHandler.tracker.start(MultiAdLoader.getTag(adHandler));

        AdTools.showOverlay(activity, adHandler.bottomOverlay, adHandler.topOverlay,
                MultiAdLoader.getCpmAvg(adHandler), adHandler.cpmStep, MultiAdLoader.getTag(adHandler));
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        // On the first failure with a default entry set, the loader is reparsed from that entry
        // and showAds runs again. Because bypass is then set, the next failure reports onError
        // with the SDK's message.
        if (!adHandler.bypass && MultiAdLoader.getConfig(adHandler) != null)
        {
            adHandler.parseConfig(MultiAdLoader.getConfig(adHandler),activity,true);
            adHandler.bypass = true;
            AdTools.log(MultiAdLoader.getTag(adHandler));
            adHandler.showAds(activity);
            return;
        }
        else if(MultiAdLoader.getListener() != null) MultiAdLoader.getListener().onError(MultiAdLoader.getName(adHandler),ad.getErrorMessage());
        // stop does nothing unless a start is pending, as after a failure before anything was
        // shown.
        adHandler.tracker.stop();
    }

    @Override
    public void adHidden(Ad ad) {
        if(MultiAdLoader.getListener() != null) MultiAdLoader.getListener().onDismissed(MultiAdLoader.getName(adHandler));
        adHandler.tracker.stop();
        AdTools.removeOverlays();
    }
}
