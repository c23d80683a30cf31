/*
 * Signs a driver in through the login call and wraps the reply as a Resource.
 */
package com.brivirel.exomile.retrofit.data

import com.brivirel.exomile.retrofit.models.auth.Driver
import com.brivirel.exomile.retrofit.services.NetworkService
import com.brivirel.exomile.utils.Resource
import javax.inject.Inject

class AuthenticationDataSource @Inject constructor(private val networkService: NetworkService) :
    BaseDataSource() {

    suspend fun login(
        flag: String, username: String, password: String, token: String, tokenType: String
    ): Resource<Driver> {
        // Never throws for a failed request: getResult turns an exception or unsuccessful reply
        // into an error Resource.
        return getResult { networkService.login(flag, username, password, token, tokenType) }
    }
}
