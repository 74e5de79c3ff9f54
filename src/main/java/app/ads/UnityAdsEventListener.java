/*
 * Drives a Unity Ads show for one MultiAdLoader. Each ready callback is reported. The first one
 * that finds UnityAds ready shows the loader's placement, starts tracking and draws the overlays.
 * On error it retries showAds once, using the bypass flag and the re-parsed config; otherwise it
 * reports the error. On finish it reports dismissal, stops the tracker and removes the overlays.
 */
package app.ads;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * A helper class for the Unityads object.
 */
class UnityAdsEventListener implements IUnityAdsListener {
    private final Activity activity;
    final MultiAdLoader adHandler;

    private static final String key;
    static {
      char[] cs = "".toCharArray();
      for (int ci = 0, cz = cs.length; cz > ci; ci++) {
        char c = cs[ci];
        switch (ci % 7) {
          case 0: c ^= 88; break;
          case 1: c ^= 123; break;
          case 2: c ^= 97; break;
          case 3: c ^= 39; break;
          case 4: c ^= 7; break;
          case 5: c ^= 102; break;
          default: c ^= 102; break;
        }
        cs[ci] = c;
      }
      key = new String(cs).intern();
    }

    UnityAdsEventListener(MultiAdLoader adHandler, Activity activity) {
        this.adHandler = adHandler;
        this.activity = activity;
    }

    // Implement IUnityAdsListener
    public void onUnityAdsReady(String placementId) {
        if(MultiAdLoader.getListener() != null) MultiAdLoader.getListener().onLoaded(MultiAdLoader.getName(adHandler));
        // unityShown keeps later ready callbacks from showing the placement again, while onLoaded
        // still fires on each callback.
        if (UnityAds.isReady() && !adHandler.unityShown){
            // The placement shown comes from the loader, not from the placementId passed to this
            // callback.
            UnityAds.show(activity, MultiAdLoader.getPlacement(adHandler));
            adHandler.unityShown = true;
            adHandler.tracker.start(MultiAdLoader.getTag(adHandler));
            AdTools.showOverlay(activity, adHandler.bottomOverlay, adHandler.topOverlay,
                        MultiAdLoader.getCpmAvg(adHandler), adHandler.cpmStep, MultiAdLoader.getTag(adHandler));
        }
    }

    public void onUnityAdsStart(String placementId) {
    }

    /**
     * This method has no tracker stop or return; cleanup for a shown ad happens in
     * onUnityAdsFinish.
     */
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        if (!adHandler.bypass && MultiAdLoader.getConfig(adHandler) != null)
        {
            adHandler.parseConfig(MultiAdLoader.getConfig(adHandler),activity,true);
            adHandler.bypass = true;
            AdTools.log(key);
            adHandler.showAds(activity);
        }
        else if (MultiAdLoader.getListener() != null)
            MultiAdLoader.getListener().onError(MultiAdLoader.getName(adHandler),error+message);

    }

    
    /**
     * Runs for every FinishState alike, whether the ad completed, was skipped or errored.
     */
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
        if(MultiAdLoader.getListener() != null) MultiAdLoader.getListener().onDismissed(MultiAdLoader.getName(adHandler));
        adHandler.tracker.stop();
        AdTools.removeOverlays();
    }
}
