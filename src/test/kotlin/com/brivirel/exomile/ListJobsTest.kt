/*
 * Robolectric tests of the drawer's list screens: previous orders, notifications and contact us.
 * Each screen is opened by firing its navigation menu item on a main screen signed in as a seeded
 * driver. Expected rows are built from the backend's records, read under a lock on the backend
 * object, and compared with the texts shown in the RecyclerView, so seed data and row formats must
 * change together. The last test stops the backend first, to check how both lists handle a failed
 * request.
 */
package com.brivirel.exomile

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivirel.exomile.ui.nav.MainNavigationActivity
import com.brivirel.exomile.ui.nav.ui.orders.PreviousOrdersFragment
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ListJobsTest : JobSupport() {

    /**
     * Fires the item by id without opening the drawer. idleFor(0) follows so pending main-thread
     * work runs before the caller reads the new screen's views.
     */
    private fun open(main: MainNavigationActivity, item: Int) {
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
        idleFor(0)
    }

    /** The rows that the list shows, each as the texts of its views with the given ids. */
    private fun rows(main: MainNavigationActivity, list: Int, vararg ids: Int): List<List<String>> {
        val rv = main.findViewById<RecyclerView>(list)
        // Waits until every adapter item has a child view. Comparing childCount with itemCount
        // needs all rows laid out at once, so a seed list longer than the screen can show would
        // keep this from being met.
        idleUntil { rv.adapter != null && rv.childCount == rv.adapter!!.itemCount }
        // One list per row, in child order. For two rows and ids (a, b), the result is [[a0, b0],
        // [a1, b1]].
        return (0 until rv.childCount).map { i -> ids.map { rv.getChildAt(i).findViewById<TextView>(it).text.toString() } }
    }

    @Test
    fun previousOrdersListTheDriversOrdersOrTheEmptyView() {
        val main = mainScreen("driver1")
        open(main, R.id.nav_previous_orders)
        // Only driver 1's records are expected. The first text joins days, dates and times with a
        // comma and space, the amount gets a " JD" suffix, and the distance view is expected to
        // hold the client address.
        val expected = synchronized(backend) { backend.previousOrders.filter { it["driverId"] == "1" } }.map {
            listOf(it["days"] + ", " + it["dates"] + ", " + it["times"], it["client_name"], it["amount"] + " JD", it["client_address"])
        }
        assertEquals(expected, rows(main, R.id.previousOrdersRV, R.id.order_time, R.id.client_name, R.id.amount, R.id.distance))

        // Driver 2 is expected to have no previous orders, so the list is hidden and the empty
        // view is shown in its place.
        val other = mainScreen("driver2")
        open(other, R.id.nav_previous_orders)
        idleUntil { shown(other, R.id.no_previous_orders) && !shown(other, R.id.previousOrdersRV) }
    }

    @Test
    fun notificationsShowInEnglishAndDeleteRemovesAtBackend() {
        val main = mainScreen("driver1")
        open(main, R.id.nav_notifications)
        val mine = synchronized(backend) { backend.notifications.filter { it["driversId"] == "1" } }
        // mine[0] needs driver 1 to have at least one notification, and the list must show them in
        // backend order.
        val first = mine[0]
        val row = rows(main, R.id.notificationsRV, R.id.notification_title, R.id.date_time, R.id.notification_body)[0]
        assertEquals(first["service_providers_name"] + ", Order #" + first["ordersId"], row[0])
        assertEquals(first["date"] + ", " + first["time"], row[1])
        assertEquals(first["descriptionEn"] + " Amount requested: " + first["amount"] + " JD", row[2])

        // Deleting the first row must shrink the adapter by exactly one and also remove the
        // record, matched by id, at the backend.
        val list = main.findViewById<RecyclerView>(R.id.notificationsRV)
        list.getChildAt(0).findViewById<View>(R.id.delete_notification).performClick()
        idleUntil { list.adapter!!.itemCount == mine.size - 1 }
        assertTrue(synchronized(backend) { backend.notifications.none { it["id"] == first["id"] } })
    }

    @Test
    fun storedArabicIsSentWithEveryRequestAndPicksArabicText() {
        // A stored Arabic language must make the body use descriptionAr. It must also tag every
        // request logged so far, which is checked after the list has loaded.
        val main = mainScreen("driver1", lang = "ar")
        open(main, R.id.nav_notifications)
        val first = synchronized(backend) { backend.notifications.first { it["driversId"] == "1" } }
        val body = rows(main, R.id.notificationsRV, R.id.notification_body)[0][0]
        assertTrue(body.startsWith(first["descriptionAr"]!!))
        assertTrue(backend.requests.all { it.endsWith("lang=ar") })
    }

    @Test
    fun contactUsCallsAndTextsTheOffice() {
        val main = mainScreen("driver2")
        open(main, R.id.nav_contact_us)
        main.findViewById<View>(R.id.call).performClick()
        val call = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:+15555550100", call.data.toString())
        main.findViewById<View>(R.id.sms).performClick()
        val sms = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, sms.action)
        assertEquals("sms:+15555550100", sms.data.toString())
    }

    @Test
    fun listsShowBackendErrors() {
        val main = mainScreen("driver1")
        // With the backend stopped, notifications fall back to the empty view. Previous orders
        // instead hide both the progress bar and their empty view, so the two lists handle a
        // failure differently.
        backend.stop()
        open(main, R.id.nav_notifications)
        idleUntil { shown(main, R.id.no_notifications) && !shown(main, R.id.notificationsRV) }
        open(main, R.id.nav_previous_orders)
        val orders = (current(main) as PreviousOrdersFragment).binding
        idleUntil { orders.progressBar.visibility == View.GONE }
        assertEquals(View.GONE, orders.noPreviousOrders.visibility)
    }
}
