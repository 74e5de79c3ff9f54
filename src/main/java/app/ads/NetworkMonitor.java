package app.ads;

import android.os.SystemClock;

/**
 * Notes which network's ad went on screen and logs how long it stayed.
 */
class NetworkMonitor {
    static boolean verbose;

    private String tag;
    private long startTime;

    void start(String tag) {
        this.tag = tag;
        startTime = SystemClock.elapsedRealtime();
    }

    // logs once for each start
    void stop() {
        if (tag == null) {
            return;
        }
        AdTools.log(tag + ": " + (SystemClock.elapsedRealtime() - startTime) + " ms");
        tag = null;
    }
}
