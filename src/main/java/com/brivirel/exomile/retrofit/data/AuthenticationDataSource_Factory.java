/*
 * Builds AuthenticationDataSource objects for Dagger. Each get() asks the stored provider for a
 * NetworkService and hands it to newInstance, which constructs a new data source. Every call
 * therefore yields a separate AuthenticationDataSource, while the NetworkService is whatever the
 * provider returns.
 */
package com.brivirel.exomile.retrofit.data;

import com.brivirel.exomile.retrofit.services.NetworkService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationDataSource_Factory implements Factory<AuthenticationDataSource> {
  private final Provider<NetworkService> networkServiceProvider;

  public AuthenticationDataSource_Factory(Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public AuthenticationDataSource get() {
    return newInstance(networkServiceProvider.get());
  }

  public static AuthenticationDataSource_Factory create(
      Provider<NetworkService> networkServiceProvider) {
    return new AuthenticationDataSource_Factory(networkServiceProvider);
  }

  /**
   * Static entry for callers that already hold a NetworkService; the provider is not consulted.
   */
  public static AuthenticationDataSource newInstance(NetworkService networkService) {
    return new AuthenticationDataSource(networkService);
  }
}
