/*
 * Tests the app-open ad flow under Robolectric. Each test first relaunches the app with the launch
 * counter at 4, so onCreate counts the fifth launch and sets up AdsInitializer.appOpenManager. It
 * then starts an activity and reads what reached the "Ads", "Unity" and "AppOpenManager" log tags.
 * Because the static flags, the manager and the process lifecycle all outlive a single test, each
 * test begins by resetting the flags and ends by tearing its activity down and detaching its
 * manager.
 */
package BrataRel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import talriZa.AdsInitializer;
import talriZa.AppContext;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    /**
     * The Application that Robolectric built from the manifest; the cast holds only while that
     * class is AppContext.
     */
    private final AppContext app = (AppContext) RuntimeEnvironment.getApplication();
    private ActivityController<Activity> activity;

    @Before
    public void resetFlags() {
        // These statics keep their values from one test to the next, so a test that left ads
        // disabled or marked as showing would silence every test after it.
        AppOpenManager.appOpenEnabled = true;
        AppOpenManager.isShowingAd = false;
    }

    @After
    public void stopTheApp() {
        // Null when a test ended before building an activity, since JUnit makes a new instance for
        // each test.
        if (activity != null) {
            activity.pause().stop().destroy();
        }
        // Lets the process lifecycle send ON_STOP, so that the next test's activity starts it again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The process lifecycle is shared by all tests, so this test's manager is detached here
        // and cannot react to the next test's activities.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(AdsInitializer.appOpenManager);
    }

    /** The fifth launch of the app, which sets up the app-open ads. */
    private void launchFifthTime() {
        // commit writes before returning; onCreate then raises the count from 4 to 5, the launch
        // on which AppStartTest shows the manager is created.
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putInt("_UpGame", 4).commit();
        app.onCreate();
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void adIsShownOnTheStartedActivityAndItsValueReachesUnity() {
        launchFifthTime();
        activity = Robolectric.buildActivity(Activity.class).setup();

        List<String> shown = logs("Ads");
        // Exactly one "Ads" line means one ad was shown, and its end names the activity that was
        // started.
        assertEquals(1, shown.size());
        assertTrue(shown.get(0).endsWith("shown on " + activity.get()));
        // The paid value reaches Unity as a single message made of three fields joined by |.
        assertEquals(List.of("main.OpenAdsPaid: 1500|USD|1"), logs("Unity"));
    }

    @Test
    public void adLoadedAfterAnotherActivityIsDestroyedIsShownOnTheCurrentOne() {
        launchFifthTime();
        // With ads disabled, one activity is started and a second is created and destroyed, all
        // without an ad; after re-enabling, a direct loadAd must show on the started activity, not
        // the destroyed one.
        AppOpenManager.appOpenEnabled = false;
        activity = Robolectric.buildActivity(Activity.class).setup();
        Robolectric.buildActivity(Activity.class).create().destroy();
        AppOpenManager.appOpenEnabled = true;

        AdsInitializer.appOpenManager.loadAd();

        List<String> shown = logs("Ads");
        assertEquals(1, shown.size());
        assertTrue(shown.get(0).endsWith("shown on " + activity.get()));
    }

    @Test
    public void noAdAfterTheFirstIsDismissed() {
        launchFifthTime();
        activity = Robolectric.buildActivity(Activity.class).setup();
        // The app goes to the background and the looper is idled past the process lifecycle's stop
        // delay; the logs are then cleared, so only output from the return to the foreground is
        // checked.
        activity.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowLog.clear();

        activity.start().resume();

        assertEquals(List.of(), logs("Ads"));
        assertEquals(List.of(), logs("Unity"));
    }

    @Test
    public void noAdWhileOneIsShowing() {
        launchFifthTime();
        // With isShowingAd already set when the activity starts, no second ad may be shown and no
        // value is sent.
        AppOpenManager.isShowingAd = true;
        activity = Robolectric.buildActivity(Activity.class).setup();

        assertEquals(List.of(), logs("Ads"));
        assertEquals(List.of(), logs("Unity"));
    }

    @Test
    public void adUnitMissingFromTheManifestFailsToLoad() {
        // Removing the BrataRel meta-data leaves no ad unit id, so the load fails with the logged
        // message and nothing is shown or paid.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.remove("BrataRel");
        launchFifthTime();
        activity = Robolectric.buildActivity(Activity.class).setup();

        assertTrue(logs("AppOpenManager").contains("onAdFailedToLoad.   Missing ad unit id"));
        assertEquals(List.of(), logs("Ads"));
        assertEquals(List.of(), logs("Unity"));
    }
}
