/*
 * Handles Facebook interstitial callbacks during a plain load for one MultiAdLoader. On the first
 * error, while bypass is false and a config is present, it re-parses that config with the flag
 * true, sets bypass and calls loadAds again. A later error therefore goes to the app listener
 * instead. Success is only reported. A click or a dismissal stops the tracker and removes the
 * overlays.
 */
package app.ads;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * A helper class for the Facebook InterstitialAd object.
 */
class FacebookInterstitialLoadListener implements InterstitialAdListener {
    private final Activity activity;
    final MultiAdLoader adHandler;

    private static final String key;
    static {
      char[] cs = "".toCharArray();
      for (int ci = 0, cz = cs.length; cz > ci; ci++) {
        char c = cs[ci];
        switch (ci % 7) {
          case 0: c ^= 49; break;
          case 1: c ^= 35; break;
          case 2: c ^= 55; break;
          case 3: c ^= 57; break;
          case 4: c ^= 32; break;
          case 5: c ^= 85; break;
          default: c ^= 82; break;
        }
        cs[ci] = c;
      }
      key = new String(cs).intern();
    }

    FacebookInterstitialLoadListener(MultiAdLoader adHandler, Activity activity) {
        this.adHandler = adHandler;
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        if (!adHandler.bypass && MultiAdLoader.getConfig(adHandler) != null)
        {
            // bypass is set before loadAds, so an error from the retried load takes the else
            // branch instead of looping.
            adHandler.parseConfig(MultiAdLoader.getConfig(adHandler),activity,true);
            adHandler.bypass = true;
            AdTools.log(key);
            adHandler.loadAds(activity);
            return;
        }
        else if(MultiAdLoader.getListener() != null) MultiAdLoader.getListener().onError(MultiAdLoader.getName(adHandler), error.getErrorMessage());
        // Reached only when no retry happened, whether or not a listener is registered.
        adHandler.tracker.stop();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if(MultiAdLoader.getListener() != null) MultiAdLoader.getListener().onLoaded(MultiAdLoader.getName(adHandler));
    }

    @Override
    public void onAdClicked(Ad ad) {
        // A click is not forwarded to the listener; it only ends tracking and clears the overlays.
        adHandler.tracker.stop();
        AdTools.removeOverlays();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Dismissal is reported before cleanup, so the listener runs while tracking is still
        // active.
        if(MultiAdLoader.getListener() != null) MultiAdLoader.getListener().onDismissed(MultiAdLoader.getName(adHandler));
        adHandler.tracker.stop();
        AdTools.removeOverlays();
    }
}
