/*
 * Exposes the OkHttpClient from AppModule.INSTANCE.getLanguageHeaderOkHttpClient() as a Dagger
 * Factory. Both get() and the static method route through that module call.
 */
package com.brivirel.exomile.retrofit.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class AppModule_GetLanguageHeaderOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return getLanguageHeaderOkHttpClient();
  }

  /**
   * Returns one shared factory kept in a holder class; the factory keeps no state, so a single
   * instance serves every caller.
   */
  public static AppModule_GetLanguageHeaderOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient getLanguageHeaderOkHttpClient() {
    // checkNotNullFromProvides throws if the module returns null, so consumers never receive a
    // null client.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getLanguageHeaderOkHttpClient());
  }

  private static final class InstanceHolder {
    private static final AppModule_GetLanguageHeaderOkHttpClientFactory INSTANCE = new AppModule_GetLanguageHeaderOkHttpClientFactory();
  }
}
