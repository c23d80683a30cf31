/*
 * Base activity for MainNavigationActivity that injects its fields once a Context is available.
 * The constructor registers a listener whose callback runs inject(). inject() casts this to
 * GeneratedComponentManagerHolder and passes it to the component's injectMainNavigationActivity.
 */
package com.brivirel.exomile.ui.nav;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.brivirel.exomile.core.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MainNavigationActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_MainNavigationActivity() {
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
    // The flag makes repeat calls no-ops, so only the first inject() reaches the component.
    if (!injected) {
      injected = true;
      ((MainNavigationActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectMainNavigationActivity(UnsafeCasts.<MainNavigationActivity>unsafeCast(this));
    }
  }
}
