package com.brivirel.exomile.retrofit.data

import com.brivirel.exomile.utils.Resource
import retrofit2.Response

/**
 * Turns a Retrofit call into a Resource: SUCCESS with the body, ERROR on an unsuccessful response
 * or an exception.
 */
abstract class BaseDataSource {

    protected suspend fun <T> getResult(call: suspend () -> Response<T>): Resource<T> {
        return try {
            val response = call()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                Resource.success(body)
            } else {
                Resource.error("${response.code()} ${response.message()}")
            }
        } catch (e: Exception) {
            Resource.error(e.message ?: e.toString())
        }
    }
}
