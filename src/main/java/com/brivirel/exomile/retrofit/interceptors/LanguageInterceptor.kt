/*
 * Adds a lang header carrying AppConstants.lang to every outgoing request.
 */
package com.brivirel.exomile.retrofit.interceptors

import com.brivirel.exomile.utils.AppConstants
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the app's language with every request.
 */
class LanguageInterceptor @Inject constructor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // AppConstants.lang is read on each call, so a change applies to the next request; header
        // replaces any lang header already set.
        return chain.proceed(chain.request().newBuilder().header("lang", AppConstants.lang).build())
    }
}
