/*
 * Turns incoming push data messages into a custom notification that opens the message's app_url,
 * but only when the package taken from that URL is not both installed and enabled.
 * onMessageReceived checks the package with isAppInstalledAndEnabled, then posts to the main
 * thread, stores the payload in the shared data field and calls showNotification, which reads
 * every text, link and image address from that field. showNotification posts a RemoteViews
 * notification under a freshly incremented static id, then has Picasso load two images into the
 * same views for that id.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.squareup.picasso.Picasso;
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R;

import java.util.Map;
import java.util.Objects;

public class MyFirebaseMessagingService extends FirebaseMessagingService
{
    /**
     * Payload of the latest message that passed the package check; it is written right before
     * showNotification runs, so showNotification must not be called before a message has set it.
     */
    public Map data;
    /**
     * Shared counter that is pre-incremented for each post, so the first notification gets id 1
     * and each later one a new id; the image loads reuse the current value to target that same
     * notification.
     */
    public static int notificationId = 0;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map msgData = remoteMessage.getData();

        // Messages whose data map is empty produce nothing.
        if (!msgData.isEmpty()) {
            // A missing app_url throws from requireNonNull, and a URL shorter than the offset
            // throws from substring; the catch swallows both, so no notification appears.
            try {
                String url = (String) msgData.get("app_url");
                // the package name starts at offset 46 of the app URL
                boolean installed = isAppInstalledAndEnabled(
                        Objects.requireNonNull(url).substring(46),
                        this
                );

                if (!installed) {
                    // Posting to the main looper moves the field write and the notification build
                    // off the messaging callback thread.
                    new Handler(Looper.getMainLooper()).post(
                            () -> {
                                data = msgData;
                                MyFirebaseMessagingService.this.showNotification();
                            }
                    );
                }

            } catch (Exception ignored) {}
        }
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
    }

    /**
     * Returns true only when the package exists and its enabled flag is set; an unknown package
     * maps to false through NameNotFoundException.
     */
    public final boolean isAppInstalledAndEnabled(
            String packageName,
            Context context
    ) {
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public final void showNotification() {
        Intent intent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse((String) data.get("app_url"))
        );

        int flags;
        PendingIntent pendingIntent;
        // From API 23 the PendingIntent is created immutable, and earlier versions use
        // FLAG_UPDATE_CURRENT; both use request code 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = PendingIntent.FLAG_IMMUTABLE;
            pendingIntent = PendingIntent.getActivity(this, 0, intent, flags);
        } else {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
            pendingIntent = PendingIntent.getActivity(this, 0, intent, flags);
        }

        RemoteViews customView = new RemoteViews(
                getPackageName(),
                R.layout.custom_notification_layout
        );

        String longDesc = (String) data.get("long_desc_");

        customView.setTextViewText(R.id.notification_title, (CharSequence) data.get("title"));
        customView.setTextViewText(R.id.notification_subtitle, (CharSequence) data.get("short_desc"));
        customView.setTextViewText(R.id.notification_body, longDesc);

        // An absent or empty long_desc_ hides the body row; for example, an empty string gives
        // View.GONE.
        int visibility = (longDesc == null || longDesc.isEmpty()) ? View.GONE : View.VISIBLE;
        customView.setViewVisibility(R.id.notification_body, visibility);

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this, "Vocab App")
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.ic_notification_bell)
                        .setContentIntent(pendingIntent)
                        .setOnlyAlertOnce(true)
                        .setCustomContentView(customView)
                        .setCustomBigContentView(customView);

        NotificationManager manager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (manager != null) {
            // Channels exist only from API 26; the channel id here must match the one given to the
            // builder, and creating an existing id again does not add a duplicate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel =
                        new NotificationChannel("Vocab App", "Vocab App", NotificationManager.IMPORTANCE_DEFAULT);
                manager.createNotificationChannel(channel);
            }
            manager.notify(++notificationId, builder.build());
        }

        // Each load runs asynchronously and, on completion, sets its image in customView and posts
        // the notification again under notificationId, updating the one already shown; the loads
        // are started even when manager was null.
        Picasso.get()
                .load((String) data.get("icon"))
                .into(customView, R.id.notificationIcon, notificationId, builder.build());

        Picasso.get()
                .load((String) data.get("feature"))
                .into(customView, R.id.app_icon, notificationId, builder.build());
    }
}
