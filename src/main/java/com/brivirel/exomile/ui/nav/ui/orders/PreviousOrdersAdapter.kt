/*
 * Shows a list of previous orders, one row per entry, each inflated from row_order. The caller
 * supplies the list, and the adapter never changes it, so the row count is always its size. Each
 * ViewHolder looks up its four text views once per inflated row. onBindViewHolder then fills them
 * from the order at that position.
 */
package com.brivirel.exomile.ui.nav.ui.orders

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brivirel.exomile.R
import com.brivirel.exomile.retrofit.models.order.PreviousOrder

class PreviousOrdersAdapter(
    private val previousOrdersFragment: PreviousOrdersFragment,
    private val previousOrders: List<PreviousOrder>
) : RecyclerView.Adapter<PreviousOrdersAdapter.ViewHolder>() {
    /**
     * Set from the parent in onCreateViewHolder, so it stays null until the first row is created.
     */
    var context: Context? = null

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val orderDateTime: TextView = itemView.findViewById(R.id.order_time)
        val clientName: TextView = itemView.findViewById(R.id.client_name)
        val amount: TextView = itemView.findViewById(R.id.amount)
        /**
         * Looks up R.id.distance, but onBindViewHolder fills it with the client address.
         */
        val clientAddress: TextView = itemView.findViewById(R.id.distance)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.row_order, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val previousOrderItem = previousOrders[position]

        // The three fields are joined with a comma and a space, so the row reads "days, dates,
        // times" in that order.
        holder.orderDateTime.text =
            previousOrderItem.days + ", " + previousOrderItem.dates + ", " + previousOrderItem.times

        holder.clientName.text = previousOrderItem.client_name

        // The suffix is appended to the raw amount string, so an amount of "5.0" shows as "5.0
        // JD".
        holder.amount.text = previousOrderItem.amount + " JD"

        holder.clientAddress.text = previousOrderItem.client_address
    }

    override fun getItemCount(): Int {
        return previousOrders.size
    }
}
