/*
 * Ties the views of the login layout to typed fields. inflate builds the layout and hands its root
 * to bind, which looks up each required child by id in a fixed order. It builds the binding only
 * when all six are found; otherwise it throws a NullPointerException naming the first absent id,
 * so a caller never gets a half-filled binding.
 */
package com.brivirel.exomile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brivirel.exomile.R;

/**
 * Holds the views of activity_login. Every field is non-null because bind either finds them all or
 * throws.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to ConstraintLayout, so a root of another
   * type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final ImageView passVisibility;

  @NonNull
  public final EditText passwordEdt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton signInBtn;

  @NonNull
  public final EditText usernameEdt;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView forgotPassword, @NonNull ImageView passVisibility,
      @NonNull EditText passwordEdt, @NonNull ProgressBar progressBar,
      @NonNull MaterialButton signInBtn, @NonNull EditText usernameEdt) {
    this.rootView = rootView;
    this.forgotPassword = forgotPassword;
    this.passVisibility = passVisibility;
    this.passwordEdt = passwordEdt;
    this.progressBar = progressBar;
    this.signInBtn = signInBtn;
    this.usernameEdt = usernameEdt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off and adds the root itself, so bind always gets the inflated
    // layout and not the parent. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it still holds the one that failed. For
    // example, with password_edt absent, forgot_password and pass_visibility pass and the message
    // names password_edt.
    missingId: {
      id = R.id.forgot_password;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.pass_visibility;
      ImageView passVisibility = ViewBindings.findChildViewById(rootView, id);
      if (passVisibility == null) {
        break missingId;
      }

      id = R.id.password_edt;
      EditText passwordEdt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdt == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sign_in_btn;
      MaterialButton signInBtn = ViewBindings.findChildViewById(rootView, id);
      if (signInBtn == null) {
        break missingId;
      }

      id = R.id.username_edt;
      EditText usernameEdt = ViewBindings.findChildViewById(rootView, id);
      if (usernameEdt == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null.
      return new ActivityLoginBinding((ConstraintLayout) rootView, forgotPassword, passVisibility,
          passwordEdt, progressBar, signInBtn, usernameEdt);
    }
    // getResourceName gives the full package:type/entry name of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
