/*
 * Ties the notifications screen's views to typed fields: a list, a text for when there is nothing
 * to show, and a progress bar. inflate builds the layout and passes its root to bind, which looks
 * the three up by id in that order. It builds the binding only if all three are present; otherwise
 * it throws a NullPointerException naming the first id not found.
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
 * Holds the views of fragment_notifications. Every field is non-null because bind either finds them
 * all or throws.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so only a ConstraintLayout root is accepted.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noNotifications;

  @NonNull
  public final RecyclerView notificationsRV;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noNotifications, @NonNull RecyclerView notificationsRV,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.noNotifications = noNotifications;
    this.notificationsRV = notificationsRV;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater, so bind always receives the inflated
    // root. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup, so on a break it is the missing one. For example, if only
    // progress_bar is absent, the first two lookups pass and the message names progress_bar.
    missingId: {
      id = R.id.no_notifications;
      TextView noNotifications = ViewBindings.findChildViewById(rootView, id);
      if (noNotifications == null) {
        break missingId;
      }

      id = R.id.notificationsRV;
      RecyclerView notificationsRV = ViewBindings.findChildViewById(rootView, id);
      if (notificationsRV == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only once all three views are found.
      return new FragmentNotificationsBinding((ConstraintLayout) rootView, noNotifications,
          notificationsRV, progressBar);
    }
    // The message carries the full resource name of the id, from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
