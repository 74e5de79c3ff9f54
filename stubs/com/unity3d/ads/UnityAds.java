// Stand-in for Unity's ad SDK, an ad service that is not rebuilt here: it gets ready for any
// non-empty game id and fails an empty one, calls back later on the main looper, prints what it
// does, and a shown ad finishes by itself a second later, as a user would close it.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class UnityAds {
    /**
     * Two values only; Unity's enum also has NOT_INITIALIZED, INVALID_ARGUMENT and others.
     */
    public enum UnityAdsError { INITIALIZE_FAILED, SHOW_ERROR }

    /**
     * Only COMPLETED; Unity's FinishState also has SKIPPED and ERROR, so a skipped ad cannot occur
     * here.
     */
    public enum FinishState { COMPLETED }

    private static IUnityAdsListener listener;
    private static boolean ready;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
        UnityAds.listener = listener;
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(gameId)) {
                System.out.println("Unity: failed to initialize, no game id");
                listener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "no game id");
                return;
            }
            ready = true;
            System.out.println("Unity: ready " + gameId);
            listener.onUnityAdsReady(gameId);
        });
    }

    public static boolean isReady() {
        return ready;
    }

    public static void show(Activity activity, String placementId) {
        Handler handler = new Handler(Looper.getMainLooper());
        IUnityAdsListener shownTo = listener;
        if (!ready || TextUtils.isEmpty(placementId)) {
            System.out.println("Unity: not shown, not ready or no placement");
            handler.post(() -> shownTo.onUnityAdsError(UnityAdsError.SHOW_ERROR, "not ready"));
            return;
        }
        System.out.println("Unity: shown " + placementId);
        handler.post(() -> shownTo.onUnityAdsStart(placementId));
        handler.postDelayed(() -> {
            System.out.println("Unity: finished " + placementId);
            shownTo.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        }, 1000);
    }
}
