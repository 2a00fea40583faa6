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
	static void vibrateOreo(Vibrator vibrator, long duration, int value)
	{
		try
		{
			if (Build.VERSION.SDK_INT >= 26)
				vibrator.vibrate(VibrationEffect.createOneShot(duration, value));
		}
		catch (Exception exp)
		{
			Log.e(TAG, "error:" + exp.toString());
		}
	}

	static void vibrateLollipop(Vibrator vibrator, long duration, int value)
	{
		if (Build.VERSION.SDK_INT >= 21) {
			try
			{
				vibrator.vibrate(duration, new AudioAttributes.Builder().setUsage(4).build());
			}
			catch (Exception exp)
			{
				Log.e(TAG,  "error:" + exp.toString());
			}

		}
	}

	@SuppressLint("UnspecifiedImmutableFlag")
	@TargetApi(26)
	static boolean showBadge(int badgeCount, String title, String text, Activity activity)
	{
		NotificationManager notificationManager = (NotificationManager)activity.getSystemService("notification");
		if (notificationManager == null) {
			return false;
		}
		if (Build.VERSION.SDK_INT >= 26)
		{
			NotificationChannel badgeChannel = new NotificationChannel("badge", "badge", 3);
			badgeChannel.setShowBadge(true);
			notificationManager.createNotificationChannel(badgeChannel);
		}
		Intent intent = new Intent(activity, activity.getClass());
		// On API 31 and above a PendingIntent needs a mutability flag; 67108864 is FLAG_IMMUTABLE.
		PendingIntent pendingIntent = Build.VERSION.SDK_INT >= 31 ? PendingIntent.getActivity(activity, 0, intent, 67108864) : PendingIntent.getActivity(activity, 0, intent, 0);
		Notification.Builder builder = new Notification.Builder(activity).setContentTitle(title).setContentText(text).setOngoing(true).setAutoCancel(true).setContentIntent(pendingIntent).setNumber(badgeCount).setSmallIcon(R.drawable.ic_launcher_gk).setPriority(2).setOnlyAlertOnce(true);

		// Below API 31 a custom RemoteViews layout is used; from 31 on, standard icon and color
		// are set instead.
		if (Build.VERSION.SDK_INT < 31)
		{
			RemoteViews remoteViews =  new RemoteViews(activity.getPackageName(), R.layout.cur_noti);
			remoteViews.setImageViewResource(R.id.image, R.drawable.ic_launcher_gk);
			remoteViews.setImageViewBitmap(R.id.image, BitmapFactory.decodeResource(activity.getResources(), R.drawable.noti_bg));
			builder.setCustomContentView(remoteViews);
		}
		else {
			// This call is overwritten by setBadgeIconType(1) further down on API 26 and above.
			builder.setBadgeIconType(R.drawable.ic_launcher_gk);
			builder.setLargeIcon(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.app_icon));
			builder.setColor(-15043608);
		}

		String packageName = getPackageName(activity);
		// The notification goes to a channel named after the package, so that channel must exist
		// before notify.
		if (Build.VERSION.SDK_INT >= 26)
		{
			createBadgeChannel(notificationManager, packageName);
			builder.setBadgeIconType(1);
			builder.setChannelId(packageName);
		}
		Notification notification = builder.build();
		// Sets the badge count through the vendor-specific "extraNotification" field, where the ROM has one
		try
		{
			// Only some ROMs declare this field; elsewhere the lookup throws and the exception is
			// caught, so the notification is still posted with setNumber alone.
			Class eni = notification.getClass();
			Field field = eni.getDeclaredField("extraNotification");
			Object extraNotification = field.get(notification);

			Class ecl = extraNotification.getClass();
			Method method = ecl.getDeclaredMethod("setMessageCount", new Class[] { Integer.TYPE });
			method.invoke(extraNotification, new Object[] { Integer.valueOf(badgeCount) });
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// A fixed id of 1 replaces the previous badge notification rather than stacking new ones.
		notificationManager.notify(1, notification);
		return true;
	}
	public static void GetAndroidVersion()
	{
		UnityPlayer.UnitySendMessage("main", "ResultOsVersion", Build.VERSION.SDK_INT + "");
	}
	@TargetApi(value=26)
	static void createBadgeChannel(NotificationManager manager, String channelId)
	{
		// Importance 3 is IMPORTANCE_DEFAULT; with its sound set to null the badge notification
		// posts silently.
		NotificationChannel channel = new NotificationChannel(channelId, "ShortcutBadger Sample", 3);
		channel.setSound(null, null);
		channel.setImportance(3);
		manager.createNotificationChannel(channel);
	}

	public static String GetCountryCode(Activity activity)
	{
		String _countryString = activity.getResources().getConfiguration().locale.getCountry();
		Log.e(TAG, _countryString);
		return _countryString;
	}

	public static void GetUnityPkgName(Activity _activity)
	{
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
		Vibrator vibrator = (Vibrator)activity.getSystemService("vibrator");
		// Vibrators below API 21 do nothing; the amplitude is used only on API 26 and above.
		if (vibrator.hasVibrator())
		{
			if (Build.VERSION.SDK_INT >= 26) {
				vibrateOreo(vibrator, duration, amplitude);
			} else if (Build.VERSION.SDK_INT >= 21) {
				vibrateLollipop(vibrator, duration, amplitude);
			}

		}
	}

	static void clearBadge(Activity activity)
	{
		((NotificationManager)activity.getSystemService("notification")).cancelAll();
	}

	/**
	 * Returns null if the package lookup fails, so callers that pass it on may pass null.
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
