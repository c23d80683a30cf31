package com.brivirel.exomile

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import backend.Backend
import com.brivirel.exomile.ui.nav.MainNavigationActivity
import com.brivirel.exomile.ui.splash.SplashActivity
import com.brivirel.exomile.utils.AppConstants
import com.google.firebase.FirebaseApp
import java.time.Duration
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Each test gets a fresh backend stand-in, and plays the host's part: it starts the activities that
 * the app asks for and runs the main looper while the backend answers on other threads.
 */
abstract class JobSupport {
    lateinit var backend: Backend
    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        backend = Backend.start()
        System.setProperty("exomile.baseUrl", backend.url)
        AppConstants.lang = "en"
        Locale.setDefault(Locale.ENGLISH)
    }

    @After
    fun stopBackend() {
        backend.stop()
        FirebaseApp.clearInstancesForTest()
    }

    fun idleUntil(cond: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(20)
        }
        fail("condition not met in time")
    }

    fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The controller of the activity launched last, to pause it as the host would. */
    lateinit var controller: ActivityController<*>

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().also { controller = it }.get()

    /** The next activity that the app started, as its intent. */
    fun nextStarted(): Intent {
        var next: Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity.also { next = it } != null }
        return next!!
    }

    fun <T : Activity> follow(cls: Class<T>): T {
        val next = nextStarted()
        assertEquals(cls.name, next.component!!.className)
        return launch(cls, next)
    }

    fun storeLogin(user: String, password: String, lang: String = "en") {
        app.getSharedPreferences(AppConstants.SHARED_PREF_KEY, 0).edit()
            .putString(AppConstants.USER_KEY, user).putString(AppConstants.PASSWORD_KEY, password)
            .putString(AppConstants.Language_KEY, lang).commit()
    }

    /** A driver with a stored login starts the app and reaches the main screen (auto sign-in). */
    fun mainScreen(user: String = "driver2", lang: String = "en"): MainNavigationActivity {
        storeLogin(user, "pass" + user.last(), lang)
        shadowOf(app).clearNextStartedActivities()
        launch(SplashActivity::class.java)
        idleFor(2)
        val main = follow(MainNavigationActivity::class.java)
        idleUntil { text(main, R.id.status).isNotEmpty() && backend.requests.any { "driver_status" in it } }
        return main
    }

    /** The fragment that the main screen's navigation shows now. */
    fun current(main: MainNavigationActivity): Fragment =
        main.supportFragmentManager.fragments[0].childFragmentManager.primaryNavigationFragment!!

    fun shown(activity: Activity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    fun text(activity: Activity, id: Int): String =
        activity.findViewById<TextView>(id).text.toString()
}
