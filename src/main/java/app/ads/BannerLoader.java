package app.ads;

import android.content.Context;
import android.view.WindowManager;

/**
 * A banner that, when it fails, lets AdConfig try the config's other banner entry.
 */
class BannerLoader extends BannerTask {
    private final int position;

    BannerLoader(Context context, WindowManager windowManager, String placement, String key, WindowManager.LayoutParams params, int position) {
        super(context, windowManager, placement, key, params);
        this.position = position;
    }

    @Override
    void failed(int errorCode) {
        super.failed(errorCode);
        AdConfig.startBanner(context, position);
    }
}
