/*
 * Lets the component fill a MainNavigationActivity's fields; Hilt_MainNavigationActivity calls it
 * at most once per activity.
 */
package com.brivirel.exomile.ui.nav;

public interface MainNavigationActivity_GeneratedInjector {
  void injectMainNavigationActivity(MainNavigationActivity mainNavigationActivity);
}
