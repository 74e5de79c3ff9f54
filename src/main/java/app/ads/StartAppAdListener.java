/*
 * Shows the StartApp ad it holds when one is received and logs the error message otherwise. There
 * is no fallback, AdsListener call or overlay, and showAd runs without a display listener.
 */
package app.ads;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/**
 * Shows a StartApp interstitial once it has loaded.
 */
class StartAppAdListener implements AdEventListener {
    private final StartAppAd startAppAd;

    StartAppAdListener(StartAppAd startAppAd) {
        this.startAppAd = startAppAd;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        startAppAd.showAd();
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        AdTools.log(ad.getErrorMessage());
    }
}
