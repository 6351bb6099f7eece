// Stand-in for the B4A runtime's NotificationWrapper: a real Android notification posted through NotificationManager on a channel; only the members this app calls.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

/** Builds a notification that opens an activity when tapped. */
public class NotificationWrapper {
    private int importance = NotificationManager.IMPORTANCE_DEFAULT;
    private boolean autoCancel;
    private int icon;
    private CharSequence title = "", body = "";
    private PendingIntent content;

    /** importance as NotificationManager.IMPORTANCE_* (3 = default). */
    public void Initialize2(int importance) {
        this.importance = importance;
        autoCancel = false;
        icon = 0;
        title = body = "";
        content = null;
    }

    public void setAutoCancel(boolean b) {
        autoCancel = b;
    }

    /** The name of a drawable resource of the app. */
    public void setIcon(String name) {
        Context c = BA.applicationContext;
        icon = c.getResources().getIdentifier(name, "drawable", c.getPackageName());
    }

    /** activity: the activity's Class, its module name, or an Intent to start. */
    public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) {
        Context c = BA.applicationContext;
        this.title = title;
        this.body = body;
        Intent i = null;
        if (activity instanceof Intent)
            i = (Intent) activity;
        else if (activity instanceof Class)
            i = new Intent(c, (Class<?>) activity);
        else if (activity instanceof String && ((String) activity).length() > 0)
            i = new Intent().setClassName(c, c.getPackageName() + "." + ((String) activity).toLowerCase(BA.cul));
        content = i == null ? null : PendingIntent.getActivity(c, 0, i,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Posts (or replaces) the notification with this id. */
    public void Notify(int id) {
        Context c = BA.applicationContext;
        NotificationManager nm = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
        String channel = "channel_" + importance;
        nm.createNotificationChannel(new NotificationChannel(channel, "Notifications", importance));
        Notification n = new Notification.Builder(c, channel)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(autoCancel)
                .setContentIntent(content)
                .build();
        nm.notify(id, n);
    }
}
