package example;

import android.app.Activity;

import gk.common.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import utils.Billing;

/**
 * The start: Robolectric creates the app from its manifest, and this plays the game's scripts on
 * an Activity, then prints what Unity receives. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    @Test
    public void playTheGamesPart() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Billing.Init(activity, "coins_100|coins_500|vip_month");
        // Unpaid: the stub's flow ends canceled when endNextFlowWith was not called, so this sends
        // nothing to Unity.
        Billing.Pay(activity, "coins_100");
        Billing.Vip(activity, "vip_month");
        Utils.SetBadger(activity, 3, "Come back", "Your rewards wait");
        // A count of 0 clears what the call above posted.
        Utils.SetBadger(activity, 0, "", "");
        Utils.SetVibrator(activity, 200, 128);
        // Results reach Unity only through the log printed below. The return values are ignored.
        Utils.GetAndroidVersion();
        Utils.GetUnityPkgName(activity);
        String country = Utils.GetCountryCode(activity);

        ShadowLog.getLogsForTag("Unity").forEach(log -> System.out.println("Unity <- " + log.msg));
        System.out.println("Unity <- GetCountryCode returned " + country);
    }
}
