/*
 * Base activity for LoginActivity that injects its fields once a Context becomes available. The
 * constructor registers a listener whose callback runs inject(). inject() casts this to the
 * component holder and asks its component to fill the LoginActivity.
 */
package com.brivirel.exomile.ui.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.brivirel.exomile.core.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LoginActivity extends BaseActivity {
  /**
   * Makes repeat calls to inject() no-ops, so only the first call reaches the component.
   */
  private boolean injected = false;

  Hilt_LoginActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((LoginActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectLoginActivity(UnsafeCasts.<LoginActivity>unsafeCast(this));
    }
  }
}
