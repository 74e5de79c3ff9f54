/*
 * Holds the shared "ads" debug log and the black strips laid over the activity while an
 * interstitial is shown. Strips are kept in a static list so removeOverlays can detach them later.
 * Strips from one show stay on screen until removeOverlays runs, and a later show adds more beside
 * them.
 */
package app.ads;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

class AdTools {
    static boolean skipOverlay;
    private static final List<View> overlays = new ArrayList<View>();

    static void log(String message) {
        Log.d("ads", message);
    }

    /**
     * Puts the bottom and top strips over the screen, none where its size is 0.
     * They are plain views: not clickable, so touches go through them.
     */
    static void showOverlay(Activity activity, int bottomOverlay, int topOverlay, int cpmAvg, int cpmStep, String tag) {
        // The cpm values are only logged and play no part in sizing the strips.
        log(tag + " cpm " + cpmAvg + " step " + cpmStep);
        addOverlay(activity, bottomOverlay, Gravity.BOTTOM);
        addOverlay(activity, topOverlay, Gravity.TOP);
    }

    private static void addOverlay(Activity activity, int size, int gravity) {
        if (size == 0) {
            return;
        }
        View overlay = new View(activity);
        overlay.setBackgroundColor(Color.BLACK);
        // addContentView puts the strip into the activity's content frame, so FrameLayout gravity
        // pins it to the top or bottom edge at full width and size pixels high.
        activity.addContentView(overlay, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, size, gravity));
        overlays.add(overlay);
    }

    static void removeOverlays() {
        for (View overlay : overlays) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlays.clear();
    }
}
