// Stand-in for Google's ad SDK (AdMob), an ad service that is not rebuilt here.
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * Carries no width or height; AdMob's BANNER is 320 by 50.
     */
    public static final AdSize BANNER = new AdSize();
}
