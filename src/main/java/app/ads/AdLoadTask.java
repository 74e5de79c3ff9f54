/*
 * Sends a load request for one MultiAdLoader to the ad network whose name matches the loader's
 * tag, ignoring case. The tag is checked against three StringTable entries and then this class's
 * key, in that order. The first match wins, and a tag that matches none of them triggers no load.
 * Being a Runnable, it runs on whatever thread or handler the caller posts it to.
 */
package app.ads;

import android.app.Activity;

/**
 * Runnable that loads an ad through the network named by the loader's tag.
 */
class AdLoadTask implements Runnable {
    private final Activity activity;
    final MultiAdLoader adHandler;

    /**
     * Name of the fourth network, checked only after the three StringTable names fail to match.
     */
    private static final String key;
    static {
      char[] cs = "".toCharArray();
      // Each character is XORed with one of seven masks chosen by its index mod 7, so index 8 uses
      // case 1's mask; the result is interned once, when the class loads.
      for (int ci = 0, cz = cs.length; cz > ci; ci++) {
        char c = cs[ci];
        switch (ci % 7) {
          case 0: c ^= 17; break;
          case 1: c ^= 116; break;
          case 2: c ^= 103; break;
          case 3: c ^= 48; break;
          case 4: c ^= 67; break;
          case 5: c ^= 76; break;
          default: c ^= 116; break;
        }
        cs[ci] = c;
      }
      key = new String(cs).intern();
    }

    AdLoadTask(MultiAdLoader adHandler, Activity activity) {
        this.adHandler = adHandler;
        this.activity = activity;
    }

    /**
     * Determines the ad type from the loader's tag and fires a load command for the
     * appropriate network.
     */
    @Override
    public void run() {
        // Facebook loading goes through an instance method on the loader, while the other three
        // networks use static helpers that take the loader as an argument.
        if(MultiAdLoader.getTag(adHandler).equalsIgnoreCase(StringTable.decodeString(StringTable.thirtyEightIndex))) MultiAdLoader.loadAdMobFor(adHandler, activity);
       else if (MultiAdLoader.getTag(adHandler).equalsIgnoreCase(StringTable.decodeString(StringTable.thirtyNineIndex))) MultiAdLoader.loadStartAppFor(adHandler, activity);
       else if (MultiAdLoader.getTag(adHandler).equalsIgnoreCase(StringTable.decodeString(StringTable.fortyIndex))) adHandler.loadFacebookAd(activity);
       else if (MultiAdLoader.getTag(adHandler).equalsIgnoreCase(key)) MultiAdLoader.loadUnityFor(adHandler, activity);
    }
}
