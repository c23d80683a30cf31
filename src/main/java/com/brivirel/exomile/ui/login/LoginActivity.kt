/*
 * Runs a login screen that collects a username and password and sends them through LoginViewModel,
 * together with a Firebase messaging token requested when the screen is created. The activity
 * swaps in a fresh loginStatus LiveData, starts the call and observes the result. A successful
 * reply with a driver is stored in AppConstants, the credentials and language are written to
 * shared preferences, and MainNavigationActivity replaces this screen. The token arrives
 * asynchronously, so a login sent before the token callback runs carries the initial empty value.
 */
package com.brivirel.exomile.ui.login

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.brivirel.exomile.R
import com.brivirel.exomile.databinding.ActivityLoginBinding
import com.brivirel.exomile.ui.nav.MainNavigationActivity
import com.brivirel.exomile.utils.AppConstants
import com.brivirel.exomile.utils.Resource
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    lateinit var binding: ActivityLoginBinding
    var passwordVisible = false
    private val viewModel: LoginViewModel by viewModels()

    /**
     * Holds the last token delivered by getToken; login reads it at the moment of the click.
     */
    private var token = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Firebase is initialized before getToken asks FirebaseMessaging for its instance.
        FirebaseApp.initializeApp(applicationContext)
        getToken()

        onClick()
    }

    private fun getToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                // On failure token keeps its previous value and login still proceeds with it.
                return@addOnCompleteListener
            }
            token = task.result!!
        }
    }

    private fun onClick() {
        binding.signInBtn.setOnClickListener {
            val username = binding.usernameEdt.text.toString()
            val password = binding.passwordEdt.text.toString()
            validateData(username, password)
        }
        binding.forgotPassword.setOnClickListener {
            forgetPasswordDialog()
        }

        binding.passVisibility.setOnClickListener {
            // The flag tracks whether the text is shown plainly; each click flips the input type,
            // the flag and the icon together so they stay in step.
            if (passwordVisible) {
                binding.passwordEdt.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                passwordVisible = false
                Glide.with(this)
                    .load(R.drawable.visible)
                    .into(binding.passVisibility)
            } else {
                binding.passwordEdt.inputType = InputType.TYPE_CLASS_TEXT
                passwordVisible = true
                Glide.with(this)
                    .load(R.drawable.invisible)
                    .into(binding.passVisibility)
            }
        }
    }

    /**
     * Only the first empty field gets an error, so with both blank just the username is marked;
     * whitespace-only input counts as empty, but the untrimmed strings are what login receives.
     */
    private fun validateData(username: String, password: String) {
        if (username.trim().isEmpty()) {
            binding.usernameEdt.error = getString(R.string.empty_field)
        } else if (password.trim().isEmpty()) {
            binding.passwordEdt.error = getString(R.string.empty_field)
        } else {
            login(username, password)
        }
    }

    private fun login(username: String, password: String) {
        // A new LiveData is set before the view model call, so the coroutine posts into it and the
        // observer added below never sees the result of an earlier attempt.
        viewModel.loginStatus = MutableLiveData()
        binding.progressBar.visibility = View.VISIBLE
        viewModel.login("1", username, password, token, "1")
        viewModel.loginStatus.observe(this) {
            // The progress bar is hidden on rejection or error, but left visible on success
            // because the activity then finishes.
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // msg "0" without a driver id means the credentials were rejected
                    if (it.data!!.msg == "0" && it.data!!.id == null) {
                        binding.progressBar.visibility = View.GONE
                        Toast.makeText(this, getString(R.string.invalid_login_info), Toast.LENGTH_SHORT).show()
                    } else {
                        // AppConstants.driver is shared state that MainNavigationActivity can read
                        // after this screen is gone.
                        AppConstants.driver = it.data
                        saveUserToSharedPreferences(username, password)
                    }
                }
                Resource.Status.ERROR -> {
                    binding.progressBar.visibility = View.GONE
                    Toast.makeText(this, getString(R.string.invalid_login_info), Toast.LENGTH_SHORT).show()
                }
                Resource.Status.LOADING -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * apply writes asynchronously; finish after startActivity removes the login screen so Back
     * does not return to it.
     */
    private fun saveUserToSharedPreferences(username: String, password: String) {
        val sharedPreferences = getSharedPreferences(AppConstants.SHARED_PREF_KEY, MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString(AppConstants.USER_KEY, username)
        editor.putString(AppConstants.PASSWORD_KEY, password)
        editor.putString(AppConstants.Language_KEY, AppConstants.lang)
        editor.apply()

        val mainIntent = Intent(this, MainNavigationActivity::class.java)
        startActivity(mainIntent)
        finish()
    }

    private fun forgetPasswordDialog() {
        val alertView = LayoutInflater.from(this).inflate(R.layout.dialog_forget_password, null)
        val alertDialog = AlertDialog.Builder(this).setView(alertView).show()
        alertDialog.show()
        // Not cancelable, so Back and outside taps are ignored and only the close or done buttons
        // dismiss it.
        alertDialog.setCancelable(false)
        // A transparent window background lets the dialog layout's own background show.
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val close: ImageView = alertView.findViewById(R.id.close)
        val done: MaterialButton = alertView.findViewById(R.id.done)
        val username: EditText = alertView.findViewById(R.id.username_edt)

        close.setOnClickListener {
            alertDialog.dismiss()
        }
        // Done, like close, only dismisses the dialog.
        done.setOnClickListener {
            alertDialog.dismiss()
        }
    }
}
