/*
 * Unity Ads listener for the load path of one MultiAdLoader. A ready callback is only reported to
 * the app listener, and nothing is shown here. On error it re-parses the config with the flag
 * true, sets bypass and calls loadAds once. After that, errors go to the listener as the enum
 * followed by the message. On finish it reports dismissal, stops the tracker and removes the
 * overlays.
 */
package app.ads;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * A helper class for the Unityads object.
 */
class UnityAdsLoadListener implements IUnityAdsListener {
    private final Activity activity;
    final MultiAdLoader adHandler;

    private static final String key;
    static {
      char[] cs = "".toCharArray();
      for (int ci = 0, cz = cs.length; cz > ci; ci++) {
        char c = cs[ci];
        switch (ci % 7) {
          case 0: c ^= 97; break;
          case 1: c ^= 91; break;
          case 2: c ^= 45; break;
          case 3: c ^= 30; break;
          case 4: c ^= 22; break;
          case 5: c ^= 32; break;
          default: c ^= 117; break;
        }
        cs[ci] = c;
      }
      key = new String(cs).intern();
    }

    UnityAdsLoadListener(MultiAdLoader adHandler, Activity activity) {
        this.adHandler = adHandler;
        this.activity = activity;
    }

    // Implement IUnityAdsListener
    public void onUnityAdsReady(String placementId) {
        if(MultiAdLoader.getListener() != null) MultiAdLoader.getListener().onLoaded(MultiAdLoader.getName(adHandler));
    }

    public void onUnityAdsStart(String placementId) {
    }

    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        // A retry needs both an unset bypass and a stored config; without a config the error is
        // reported at once.
        if (!adHandler.bypass && MultiAdLoader.getConfig(adHandler) != null)
        {
            adHandler.parseConfig(MultiAdLoader.getConfig(adHandler),activity,true);
            adHandler.bypass = true;
            AdTools.log(key);
            // bypass is already true here, so an error from this reload is reported instead of
            // retried.
            adHandler.loadAds(activity);
        }
        else if(MultiAdLoader.getListener() != null) MultiAdLoader.getListener().onError(MultiAdLoader.getName(adHandler),error+message);
    }

    
    /**
     * Finish is handled the same way as on the show path, regardless of the result state.
     */
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
        if(MultiAdLoader.getListener() != null) MultiAdLoader.getListener().onDismissed(MultiAdLoader.getName(adHandler));
        adHandler.tracker.stop();
        AdTools.removeOverlays();
    }
}
