/*
 * Builds MainDataSource objects for Dagger. Each get() pulls a NetworkService from the stored
 * provider and passes it to newInstance, which always constructs a new MainDataSource, so this
 * factory never reuses an instance.
 */
package com.brivirel.exomile.retrofit.data;

import com.brivirel.exomile.retrofit.services.NetworkService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainDataSource_Factory implements Factory<MainDataSource> {
  private final Provider<NetworkService> networkServiceProvider;

  public MainDataSource_Factory(Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public MainDataSource get() {
    return newInstance(networkServiceProvider.get());
  }

  /**
   * Only wraps the provider; no NetworkService is resolved until get() is called.
   */
  public static MainDataSource_Factory create(Provider<NetworkService> networkServiceProvider) {
    return new MainDataSource_Factory(networkServiceProvider);
  }

  public static MainDataSource newInstance(NetworkService networkService) {
    return new MainDataSource(networkService);
  }
}
