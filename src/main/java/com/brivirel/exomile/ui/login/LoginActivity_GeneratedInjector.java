/*
 * Lets the component fill a LoginActivity's fields; Hilt_LoginActivity calls it at most once per
 * activity.
 */
package com.brivirel.exomile.ui.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
