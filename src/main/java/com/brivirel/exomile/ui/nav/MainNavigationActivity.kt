/*
 * Hosts the driver's main screen: a toolbar and navigation drawer wired to a NavController, a
 * driver header, and a status button backed by MainViewModel requests. While the activity is
 * resumed, a Handler loop sends the current location once per delay period, and a receiver for the
 * "Push" action recreates the screen. Driver status travels as the string codes "0", "1" and "2".
 * A code is read from the server by fetchStatus, changed in a dialog, and sent by updateStatus,
 * which then fetches it again. The location permission is checked in setUp, and the foreground
 * LocationService is started from there and again on every pause.
 */
package com.brivirel.exomile.ui.nav

import android.Manifest
import android.app.ActivityManager
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.lifecycle.MutableLiveData
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.brivirel.exomile.R
import com.brivirel.exomile.databinding.ActivityMainNavigationBinding
import com.brivirel.exomile.services.LocationService
import com.brivirel.exomile.ui.splash.SplashActivity
import com.brivirel.exomile.utils.AppConstants
import com.brivirel.exomile.utils.Resource
import dagger.hilt.android.AndroidEntryPoint
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale

@AndroidEntryPoint
class MainNavigationActivity : Hilt_MainNavigationActivity() {

    private lateinit var binding: ActivityMainNavigationBinding
    private lateinit var appBarConfiguration: AppBarConfiguration
    private val viewModel: MainViewModel by viewModels()
    /**
     * Holds the current status code. The status dialog and setStatus() only handle "0", "1" and
     * "2"; any other value leaves the radio buttons and the status label as they are.
     */
    var status: String = "0"
    /**
     * Identifies the location permission request made in setUp.
     */
    private val REQUEST_CODE = 101

    lateinit var mServiceIntent: Intent
    var runnable: Runnable? = null
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so each
     * posted runnable runs on the main thread.
     */
    var handler: Handler = Handler()
    /**
     * Time between location posts in milliseconds; 60000 is one minute.
     */
    var delay: Int = 60000
    var mLocationService = LocationService()

    /**
     * The binding must be inflated and set as content before setUp, because setUp looks up the nav
     * host fragment and the toolbar through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUp()
        onClick()
        setDriverData()

    }

    /**
     * The first location post happens one full delay after resuming, not at once. The receiver
     * registered here is unregistered in onPause, so registrations stay paired.
     */
    override fun onResume() {

        // reschedules itself every `delay` ms and sends the current location each time
        runnable = Runnable {
            // The next run is posted before updateLocation. This keeps the loop going even when
            // updateLocation returns early for lack of a location.
            handler.postDelayed(runnable!!, delay.toLong())
            updateLocation()
        }.also { handler.postDelayed(it, delay.toLong()) }
        registerReceiver(broadcastReceiver, IntentFilter("Push"))
        super.onResume()
    }

    /**
     * At one of the four top-level destinations, navigateUp opens the drawer; elsewhere it pops
     * back. If it returns false, the call falls through to the default handling.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController =
            findNavController(R.id.nav_host_fragment_content_main_navigation)
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }


    private fun setUp() {
        binding.appBarMainNavigation.toolbar.also { setSupportActionBar(it) }
        val navController =
            findNavController(R.id.nav_host_fragment_content_main_navigation)
        // The destinations in this set show the drawer icon instead of an up arrow. The fallback
        // listener returns false, so onSupportNavigateUp can fall through to super.
        appBarConfiguration = AppBarConfiguration.Builder(
            setOf(
                R.id.nav_home, R.id.nav_previous_orders,
                R.id.nav_notifications, R.id.nav_contact_us
            )
        ).setOpenableLayout(binding.drawerLayout)
            .setFallbackOnNavigateUpListener(AppBarConfiguration.OnNavigateUpListener { false })
            .build()
        // Destinations not listed here leave the previous toolbar title in place. Home clears the
        // title.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.nav_contact_us ->{
                    binding.appBarMainNavigation.toolbarTitle.setText(resources.getString(R.string.contact_us))
                }
                R.id.nav_home ->{
                    binding.appBarMainNavigation.toolbarTitle.setText("")
                }
                R.id.nav_notifications ->{
                    binding.appBarMainNavigation.toolbarTitle.setText(resources.getString(R.string.notifications))
                }
                R.id.nav_previous_orders ->{
                    binding.appBarMainNavigation.toolbarTitle.setText(resources.getString(R.string.previous_orders))
                }
            }

        }
        // This needs the support action bar, which is set at the start of setUp.
        setupActionBarWithNavController(navController, appBarConfiguration)
        binding.navView.setupWithNavController(navController)


        // check permission granted or not
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            // if not then request permission
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_CODE)
        } else {
            // The request is made only when both fine and coarse are denied, and it asks for fine
            // only. With either permission granted, the service is started at once.
            startLocationService()
        }

    }

    /**
     * Starts the service before leaving the foreground; this does nothing if a foreground instance
     * is found. Removing the runnable stops location posts while paused. The runnable!! call
     * relies on onResume having set runnable first.
     */
    override fun onPause() {
        startLocationService()
        unregisterReceiver(broadcastReceiver)
        handler.removeCallbacks(runnable!!)
        super.onPause()
    }

    private fun onClick() {
        binding.logout.setOnClickListener {
            showLogoutMessage()
        }

        binding.status.setOnClickListener {
            changeStatusDialog()
        }
    }

    /**
     * Fills the drawer header's first view from AppConstants.driver, then starts the status fetch
     * that sets the status button.
     */
    private fun setDriverData() {
        val headerView = binding.navView.getHeaderView(0)
        val driverName = headerView.findViewById(R.id.driver_name) as TextView
        val validTill = headerView.findViewById(R.id.valid_till) as TextView
        val driverImage = headerView.findViewById(R.id.driver_image) as CircleImageView

        driverName.setText(AppConstants.driver.name)
        // Joins the string resource, a space and the stored date, giving for example "Valid till"
        // followed by a space and the value.
        validTill.text = resources.getString(R.string.valid_till)+" "+AppConstants.driver.valid_till

        // The driver's image path is appended to a fixed base address before Glide loads it into
        // the round image view.
        Glide.with(this).load(
            "https://backend.example/api/" + AppConstants.driver.image
        ).into(driverImage)

        fetchStatus()
    }



    private fun updateLocation() {
        // With no fix yet there is no position to send.
        if (AppConstants.currentLocation == null) return
        // A new LiveData is put in place before each request and observed right after, so this
        // observer is attached to the object for this call. Each run adds one observer bound to
        // the activity's lifecycle.
        viewModel.updateLocationStatus = MutableLiveData()
        // Latitude and longitude are sent as decimal strings read from the shared current
        // location. Only SUCCESS is logged; other results are ignored.
        viewModel.updateLocation("5",AppConstants.driver.id,
        AppConstants.currentLocation!!.latitude.toString(),AppConstants.currentLocation!!.longitude.toString())
        viewModel.updateLocationStatus.observe(this) {
            when(it.status){
                Resource.Status.SUCCESS -> {
                    Log.d("Location","Success")
                }
                else -> {}
            }
        }
    }

    private fun fetchStatus() {
        // Same pattern as updateLocation. On success the server's code replaces status and the
        // label is redrawn, which needs data to be non-null.
        viewModel.driverStatus = MutableLiveData()
        viewModel.getStatus("8",AppConstants.driver.id)

        viewModel.driverStatus.observe(this) {
            when(it.status) {
                Resource.Status.SUCCESS ->{
                    status = it.data!!.status
                    setStatus()
                }
                else ->{}
            }
        }
    }


    /**
     * Confirming clears every entry in the app's shared preferences file, then opens
     * SplashActivity. Calling finish() keeps Back from returning to this screen.
     */
    private fun showLogoutMessage() {
        val msgDialog = AlertDialog.Builder(this)
        msgDialog.setTitle(resources.getString(R.string.log_out))
        msgDialog.setMessage(R.string.logout_description)
        msgDialog.setPositiveButton(
            getString(R.string.yes)
        ) { _, _ ->
            val preferences =
                getSharedPreferences(AppConstants.SHARED_PREF_KEY, MODE_PRIVATE)
            preferences.edit().clear().apply()
            val splashIntent = Intent(
                this@MainNavigationActivity,
                SplashActivity::class.java
            )
            startActivity(splashIntent)
            finish()
        }
        msgDialog.setNegativeButton(resources.getString(R.string.cancel)) { dialogInterface: DialogInterface, _: Int ->
            dialogInterface.dismiss()
        }
        msgDialog.show()
    }

    /**
     * The dialog cannot be cancelled, so only the close icon or Done dismisses it. The transparent
     * window background lets the layout's own shape show.
     */
    private fun changeStatusDialog() {
        val alertView =
            LayoutInflater.from(this).inflate(R.layout.dialog_status, null)
        val alertDialog = AlertDialog.Builder(this)
            .setView(alertView)
            .show()
        alertDialog.show()
        alertDialog.setCancelable(false)
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val close = alertView.findViewById<ImageView>(R.id.close)
        val done = alertView.findViewById<MaterialButton>(R.id.done)
        val available = alertView.findViewById<RadioButton>(R.id.available)
        val onHold = alertView.findViewById<RadioButton>(R.id.on_hold)
        val busy = alertView.findViewById<RadioButton>(R.id.busy)

        // Preselects the radio button that matches the current code.
        when(status) {
            "0" -> {
                available.isChecked = true
                onHold.isChecked = false
                busy.isChecked = false
            }
            "1" -> {
                available.isChecked = false
                onHold.isChecked = true
                busy.isChecked = false
            }
            "2" -> {
                available.isChecked = false
                onHold.isChecked = false
                busy.isChecked = true
            }
        }

        close.setOnClickListener {
            alertDialog.dismiss()
        }


        // The first checked button sets the code, checked from top to bottom. If none is checked,
        // status keeps its old value, and updateStatus still sends it.
        done.setOnClickListener {
            when {
                available.isChecked -> {
                    status = "0"
                }
                onHold.isChecked -> {
                    status = "1"
                }
                busy.isChecked -> {
                    status = "2"
                }
            }
            updateStatus()
            alertDialog.dismiss()
        }
    }

    /**
     * Sets the status that updateStatus sends next. The property's own setter has the JVM name
     * setStatus.
     */
    @JvmName("setStatusToSend")
    fun setStatus(status: String) {
        this.status = status
    }

    /**
     * Redraws the status button from status: "0" gives available in green, "1" on hold in blue,
     * and "2" busy in red.
     */
    private fun setStatus() {
        when(status) {
            "0" -> {
                binding.status.setText(resources.getString(R.string.available))
                binding.status.setTextColor(resources.getColor(R.color.green))
            }
            "1" -> {
                binding.status.setText(resources.getString(R.string.on_hold))
                binding.status.setTextColor(resources.getColor(R.color.blue))
            }
            "2" -> {
                binding.status.setText(resources.getString(R.string.busy))
                binding.status.setTextColor(resources.getColor(R.color.red))
            }
        }
    }

    /**
     * Shows progress before the request. On success the code is fetched again, so the label shows
     * the server's value. On error a toast appears; status keeps the chosen code while the label
     * still shows the last fetched one.
     */
    fun updateStatus() {
        binding.progressBar.visibility = View.VISIBLE
        viewModel.updateDriverStatus = MutableLiveData()
        viewModel.updateStatus("7",AppConstants.driver.id,status)

        viewModel.updateDriverStatus.observe(this) {
            when(it.status) {
                Resource.Status.LOADING -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
                Resource.Status.SUCCESS -> {
                    binding.progressBar.visibility = View.GONE
                    fetchStatus()
                }
                Resource.Status.ERROR -> {
                    binding.progressBar.visibility = View.GONE
                    Toast.makeText(this, resources.getString(R.string.try_again),Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }
        }
    }


    /**
     * A one-button message dialog whose button only dismisses it.
     */
    fun showResponseMessage(title: String, msg: String) {
        val msgDialog = AlertDialog.Builder(this)
        msgDialog.setTitle(title)
        msgDialog.setMessage(msg)
        msgDialog.setPositiveButton(resources.getString(R.string.okay)
        ) { dialogInterface: DialogInterface, _: Int ->
            dialogInterface.dismiss()
        }
        msgDialog.show()
    }


    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
     * call permission is used.
     */
    fun callNum(phone: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phone")
        startActivity(intent)
    }


    fun openGoogleMaps(latitude: String, longitude: String) {
        // Locale.ENGLISH keeps "." as the decimal separator, and %f prints six decimals, so
        // "24.7136" becomes 24.713600. toFloat throws NumberFormatException on text that is not a
        // number.
        val uri = String.format(Locale.ENGLISH, "http://maps.google.com/maps?q=loc:%f,%f", latitude.toFloat(), longitude.toFloat())
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        startActivity(intent)
    }

    /**
     * recreate() runs the full teardown and onCreate again, which repeats setup, the header fill
     * and the status fetch.
     */
    var broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
           recreate()
        }
    }

    fun openWhatsApp(phone: String) {
        // The phone number is placed into the query without encoding.
        val url = "https://api.whatsapp.com/send?phone=$phone"
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        startActivity(i)
    }


    fun startLocationService() {

        // The start action is sent only when no foreground instance is found.
        if (!isLocationServiceRunning()) {
            val intent = Intent(applicationContext, LocationService::class.java)
            intent.action = AppConstants.ACTION_START_LOCATION_SERVICE
            startService(intent)
        }
    }



    /**
     * Stopping also goes through startService; the stop action tells the service what to do, and
     * it is sent only when a foreground instance is found.
     */
    fun stopLocationService() {
        if (isLocationServiceRunning()) {
            val intent = Intent(applicationContext, LocationService::class.java)
            intent.action = AppConstants.ACTION_STOP_LOCATION_SERVICE
            startService(intent)
        }
    }

    /**
     * Only a LocationService running in the foreground counts. A background instance reports
     * false, so startLocationService would send it another start intent.
     */
    private fun isLocationServiceRunning(): Boolean {
        // On newer Android versions getRunningServices returns only the calling app's own
        // services, which is enough for this check.
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (LocationService::class.java.name == service.service.className) {
                if (service.foreground) {
                    return true
                }
            }
        }
        return false
    }


}
