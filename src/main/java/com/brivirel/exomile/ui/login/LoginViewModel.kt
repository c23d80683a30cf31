/*
 * Runs the login request in viewModelScope and posts the data source's Resource<Driver> to
 * loginStatus for the activity's observer.
 */
package com.brivirel.exomile.ui.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivirel.exomile.retrofit.data.AuthenticationDataSource
import com.brivirel.exomile.retrofit.models.auth.Driver
import com.brivirel.exomile.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.launch

class LoginViewModel @Inject constructor(
    val authenticationDataSource: AuthenticationDataSource
) :
    ViewModel() {

    /**
     * Kept as var so the activity can replace it before each login attempt.
     */
    var loginStatus = MutableLiveData<Resource<Driver>>()

    fun login(flag: String, username: String, password: String, token: String, tokenType: String) {
        viewModelScope.launch {
            val response = authenticationDataSource.login(flag, username, password, token, tokenType)
            // postValue delivers the result to whichever LiveData loginStatus refers to when the
            // response arrives.
            loginStatus.postValue(response)
        }
    }
}
