/*
 * Ties the views of the main navigation layout, whose root is a DrawerLayout, to typed fields, and
 * nests the binding of the included app bar. bind finds the include by id and binds it with
 * AppBarMainNavigationBinding.bind before the other lookups. A toolbar or title missing inside the
 * include therefore throws from that nested bind under its own id. Any other absent id ends bind
 * with a NullPointerException naming it.
 */
package com.brivirel.exomile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.brivirel.exomile.R;

/**
 * Holds the views of activity_main_navigation, including the binding of the included app bar.
 * Every field is non-null because bind either finds them all or throws.
 */
public final class ActivityMainNavigationBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Made from the view found under app_bar_main_navigation.
   */
  @NonNull
  public final AppBarMainNavigationBinding appBarMainNavigation;

  /**
   * The same object as rootView: bind takes the root itself as the drawer, with no lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView logout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView status;

  private ActivityMainNavigationBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarMainNavigationBinding appBarMainNavigation,
      @NonNull DrawerLayout drawerLayout, @NonNull TextView logout, @NonNull NavigationView navView,
      @NonNull ProgressBar progressBar, @NonNull TextView status) {
    this.rootView = rootView;
    this.appBarMainNavigation = appBarMainNavigation;
    this.drawerLayout = drawerLayout;
    this.logout = logout;
    this.navView = navView;
    this.progressBar = progressBar;
    this.status = status;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so the binding always wraps the inflated drawer.
    // A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainNavigationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id holds the id being looked up; after a break it names the one that was missing.
    missingId: {
      id = R.id.app_bar_main_navigation;
      View appBarMainNavigation = ViewBindings.findChildViewById(rootView, id);
      if (appBarMainNavigation == null) {
        break missingId;
      }
      // Binds the include at once, so its own missing children throw before logout and the later
      // views are looked up.
      AppBarMainNavigationBinding binding_appBarMainNavigation =
          AppBarMainNavigationBinding.bind(appBarMainNavigation);

      // No lookup and no id here, because the root is the drawer; a root of another type fails
      // this cast with a ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Reached only when every lookup found its view.
      return new ActivityMainNavigationBinding((DrawerLayout) rootView,
          binding_appBarMainNavigation, drawerLayout, logout, navView, progressBar, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
