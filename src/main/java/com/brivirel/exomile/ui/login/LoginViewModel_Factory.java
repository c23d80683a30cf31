/*
 * Builds LoginViewModel instances. get() resolves an AuthenticationDataSource from the stored
 * provider and passes it to newInstance, which constructs a new view model, so each get() yields a
 * separate LoginViewModel.
 */
package com.brivirel.exomile.ui.login;

import com.brivirel.exomile.retrofit.data.AuthenticationDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<AuthenticationDataSource> authenticationDataSourceProvider;

  public LoginViewModel_Factory(
      Provider<AuthenticationDataSource> authenticationDataSourceProvider) {
    this.authenticationDataSourceProvider = authenticationDataSourceProvider;
  }

  @Override
  public LoginViewModel get() {
    return newInstance(authenticationDataSourceProvider.get());
  }

  /**
   * Wraps the provider without calling it; the data source is resolved on each get().
   */
  public static LoginViewModel_Factory create(
      Provider<AuthenticationDataSource> authenticationDataSourceProvider) {
    return new LoginViewModel_Factory(authenticationDataSourceProvider);
  }

  public static LoginViewModel newInstance(AuthenticationDataSource authenticationDataSource) {
    return new LoginViewModel(authenticationDataSource);
  }
}
