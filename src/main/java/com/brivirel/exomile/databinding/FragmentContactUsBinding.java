/*
 * Wraps the contact-us layout. Both inflate overloads pass the inflated root to bind, which looks
 * up the two LinearLayout children by id and stores them, with the root, in final fields. A
 * missing child stops bind with a NullPointerException that names that id, so any instance holds
 * both views.
 */
package com.brivirel.exomile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivirel.exomile.R;

public final class FragmentContactUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout call;

  @NonNull
  public final LinearLayout sms;

  private FragmentContactUsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout call,
      @NonNull LinearLayout sms) {
    this.rootView = rootView;
    this.call = call;
    this.sms = sms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching afterwards keeps root as the layout's own top view. With true
    // the inflater would return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.call;
      LinearLayout call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.sms;
      LinearLayout sms = ViewBindings.findChildViewById(rootView, id);
      if (sms == null) {
        break missingId;
      }

      return new FragmentContactUsBinding((ConstraintLayout) rootView, call, sms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This code raises the exception itself, so any absent child surfaces as one exception type
    // carrying that child's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
