/*
 * Robolectric tests of AdConfig's public calls. setUp stores the Base64 config and records
 * AdsListener calls in heard. Each test calls AdConfig, drains the main looper, and checks heard,
 * the lines printed to System.out, the "ads" log and the activity's content frame. Printed lines
 * such as 'AdMob: shown admob-unit' show which network and unit id each call reached.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Base64;
import android.view.ViewGroup;

import com.facebook.ads.AdError;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {
    // The game's stored config. With StringTable's placeholders the keys are index digits:
    // "32" placements ("36" network: "38" AdMob, "39" StartApp, "40" Facebook; "35" unit id;
    // "30" times, "31" interval; "42"/"44" bottom/top overlay), "" the default entry, "43" StartApp's back-press entry.
    static final String CONFIG = "{'32': {"
            + "'admob': {'36': '38', '35': 'admob-unit'},"
            + "'startapp': {'36': '39', '35': 'startapp-app'},"
            + "'facebook': {'36': '40', '35': 'facebook-placement', '42': 50, '44': 30},"
            + "'rule': {'36': '38', '35': 'rule-unit', '30': 2, '31': 2},"
            + "'nounit': {'36': '38'},"
            + "'': {'36': '39', '35': 'default-app'}},"
            + "'43': {'35': 'backpress-app'}}";

    /**
     * Listener calls in arrival order; most tests compare this with an exact list, so an extra or
     * reordered callback fails them.
     */
    private final List<String> heard = new ArrayList<String>();
    /**
     * Captures System.out so printed() can search all output of the test; tearDown restores the
     * real stream.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private final PrintStream stdout = System.out;
    private Activity activity;

    @Before
    public void setUp() {
        System.setOut(new PrintStream(printed, true));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // pendingAds is static and outlives each test, so it is emptied before any test counts it.
        AdConfig.pendingAds.clear();
        AdConfig.setAdListener(new AdsListener() {
            public void onError(String name, String message) { heard.add("error " + name); }
            public void onLoaded(String name) { heard.add("loaded " + name); }
            public void onDismissed(String name) { heard.add("dismissed " + name); }
        });
        store(activity, CONFIG);
    }

    @After
    public void tearDown() {
        System.setOut(stdout);
    }

    // the hidden prefs name and key are blank: the config is Base64 JSON at key "" of the prefs named ""
    static void store(Activity activity, String json) {
        // commit writes synchronously, so the config is stored before the test body runs; NO_WRAP
        // keeps the Base64 on one line.
        activity.getSharedPreferences("", 0).edit().putString("", Base64.encodeToString(json.getBytes(), Base64.NO_WRAP)).commit();
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, such as the runOnUiThread work, but not
        // delayed ones.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void closeShownAds() {
        // Advancing the main looper's clock by two seconds also runs delayed messages, which is
        // when the shown ads report closing in these tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private boolean printed(String line) {
        return printed.toString().contains(line);
    }

    @Test
    public void loadAdsLoadsThroughThePlacementsNetwork() {
        AdConfig.loadAds("admob", activity);
        AdConfig.loadAds("startapp", activity);
        AdConfig.loadAds("facebook", activity);
        idle();
        assertEquals(Arrays.asList("loaded admob", "loaded startapp", "loaded facebook"), heard);
        assertTrue(printed("AdMob: loaded admob-unit"));
        assertTrue(printed("StartApp: loaded startapp-app"));
        assertTrue(printed("Facebook: loaded facebook-placement"));
    }

    @Test
    public void showAdsShowsThroughItsNetworkWithOverlaysUntilDismissed() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (String name : new String[] {"admob", "startapp", "facebook"}) {
            AdConfig.loadAds(name, activity);
            idle();
            AdConfig.showAds(name, activity);
            idle();
        }
        assertTrue(printed("AdMob: shown admob-unit"));
        assertTrue(printed("StartApp: shown startapp-app"));
        assertTrue(printed("Facebook: shown facebook-placement"));
        // Only facebook's entry sets overlay heights, 50 and 30, so its show adds exactly two
        // strips; admob and startapp add none.
        assertEquals(2, content.getChildCount());

        closeShownAds();
        assertTrue(heard.containsAll(Arrays.asList("dismissed admob", "dismissed startapp", "dismissed facebook")));
        assertEquals(0, content.getChildCount());
        // the tracker logs once how long the Facebook ad ("40") stayed on screen
        assertEquals(1, ShadowLog.getLogsForTag("ads").stream().filter(log -> log.msg.startsWith("40: ")).count());
    }

    @Test
    public void loadAndShowAdsLoadsAndShowsAtOnce() {
        AdConfig.loadAndShowAds("admob", activity);
        idle();
        assertTrue(printed("AdMob: shown admob-unit"));
        closeShownAds();
        // The combined call reports onLoaded once and then onDismissed, with no second load
        // report.
        assertEquals(Arrays.asList("loaded admob", "dismissed admob"), heard);
    }

    @Test
    public void aFailingNetworkFallsBackOnceToTheDefaultEntry() {
        AdConfig.loadAds("facebook", activity);
        idle();
        MultiAdLoader loader = AdConfig.pendingAds.get(0).getLoader();

        // Calling the load listener directly simulates a Facebook no-fill; the fallback reloads
        // through the default entry, StartApp with 'default-app'.
        new FacebookInterstitialLoadListener(loader, activity).onError(loader.facebookAd, new AdError(1001, "No fill"));
        idle();
        assertTrue(printed("StartApp: loaded default-app"));
        assertEquals(Arrays.asList("loaded facebook", "loaded facebook"), heard);

        new StartAppLoadListener(loader, activity).onFailedToReceiveAd(new StartAppAd(activity));
        idle();
        // bypass is now set, so this StartApp failure reports onError instead of falling back
        // again.
        assertEquals(Arrays.asList("loaded facebook", "loaded facebook", "error facebook"), heard);
    }

    @Test
    public void timesAndIntervalLetThroughTheTimesThCallThenEveryIntervalTh() {
        for (int call = 0; call < 4; call++) {
            AdConfig.loadAds("rule", activity);
            idle();
        }
        // With times 2 and interval 2, call 1 is refused, call 2 passes, call 3 is refused and
        // call 4 passes, and each refusal arrives as onError.
        assertEquals(Arrays.asList("error rule", "loaded rule", "error rule", "loaded rule"), heard);
    }

    @Test
    public void placementsThatCannotLoadEndInOnError() {
        AdConfig.loadAds("unknown", activity);
        AdConfig.loadAds("nounit", activity);
        // nothing stored: buildConfigJson's entry is used, and it has no unit id
        activity.getSharedPreferences("", 0).edit().clear().commit();
        AdConfig.loadAds("built", activity);
        idle();
        // 'unknown' has no entry and is reported twice, 'nounit' has an entry without '35', and
        // 'built' runs after the prefs are cleared.
        assertEquals(Arrays.asList("error unknown", "error unknown", "error nounit", "error built"), heard);
    }

    @Test
    public void loadAdsWithTheSkipFlagAndNoListenerEnds() throws InterruptedException {
        AdConfig.loadAds("admob", activity);
        AdConfig.setAdListener(null);
        activity.getSharedPreferences("", 0).edit().putString("", "A").commit();
        AdTools.skipOverlay = true;
        // on its own thread, so that a call that never ends fails the test
        Thread call = new Thread(() -> AdConfig.loadAds("admob", activity));
        call.setDaemon(true);
        call.start();
        // The thread is a daemon so a stuck call cannot keep the JVM alive. skipOverlay is reset
        // before asserting so the static flag cannot leak into later tests.
        call.join(10000);
        boolean ended = !call.isAlive();
        AdTools.skipOverlay = false;
        assertTrue(ended);
        // Two loadAds calls for one name leave two pendingAds entries.
        assertEquals(2, AdConfig.pendingAds.size());
    }

    @Test
    public void loadInterstitialShowsTheAdOnceLoaded() {
        // The network keys '38', '39' and '40' pick AdMob, StartApp and Facebook, and the unit id
        // is passed without any config entry.
        AdConfig.loadInterstitial(StringTable.decodeString(StringTable.thirtyEightIndex), "admob-unit", activity);
        AdConfig.loadInterstitial(StringTable.decodeString(StringTable.thirtyNineIndex), "startapp-app", activity);
        AdConfig.loadInterstitial(StringTable.decodeString(StringTable.fortyIndex), "facebook-placement", activity);
        // Even an AdMob call with an empty unit id must not print 'failed', which assertFalse
        // checks below.
        AdConfig.loadInterstitial(StringTable.decodeString(StringTable.thirtyEightIndex), "", activity);
        idle();
        assertTrue(printed("AdMob: shown admob-unit"));
        assertTrue(printed("StartApp: shown startapp-app"));
        assertTrue(printed("Facebook: shown facebook-placement"));
        assertFalse(printed("failed"));
    }

    @Test
    public void onBackPressShowsStartAppsAdWithTheStoredAppId() {
        // Shows through StartApp with the '43' entry's '35' value, 'backpress-app', as the app id.
        AdConfig.onBackPress(activity);
        idle();
        assertTrue(printed("StartApp: shown backpress-app"));
    }

    @Test
    public void showTestShowsAToast() {
        AdConfig.showTest(activity, "hello");
        idle();
        // ShadowToast records the latest toast, so its text can be read after idle runs the posted
        // task.
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addTestDeviceRegistersWithFacebook() {
        AdConfig.addTestDevice("device-1");
        // No idle is needed, because the registration is printed at once.
        assertTrue(printed("Facebook: test device added device-1"));
    }
}
