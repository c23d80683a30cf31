package com.brivirel.exomile.core

import android.app.Application
import com.google.firebase.FirebaseApp
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Creates the app's component once and the default FirebaseApp from the Firebase settings in the
 * resources.
 */
class ExomileApplication : Application(), GeneratedComponentManager<AppComponent> {

    private val component by lazy { AppComponent() }

    override fun generatedComponent(): AppComponent = component

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
    }
}
