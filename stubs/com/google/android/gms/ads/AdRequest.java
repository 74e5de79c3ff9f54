// Stand-in for Google's ad SDK (AdMob), an ad service that is not rebuilt here.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        /**
         * Builder has no options here, unlike AdMob's, which offers addKeyword.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
