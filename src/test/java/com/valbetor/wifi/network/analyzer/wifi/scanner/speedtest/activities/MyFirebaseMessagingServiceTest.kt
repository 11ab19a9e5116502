/*
 * Robolectric tests for the push-message service. They check that the manifest gives the FCM
 * receive broadcast to Firebase's receiver. They also check that a message naming an app that is
 * not installed posts one custom-layout notification built from the message data, and that
 * installing the package named in app_url suppresses it. Each test builds the service through
 * Robolectric, calls onMessageReceived directly, and drains the main looper before reading the
 * shadow NotificationManager. Tests that expect a notification register Picasso's content provider
 * first, because the icon loads asynchronously and is checked by polling.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.os.Looper
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.squareup.picasso.PicassoProvider
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {
    /**
     * Holds the PNG that imageUrl writes and is cleared after each test; newFile fails on an
     * existing name, so imageUrl can be called only once per test.
     */
    @get:Rule val folder = TemporaryFolder()

    /**
     * Getters rather than stored values, so each access reads the application and notification
     * service Robolectric set up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val manager get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * The same URL fills both icon and feature, so one local file serves both images; only the
     * title varies, which lets the quick-succession test tell the two notifications apart.
     */
    private fun message(iconUrl: String, title: String = "Try this") = RemoteMessage.Builder("sender@fcm.googleapis.com")
        .addData("app_url", "https://play.google.com/store/apps/details?id=com.example.promoted")
        .addData("title", title)
        .addData("short_desc", "A short line")
        .addData("long_desc_", "The longer description")
        .addData("icon", iconUrl)
        .addData("feature", iconUrl)
        .build()

    /**
     * Writes a blank 8x8 PNG and returns its file: URI, giving Picasso a local image it can decode
     * without any network.
     */
    private fun imageUrl(): String {
        val file = folder.newFile("icon.png")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.toURI().toString()
    }

    @Test
    fun firebaseMessagingCanDeliver() {
        // Asks which receivers in this package answer the FCM receive action; single() fails if
        // none or more than one is declared.
        val receivers = app.packageManager.queryBroadcastReceivers(
            Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName), 0)
        assertEquals("com.google.firebase.iid.FirebaseInstanceIdReceiver", receivers.single().activityInfo.name)
        assertNotNull(FirebaseMessaging.getInstance())
    }

    @Test
    fun postsTheCustomNotificationWhenThePromotedAppIsMissing() {
        // A device creates the manifest's providers at start; Robolectric leaves that to the test
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // create() runs the service's onCreate; the message is then handed straight to
        // onMessageReceived instead of arriving through a broadcast.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(message(imageUrl()))
        // Runs the work the service posted to the main thread, so the text-only notification is in
        // the shadow manager before the image arrives.
        shadowOf(Looper.getMainLooper()).idle()

        val posted = shadowOf(manager).allNotifications
        assertEquals(1, posted.size)
        val notification = posted[0]
        assertEquals("Vocab App", notification.channelId)
        assertNotNull(manager.getNotificationChannel("Vocab App"))
        // Inflates the RemoteViews into a throwaway FrameLayout so its texts can be read like an
        // ordinary view tree.
        val view = notification.contentView.apply(app, FrameLayout(app))
        assertEquals("Try this", view.findViewById<TextView>(R.id.notification_title).text.toString())
        assertEquals("A short line", view.findViewById<TextView>(R.id.notification_subtitle).text.toString())
        assertEquals("The longer description", view.findViewById<TextView>(R.id.notification_body).text.toString())

        // Picasso decodes the local file off the main thread, then (after its batch delay) sets it
        // on the views and posts the notification again
        val deadline = System.currentTimeMillis() + 10_000
        // Each pass sleeps for real so Picasso's background thread can decode, then advances 250
        // ms of looper time so its batched delivery runs. The view is re-inflated each time
        // because the update replaces the RemoteViews, and the loop ends on a drawable or after 10
        // s of wall time.
        var icon: ImageView
        do {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            icon = shadowOf(manager).allNotifications[0].contentView.apply(app, FrameLayout(app))
                .findViewById(R.id.notificationIcon)
        } while (icon.drawable == null && System.currentTimeMillis() < deadline)
        assertNotNull(icon.drawable)
        // Still one entry, so the image update replaced the first notification instead of adding a
        // second.
        assertEquals(1, shadowOf(manager).allNotifications.size)
    }

    @Test
    fun twoMessagesInQuickSuccessionEachPostTheirOwnTitle() {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // Both messages point at a missing file, so only the text notifications matter here.
        service.onMessageReceived(message("file:///nonexistent.png", "First"))
        service.onMessageReceived(message("file:///nonexistent.png", "Second"))
        shadowOf(Looper.getMainLooper()).idle()

        val titles = shadowOf(manager).allNotifications.map {
            it.contentView.apply(app, FrameLayout(app)).findViewById<TextView>(R.id.notification_title).text.toString()
        }
        // Two entries in posting order: the second message did not replace the first, and each
        // kept its own title.
        assertEquals(listOf("First", "Second"), titles)
    }

    @Test
    fun postsNothingWhenThePromotedAppIsInstalled() {
        // An enabled package whose name matches the id in app_url, so the service finds the
        // promoted app installed.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.promoted"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.promoted"; enabled = true }
        })
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(message("file:///nonexistent.png"))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }
}
