/*
 * Static helpers called from a Unity game for vibration, app-icon badges, locale and package
 * lookups. Two of the methods report results back by sending a string message to the Unity object
 * "main". SetBadger is the entry point for badges. It either clears them, or applies the count
 * through ShortcutBadger and posts an ongoing notification that carries the same count. Vibration
 * is routed to a one-shot effect on API 26 and above, or to an alarm-usage vibration on API 21 to
 * 25.
 */
package gk.common;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.widget.RemoteViews;

import com.unity3d.player.UnityPlayer;

import game.app.R;

import me.leolin.shortcutbadger.ShortcutBadger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Utils
{
	public static String TAG = "GLZ_" + "GAME";
	/**
	 * createOneShot throws IllegalArgumentException when amplitude is outside 1 to 255 and is not
	 * DEFAULT_AMPLITUDE (-1). The catch logs that error instead of letting it propagate.
	 */
	static void vibrateOreo(Vibrator vibrator, long duration, int amplitude)
	{
		try
		{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
				vibrator.vibrate(VibrationEffect.createOneShot(duration, amplitude));
		}
		catch (Exception exp)
		{
			Log.e(TAG, "error:" + exp.toString());
		}
	}

	/**
	 * amplitude is ignored on this path, because the pre-Oreo vibrate call only takes a duration
	 * and audio attributes.
	 */
	static void vibrateLollipop(Vibrator vibrator, long duration, int amplitude)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			try
			{
				vibrator.vibrate(duration, new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build());
			}
			catch (Exception exp)
			{
				Log.e(TAG,  "error:" + exp.toString());
			}

		}
	}

	@SuppressLint("UnspecifiedImmutableFlag")
	@TargetApi(Build.VERSION_CODES.O)
	static boolean showBadge(int badgeCount, String title, String text, Activity activity)
	{
		NotificationManager notificationManager = (NotificationManager)activity.getSystemService(Context.NOTIFICATION_SERVICE);
		// false is returned only when no NotificationManager is available. Every other path posts
		// the notification and returns true.
		if (notificationManager == null) {
			return false;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			// This channel has the id "badge", but the notification is later bound to the channel
			// whose id is the package name.
			NotificationChannel badgeChannel = new NotificationChannel("badge", "badge", NotificationManager.IMPORTANCE_DEFAULT);
			badgeChannel.setShowBadge(true);
			notificationManager.createNotificationChannel(badgeChannel);
		}
		// Tapping the notification opens the calling activity's own class, with request code 0.
		Intent intent = new Intent(activity, activity.getClass());
		// On API 31 and above a PendingIntent needs a mutability flag.
		PendingIntent pendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_IMMUTABLE) : PendingIntent.getActivity(activity, 0, intent, 0);
		Notification.Builder builder = new Notification.Builder(activity).setContentTitle(title).setContentText(text).setOngoing(true).setAutoCancel(true).setContentIntent(pendingIntent).setNumber(badgeCount).setSmallIcon(R.drawable.ic_launcher_gk).setPriority(Notification.PRIORITY_MAX).setOnlyAlertOnce(true);

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
		{
			RemoteViews remoteViews =  new RemoteViews(activity.getPackageName(), R.layout.cur_noti);
			remoteViews.setImageViewResource(R.id.image, R.drawable.ic_launcher_gk);
			remoteViews.setImageViewBitmap(R.id.image, BitmapFactory.decodeResource(activity.getResources(), R.drawable.noti_bg));
			builder.setCustomContentView(remoteViews);
		}
		else {
			// This call is overwritten by setBadgeIconType(Notification.BADGE_ICON_SMALL) further down
			// on API 26 and above.
			builder.setBadgeIconType(R.drawable.ic_launcher_gk);
			builder.setLargeIcon(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.app_icon));
			builder.setColor(-15043608);
		}

		// The same package-name string serves as the channel id created and the channel id
		// assigned, so the two stay in step.
		String packageName = getPackageName(activity);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			createBadgeChannel(notificationManager, packageName);
			builder.setBadgeIconType(Notification.BADGE_ICON_SMALL);
			builder.setChannelId(packageName);
		}
		Notification notification = builder.build();
		// Sets the badge count through the vendor-specific "extraNotification" field, where the ROM has one
		try
		{
			// On a ROM without this field, getDeclaredField throws NoSuchFieldException. The
			// exception is printed and the notification is still posted with only setNumber
			// carrying the count.
			Class<?> notificationClass = notification.getClass();
			Field field = notificationClass.getDeclaredField("extraNotification");
			Object extraNotification = field.get(notification);

			Class<?> extraNotificationClass = extraNotification.getClass();
			Method method = extraNotificationClass.getDeclaredMethod("setMessageCount", Integer.TYPE);
			method.invoke(extraNotification, badgeCount);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// The fixed id 1 makes each call replace the previous badge notification instead of
		// stacking a new one.
		notificationManager.notify(1, notification);
		return true;
	}
	public static void GetAndroidVersion()
	{
		// The SDK level is sent as a string; for example, a device on API 33 sends "33".
		UnityPlayer.UnitySendMessage("main", "ResultOsVersion", Build.VERSION.SDK_INT + "");
	}
	@TargetApi(Build.VERSION_CODES.O)
	static void createBadgeChannel(NotificationManager manager, String channelId)
	{
		// With its sound set to null the badge notification posts silently.
		NotificationChannel channel = new NotificationChannel(channelId, "ShortcutBadger Sample", NotificationManager.IMPORTANCE_DEFAULT);
		channel.setSound(null, null);
		channel.setImportance(NotificationManager.IMPORTANCE_DEFAULT);
		manager.createNotificationChannel(channel);
	}

	public static String GetCountryCode(Activity activity)
	{
		// The country comes from the configuration locale, for example "US" on an en_US device.
		String _countryString = activity.getResources().getConfiguration().locale.getCountry();
		Log.e(TAG, _countryString);
		return _countryString;
	}

	public static void GetUnityPkgName(Activity _activity)
	{
		// getPackageName can return null here if the lookup fails.
		UnityPlayer.UnitySendMessage("main", "LoadPkgName", getPackageName(_activity));
	}

	public static void SetBadger(Activity activity, int num, String title, String text)
	{
		// A count of zero clears every notification from this app unless ShortcutBadger.removeCount
		// reports true; any other count is passed to ShortcutBadger.applyCount and also posted as a
		// notification.
		if (num == 0)
		{
			if (!ShortcutBadger.removeCount(activity)) {
				clearBadge(activity);
			}
		} else {
			ShortcutBadger.applyCount(activity, num);
			showBadge(num, title, text, activity);
		}
	}

	public static void SetVibrator(Activity activity, long duration, int amplitude)
	{
		Vibrator vibrator = (Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE);
		// Nothing happens on devices without a vibrator, or below API 21.
		if (vibrator.hasVibrator())
		{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				vibrateOreo(vibrator, duration, amplitude);
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				vibrateLollipop(vibrator, duration, amplitude);
			}

		}
	}

	static void clearBadge(Activity activity)
	{
		((NotificationManager)activity.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
	}

	/**
	 * The name is read back from PackageInfo for this context's own package. Any exception is
	 * printed and turned into a null return, which the callers here pass on unchecked.
	 */
	public static synchronized String getPackageName(Context context)
	{
		try
		{
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
