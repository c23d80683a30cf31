/*
 * Dagger module that gives injected classes the default Firebase Realtime Database and Firebase
 * Auth objects, each scoped as a singleton so all users share one instance.
 */
package com.brivirel.exomile.retrofit.di

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object FirebaseModule {




    @Singleton
    @Provides
    fun provideFirebaseDatabaseInstance(): FirebaseDatabase {
        return FirebaseDatabase.getInstance()
    }



    @Singleton
    @Provides
    fun provideFirebaseAuthInstance(): FirebaseAuth {
        return FirebaseAuth.getInstance()
    }




}
