/*
 * Supplies the FirebaseDatabase from FirebaseModule.INSTANCE.provideFirebaseDatabaseInstance().
 * Each get() calls that module method again and caches nothing here, so whether callers share one
 * database object depends on the module method.
 */
package com.brivirel.exomile.retrofit.di;

import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_ProvideFirebaseDatabaseInstanceFactory implements Factory<FirebaseDatabase> {
  @Override
  public FirebaseDatabase get() {
    return provideFirebaseDatabaseInstance();
  }

  public static FirebaseModule_ProvideFirebaseDatabaseInstanceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws if the module returns null, so consumers never receive a null database.
   */
  public static FirebaseDatabase provideFirebaseDatabaseInstance() {
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.provideFirebaseDatabaseInstance());
  }

  private static final class InstanceHolder {
    private static final FirebaseModule_ProvideFirebaseDatabaseInstanceFactory INSTANCE = new FirebaseModule_ProvideFirebaseDatabaseInstanceFactory();
  }
}
