/*
 * Robolectric tests of the delivery order flow on the home screen. Driver 1 starts with a new
 * request, which it accepts, picks up and delivers. Driver 2 starts with an order already picked
 * up. After each step, the tests read the order and driver records at the backend as strings: the
 * order goes to 2 on accept, 3 on pick-up and 5 on delivery, and the driver goes from 1 to 2 while
 * working and back to 0 after delivery. Further tests check the intents fired by the contact and
 * map buttons, and what happens with location settings and permission before the map loads.
 */
package com.brivirel.exomile

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import com.brivirel.exomile.ui.nav.MainNavigationActivity
import com.brivirel.exomile.ui.nav.ui.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class OrderJobsTest : JobSupport() {

    /**
     * Both helpers read live backend records under its lock, so they reflect every request the app
     * has made so far.
     */
    private fun order(id: String) = synchronized(backend) { backend.orders.first { it["id"] == id } }
    private fun driverStatus(id: String) = synchronized(backend) { backend.drivers.first { it["id"] == id }["status"] }
    private fun click(main: MainNavigationActivity, id: Int) = main.findViewById<View>(id).performClick()

    @Test
    fun newRequestIsAcceptedPickedUpAndDelivered() {
        val main = mainScreen("driver1")
        // Driver 1's pending request is expected to be shown while that driver's status at the
        // backend is 1.
        idleUntil { shown(main, R.id.new_delivery_request) && driverStatus("1") == "1" }
        val card = (current(main) as HomeFragment).binding
        val driver = synchronized(backend) { backend.drivers.first { it["id"] == "1" } }
        // The card's car text is brand, model and number joined by single spaces, taken from the
        // same seeded driver record.
        assertEquals(listOf("car_brand", "car_model", "car_number").joinToString(" ") { driver[it]!! }, card.driverCar.text.toString())
        assertEquals("Valid till " + driver["valid_till"], card.validTill.text.toString())
        assertEquals(driver["name"], card.driverName.text.toString())
        // The details are checked right after the click with no wait, so opening them must not
        // depend on a request.
        click(main, R.id.new_delivery_request)
        assertTrue(shown(main, R.id.service_provider_details))
        assertEquals(order("1")["service_providerName"], text(main, R.id.service_provider_name))
        assertEquals(order("1")["regions"], text(main, R.id.location))
        assertEquals(order("1")["client_name"], text(main, R.id.target_name))

        click(main, R.id.accept_btn)
        // Accepting must set the order and the driver both to 2 and show the arrive-at-provider
        // step.
        idleUntil { order("1")["status"] == "2" && driverStatus("1") == "2" && shown(main, R.id.arrive_service_provider) }
        click(main, R.id.order_picked_btn)
        // Picking up sets the order to 3. The target card then shows the amount with a " JD"
        // suffix.
        idleUntil { order("1")["status"] == "3" && shown(main, R.id.target_details) }
        assertEquals(order("1")["amount"] + " JD", text(main, R.id.amount_requested))
        click(main, R.id.order_delivered_btn)
        // Delivering sets the order to 5 and the driver back to 0, and shows the empty state. A
        // previous-order record whose orders_id is the order's id must also appear.
        idleUntil { order("1")["status"] == "5" && driverStatus("1") == "0" && shown(main, R.id.no_delivery_requests) }
        assertTrue(synchronized(backend) { backend.previousOrders.any { it["orders_id"] == "1" } })
    }

    @Test
    fun rejectedRequestLeavesTheDriverAndIsFetchedAgain() {
        val main = mainScreen("driver1")
        idleUntil { shown(main, R.id.new_delivery_request) }
        click(main, R.id.new_delivery_request)
        click(main, R.id.reject_btn)
        // Rejecting must clear the order's driverId at the backend, so the next fetch finds no
        // current order for driver 1.
        idleUntil { order("1")["driverId"] == "" && shown(main, R.id.no_delivery_requests) }
    }

    @Test
    fun endOrderDeliversAndMakesDriverAvailable() {
        val main = mainScreen("driver2")
        // Driver 2's order is already picked up, so the target details appear with no taps.
        idleUntil { shown(main, R.id.target_details) }
        click(main, R.id.end_order_btn)
        idleUntil { order("2")["status"] == "5" && driverStatus("2") == "0" && shown(main, R.id.no_delivery_requests) }
    }

    @Test
    fun orderContactsFireTheirIntents() {
        val main = mainScreen("driver1")
        idleUntil { shown(main, R.id.new_delivery_request) }
        val order = order("1")
        // Each button must start one activity with the given action and URI, taken in turn from
        // the shadow's queue. The map URI formats the coordinates as floats with %f in the English
        // locale, so a latitude of 31.95 read as a float becomes 31.950001.
        for ((button, action, uri) in listOf(
            Triple(R.id.call_btn, Intent.ACTION_DIAL, "tel:" + order["service_providerNumber"]),
            Triple(R.id.call_target, Intent.ACTION_DIAL, "tel:" + order["client_number"]),
            Triple(R.id.whatsapp_target, Intent.ACTION_VIEW, "https://api.whatsapp.com/send?phone=" + order["client_number"]),
            Triple(R.id.open_map_btn, Intent.ACTION_VIEW, String.format(
                java.util.Locale.ENGLISH, "http://maps.google.com/maps?q=loc:%f,%f",
                order["latitude"]!!.toFloat(), order["longitude"]!!.toFloat()
            ))
        )) {
            click(main, button)
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(action, intent.action)
            assertEquals(uri, intent.data.toString())
        }
    }

    @Test
    fun mapAsksForLocationSettingsWhenBothProvidersAreOff() {
        // Permission is granted but both the GPS and network providers are off, so map setup must
        // ask the user to turn location on instead of loading.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        val main = mainScreen("driver2")
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(main.getString(R.string.gps_network_not_enabled), shadowOf(dialog).message.toString())
        // The positive button must open the location source settings and also finish the main
        // screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleFor(0)
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).nextStartedActivity.action)
        assertTrue(main.isFinishing)
    }

    @Test
    fun mapAsksForPermissionThenRunsUpToPlayServices() {
        val main = mainScreen("driver2")
        // With no permission granted up front, the screen's first request must be for fine
        // location.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(main).lastRequestedPermission.requestedPermissions[0])
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val home = current(main) as HomeFragment
        // The result is delivered by hand with request code 101, so the fragment must react to
        // that code; any other code would leave the map setup unstarted.
        home.onRequestPermissionsResult(101, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // no Google Play services here: the last location fails, and the map error is shown
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message?.toString() } == main.getString(R.string.map_loading_error) }
    }
}
