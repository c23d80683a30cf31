/*
 * Supplies the FirebaseAuth returned by FirebaseModule.INSTANCE.provideFirebaseAuthInstance().
 * get() delegates to the static method, which rejects a null result through
 * checkNotNullFromProvides.
 */
package com.brivirel.exomile.retrofit.di;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_ProvideFirebaseAuthInstanceFactory implements Factory<FirebaseAuth> {
  @Override
  public FirebaseAuth get() {
    return provideFirebaseAuthInstance();
  }

  public static FirebaseModule_ProvideFirebaseAuthInstanceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseAuth provideFirebaseAuthInstance() {
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.provideFirebaseAuthInstance());
  }

  /**
   * The holder class is initialized on the first call to create(), so class loading builds the
   * single factory instance lazily.
   */
  private static final class InstanceHolder {
    private static final FirebaseModule_ProvideFirebaseAuthInstanceFactory INSTANCE = new FirebaseModule_ProvideFirebaseAuthInstanceFactory();
  }
}
