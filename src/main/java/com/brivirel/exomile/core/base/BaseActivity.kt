/*
 * Lets an activity reach the app's single component through its Application and makes its view
 * models with that component's factory.
 */
package com.brivirel.exomile.core.base

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.brivirel.exomile.core.ExomileApplication
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Gives an activity the app's component and makes its view models through it.
 */
abstract class BaseActivity : AppCompatActivity(), GeneratedComponentManagerHolder {

    /**
     * Casts the Application, so the activity must run under ExomileApplication or this throws
     * ClassCastException.
     */
    override fun componentManager(): GeneratedComponentManager<*> = application as ExomileApplication

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    protected open fun inject() {}

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        (application as ExomileApplication).generatedComponent().viewModelFactory
}
