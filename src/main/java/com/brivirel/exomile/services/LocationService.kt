/*
 * Runs as a foreground service that listens to the GPS and network location providers and copies
 * each new fix into AppConstants, both as a Location and as latitude and longitude strings. An
 * intent with the start action posts a notification, enters the foreground and registers for
 * updates. The stop action unregisters, leaves the foreground and stops the service.
 */
package com.brivirel.exomile.services

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.IBinder
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.brivirel.exomile.R
import com.brivirel.exomile.utils.AppConstants

/**
 * Foreground service that keeps the latest fix of the GPS and network providers in AppConstants,
 * from where MainNavigationActivity sends it to the backend.
 */
class LocationService : Service(), LocationListener {

    /**
     * Id of the low-importance channel that startLocationUpdates creates; creating a channel that
     * already exists does not add a second one.
     */
    private val channelId = "location"

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Any other action, or the null intent the system delivers when it restarts a sticky
        // service, does nothing.
        when (intent?.action) {
            AppConstants.ACTION_START_LOCATION_SERVICE -> startLocationUpdates()
            AppConstants.ACTION_STOP_LOCATION_SERVICE -> stopLocationUpdates()
        }
        return START_STICKY
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(getString(R.string.app_name)).build()
        )
        val notification = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.colored_logo)
            .setContentTitle(getString(R.string.app_name))
            .build()
        startForeground(AppConstants.LOCATION_SERVICE_ID, notification)
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        // A provider that is off at start is skipped and is not registered later if it is turned
        // on. With both off, the service stays in the foreground with no updates.
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            if (locationManager.isProviderEnabled(provider)) {
                // Asks for a fix about every 5000 ms with no minimum distance, so updates keep
                // coming even when the device does not move.
                locationManager.requestLocationUpdates(provider, 5000L, 0f, this)
            }
        }
    }

    private fun stopLocationUpdates() {
        (getSystemService(LOCATION_SERVICE) as LocationManager).removeUpdates(this)
        // True also removes the notification that startForeground posted.
        stopForeground(true)
        stopSelf()
    }

    /**
     * Updates from both providers land here and overwrite each other, so AppConstants holds
     * whichever fix came last, not the more accurate one.
     */
    override fun onLocationChanged(location: Location) {
        AppConstants.currentLocation = location
        // Stored through Double.toString; for example, 52.52 becomes "52.52".
        AppConstants.latitude = location.latitude.toString()
        AppConstants.longitude = location.longitude.toString()
    }
}
