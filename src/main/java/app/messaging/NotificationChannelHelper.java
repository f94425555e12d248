/*
 * Registers the app's default notification channel, id selvidor_default, with a localized name and
 * description. A later call finds the existing channel and returns early, so repeated calls create
 * it only once.
 */
package app.messaging;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.selvidor.app.R;
import com.selvidor.app.feature.planner.PlannerComposables;

public final class NotificationChannelHelper {
    public static void createDefaultChannel(Context context) {
        PlannerComposables.checkNotNullParameter(context, "ctx");
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        // No channel is created when the notification manager service is unavailable.
        if (notificationManager != null) {
            if (notificationManager.getNotificationChannel("selvidor_default") != null) {
                return;
            }
            // Importance 4 is NotificationManager.IMPORTANCE_HIGH.
            NotificationChannel channel = new NotificationChannel("selvidor_default", context.getString(R.string.notif_channel_name), 4);
            channel.setDescription(context.getString(R.string.notif_channel_desc));
            notificationManager.createNotificationChannel(channel);
        }
    }
}
