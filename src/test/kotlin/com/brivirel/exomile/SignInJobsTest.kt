/*
 * Robolectric tests of the sign-in path: the splash screen's two-second delay, automatic sign-in
 * from a stored login and language, the login form's checks and error toasts, the password
 * visibility toggle and the forgot-password dialog. A stored login is set up with storeLogin
 * before launch. Each expected screen change is then checked with follow after the simulated time
 * has been advanced.
 */
package com.brivirel.exomile

import android.app.AlertDialog
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.brivirel.exomile.core.ExomileApplication
import com.brivirel.exomile.ui.login.LoginActivity
import com.brivirel.exomile.ui.nav.MainNavigationActivity
import com.brivirel.exomile.ui.splash.SplashActivity
import com.brivirel.exomile.utils.AppConstants
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignInJobsTest : JobSupport() {

    private fun signIn(login: LoginActivity, user: String, password: String) {
        login.findViewById<EditText>(R.id.username_edt).setText(user)
        login.findViewById<EditText>(R.id.password_edt).setText(password)
        login.findViewById<View>(R.id.sign_in_btn).performClick()
    }

    @Test
    fun startWithoutStoredLoginOpensLoginAfterTwoSeconds() {
        assertTrue(app is ExomileApplication)
        // The launcher intent starts the splash as the home screen would. After one simulated
        // second nothing has started; after the second, the login screen opens and the splash
        // finishes.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        idleFor(1)
        assertNull(shadowOf(app).peekNextStartedActivity())
        idleFor(1)
        follow(LoginActivity::class.java)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun storedLoginAppliesLanguageAndSignsIn() {
        storeLogin("driver1", "pass1", "ar")
        launch(SplashActivity::class.java)
        idleFor(2)
        follow(MainNavigationActivity::class.java)
        // A stored Arabic language must switch both the default locale and the app's resource
        // configuration, and the signed-in driver's id must be set in AppConstants.
        assertEquals("ar", Locale.getDefault().language)
        assertEquals("ar", app.resources.configuration.locales[0].language)
        assertEquals("1", AppConstants.driver.id)
    }

    @Test
    fun storedLoginWithBackendErrorOpensLogin() {
        storeLogin("driver1", "pass1")
        // A failed request during automatic sign-in must fall back to the login screen rather than
        // stay on the splash.
        backend.stop()
        launch(SplashActivity::class.java)
        idleFor(2)
        follow(LoginActivity::class.java)
    }

    @Test
    fun signInStoresLoginAndOpensMainScreen() {
        val login = launch(LoginActivity::class.java)
        signIn(login, "driver2", "pass2")
        follow(MainNavigationActivity::class.java)
        val prefs = app.getSharedPreferences(AppConstants.SHARED_PREF_KEY, 0)
        // A successful sign-in stores the user name, the password and the language, which is en
        // when none was chosen.
        assertEquals("driver2", prefs.getString(AppConstants.USER_KEY, null))
        assertEquals("pass2", prefs.getString(AppConstants.PASSWORD_KEY, null))
        assertEquals("en", prefs.getString(AppConstants.Language_KEY, null))
        val driver = backend.drivers.first { it["id"] == "2" }
        // The backend record must hold the token the app sent, expected here to be empty, and a
        // type_token of 1.
        assertEquals("", driver["token"])
        assertEquals("1", driver["type_token"])
    }

    @Test
    fun signInRefusesEmptyFieldsRejectedLoginsAndBackendErrors() {
        val login = launch(LoginActivity::class.java)
        val required = login.getString(R.string.empty_field)
        // A user name of one space counts as empty. Neither empty-field case may send any request
        // to the backend.
        signIn(login, " ", "pass2")
        assertEquals(required, login.findViewById<EditText>(R.id.username_edt).error)
        signIn(login, "driver2", "")
        assertEquals(required, login.findViewById<EditText>(R.id.password_edt).error)
        assertTrue(backend.requests.isEmpty())

        val invalid = login.getString(R.string.invalid_login_info)
        // A wrong password and a stopped backend give the same invalid-login toast. The reset
        // clears the first toast, so the second wait can only be met by a new one, and no screen
        // may open.
        signIn(login, "driver2", "wrong")
        idleUntil { ShadowToast.getTextOfLatestToast() == invalid }
        ShadowToast.reset()
        backend.stop()
        signIn(login, "driver2", "pass2")
        idleUntil { ShadowToast.getTextOfLatestToast() == invalid }
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun passwordVisibilityTogglesInputTypeAndIcon() {
        val login = launch(LoginActivity::class.java)
        val password = login.findViewById<EditText>(R.id.password_edt)
        val eye = login.findViewById<ImageView>(R.id.pass_visibility)
        val hidden = eye.drawable
        eye.performClick()
        // Showing the password sets plain text, and hiding it restores the text password
        // variation.
        assertEquals(InputType.TYPE_CLASS_TEXT, password.inputType)
        // The icon is compared by instance, so each toggle must set a different drawable object.
        idleUntil { eye.drawable !== hidden }
        val shown = eye.drawable
        eye.performClick()
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, password.inputType)
        idleUntil { eye.drawable !== shown }
    }

    @Test
    fun forgotPasswordDialogClosesOnCloseAndDone() {
        val login = launch(LoginActivity::class.java)
        // The close and done buttons must each dismiss the dialog, even with a user name entered.
        // Showing and dismissing are checked right after each click, with no wait.
        for (button in listOf(R.id.close, R.id.done)) {
            login.findViewById<View>(R.id.forgot_password).performClick()
            val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            assertTrue(dialog.isShowing)
            dialog.findViewById<EditText>(R.id.username_edt).setText("driver1")
            dialog.findViewById<View>(button).performClick()
            assertFalse(dialog.isShowing)
        }
    }
}
