package com.brivirel.exomile.utils

import android.app.Activity
import java.util.Locale

object LocaleHelper {

    /**
     * Makes lang the locale of the whole app: the default locale and the resources of the activity
     * and of the application.
     */
    fun setAppLocale(lang: String, activity: Activity) {
        val locale = Locale(lang)
        Locale.setDefault(locale)
        for (resources in listOf(activity.resources, activity.applicationContext.resources)) {
            val config = resources.configuration
            config.setLocale(locale)
            resources.updateConfiguration(config, resources.displayMetrics)
        }
    }
}
