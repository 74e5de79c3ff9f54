/*
 * Each loader holds the shared state of one placement request: the entry's tag, unit id,
 * placement, cpm and overlay values, the fallback flag, a NetworkMonitor and the Facebook ad
 * object. loadAds and showAds hand the work to AdLoadTask or AdShowTask on the UI thread. The
 * static load and show helpers start the network's request with a listener that holds this loader.
 * Those listeners read and write its package fields directly, including bypass and the tracker.
 */
package app.ads;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.unity3d.ads.UnityAds;

import org.json.JSONObject;

/**
 * Loads, or loads and shows, one placement's interstitial through the network named by its tag.
 * When the network fails, the listeners fall back once to the default entry set by setConfig.
 */
class MultiAdLoader {
    /**
     * Static, so one listener serves all loaders; constructing any loader replaces it, and a null
     * listener silences every report.
     */
    private static AdsListener listener;

    /**
     * Listeners set this after their single fallback, so a second failure reports onError instead
     * of looping.
     */
    boolean bypass;
    boolean unityShown;
    final NetworkMonitor tracker = new NetworkMonitor();
    /**
     * Kept on the loader so listeners and tests can reach the ad; each Facebook call replaces it.
     */
    InterstitialAd facebookAd;
    /**
     * Heights in pixels of the black strips that AdTools.showOverlay adds; a height of 0 adds no
     * strip.
     */
    int bottomOverlay;
    int topOverlay;
    /**
     * Only logged, together with cpmAvg, by AdTools.showOverlay.
     */
    int cpmStep;
    private int cpmAvg;
    private String name;
    private String tag;
    private String adUnitId;
    private String placement;
    private JSONObject defaultConfig;

    MultiAdLoader(JSONObject config, Activity activity, AdsListener listener) {
        parseConfig(config, activity, false);
        setListener(listener);
    }

    /**
     * Reads the fields from a config entry; a null entry leaves them empty.
     * The fallback to the default entry keeps the placement's name.
     */
    void parseConfig(JSONObject config, Activity activity, boolean fallback) {
        // So in the tests, a 'facebook' entry that falls back to the default StartApp entry is
        // still reported as 'loaded facebook'.
        if (!fallback) {
            name = JsonUtils.optString(config, StringTable.decodeString(StringTable.twentyNineIndex), "");
        }
        // All other fields are overwritten, so nothing of the failed entry survives a fallback:
        // facebook's overlay heights of 50 and 30 become 0 under a default entry that lacks them.
        tag = JsonUtils.optString(config, StringTable.decodeString(StringTable.thirtySixIndex), "");
        adUnitId = JsonUtils.optString(config, StringTable.decodeString(StringTable.thirtyFiveIndex), "");
        placement = JsonUtils.optString(config, StringTable.decodeString(StringTable.thirtyFourIndex), "");
        cpmAvg = JsonUtils.optInt(config, StringTable.decodeString(StringTable.thirtySevenIndex), 0);
        cpmStep = JsonUtils.optInt(config, StringTable.decodeString(StringTable.fortyOneIndex), 0);
        bottomOverlay = JsonUtils.optInt(config, StringTable.decodeString(StringTable.fortyTwoIndex), 0);
        topOverlay = JsonUtils.optInt(config, StringTable.decodeString(StringTable.fortyFourIndex), 0);
    }

    static void setListener(AdsListener adsListener) {
        listener = adsListener;
    }

    static AdsListener getListener() {
        return listener;
    }

    void setConfig(JSONObject defaultConfig) {
        this.defaultConfig = defaultConfig;
    }

    static JSONObject getConfig(MultiAdLoader adHandler) {
        return adHandler.defaultConfig;
    }

    void setName(String name) {
        this.name = name;
    }

    String getName() {
        return name;
    }

    static String getName(MultiAdLoader adHandler) {
        return adHandler.name;
    }

    String getTag() {
        return tag;
    }

    static String getTag(MultiAdLoader adHandler) {
        return adHandler.tag;
    }

    String getAdUnitId() {
        return adUnitId;
    }

    static String getAdUnitId(MultiAdLoader adHandler) {
        return adHandler.adUnitId;
    }

    static String getPlacement(MultiAdLoader adHandler) {
        return adHandler.placement;
    }

    static int getCpmAvg(MultiAdLoader adHandler) {
        return adHandler.cpmAvg;
    }

    void setBypass(boolean bypass) {
        this.bypass = bypass;
    }

    /**
     * runOnUiThread runs the task at once when already on the UI thread and queues it otherwise;
     * the tests drain that queue with idle().
     */
    void loadAds(Activity activity) {
        activity.runOnUiThread(new AdLoadTask(this, activity));
    }

    void showAds(Activity activity) {
        activity.runOnUiThread(new AdShowTask(this, activity));
    }

    /**
     * Load-only path: AdMobLoadListener reports onLoaded but never calls show on this ad.
     */
    static void loadAdMobFor(MultiAdLoader adHandler, Activity activity) {
        com.google.android.gms.ads.InterstitialAd ad = new com.google.android.gms.ads.InterstitialAd(activity);
        ad.setAdUnitId(getAdUnitId(adHandler));
        ad.setAdListener(new AdMobLoadListener(adHandler, activity));
        ad.loadAd(new AdRequest.Builder().build());
    }

    static void loadStartAppFor(MultiAdLoader adHandler, Activity activity) {
        StartAppSDK.init(activity, getAdUnitId(adHandler));
        new StartAppAd(activity).loadAd(new StartAppLoadListener(adHandler, activity));
    }

    void loadFacebookAd(Activity activity) {
        facebookAd = new InterstitialAd(activity, adUnitId);
        facebookAd.setAdListener(new FacebookInterstitialLoadListener(this, activity));
        facebookAd.loadAd();
    }

    /**
     * Initializing Unity with the entry's id and a listener is the whole request; there is no
     * separate load call.
     */
    static void loadUnityFor(MultiAdLoader adHandler, Activity activity) {
        UnityAds.initialize(activity, getAdUnitId(adHandler), new UnityAdsLoadListener(adHandler, activity));
    }

    /**
     * The show helpers take the unit id as a parameter instead of reading adUnitId, so the caller
     * chooses it.
     */
    static void showAdMobFor(MultiAdLoader adHandler, String unitId, Activity activity) {
        com.google.android.gms.ads.InterstitialAd ad = new com.google.android.gms.ads.InterstitialAd(activity);
        ad.setAdUnitId(unitId);
        ad.setAdListener(new AdMobShowListener(adHandler, activity, ad));
        ad.loadAd(new AdRequest.Builder().build());
    }

    static void showStartAppFor(MultiAdLoader adHandler, String unitId, Activity activity) {
        StartAppSDK.init(activity, unitId);
        StartAppAd ad = new StartAppAd(activity);
        ad.loadAd(new StartAppShowListener(adHandler, activity, ad));
    }

    static void showFacebookFor(MultiAdLoader adHandler, String unitId, Activity activity) {
        adHandler.facebookAd = new InterstitialAd(activity, unitId);
        adHandler.facebookAd.setAdListener(new FacebookInterstitialShowListener(adHandler, activity));
        adHandler.facebookAd.loadAd();
    }

    static void showUnityFor(MultiAdLoader adHandler, String unitId, Activity activity) {
        adHandler.unityShown = false;
        UnityAds.initialize(activity, unitId, new UnityAdsEventListener(adHandler, activity));
    }
}
