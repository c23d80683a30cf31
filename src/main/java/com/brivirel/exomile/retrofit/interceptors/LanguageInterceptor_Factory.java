/*
 * Creates LanguageInterceptor objects, which take no dependencies. The factory itself is one
 * shared instance from the holder, while each get() or newInstance() call builds a new
 * interceptor.
 */
package com.brivirel.exomile.retrofit.interceptors;

import dagger.internal.Factory;

public final class LanguageInterceptor_Factory implements Factory<LanguageInterceptor> {
  @Override
  public LanguageInterceptor get() {
    return newInstance();
  }

  public static LanguageInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LanguageInterceptor newInstance() {
    return new LanguageInterceptor();
  }

  private static final class InstanceHolder {
    private static final LanguageInterceptor_Factory INSTANCE = new LanguageInterceptor_Factory();
  }
}
