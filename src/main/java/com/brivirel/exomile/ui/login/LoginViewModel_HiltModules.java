/*
 * Registers LoginViewModel with Hilt's view-model lookup. BindsModule, installed in
 * ViewModelComponent, puts the view model into a map keyed by its fully qualified class name.
 * KeyModule, installed in ActivityRetainedComponent, adds that same name to a key set.
 */
package com.brivirel.exomile.ui.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This string key must equal the string returned by KeyModule.provide; otherwise the key set
     * and the map name different entries.
     */
    @Binds
    @IntoMap
    @StringKey("com.brivirel.exomile.ui.login.LoginViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.brivirel.exomile.ui.login.LoginViewModel";
    }
  }
}
