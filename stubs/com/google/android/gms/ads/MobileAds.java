// Stand-in for Google's ad SDK (AdMob), an ad service that is not rebuilt here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Only prints; AdMob starts its SDK here.
     */
    public static void initialize(Context context, String applicationCode) {
        System.out.println("AdMob: initialized " + applicationCode);
    }
}
