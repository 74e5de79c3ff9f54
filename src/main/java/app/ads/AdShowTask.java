/*
 * Mirrors the load dispatch, but for showing an ad: the loader's tag picks which network's show
 * helper runs. The match ignores case and checks three StringTable names, then this class's own
 * key. Each helper receives the loader, its ad unit id and the activity. If no name matches,
 * nothing is shown and no error is reported.
 */
package app.ads;

import android.app.Activity;

/**
 * Runnable that shows an ad through the network named by the loader's tag.
 */
class AdShowTask implements Runnable {
    private final Activity activity;
    final MultiAdLoader adHandler;

    /**
     * Fourth network name, built like the key in the load task but with its own mask set.
     */
    private static final String key;
    static {
      char[] cs = "".toCharArray();
      // XOR mask repeats every seven characters, e.g. index 9 uses case 2's mask; the result is
      // interned.
      for (int ci = 0, cz = cs.length; cz > ci; ci++) {
        char c = cs[ci];
        switch (ci % 7) {
          case 0: c ^= 124; break;
          case 1: c ^= 102; break;
          case 2: c ^= 39; break;
          case 3: c ^= 59; break;
          case 4: c ^= 67; break;
          case 5: c ^= 126; break;
          default: c ^= 88; break;
        }
        cs[ci] = c;
      }
      key = new String(cs).intern();
    }

    AdShowTask(MultiAdLoader adHandler, Activity activity) {
        this.adHandler = adHandler;
        this.activity = activity;
    }

    /**
     * Determines the ad type from the loader's tag and fires a show command for the
     * appropriate network.
     */
    @Override
    public void run() {
        // The ad unit id is read from the loader at the moment of dispatch, so it must be set
        // before this task runs.
        if(MultiAdLoader.getTag(adHandler).equalsIgnoreCase(StringTable.decodeString(StringTable.thirtyEightIndex)))
            MultiAdLoader.showAdMobFor(adHandler, MultiAdLoader.getAdUnitId(adHandler), activity);
       else if (MultiAdLoader.getTag(adHandler).equalsIgnoreCase(StringTable.decodeString(StringTable.thirtyNineIndex)))
            MultiAdLoader.showStartAppFor(adHandler, MultiAdLoader.getAdUnitId(adHandler), activity);
       else if (MultiAdLoader.getTag(adHandler).equalsIgnoreCase(StringTable.decodeString(StringTable.fortyIndex)))
            MultiAdLoader.showFacebookFor(adHandler, MultiAdLoader.getAdUnitId(adHandler), activity);
       else if (MultiAdLoader.getTag(adHandler).equalsIgnoreCase(key))
            MultiAdLoader.showUnityFor(adHandler, MultiAdLoader.getAdUnitId(adHandler), activity);
    }
}
