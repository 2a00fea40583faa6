/*
 * Tests gk.common.Utils by reading back what its calls leave in Robolectric's shadows. The posted
 * notification is read through ShadowNotificationManager and the vibration through ShadowVibrator.
 * The country comes from a locale set by qualifiers, and the messages for Unity come from the
 * "Unity" log tag.
 */
package gk.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.os.Vibrator;
import android.os.vibrator.StepSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowVibrator;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    // Created, not started: the process lifecycle, which outlives each test, counts started ones.
    private final Activity activity = Robolectric.buildActivity(Activity.class).create().get();
    /**
     * The same NotificationManager that Utils reaches through the activity, so its notifications
     * can be read back by id.
     */
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));

    private static List<String> unity() {
        return ShadowLog.getLogsForTag("Unity").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void setBadgerPostsTheBadgeNotification() {
        Utils.SetBadger(activity, 3, "Come back", "Your rewards wait");

        // The badge is posted under id 1 on the game.app channel, with the count in number.
        Notification notification = notifications.getNotification(1);
        assertEquals("game.app", notification.getChannelId());
        assertEquals(3, notification.number);
        assertEquals("Come back", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your rewards wait", notification.extras.getString(Notification.EXTRA_TEXT));
        Bitmap largeIcon = ((android.graphics.drawable.BitmapDrawable)
                notification.getLargeIcon().loadDrawable(activity)).getBitmap();
        // The large icon's first pixel is compared as an opaque ARGB value.
        assertEquals(0xFF188038, largeIcon.getPixel(0, 0));
    }

    @Test
    public void setBadgerWithZeroCancelsTheNotificationsWhenTheBadgeCannotBeRemoved() {
        Utils.SetBadger(activity, 2, "title", "text");
        Utils.SetBadger(activity, 0, "title", "text");

        // A count of 0 leaves no notification posted, not even the one from the earlier call.
        assertEquals(0, notifications.size());
    }

    @Test
    public void setVibratorRunsAOneShotVibration() {
        Utils.SetVibrator(activity, 250, 128);

        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(250, shadowOf(vibrator).getMilliseconds());
        // Amplitude 128 is scaled to 128/255, about 0.502, and held for 250 ms in one step at
        // frequency 0.
        assertEquals(List.of(new StepSegment(128 / 255f, 0, 250)), VibratorSegments.played());
    }

    /** The segments of the last vibration, which Robolectric keeps for its subclasses. */
    private static class VibratorSegments extends ShadowVibrator {
        /**
         * The field is a protected static, so only a subclass can return it; this class is never
         * instantiated.
         */
        static List<Object> played() {
            return vibrationEffectSegments;
        }
    }

    @Test
    public void versionAndPackageNameReachUnity() {
        Utils.GetAndroidVersion();
        Utils.GetUnityPkgName(activity);

        // Both messages reach Unity in call order, each as main.<name>: value.
        assertEquals(List.of("main.ResultOsVersion: 35", "main.LoadPkgName: game.app"), unity());
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    public void countryCodeIsTheLocalesCountry() {
        // The fr-rFR qualifier sets the locale to France, so the country code is FR.
        assertEquals("FR", Utils.GetCountryCode(activity));
    }

    @Test
    public void packageNameIsNullWhenTheLookupFails() {
        // Reports a package that the package manager does not know, so the lookup fails and
        // getPackageName gives null.
        Context notInstalled = new ContextWrapper(activity) {
            @Override
            public String getPackageName() {
                return "not.installed";
            }
        };
        assertNull(Utils.getPackageName(notInstalled));
    }
}
