// Stand-in for Firebase Authentication, which no registry here serves: only the getInstance() that
// FirebaseModule calls. The app signs drivers in at its own backend, not through Firebase.
package com.google.firebase.auth

class FirebaseAuth private constructor() {
    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
