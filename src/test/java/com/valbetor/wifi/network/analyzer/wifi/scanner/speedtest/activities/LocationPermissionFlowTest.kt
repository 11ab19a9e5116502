/*
 * Follows the location-permission and location-setting prompts on three scan screens. The tests
 * answer each permission request by hand through onRequestPermissionsResult, using the request
 * code and permissions Robolectric recorded, and call WifiFeed.grantLocation before a granted
 * answer. Two kinds of dialog appear: AppCompat alert dialogs for the settings prompts, read
 * through ShadowDialog, and a framework AlertDialog card whose actionButton allows and whose
 * avatarImage closes it.
 */
package com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.activities.WifiFeed.ap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LocationPermissionFlowTest {

    /**
     * Casts the latest dialog to the AppCompat AlertDialog; the framework permission card is read
     * with ShadowAlertDialog instead.
     */
    private fun latestMaterialDialog() = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog

    @Test
    fun deniedPermissionOffersTheAppSettings() {
        // Location is on, but no permission is granted in this test.
        WifiFeed.location(true)
        WifiFeed.feed(listOf(ap("Home", "02:00:00:00:00:01", 2412, -40)))
        val activity = Robolectric.buildActivity(GraphActivity::class.java).setup().get()
        WifiFeed.idle()

        val request = shadowOf(activity).lastRequestedPermission
        // Exactly one permission, fine location, is asked for.
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        // Robolectric records the request without answering it, so the denial is delivered here.
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED)
        )
        WifiFeed.idle()

        val dialog = latestMaterialDialog()
        assertEquals(
            activity.getString(R.string.text_location_permission),
            dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()
        )
        // The dialog's positive button leads to the app's details page in system settings.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        WifiFeed.idle()
        // Started for a result, so it is read from the for-result queue.
        assertEquals(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            shadowOf(activity).nextStartedActivityForResult.intent.action
        )
    }

    @Test
    fun detailsScreenAsksForThePermissionAndScansOnceGranted() {
        WifiFeed.location(true)
        val home = ap("Home", "02:00:00:00:00:01", 2412, -45)
        WifiFeed.feed(listOf(home, ap("Cafe", "02:00:00:00:00:02", 2437, -60)), connected = home)
        val activity = Robolectric.buildActivity(WifiDetailActivity::class.java).setup().get()
        WifiFeed.idle()

        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        // Granting before the callback lets any permission check inside it see the grant.
        WifiFeed.grantLocation()
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED)
        )
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        // Two rows, one per fed access point.
        WifiFeed.idleUntil { list.adapter?.itemCount == 2 }
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun locationOffLeadsToTheGpsDialog() {
        WifiFeed.grantLocation()
        // The permission is granted but location is off, so the location prompts appear instead of
        // a scan.
        WifiFeed.location(false)
        WifiFeed.feed(emptyList())
        val activity = Robolectric.buildActivity(GraphActivity::class.java).setup().get()
        WifiFeed.idle()

        // The permission card opens first; closing it shows the turn-on-location panel.
        val card = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        card.findViewById<View>(R.id.avatarImage).performClick()
        WifiFeed.idle()
        // Closing the card reveals the footer panel.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.footer_container).visibility)

        activity.findViewById<View>(R.id.action_button).performClick()
        WifiFeed.idle()
        val gps = latestMaterialDialog()
        assertEquals(
            activity.getString(R.string.dialog_location_title),
            gps.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()
        )
        // The positive button opens the location source settings, started without a result here.
        gps.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        WifiFeed.idle()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun allowingRunsTheScanAndDecliningClosesTheScreen() {
        WifiFeed.location(true)
        val home = ap("Home", "02:00:00:00:00:01", 2412, -45)
        WifiFeed.feed(listOf(home), connected = home)
        val activity = Robolectric.buildActivity(BestChannelActivity::class.java).setup().get()
        WifiFeed.idle()

        // Allow on the card asks Android for the permission; granted, the location check passes and
        // the scan fills the ratings.
        val card = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // actionButton is the card's allow button; it leads to the system permission request that
        // is answered below.
        card.findViewById<View>(R.id.actionButton).performClick()
        WifiFeed.idle()
        val request = shadowOf(activity).lastRequestedPermission
        WifiFeed.grantLocation()
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED)
        )
        WifiFeed.idle()
        // 13 ratings show that the scan ran once the grant came back.
        assertEquals(13, activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.channelList).adapter!!.itemCount)

        // Revoked again, so the second activity shows the card anew.
        shadowOf(activity.application).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val declined = Robolectric.buildActivity(BestChannelActivity::class.java).setup().get()
        WifiFeed.idle()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).findViewById<View>(R.id.avatarImage).performClick()
        WifiFeed.idle()
        assertTrue(declined.isFinishing)
    }
}
