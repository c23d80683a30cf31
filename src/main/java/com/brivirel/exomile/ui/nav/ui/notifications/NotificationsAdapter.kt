/*
 * Binds a list of Notification items to rows, for NotificationsFragment. Each row shows the
 * provider name with the order number, the provider image, the date and time, and a description in
 * the current language. Each row also has a delete icon that calls back into the fragment with
 * that item's id. The shown code never reassigns the list. The fragment refreshes by building a
 * new adapter for each list it loads. The context is captured when a holder is created and then
 * reused by every bind.
 */
package com.brivirel.exomile.ui.nav.ui.notifications

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.brivirel.exomile.R
import com.brivirel.exomile.retrofit.models.notification.Notification
import com.brivirel.exomile.utils.AppConstants

class NotificationsAdapter(
    private val notificationsFragment: NotificationsFragment,
    private var notifications: List<Notification>,
) : RecyclerView.Adapter<NotificationsAdapter.ViewHolder>() {
    /**
     * Set in onCreateViewHolder from the parent. onBindViewHolder dereferences it with !!, which
     * works because RecyclerView creates a holder before binding one.
     */
    var context: Context? = null

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var shopImage: ImageView = itemView.findViewById(R.id.shop_image)
        var deleteNotification: ImageView = itemView.findViewById(R.id.delete_notification)
        var notificationTitle: TextView = itemView.findViewById(R.id.notification_title)
        var dateTime: TextView = itemView.findViewById(R.id.date_time)
        var notificationDescription: TextView = itemView.findViewById(R.id.notification_body)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        this.context = parent.context
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_notification, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val notification: Notification = notifications[position]
        // The title string passes through Html.fromHtml, so any markup in the provider name is
        // interpreted. For a name "Shop" and ordersId "42", it reads "Shop, <order string> #42".
        holder.notificationTitle.text = Html.fromHtml(
            notification.service_providers_name +
                    ", " + context!!.resources.getString(R.string.order)
                    + " #" + notification.ordersId
        )
        // The image path is appended to a fixed base URL. If the load fails, Glide shows
        // colored_logo instead.
        Glide.with(context!!)
            .load("https://shipping.example/api/" + notification.service_providers_image)
            .error(R.drawable.colored_logo)
            .into(holder.shopImage)
        holder.dateTime.text = notification.date + ", " + notification.time
        // The listener captures this position's notification id. Rebinding the holder to another
        // item replaces the listener, so a tap always deletes the item currently shown.
        holder.deleteNotification.setOnClickListener {
            notificationsFragment.deleteNotifications(
                notification.id
            )
        }

        // Only the value "ar" selects descriptionAr; any other language gets descriptionEn. Both
        // branches append the amount label, the amount and " JD". For example, descriptionEn
        // "Payment" with amount "10" gives "Payment <label>10 JD".
        if (AppConstants.lang == "ar") {
            holder.notificationDescription.text =
                notification.descriptionAr + " " + context!!.resources.getString(R.string.amount_requested_) + notification.amount + " JD"
        } else {
            holder.notificationDescription.text =
                notification.descriptionEn + " " + context!!.resources.getString(R.string.amount_requested_) + notification.amount + " JD"
        }
    }

    override fun getItemCount(): Int {
        return notifications.size
    }
}
