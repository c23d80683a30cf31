/*
 * Binds a notification row layout. inflate builds R.layout.row_notification and passes the root to
 * bind, which looks up five children in a fixed order and stores them, with the root, in final
 * fields. A missing child ends bind with a NullPointerException naming that id, so an instance
 * always holds all five views.
 */
package com.brivirel.exomile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivirel.exomile.R;

public final class RowNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final ImageView deleteNotification;

  @NonNull
  public final TextView notificationBody;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final ImageView shopImage;

  private RowNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateTime,
      @NonNull ImageView deleteNotification, @NonNull TextView notificationBody,
      @NonNull TextView notificationTitle, @NonNull ImageView shopImage) {
    this.rootView = rootView;
    this.dateTime = dateTime;
    this.deleteNotification = deleteNotification;
    this.notificationBody = notificationBody;
    this.notificationTitle = notificationTitle;
    this.shopImage = shopImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the row's root gets no layout params from a container. The three-argument
   * overload with a parent lets the inflater build params from that parent.
   */
  @NonNull
  public static RowNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the row's own top view rather than parent. The
    // optional attach happens right after and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNotificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.delete_notification;
      ImageView deleteNotification = ViewBindings.findChildViewById(rootView, id);
      if (deleteNotification == null) {
        break missingId;
      }

      id = R.id.notification_body;
      TextView notificationBody = ViewBindings.findChildViewById(rootView, id);
      if (notificationBody == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      // Checked last, so if both date_time and shop_image are absent, the message names only
      // date_time.
      id = R.id.shop_image;
      ImageView shopImage = ViewBindings.findChildViewById(rootView, id);
      if (shopImage == null) {
        break missingId;
      }

      // The cast requires the row's top view to be a ConstraintLayout. It throws
      // ClassCastException otherwise, and only after all five lookups have passed.
      return new RowNotificationBinding((ConstraintLayout) rootView, dateTime, deleteNotification,
          notificationBody, notificationTitle, shopImage);
    }
    // Resolves to "package:type/entry", for example "com.brivirel.exomile:id/shop_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
