/*
 * Binds the order row layout. inflate creates R.layout.row_order and hands its root to bind, which
 * finds four TextView children by id and keeps them, with the root, in final fields. Any absent
 * child makes bind throw a NullPointerException with that id's name, so no half-filled instance
 * exists.
 */
package com.brivirel.exomile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivirel.exomile.R;

public final class RowOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView orderTime;

  /**
   * Called only from bind, with views already checked for null, and stores them without further
   * checks.
   */
  private RowOrderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull TextView clientName, @NonNull TextView distance, @NonNull TextView orderTime) {
    this.rootView = rootView;
    this.amount = amount;
    this.clientName = clientName;
    this.distance = distance;
    this.orderTime = orderTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the row's own top view. Attaching afterwards needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.row_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order amount, client_name, distance, order_time. If amount and distance
      // are both missing, id holds R.id.amount at the break and only that name is reported.
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.client_name;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.order_time;
      TextView orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new RowOrderBinding((ConstraintLayout) rootView, amount, clientName, distance,
          orderTime);
    }
    // Yields a name like "com.brivirel.exomile:id/order_time" for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
