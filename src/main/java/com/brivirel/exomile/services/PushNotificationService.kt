package com.brivirel.exomile.services

import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Turns an arriving message into the "Push" broadcast on which MainNavigationActivity refreshes.
 */
class PushNotificationService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        sendBroadcast(Intent("Push"))
    }
}
