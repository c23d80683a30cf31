package com.brivirel.exomile.retrofit.di

import com.brivirel.exomile.retrofit.interceptors.LanguageInterceptor
import com.brivirel.exomile.retrofit.services.NetworkService
import com.brivirel.exomile.utils.AppConstants
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object AppModule {

    @Singleton
    @Provides
    fun getLanguageHeaderOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder().addInterceptor(LanguageInterceptor()).build()
    }

    /**
     * The system property exomile.baseUrl points the app at another backend, such as the stand-in
     * on this machine; without it the app talks to AppConstants.BaseUrl.
     */
    @Singleton
    @Provides
    fun getNetworkService(client: OkHttpClient): NetworkService {
        return Retrofit.Builder()
            .baseUrl(System.getProperty("exomile.baseUrl", AppConstants.BaseUrl))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(NetworkService::class.java)
    }
}
