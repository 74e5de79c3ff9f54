package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfig {

    static RelativeLayout banner;
    static ArrayList<AdPlacement> pendingAds;
    static boolean defaultFound;
    static boolean initialized;
    private static AdsListener listener;

    private static final String[] strings;
    private static JSONObject buildDefaultConfig(Context c) {
        String[] stringArr = strings;
        
        SharedPreferences sv = c.getSharedPreferences(stringArr[21], Context.MODE_PRIVATE);
        if(!sv.getString(stringArr[28], "").equalsIgnoreCase(""))
        {
            String api = sv.getString(stringArr[28], "");
            String key = sv.getString(stringArr[0], "");
            int times = sv.getInt(stringArr[18], 1);
            int interval = sv.getInt(stringArr[3], 1);
            int startApp = sv.getInt(stringArr[8], 0);
            int mopub = sv.getInt(stringArr[20], 0);
            int adMob = sv.getInt(stringArr[13], 0);
            int facebook = sv.getInt(stringArr[1], 0);
            JSONObject config;
            try {
                config = new JSONObject()
                             .put(stringArr[28], api)
                             .put(stringArr[0], key)
                             .put(stringArr[18], times)
                             .put(stringArr[3], interval)
                             .put(stringArr[29], new JSONObject()
                             .put(stringArr[23], new JSONObject()
                             .put(stringArr[13], adMob)
                             .put(stringArr[1], facebook)
                             .put(stringArr[8], startApp)
                             .put(stringArr[20], mopub)));
            }
            catch(JSONException jsonException)
            {
                jsonException.printStackTrace();
                config = null;
            }
            return config;
        }
        else
        {
            return null;
        }
    }

    private static JSONObject buildConfigJson(String adType, Context c) {
        String[] stringArr = strings;
        SharedPreferences sv;
        if(c.getSharedPreferences(stringArr[14] + adType, Context.MODE_PRIVATE).getString(stringArr[28], "").equalsIgnoreCase(""))
        {
            sv = c.getSharedPreferences(strings[6], Context.MODE_PRIVATE);
        }
        else
        {
            sv = c.getSharedPreferences(stringArr[14] + adType, Context.MODE_PRIVATE);
        }

        String api = sv.getString(stringArr[28], "");
        String key = sv.getString(stringArr[0], "");
        int times = sv.getInt(stringArr[18], 1);
        int interval = sv.getInt(stringArr[3], 1);
        int startApp = sv.getInt(stringArr[8], 0);
        int mopub = sv.getInt(stringArr[20], 0);
        int adMob = sv.getInt(stringArr[13], 0);
        int facebook = sv.getInt(stringArr[1], 0);
        JSONObject json = new JSONObject();
        try {
            json.put(adType, new JSONObject()
                                 .put(stringArr[28], api)
                                 .put(stringArr[0], key)
                                 .put(stringArr[18], times)
                                 .put(stringArr[3], interval)
                                 .put(stringArr[29], new JSONObject()
                                 .put(stringArr[23], new JSONObject()
                                 .put(stringArr[13], adMob)
                                 .put(stringArr[1], facebook)
                                 .put(stringArr[8], startApp)
                                 .put(stringArr[20], mopub))));
            if(!c.getSharedPreferences(stringArr[21], Context.MODE_PRIVATE).getString(stringArr[28], "").equalsIgnoreCase(""))
            {
                json.put(stringArr[23], AdConfig.buildDefaultConfig(c));
            }
        } catch(JSONException jsonex) {
            jsonex.printStackTrace();
        }
        return json;
    }

    static void startBanner(Context c, int position) {
        AdConfig.displayBanner(c, position);
    }

    public static void addTestDevice(String id) {
        AdSettings.addTestDevice(id);
    }

    public static void loadInterstitial(final String networkName, String unitId, final Context activity) {
        if (TextUtils.isEmpty(networkName)) {
            return;
        }
        if (networkName.equalsIgnoreCase(StringTable.decodeString(StringTable.thirtyEightIndex))) {
            if (TextUtils.isEmpty(unitId)) {
                return;
            }
            InterstitialAd adMobInterstitial = new InterstitialAd(activity);
            adMobInterstitial.setAdUnitId(unitId);
            adMobInterstitial.loadAd(new AdRequest.Builder().build());
            adMobInterstitial.setAdListener(new AdMobInterstitialListener(adMobInterstitial));
        } else if(networkName.equalsIgnoreCase(StringTable.decodeString(StringTable.thirtyNineIndex))) {
            if (!TextUtils.isEmpty(unitId)) {
                StartAppSDK.init(activity, unitId, true);
                final StartAppAd startAppAd = new StartAppAd(activity);
                startAppAd.loadAd(new StartAppAdListener(startAppAd));
            }
        } else if(networkName.equalsIgnoreCase(StringTable.decodeString(StringTable.fortyIndex)) && !TextUtils.isEmpty(unitId)) {
            com.facebook.ads.InterstitialAd facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, unitId);
            facebookInterstitial.setAdListener(new FacebookInterstitialListener(facebookInterstitial));
            facebookInterstitial.loadAd();
        }
    }

    private static boolean shouldShow(String network, int showTimes, int interval, Context activity) {
        if(showTimes != 0 && interval != 0) {
            SharedPreferences sp = activity.getSharedPreferences(strings[9], Context.MODE_PRIVATE);
            int value = sp.getInt(StringTable.decodeString(StringTable.thirtyThreeIndex) + network, 0);
            if(value < showTimes) {
                return false;
            }
            if(value == showTimes) {
                return true;
            }
            if(((value - showTimes) % interval) == 0) {
                return true;
            }
        }

        return false;
    }

    private static void displayBanner(Context context, int position)
    {
        AdTools.log(strings[17]);
        JSONObject details = null;
        String bannerApiPlacement = "";
        String bannerApiKey = "";
        SharedPreferences storedValue = context.getSharedPreferences(strings[9], Context.MODE_PRIVATE);

        try {
            String configJson = new String(Base64.decode(storedValue.getString(strings[30], "").getBytes(), Base64.CRLF));
            if(JsonUtils.isJsonObject(configJson))
            {
                JSONObject configValue = new JSONObject(configJson);
                if(configValue.has(StringTable.decodeString(StringTable.thirtyTwoIndex)))
                {
                    details = (JSONObject)configValue.get(StringTable.decodeString(StringTable.thirtyTwoIndex));
                }
            }
        }
        catch(Exception ex) {
            ex.printStackTrace();
            details = null;
        }

        if(details == null)
        {
            AdTools.log(strings[12]);
            return;
        }

        try {
            Iterator<String> keyIterator = details.keys();
            while(keyIterator.hasNext())
            {
                String key = keyIterator.next();
                if(details.get(key) instanceof JSONObject)
                {
                    JSONObject elementJson = (JSONObject)details.get(key);
                    if(!key.equalsIgnoreCase(strings[2]))
                    {
                        continue;
                    }

                    bannerApiPlacement = JsonUtils.optString(elementJson, StringTable.decodeString(StringTable.thirtyFourIndex), "");
                    bannerApiKey = JsonUtils.optString(elementJson, StringTable.decodeString(StringTable.thirtyFiveIndex), "");
                }
            }
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
        if(TextUtils.isEmpty(bannerApiPlacement) || TextUtils.isEmpty(bannerApiKey))
        {
            AdTools.log(strings[22]);
            return;
        }
        System.out.println(strings[19] + bannerApiPlacement + strings[27] + bannerApiKey);

        int layoutGravity;
        switch(position % 6) {
            default:
            case 1:
                layoutGravity = Gravity.TOP|Gravity.CENTER_HORIZONTAL;
                break;
            case 0:
                layoutGravity = Gravity.LEFT|Gravity.TOP;
                break;
            case 2:
                layoutGravity = Gravity.RIGHT|Gravity.TOP;
                break;
            case 3:
                layoutGravity = Gravity.RIGHT|Gravity.BOTTOM;
                break;
            case 4:
                layoutGravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
                break;
            case 5:
                layoutGravity = Gravity.LEFT|Gravity.BOTTOM;
                break;
        }
        WindowManager windowManager = (WindowManager)context.getSystemService(strings[16]);
        WindowManager.LayoutParams params;
        if(ConfigKeys.initialized)
        {
            params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, PixelFormat.TRANSLUCENT);
        }
        else
        {
            params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, PixelFormat.TRANSLUCENT);
        }
        params.gravity = layoutGravity;
        try {
            new Handler(Looper.getMainLooper()).post(new BannerTask(context, windowManager, bannerApiPlacement, bannerApiKey, params));
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void hideBanner(Context context) {
        WindowManager windowManager = (WindowManager)context.getSystemService(strings[16]);
        try {
            new Handler(Looper.getMainLooper()).post(new BannerRemover(windowManager));
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void loadAds(String network, Activity activity) {
        AdTools.log(strings[25] + network);

        JSONObject config = null;
        JSONObject defaultConfig = null;
        JSONObject matchedConfig = null;
        int matched = 0;
        SharedPreferences storedValue = activity.getSharedPreferences(strings[9], Context.MODE_PRIVATE);
        try {
            String configJson = new String(Base64.decode(storedValue.getString(strings[30], "").getBytes(), Base64.CRLF));
            if(JsonUtils.isJsonObject(configJson)) {
                JSONObject configValue = new JSONObject(configJson);
                if(configValue.has(StringTable.decodeString(StringTable.thirtyTwoIndex))) {
                    config = (JSONObject)configValue.get(StringTable.decodeString(StringTable.thirtyTwoIndex));
                }
            }
        }
        catch(Exception ex) {
            ex.printStackTrace();
            if(listener != null)
            {
                listener.onError(network, strings[10]);
            }
            config = null;
        }

        if(!AdTools.skipOverlay && config == null) {
            config = AdConfig.buildConfigJson(network, activity);
        }

        int times = 0;
        int interval = 0;
        try {
            Iterator<String> keyIterator = config.keys();
            while(keyIterator.hasNext()) {
                String key = keyIterator.next();
                JSONObject element;
                if(AdTools.skipOverlay) {
                    // the cast fails on entries that are not objects
                    element = (JSONObject)config.get(key);
                    matched = key.equalsIgnoreCase(strings[23]) ? 1 : 0;
                } else if(config.get(key) instanceof JSONObject) {
                    element = (JSONObject)config.get(key);
                    if(key.equalsIgnoreCase(strings[23])) {
                        AdConfig.defaultFound = true;
                    }
                    if(key.equalsIgnoreCase(network)) {
                        times = JsonUtils.optInt(element, StringTable.decodeString(StringTable.thirtyIndex), 1);
                        interval = JsonUtils.optInt(element, StringTable.decodeString(StringTable.thirtyOneIndex), 1);
                        matchedConfig = element;
                        element.put(StringTable.decodeString(StringTable.twentyNineIndex), key);
                        matched = 1;
                    } else if(key.equalsIgnoreCase(strings[23])) {
                        defaultConfig = element;
                    }
                }
            }
        }
        catch(Exception ex) {
            ex.printStackTrace();
            if(listener != null) {
                listener.onError(network, strings[11]);
            }
        }

        int counter;
        int callCount = 0;
        if(!AdTools.skipOverlay)
        {
            if(matched == 0 && listener != null) {
                listener.onError(network, strings[7] + network + strings[4]);
            }
            callCount = storedValue.getInt(StringTable.decodeString(StringTable.thirtyThreeIndex) + network, 0);
            counter = 1 + callCount;
        }
        else
        {
            counter = matched;
        }
        storedValue.edit().putInt(StringTable.decodeString(StringTable.thirtyThreeIndex) + network, counter).commit();

        int index = AdConfig.shouldShow(network, times, interval, activity) ? 1 : 0;
        if(AdTools.skipOverlay || index != 0) {
            if(!AdTools.skipOverlay) {
                index = 0;
            }
            // reuse a loader already created for this network
            while(index < AdConfig.pendingAds.size()) {
                AdPlacement ad = AdConfig.pendingAds.get(index);
                if(AdTools.skipOverlay) {
                    index++;
                    continue;
                }
                if(ad.getName().equalsIgnoreCase(network)) {
                    ad.getLoader().parseConfig(matchedConfig, activity, false);
                    ad.getLoader().setConfig(defaultConfig);
                    MultiAdLoader.setListener(listener);
                    if(!TextUtils.isEmpty(ad.getLoader().getAdUnitId()) && !TextUtils.isEmpty(ad.getLoader().getTag())) {
                        ad.getLoader().setBypass(false);
                        ad.getLoader().loadAds(activity);
                        return;
                    }
                    if(listener != null) {
                        listener.onError(ad.getLoader().getName(), strings[32] + ad.getLoader().getName());
                    }
                    return;
                }
                index++;
            }

            MultiAdLoader multiAd = new MultiAdLoader(matchedConfig, activity, AdConfig.listener);
            multiAd.setConfig(defaultConfig);
            multiAd.setName(network);
            if(TextUtils.isEmpty(multiAd.getAdUnitId()) || (!AdTools.skipOverlay && (TextUtils.isEmpty(multiAd.getTag()))))
            {
                if(listener != null)
                {
                    listener.onError(multiAd.getName(), strings[32] + multiAd.getName());
                }
                AdConfig.pendingAds.add(new AdPlacement(multiAd, network));
                return;
            }
            multiAd.loadAds(activity);

            if(!AdTools.skipOverlay) {
                AdPlacement lastAd = new AdPlacement(multiAd, network);
                AdConfig.pendingAds.add(lastAd);
                return;
            }
        }

        if(AdConfig.listener == null) {
            return;
        }
        listener.onError(network, strings[5] + network);

        if(NetworkMonitor.verbose) {
            AdTools.skipOverlay = !AdTools.skipOverlay;
        }
    }

    public static void loadAndShowAds(String network, Activity activity) {
        AdTools.log(strings[24] + network);
        JSONObject config = null;
        int matched = 0;
        int times = 0;
        int interval = 0;
        SharedPreferences storedValue = activity.getSharedPreferences(strings[9], Context.MODE_PRIVATE);
        try {
            String configJson = new String(Base64.decode(storedValue.getString(strings[30], "").getBytes(), Base64.CRLF));
            if(JsonUtils.isJsonObject(configJson)) {
                JSONObject configValue = new JSONObject(configJson);
                if(configValue.has(StringTable.decodeString(StringTable.thirtyTwoIndex)))
                    config = (JSONObject)configValue.get(StringTable.decodeString(StringTable.thirtyTwoIndex));
            }
        }
        catch(Exception ex) {
            ex.printStackTrace();
            config = null;
            if(AdConfig.listener != null) {
                AdConfig.listener.onError(network, strings[10]);
            }
        }
        if(config == null) {
            config = AdConfig.buildConfigJson(network, activity);
            AdTools.log(config.toString());
        }

        JSONObject matchedConfig = null;
        JSONObject defaultJsonConfig = null;
        try {
            Iterator<String> keyIterator = config.keys();
            while(keyIterator.hasNext()) {
                String key = keyIterator.next();
                JSONObject element;
                if(config.get(key) instanceof JSONObject) {
                    element = (JSONObject)config.get(key);
                    if(key.equalsIgnoreCase(strings[23])) {
                        AdConfig.defaultFound = true;
                    }
                    if(key.equalsIgnoreCase(network)) {
                        times = JsonUtils.optInt(element, StringTable.decodeString(StringTable.thirtyIndex), 1);
                        interval = JsonUtils.optInt(element, StringTable.decodeString(StringTable.thirtyOneIndex), 1);
                        matchedConfig = element;
                        element.put(StringTable.decodeString(StringTable.twentyNineIndex), key);
                        matched = 1;
                    } else if(key.equalsIgnoreCase(strings[23])) {
                        defaultJsonConfig = element;
                    }
                }
            }
        }
        catch(Exception ex) {
            ex.printStackTrace();
            if(AdConfig.listener != null) {
                AdConfig.listener.onError(network, strings[11]);
            }
        }

        if(matched == 0) {
            if(AdConfig.listener != null) {
                AdConfig.listener.onError(network, strings[7] + network + strings[4]);
            }
        }

        int callCount = storedValue.getInt(StringTable.decodeString(StringTable.thirtyThreeIndex) + network, 0);

        storedValue.edit().putInt(StringTable.decodeString(StringTable.thirtyThreeIndex) + network, 1 + callCount).commit();

        if(AdConfig.shouldShow(network, times, interval, activity)) {
            MultiAdLoader multiAd = new MultiAdLoader(matchedConfig, activity, AdConfig.listener);
            multiAd.setConfig(defaultJsonConfig);
            multiAd.setName(network);
            if(TextUtils.isEmpty(multiAd.getAdUnitId()) || TextUtils.isEmpty(multiAd.getTag())) {
                if(AdConfig.listener != null) {
                    AdConfig.listener.onError(multiAd.getName(), strings[32] + multiAd.getName());
                }
                return;
            }
            multiAd.setBypass(false);
            multiAd.showAds(activity);
            return;
        }
        if(AdConfig.listener != null) {
            AdConfig.listener.onError(network, strings[15] + network);
        }
    }

    public static void onBackPress(Activity activity)
    {
        SharedPreferences storedValue = activity.getSharedPreferences(strings[9], Context.MODE_PRIVATE);
        String configJson = new String(Base64.decode(storedValue.getString(strings[30], "").getBytes(), Base64.CRLF));
        try {
            if(JsonUtils.isJsonObject(configJson)) {
                JSONObject configValue = new JSONObject(configJson).getJSONObject(StringTable.decodeString(StringTable.fortyThreeIndex));
                String key = JsonUtils.optString(configValue, StringTable.decodeString(StringTable.thirtyFiveIndex), "");
                if(!TextUtils.isEmpty(key)) {
                    StartAppSDK.init(activity, key);
                    StartAppAd.onBackPressed(activity);
                }
            }
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void setAdListener(AdsListener listener) {
        AdConfig.listener = listener;
        MultiAdLoader.setListener(AdConfig.listener);
    }

    public static void setDefaultAds(Context c, String startApp, String adMob, int interval, int facebook, int mopub, int startAppLimit, int mopubLimit, int adMobLimit) {
        String[] stringArr = strings;
        SharedPreferences sv = c.getSharedPreferences(stringArr[6], Context.MODE_PRIVATE);
        sv.edit().putString(stringArr[28], startApp).commit();
        sv.edit().putString(stringArr[0], adMob).commit();
        sv.edit().putInt(stringArr[18], interval).commit();
        sv.edit().putInt(stringArr[3], facebook).commit();
        sv.edit().putInt(stringArr[8], mopub).commit();
        sv.edit().putInt(stringArr[20], startAppLimit).commit();
        sv.edit().putInt(stringArr[13], mopubLimit).commit();
        sv.edit().putInt(stringArr[1], adMobLimit).commit();
    }

    public static void setDefaultAds(Context c, String network, String startApp, String adMob, int interval, int facebook, int mopub, int startAppLimit, int mopubLimit, int adMobLimit) {
        String[] stringArr = strings;
        SharedPreferences sv = c.getSharedPreferences(stringArr[14] + network, Context.MODE_PRIVATE);
        sv.edit().putString(stringArr[28], startApp).commit();
        sv.edit().putString(stringArr[0], adMob).commit();
        sv.edit().putInt(stringArr[18], interval).commit();
        sv.edit().putInt(stringArr[3], facebook).commit();
        sv.edit().putInt(stringArr[8], mopub).commit();
        sv.edit().putInt(stringArr[20], startAppLimit).commit();
        sv.edit().putInt(stringArr[13], mopubLimit).commit();
        sv.edit().putInt(stringArr[1], adMobLimit).commit();
    }

    public static void showAds(String network, Activity activity) {
        AdTools.log(strings[33] + network);
        JSONObject config = null;
        int times = 0;
        int interval = 0;
        JSONObject defaultConfig = null;
        SharedPreferences storedValue = activity.getSharedPreferences(strings[9], Context.MODE_PRIVATE);
        try {
            String configJson = new String(Base64.decode(storedValue.getString(strings[30], "").getBytes(), Base64.CRLF));
            if(!JsonUtils.isJsonObject(configJson)) {
                config = AdConfig.buildConfigJson(network, activity);
            } else {
                JSONObject configValue = new JSONObject(configJson);
                if(configValue.has(StringTable.decodeString(StringTable.thirtyTwoIndex))) {
                    config = (JSONObject)configValue.get(StringTable.decodeString(StringTable.thirtyTwoIndex));
                }
            }
        }
        catch(Exception ex) {
            ex.printStackTrace();
            config = null;
            if(AdConfig.listener != null) {
                AdConfig.listener.onError(network, strings[10]);
            }
        }
        try {
            Iterator<String> keyIterator = config.keys();
            while(keyIterator.hasNext()) {
                String key = keyIterator.next();
                JSONObject element;
                if(config.get(key) instanceof JSONObject) {
                    element = (JSONObject)config.get(key);
                    if (!key.equalsIgnoreCase(network)) {
                        if(key.equalsIgnoreCase(strings[23])) {
                            defaultConfig = element;
                        }
                    }
                    else {
                        times = JsonUtils.optInt(element, StringTable.decodeString(StringTable.thirtyIndex), 1);
                        interval = JsonUtils.optInt(element, StringTable.decodeString(StringTable.thirtyOneIndex), 1);
                    }
                }
            }
        }
        catch(Exception ex) {
            ex.printStackTrace();
            if(AdConfig.listener != null) {
                AdConfig.listener.onError(network, strings[11]);
            }
        }
        if(AdConfig.shouldShow(network, times, interval, activity)) {
            for(int i=0; i<AdConfig.pendingAds.size(); i++) {
                AdPlacement ad = AdConfig.pendingAds.get(i);
                if(ad.getName().equalsIgnoreCase(network)) {
                    MultiAdLoader multiAd = ad.getLoader();
                    multiAd.setConfig(defaultConfig);
                    if(TextUtils.isEmpty(multiAd.getAdUnitId()) || TextUtils.isEmpty(multiAd.getTag())) {
                        if(AdConfig.listener != null) {
                            AdConfig.listener.onError(multiAd.getName(), strings[32] + multiAd.getName());
                        }
                        continue;
                    }
                    multiAd.setBypass(false);
                    multiAd.showAds(activity);
                }
            }
        }
    }

    public static void showBanner(Context activity, int position)
    {
        JSONObject config = null;
        String bannerApiPlacement = "";
        String bannerApiKey = "";
        SharedPreferences storedValue = activity.getSharedPreferences(strings[9], Context.MODE_PRIVATE);
        try {
            String configJson = new String(Base64.decode(storedValue.getString(strings[30], "").getBytes(), Base64.CRLF));
            if(JsonUtils.isJsonObject(configJson)) {
                JSONObject configValue = new JSONObject(configJson);
                if(configValue.has(StringTable.decodeString(StringTable.thirtyTwoIndex))) {
                    config = (JSONObject)configValue.get(StringTable.decodeString(StringTable.thirtyTwoIndex));
                }
            }
        }
        catch(Exception ex) {
            ex.printStackTrace();
            config = null;
        }

        if(config == null) {
            AdTools.log(strings[12]);
            return;
        }

        try {
            Iterator<String> keyIterator = config.keys();
            while(keyIterator.hasNext()) {
                String key = keyIterator.next();
                JSONObject element;
                if(config.get(key) instanceof JSONObject) {
                    element = (JSONObject)config.get(key);
                    if(key.equalsIgnoreCase(strings[31])) {
                        bannerApiPlacement = JsonUtils.optString(element, StringTable.decodeString(StringTable.thirtyFourIndex), "");
                        bannerApiKey = JsonUtils.optString(element, StringTable.decodeString(StringTable.thirtyFiveIndex), "");
                    }
                }
            }
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
        if(!TextUtils.isEmpty(bannerApiPlacement) && !TextUtils.isEmpty(bannerApiKey)) {
            System.out.println(strings[19] + bannerApiPlacement + strings[27] + bannerApiKey);

            int layoutGravity;
            switch(position % 6) {
                default:
                case 1:
                    layoutGravity = Gravity.TOP|Gravity.CENTER_HORIZONTAL;
                    break;
                case 0:
                    layoutGravity = Gravity.LEFT|Gravity.TOP;
                    break;
                case 2:
                    layoutGravity = Gravity.RIGHT|Gravity.TOP;
                    break;
                case 3:
                    layoutGravity = Gravity.RIGHT|Gravity.BOTTOM;
                    break;
                case 4:
                    layoutGravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
                    break;
                case 5:
                    layoutGravity = Gravity.LEFT|Gravity.BOTTOM;
                    break;
            }


            WindowManager windowManager = (WindowManager)activity.getSystemService(strings[16]);
            WindowManager.LayoutParams params;
            if(ConfigKeys.initialized)
            {
                params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, PixelFormat.TRANSLUCENT);
            }
            else
            {
                params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, PixelFormat.TRANSLUCENT);
            }
            params.gravity = layoutGravity;
            try {
                new Handler(Looper.getMainLooper()).post(new BannerLoader(activity, windowManager, bannerApiPlacement, bannerApiKey, params, position));
            }
            catch(Exception ex) {
                ex.printStackTrace();
            }
            return;
        }
        AdTools.log(strings[26]);
    }

    public static void showTest(Activity activity, String msg)
    {
        activity.runOnUiThread(new ToastShower(activity, msg));
    }

    // Decodes the string table
    static {
        String[] stringArr = new String[34];
        Arrays.fill(stringArr, "");
        int textLength = "".length();
        String text = "";
        char chunkLength = '\u0002';
        int count = 0;
        int textIndex = -1;
        decode:
        while(true) {
            int start = textIndex + 1;
            String chunk = text.substring(Math.min(start, textLength), Math.min(start + chunkLength, textLength));
            int slot = count;
            int stage = -1;
            while(true) {
                char[] textCharArray = chunk.toCharArray();
                int textCharArraySize = textCharArray.length;
                for(int j = 0; textCharArraySize > j; j++) {
                    char ch = textCharArray[j];
                    int key;
                    switch(j % 7) {
                        case 0:
                            key = 88;
                            break;
                        case 1:
                            key = 4;
                            break;
                        case 2:
                            key = 117;
                            break;
                        case 3:
                            key = 10;
                            break;
                        case 4:
                            key = 13;
                            break;
                        case 5:
                            key = 90;
                            break;
                        default:
                            key = 24;
                            break;
                    }
                    textCharArray[j] = (char)(key ^ ch);
                }
                String decoded = new String(textCharArray).intern();
                int nextIndex;
                switch(stage) {
                    case 0:
                        count = slot + 1;
                        stringArr[slot] = decoded;
                        nextIndex = start + chunkLength;
                        if(nextIndex < textLength) {
                            chunkLength = text.charAt(nextIndex);
                            break;
                        }
                        strings = stringArr;
                        pendingAds = new ArrayList<AdPlacement>();
                        defaultFound = false;
                        initialized = false;
                        break decode;
                    default:
                        count = slot + 1;
                        stringArr[slot] = decoded;
                        textIndex = start + chunkLength;
                        if(textIndex < textLength) {
                            chunkLength = text.charAt(textIndex);
                            continue decode;
                        }
                        text = "";
                        textLength = "".length();
                        chunkLength = '\u001d';
                        nextIndex = -1;
                        break;
                }
                start = nextIndex + 1;
                chunk = text.substring(Math.min(start, textLength), Math.min(start + chunkLength, textLength));
                slot = count;
                stage = 0;
            }
        }
    }
}
