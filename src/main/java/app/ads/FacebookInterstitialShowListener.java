/*
 * Handles Facebook interstitial callbacks on the show path. The interstitial is displayed as soon
 * as it loads. Tracking starts with the loader's tag, and overlays are drawn from the average CPM
 * and cpmStep. On the first error it re-parses the config with the flag true, sets bypass and
 * calls showAds again; later errors reach the listener. A click or a dismissal stops the tracker
 * and removes the overlays.
 */
package app.ads;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * A helper class for the Facebook InterstitialAd object.
 */
class FacebookInterstitialShowListener implements InterstitialAdListener {
    private final Activity activity;
    final MultiAdLoader adHandler;

    private static final String key;
    static {
      char[] cs = "".toCharArray();
      for (int ci = 0, cz = cs.length; cz > ci; ci++) {
        char c = cs[ci];
        switch (ci % 7) {
          case 0: c ^= 72; break;
          case 1: c ^= 74; break;
          case 2: c ^= 19; break;
          case 3: c ^= 57; break;
          case 4: c ^= 62; break;
          case 5: c ^= 123; break;
          default: c ^= 74; break;
        }
        cs[ci] = c;
      }
      key = new String(cs).intern();
    }

    FacebookInterstitialShowListener(MultiAdLoader adHandler, Activity activity) {
        this.adHandler = adHandler;
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        if (!adHandler.bypass && MultiAdLoader.getConfig(adHandler) != null)
        {
            // bypass becomes true before showAds, so at most one retry happens while it stays set.
            adHandler.parseConfig(MultiAdLoader.getConfig(adHandler),activity,true);
            adHandler.bypass = true;
            AdTools.log(key);
            adHandler.showAds(activity);
            return;
        }
        else if(MultiAdLoader.getListener() != null) MultiAdLoader.getListener().onError(MultiAdLoader.getName(adHandler), error.getErrorMessage());
        // With no retry, the message is also printed to standard output, whether or not a listener
        // exists.
        System.out.println(error.getErrorMessage());
        adHandler.tracker.stop();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if(MultiAdLoader.getListener() != null) MultiAdLoader.getListener().onLoaded(MultiAdLoader.getName(adHandler));

        // facebookAd must already hold the interstitial this listener belongs to, since it is
        // shown directly from the load callback.
        adHandler.facebookAd.show();
        // Tracking starts only after show; onError, onAdClicked and onInterstitialDismissed stop
        // it.
        adHandler.tracker.start(MultiAdLoader.getTag(adHandler));

        // Overlays get the loader's CPM average, step and tag; they stay until a click or
        // dismissal.
        AdTools.showOverlay(activity, adHandler.bottomOverlay, adHandler.topOverlay,
                MultiAdLoader.getCpmAvg(adHandler), adHandler.cpmStep, MultiAdLoader.getTag(adHandler));
    }

    @Override
    public void onAdClicked(Ad ad) {
        adHandler.tracker.stop();
        AdTools.removeOverlays();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        if(MultiAdLoader.getListener() != null) MultiAdLoader.getListener().onDismissed(MultiAdLoader.getName(adHandler));
        adHandler.tracker.stop();
        AdTools.removeOverlays();
    }
}
