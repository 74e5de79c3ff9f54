// Stand-in for StartApp's ad SDK, an ad service that is not rebuilt here: it loads when the SDK
// was initialized with a non-empty app id and fails otherwise, calls back later on the main
// looper, prints what it does, and a shown ad closes by itself a second later, as a user would.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;

    /**
     * The context is ignored, unlike StartApp.
     */
    public StartAppAd(Context context) {
    }

    public void loadAd(AdEventListener listener) {
        handler.post(() -> {
            if (TextUtils.isEmpty(StartAppSDK.appId)) {
                errorMessage = "no app id";
                System.out.println("StartApp: failed to load, no app id");
                listener.onFailedToReceiveAd(this);
                return;
            }
            loaded = true;
            System.out.println("StartApp: loaded " + StartAppSDK.appId);
            listener.onReceiveAd(this);
        });
    }

    public boolean showAd() {
        return showAd(null);
    }

    public boolean showAd(AdDisplayListener listener) {
        if (!loaded) {
            System.out.println("StartApp: not loaded, not shown");
            return false;
        }
        loaded = false;
        System.out.println("StartApp: shown " + StartAppSDK.appId);
        handler.postDelayed(() -> {
            System.out.println("StartApp: closed " + StartAppSDK.appId);
            if (listener != null) {
                listener.adHidden(this);
            }
        }, 1000);
        return true;
    }

    // the ad shown when the user leaves the app by the back key
    public static void onBackPressed(Context context) {
        StartAppAd ad = new StartAppAd(context);
        ad.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad received) {
                ad.showAd();
            }

            @Override
            public void onFailedToReceiveAd(Ad failed) {
            }
        });
    }
}
