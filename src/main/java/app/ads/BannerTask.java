/*
 * Runnable that initializes AdMob with the app key, builds a standard-size banner for the
 * placement and requests an ad. The banner goes on screen only after a successful load: it is
 * wrapped in a RelativeLayout, stored in AdConfig.banner and added to the window manager with the
 * given params. Failures go to failed, which subclasses such as BannerLoader override.
 */
package app.ads;

import android.content.Context;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Loads an AdMob banner for the placement, with the app's key, and adds it to the window manager.
 */
class BannerTask implements Runnable {
    final Context context;
    private final WindowManager windowManager;
    private final String placement;
    private final String key;
    private final WindowManager.LayoutParams params;

    BannerTask(Context context, WindowManager windowManager, String placement, String key, WindowManager.LayoutParams params) {
        this.context = context;
        this.windowManager = windowManager;
        this.placement = placement;
        this.key = key;
        this.params = params;
    }

    @Override
    public void run() {
        MobileAds.initialize(context, key);
        final AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(placement);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Stored in the shared field so BannerRemover can later find this wrapper and take
                // it off the window manager.
                AdConfig.banner = new RelativeLayout(context);
                AdConfig.banner.addView(adView);
                windowManager.addView(AdConfig.banner, params);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                failed(errorCode);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Here it only logs; BannerLoader overrides it to also start the config's next banner entry.
     */
    void failed(int errorCode) {
        AdTools.log(String.valueOf(errorCode));
    }
}
