// Stand-in for StartApp's ad SDK, an ad service that is not rebuilt here.
package com.startapp.android.publish.adsCommon;

public abstract class Ad {
    String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
