/*
 * Detaches the shared AdConfig.banner from the window manager and nulls it. With no banner up it
 * does nothing, so repeated runs are harmless.
 */
package app.ads;

import android.view.WindowManager;

class BannerRemover implements Runnable {
    private final WindowManager windowManager;

    BannerRemover(WindowManager windowManager) {
        this.windowManager = windowManager;
    }

    @Override
    public void run() {
        if (AdConfig.banner != null) {
            windowManager.removeView(AdConfig.banner);
            AdConfig.banner = null;
        }
    }
}
