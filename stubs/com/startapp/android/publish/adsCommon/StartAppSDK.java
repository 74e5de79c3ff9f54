// Stand-in for StartApp's ad SDK, an ad service that is not rebuilt here.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    static String appId;

    public static void init(Context context, String appId) {
        init(context, appId, true);
    }

    /**
     * returnAdsEnabled is ignored; StartApp uses it to turn return ads off.
     */
    public static void init(Context context, String appId, boolean returnAdsEnabled) {
        StartAppSDK.appId = appId;
        System.out.println("StartApp: initialized " + appId);
    }
}
