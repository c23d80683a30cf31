/*
 * Shows a splash screen for two seconds, then sends the user to the main navigation screen or to
 * the login screen. On creation it starts an asynchronous Firebase messaging token fetch and
 * schedules a check for saved credentials. If both a username and password are stored, it applies
 * the saved language and logs in through LoginViewModel with whatever token has arrived by then.
 * The observed login result picks the next screen.
 */
package com.brivirel.exomile.ui.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.brivirel.exomile.R
import com.brivirel.exomile.core.base.BaseActivity
import com.brivirel.exomile.databinding.ActivitySplashBinding
import com.brivirel.exomile.ui.login.LoginActivity
import com.brivirel.exomile.ui.login.LoginViewModel
import com.brivirel.exomile.ui.nav.MainNavigationActivity
import com.brivirel.exomile.utils.AppConstants
import com.brivirel.exomile.utils.LocaleHelper
import com.brivirel.exomile.utils.Resource
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SplashActivity : BaseActivity() {
    lateinit var binding: ActivitySplashBinding

    private val viewModel: LoginViewModel by viewModels()
 
    /**
     * Set only by the Firebase callback. It stays empty if the fetch fails or has not finished
     * when login runs two seconds later.
     */
    private var token = ""



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        getToken()
        setSplash()
    }


    private fun setSplash() {
        // onCreate runs on the main thread, so myLooper() returns the main looper and the callback
        // also runs there after 2000 ms.
        Handler(Looper.myLooper()!!).postDelayed({
            getUserFromSharedPreferences()
        },2000)
    }
    private fun getToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@OnCompleteListener
            }
            token = task.result
           
        })
    }
    private fun getUserFromSharedPreferences() {
        val sharedPreferences = getSharedPreferences(AppConstants.SHARED_PREF_KEY, Context.MODE_PRIVATE)
        val user = sharedPreferences.getString(AppConstants.USER_KEY,null)
        val password = sharedPreferences.getString(AppConstants.PASSWORD_KEY,null)
        if(user!=null && password!=null){
            // The !! assumes a language was saved whenever credentials were. If it is missing,
            // this throws NullPointerException.
            AppConstants.lang = sharedPreferences.getString(AppConstants.Language_KEY,null)!!
            LocaleHelper.setAppLocale(AppConstants.lang , this)
            login(user,password)
        }
        else{
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }

    }
    private fun login(userName: String, password: String) {
        viewModel.login("1", userName, password, token ,"1")
        // The observer is bound to this activity's lifecycle. Success needs non-null data, and any
        // status other than SUCCESS or ERROR leaves the screen as is.
        viewModel.loginStatus.observe(this) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    AppConstants.driver = it.data!!

                    val mainIntent = Intent(this, MainNavigationActivity::class.java)
                    startActivity(mainIntent)
                    finish()
                }
                Resource.Status.ERROR -> {
                    val intent = Intent(this, LoginActivity::class.java)
                    startActivity(intent)
                    finish()

                }
                else -> {}
            }
        }

    }

}
