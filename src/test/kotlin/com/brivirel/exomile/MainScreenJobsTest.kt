/*
 * Robolectric tests of the main navigation screen after sign-in: the drawer header and titles, the
 * status dialog, logout, the location service with its one-minute position upload, push messages
 * and a failed status change. Each test builds the screen for a seeded driver and drives it
 * through views, dialogs and Robolectric shadows. It then checks both the UI and the backend's
 * records or request log. Steps that follow a click wait on a condition with idleUntil, or advance
 * simulated seconds with idleFor, rather than assume the result is already there.
 */
package com.brivirel.exomile

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.brivirel.exomile.services.LocationService
import com.brivirel.exomile.services.PushNotificationService
import com.brivirel.exomile.ui.login.LoginActivity
import com.brivirel.exomile.ui.nav.MainNavigationActivity
import com.brivirel.exomile.ui.splash.SplashActivity
import com.brivirel.exomile.utils.AppConstants
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.RemoteMessage
import de.hdodenhof.circleimageview.CircleImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainScreenJobsTest : JobSupport() {

    /**
     * Reads the live driver record, so it sees changes made by the app's requests. It throws
     * NoSuchElementException when the id is not seeded.
     */
    private fun driver(id: String) = synchronized(backend) { backend.drivers.first { it["id"] == id } }

    @Test
    fun drawerShowsDriverAndOpensEachScreenWithItsTitle() {
        val main = mainScreen("driver2")
        val header = main.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        assertEquals("Lina Sampleton", header.findViewById<TextView>(R.id.driver_name).text.toString())
        assertEquals("Valid till 2026-12-31", header.findViewById<TextView>(R.id.valid_till).text.toString())
        // Only the header view's class is checked here; no image content is compared.
        assertTrue(header.findViewById<View>(R.id.driver_image) is CircleImageView)
        val menu = main.findViewById<NavigationView>(R.id.nav_view).menu
        // Each menu item must set the toolbar title to its string resource. Going back home is
        // then expected to clear the title to an empty string.
        for ((item, title) in listOf(
            R.id.nav_previous_orders to R.string.previous_orders, R.id.nav_notifications to R.string.notifications,
            R.id.nav_contact_us to R.string.contact_us
        )) {
            menu.performIdentifierAction(item, 0)
            idleUntil { text(main, R.id.toolbar_title) == main.getString(title) }
        }
        menu.performIdentifierAction(R.id.nav_home, 0)
        idleUntil { text(main, R.id.toolbar_title) == "" }
    }

    @Test
    fun statusDialogChangesStatusAtBackendAndRereadsLabel() {
        val main = mainScreen("driver2")
        val label = main.findViewById<TextView>(R.id.status)
        // Driver 2 starts available, shown in green, and the dialog's radio buttons must open with
        // that current status checked.
        assertEquals(main.getString(R.string.available), label.text.toString())
        assertEquals(main.getColor(R.color.green), label.currentTextColor)
        label.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.findViewById<RadioButton>(R.id.available).isChecked)
        dialog.findViewById<RadioButton>(R.id.busy).isChecked = true
        dialog.findViewById<View>(R.id.done).performClick()
        // Choosing busy must store status 2 at the backend and re-read the label. Both are awaited
        // together because they happen only after the request returns; the red colour is checked
        // after that.
        idleUntil { driver("2")["status"] == "2" && label.text.toString() == main.getString(R.string.busy) }
        assertEquals(main.getColor(R.color.red), label.currentTextColor)
    }

    @Test
    fun logoutAsksThenClearsLoginAndReturnsToSplash() {
        val main = mainScreen("driver2")
        main.findViewById<View>(R.id.logout).performClick()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // After the negative button the screen stays open. The second round, with the positive
        // button, must empty every stored preference and finish the activity.
        idleFor(0)
        assertFalse(main.isFinishing)
        main.findViewById<View>(R.id.logout).performClick()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleFor(0)
        assertTrue(app.getSharedPreferences(AppConstants.SHARED_PREF_KEY, 0).all.isEmpty())
        assertTrue(main.isFinishing)
        // Logout leads to the splash screen. With no stored login left, the splash opens the login
        // screen once two simulated seconds pass.
        follow(SplashActivity::class.java)
        idleFor(2)
        follow(LoginActivity::class.java)
    }

    @Test
    fun locationServiceKeepsFixesAndPositionIsSentEveryMinuteWhileResumed() {
        // The permissions are granted before the screen is built, so its first started service is
        // expected to be LocationService.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        mainScreen("driver2")
        val start = shadowOf(app).nextStartedService
        assertEquals(LocationService::class.java.name, start.component!!.className)
        // The started intent is replayed through Robolectric to create and start the service. The
        // service must then go foreground with the app's location notification id.
        val service = Robolectric.buildService(LocationService::class.java, start).create().startCommand(0, 1).get()
        assertEquals(AppConstants.LOCATION_SERVICE_ID, shadowOf(service).lastForegroundNotificationId)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.95; longitude = 35.91 }
        // A simulated GPS fix must reach the shared AppConstants latitude and longitude, stored as
        // strings.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(fix)
        idleUntil { AppConstants.latitude == "31.95" && AppConstants.longitude == "35.91" }
        // Sixty simulated seconds are expected to send the stored position for driver 2 to the
        // backend.
        idleFor(60)
        idleUntil { synchronized(backend) { backend.locations["2"] } == ("31.95" to "35.91") }
        // Pausing the screen must stop the periodic upload: over two more simulated minutes, the
        // count of update_location requests must stay the same.
        controller.pause()
        val sent = backend.requests.count { it.startsWith("/update_location") }
        idleFor(120)
        Thread.sleep(500) // a send would reach the backend by then
        assertEquals(sent, backend.requests.count { it.startsWith("/update_location") })
    }

    @Test
    fun noFixYetSendsNoPositionAndKeepsTheScreen() {
        // Clearing the shared last location before the screen starts means no fix exists at the
        // first one-minute tick. The screen must then neither send a position nor close.
        AppConstants.currentLocation = null
        val main = mainScreen("driver2")
        idleFor(61)
        assertFalse(main.isFinishing)
        assertEquals(0, backend.requests.count { it.startsWith("/update_location") })
    }

    @Test
    fun pushMessageRecreatesMainScreen() {
        mainScreen("driver2")
        // The count of driver_status requests in the backend log shows whether the main screen
        // re-read the driver after the push message.
        fun statusReads() = backend.requests.count { it.startsWith("/driver_status") }
        val before = statusReads()
        // An empty bundle is enough: any received message is expected to recreate the screen,
        // which reads the status again.
        Robolectric.buildService(PushNotificationService::class.java).create().get()
            .onMessageReceived(RemoteMessage(Bundle()))
        idleUntil { statusReads() > before }
    }

    @Test
    fun statusChangeBackendErrorShowsTryAgain() {
        val main = mainScreen("driver2")
        // With the backend stopped, pressing done with the status left unchanged must still send a
        // request, fail, and show the try-again toast.
        backend.stop()
        main.findViewById<View>(R.id.status).performClick()
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.done).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.try_again) }
    }
}
