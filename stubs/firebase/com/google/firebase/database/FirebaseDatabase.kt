// Stand-in for the Firebase Realtime Database, which no registry here serves: only the
// getInstance() that FirebaseModule calls. The app keeps its data at its own backend.
package com.google.firebase.database

class FirebaseDatabase private constructor() {
    companion object {
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance(): FirebaseDatabase = instance
    }
}
