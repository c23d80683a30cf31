/*
 * Ties the previous orders screen's views to typed fields: the order list, the text shown when
 * there are none, and a progress bar. bind looks them up by id in that order from the root that
 * inflate produced. It builds the binding only when all three exist, and otherwise throws a
 * NullPointerException naming the first id it could not find.
 */
package com.brivirel.exomile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivirel.exomile.R;

/**
 * Holds the views of fragment_previous_orders. Every field is non-null because bind either finds
 * them all or throws.
 */
public final class FragmentPreviousOrdersBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast, so the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noPreviousOrders;

  @NonNull
  public final RecyclerView previousOrdersRV;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentPreviousOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noPreviousOrders, @NonNull RecyclerView previousOrdersRV,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.noPreviousOrders = noPreviousOrders;
    this.previousOrdersRV = previousOrdersRV;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviousOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviousOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; this method adds the root itself, so bind always gets the
    // inflated layout. A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.fragment_previous_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviousOrdersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before looking it up, so a break leaves the missing id in place. If
    // previousOrdersRV is absent, no_previous_orders passes and the message names
    // previousOrdersRV.
    missingId: {
      id = R.id.no_previous_orders;
      TextView noPreviousOrders = ViewBindings.findChildViewById(rootView, id);
      if (noPreviousOrders == null) {
        break missingId;
      }

      id = R.id.previousOrdersRV;
      RecyclerView previousOrdersRV = ViewBindings.findChildViewById(rootView, id);
      if (previousOrdersRV == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Only reached when no lookup came back null.
      return new FragmentPreviousOrdersBinding((ConstraintLayout) rootView, noPreviousOrders,
          previousOrdersRV, progressBar);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
