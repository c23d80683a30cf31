/*
 * Builds MainViewModel instances. Each get() pulls a MainDataSource from the stored provider and
 * passes it to newInstance, which always constructs a new view model.
 */
package com.brivirel.exomile.ui.nav;

import com.brivirel.exomile.retrofit.data.MainDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<MainDataSource> mainDataSourceProvider;

  public MainViewModel_Factory(Provider<MainDataSource> mainDataSourceProvider) {
    this.mainDataSourceProvider = mainDataSourceProvider;
  }

  @Override
  public MainViewModel get() {
    return newInstance(mainDataSourceProvider.get());
  }

  public static MainViewModel_Factory create(Provider<MainDataSource> mainDataSourceProvider) {
    return new MainViewModel_Factory(mainDataSourceProvider);
  }

  /**
   * Static entry for callers that already hold a MainDataSource; the provider is not involved.
   */
  public static MainViewModel newInstance(MainDataSource mainDataSource) {
    return new MainViewModel(mainDataSource);
  }
}
