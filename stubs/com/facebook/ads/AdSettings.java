// Stand-in for Facebook's ad SDK (Audience Network), an ad service that is not rebuilt here.
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
        // Only prints; Audience Network marks that device as a test device.
        System.out.println("Facebook: test device added " + deviceIdHash);
    }
}
