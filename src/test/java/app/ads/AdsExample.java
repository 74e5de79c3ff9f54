/*
 * Calls each AdConfig entry point once, in a fixed order, under Robolectric, and leaves the
 * outcome as printed lines. Each step advances the main looper after its call, so callbacks posted
 * there, at once or 1000 ms later, print before the next step begins. Nothing is asserted, so the
 * test fails only if a call or a callback throws.
 */
package app.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The game's part, under Robolectric: an activity, a listener that prints, a stored config,
 * then each job in turn. Run by: mvn -B test -Dtest=AdsExample
 */
@RunWith(RobolectricTestRunner.class)
public class AdsExample {
    @Test
    public void run() {
        // setup() takes the activity through create, start and resume, so every call gets a
        // running Activity rather than a bare object.
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdConfig.setAdListener(new AdsListener() {
            public void onError(String name, String message) { System.out.println("onError(" + name + ", " + message + ")"); }
            public void onLoaded(String name) { System.out.println("onLoaded(" + name + ")"); }
            public void onDismissed(String name) { System.out.println("onDismissed(" + name + ")"); }
        });
        AdConfigTest.store(activity, AdConfigTest.CONFIG);

        step("loadAds(admob)", () -> AdConfig.loadAds("admob", activity));
        step("showAds(admob)", () -> AdConfig.showAds("admob", activity));
        step("loadAndShowAds(facebook)", () -> AdConfig.loadAndShowAds("facebook", activity));
        step("loadAds(missing)", () -> AdConfig.loadAds("missing", activity));
        step("loadInterstitial(StartApp, startapp-app)", () -> AdConfig.loadInterstitial(
                StringTable.decodeString(StringTable.thirtyNineIndex), "startapp-app", activity));
        step("onBackPress", () -> AdConfig.onBackPress(activity));
        step("addTestDevice(device-1)", () -> AdConfig.addTestDevice("device-1"));
        step("showTest(hello)", () -> AdConfig.showTest(activity, "hello"));
        // Only the latest toast is read; if no step showed one, ShadowToast returns null and this
        // prints "toast: null".
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
    }

    // runs a job, then the main looper for two seconds, so that a shown ad closes
    private static void step(String job, Runnable call) {
        System.out.println("== " + job);
        call.run();
        // idleFor runs every task due within two seconds of the looper's clock, so a close posted
        // with a 1000 ms delay fires in the same step; a delay over 2000 ms would spill into the
        // next step's output.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
