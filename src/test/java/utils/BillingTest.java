/*
 * Tests utils.Billing through BillingClient, whose store answers at once and ends flows unpaid
 * unless told otherwise. Results are read from the "Billing" and "Unity" log tags: Init sends
 * Unity the prices it found, Pay and Vip launch flows, and a finished purchase sends PayResult.
 */
package utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    // Created, not started: the process lifecycle, which outlives each test, counts started ones.
    private final Activity activity = Robolectric.buildActivity(Activity.class).create().get();

    @Before
    public void initBilling() {
        // A new game process: no billing manager yet.
        BillingManager.instance = null;
        // vip_month and unknown are asked for as well; the expected prices below show neither
        // comes back.
        Billing.Init(activity, "coins_500|coins_100|vip_month|unknown");
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void initSendsThePricesOfTheKnownInAppProducts() {
        // Prices follow the store's catalog order, coins_100 before coins_500, not the order they
        // were asked in.
        assertEquals(List.of("main.InitPrices: coins_100|$0.99|coins_500|$3.99"), logs("Unity"));
    }

    @Test
    public void payLaunchesTheFlowAndAnUnpaidOneSendsNothing() {
        ShadowLog.clear();
        Billing.Pay(activity, "coins_500");

        assertEquals(List.of("Billing flow for coins_500"), logs("Billing"));
        assertEquals(List.of(), logs("Unity"));
    }

    @Test
    public void aPurchaseSendsPayResultAndOnlyAPurchasedOneIsConsumed() {
        ShadowLog.clear();
        // State 1, purchased: the second Billing line names the purchase token, and the third must
        // consume that same token.
        BillingClient.endNextFlowWith(1);
        Billing.Pay(activity, "coins_100");
        List<String> billing = logs("Billing");
        // The token is the last word of the purchase line; its number depends on how many
        // purchases came before.
        String token = billing.get(1).substring(billing.get(1).lastIndexOf(' ') + 1);
        assertEquals("Consumed " + token, billing.get(2));
        assertEquals(List.of("main.PayResult: true"), logs("Unity"));

        ShadowLog.clear();
        // State 2, pending: only the flow and purchase lines are logged, with no consume, yet
        // Unity still gets PayResult true.
        BillingClient.endNextFlowWith(2);
        Billing.Pay(activity, "coins_100");
        assertEquals(2, logs("Billing").size());
        assertEquals(List.of("main.PayResult: true"), logs("Unity"));
    }

    @Test
    public void vipLaunchesOnlyASubscriptionsFlow() {
        ShadowLog.clear();
        Billing.Vip(activity, "vip_month");
        // coins_100 is an in-app product, not a subscription, so no flow is launched for it.
        Billing.Vip(activity, "coins_100");

        assertEquals(List.of("Billing flow for vip_month"), logs("Billing"));
    }
}
