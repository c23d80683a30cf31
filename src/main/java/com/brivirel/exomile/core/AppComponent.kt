/*
 * Builds one NetworkService on first use and hands it to the data sources behind the login and
 * main view models. viewModelFactory answers a view model request by looking up the requested
 * class name among the map's keys and asking that provider for an instance. BaseActivity and
 * BaseFragment use it as their default factory.
 */
package com.brivirel.exomile.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brivirel.exomile.retrofit.data.AuthenticationDataSource_Factory
import com.brivirel.exomile.retrofit.data.MainDataSource_Factory
import com.brivirel.exomile.retrofit.di.AppModule
import com.brivirel.exomile.retrofit.di.AppModule_GetLanguageHeaderOkHttpClientFactory
import com.brivirel.exomile.ui.login.LoginActivity
import com.brivirel.exomile.ui.login.LoginActivity_GeneratedInjector
import com.brivirel.exomile.ui.login.LoginViewModel_Factory
import com.brivirel.exomile.ui.login.LoginViewModel_HiltModules
import com.brivirel.exomile.ui.nav.MainNavigationActivity
import com.brivirel.exomile.ui.nav.MainNavigationActivity_GeneratedInjector
import com.brivirel.exomile.ui.nav.MainViewModel_Factory
import com.brivirel.exomile.ui.nav.MainViewModel_HiltModules
import javax.inject.Provider

/**
 * The app's singleton component: one NetworkService, and the view models made by their factories
 * under the keys of their HiltModules.
 */
class AppComponent : LoginActivity_GeneratedInjector, MainNavigationActivity_GeneratedInjector {

    /**
     * By lazy runs in synchronized mode by default, so the OkHttp client and the Retrofit service
     * are built only once even if two threads ask at the same moment.
     */
    private val networkService by lazy {
        AppModule.getNetworkService(
            AppModule_GetLanguageHeaderOkHttpClientFactory.getLanguageHeaderOkHttpClient()
        )
    }

    /**
     * The lambdas read networkService only when a data source is made, so building this map does
     * no network setup.
     */
    private val viewModelProviders: Map<String, Provider<out ViewModel>> = mapOf(
        LoginViewModel_HiltModules.KeyModule.provide() to
                LoginViewModel_Factory.create(AuthenticationDataSource_Factory.create { networkService }),
        MainViewModel_HiltModules.KeyModule.provide() to
                MainViewModel_Factory.create(MainDataSource_Factory.create { networkService })
    )

    val viewModelFactory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The key must equal Class.name, or getValue throws NoSuchElementException; cast
            // throws ClassCastException if the provider yields an instance of another type.
            return modelClass.cast(viewModelProviders.getValue(modelClass.name).get())!!
        }
    }

    // Neither activity has injected fields: their view models come from viewModelFactory.
    override fun injectLoginActivity(loginActivity: LoginActivity) {}

    override fun injectMainNavigationActivity(mainNavigationActivity: MainNavigationActivity) {}
}
