package com.brivirel.exomile.ui.nav;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers MainViewModel in the ViewModel map under its class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.brivirel.exomile.ui.nav.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned string must match the map key above exactly.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.brivirel.exomile.ui.nav.MainViewModel";
    }
  }
}
