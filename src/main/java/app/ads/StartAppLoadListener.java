/*
 * Listens for StartApp load results for one MultiAdLoader. A received ad is only reported to the
 * app listener, if one is registered. On the first failure, while bypass is false and a config
 * exists, it re-parses the config with the flag true, sets bypass, logs the key and reloads. Later
 * failures go to the listener with the ad's error message, and the tracker is stopped.
 */
package app.ads;

import android.app.Activity;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/**
 * A helper class for the StartApp InterstitialAd object.
 */
class StartAppLoadListener implements AdEventListener {
    private final Activity activity;
    final MultiAdLoader adHandler;

    private static final String key;
    static {
      char[] cs = "".toCharArray();
      for (int ci = 0, cz = cs.length; cz > ci; ci++) {
        char c = cs[ci];
        switch (ci % 7) {
          case 0: c ^= 29; break;
          case 1: c ^= 92; break;
          case 2: c ^= 103; break;
          case 3: c ^= 85; break;
          case 4: c ^= 60; break;
          case 5: c ^= 16; break;
          default: c ^= 91; break;
        }
        cs[ci] = c;
      }
      key = new String(cs).intern();
    }

    StartAppLoadListener(MultiAdLoader adHandler, Activity activity) {
        this.adHandler = adHandler;
        this.activity = activity;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        if(MultiAdLoader.getListener() != null) MultiAdLoader.getListener().onLoaded(MultiAdLoader.getName(adHandler));
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        if (!adHandler.bypass && MultiAdLoader.getConfig(adHandler) != null)
        {
            // Re-parsing before loadAds lets the reload pick up the config parsed with the true
            // flag.
            adHandler.parseConfig(MultiAdLoader.getConfig(adHandler),activity,true);
            // Setting bypass here limits the retry to once; the reload's own failure falls through
            // to the error report.
            adHandler.bypass = true;
            AdTools.log(key);
            adHandler.loadAds(activity);
            return;
        }
        else if(MultiAdLoader.getListener() != null) MultiAdLoader.getListener().onError(MultiAdLoader.getName(adHandler),ad.getErrorMessage());
        // Only reached without a retry; the early return skips it after a reload.
        adHandler.tracker.stop();
    }
}
