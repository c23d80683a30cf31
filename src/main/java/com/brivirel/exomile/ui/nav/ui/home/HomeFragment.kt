/*
 * Drives a driver's home screen: a map centred on the device's location, plus one of several
 * panels chosen by the status of the driver's current delivery order. On view creation, init finds
 * the map, checks that a location provider is on, fills the driver card and asks the view model
 * for the current order; onResume asks again. Each order request assigns a fresh LiveData in
 * MainViewModel, calls it, then observes that LiveData with the view lifecycle, and on success
 * setOrderProgress picks the visible panel. Driver, order and location data live in AppConstants,
 * which click handlers and onMapReady read. Location fixes are written to
 * AppConstants.currentLocation and then drawn by onMapReady through getMapAsync.
 */
package com.brivirel.exomile.ui.nav.ui.home

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData

import com.bumptech.glide.Glide
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.brivirel.exomile.R
import com.brivirel.exomile.core.base.BaseFragment
import com.brivirel.exomile.databinding.FragmentHomeBinding
import com.brivirel.exomile.ui.nav.MainNavigationActivity
import com.brivirel.exomile.ui.nav.MainViewModel
import com.brivirel.exomile.utils.AppConstants
import com.brivirel.exomile.utils.Resource

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeFragment : BaseFragment(), OnMapReadyCallback {

    /**
     * Scoped to this fragment, so the LiveData fields replaced below belong to this fragment's
     * view model instance.
     */
    private val viewModel: MainViewModel by viewModels()
    /**
     * Passed with every permission request; onRequestPermissionsResult acts only on this value.
     */
    private val REQUEST_CODE = 101
    /**
     * Assigned only in onAttach when the host is MainNavigationActivity; reading it before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mainActivity: MainNavigationActivity
    lateinit var binding: FragmentHomeBinding
    private lateinit var supportMapFragment: SupportMapFragment
    lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    private lateinit var locationRequest: LocationRequest
    /**
     * In seconds: initLocation multiplies by 1000, so 30 becomes 30000 ms for both interval and
     * fastestInterval.
     */
    val DEFAULT_UPDATE_INTERVAL = 30
    val FAST_UPDATE_INTERVAL = 30
    /**
     * Holds whichever callback setLocation or initLocation created last; updateLocation and
     * onDestroyView remove that one.
     */
    private lateinit var locationCallback: LocationCallback
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Kept for the fragment's lifetime; every method below reaches its views through it.
        binding = FragmentHomeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init needs both binding and mainActivity; onAttach has already run by now, so
        // mainActivity is set when the host is MainNavigationActivity.
        init()
        onClick()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is MainNavigationActivity) {
            mainActivity = context
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetches the order each time the fragment returns to the front, so status changes made
        // elsewhere reach the panels.
        getCurrentOrder()
    }

    /**
     * Stops the updates that the locationCallback field holds: they move this view's map.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The guard matters because locationCallback is created only after the provider check
        // passes; when the settings dialog path ran, the property is unset and reading it would
        // throw.
        if (::locationCallback.isInitialized) fusedLocationProviderClient.removeLocationUpdates(locationCallback)
    }

    private fun init() {
        // The nullable cast followed by !! throws if the layout has no child fragment with id
        // google_map.
        supportMapFragment =
            (childFragmentManager.findFragmentById(R.id.google_map) as SupportMapFragment?)!!
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(mainActivity)
        // Runs before any location request; it either shows the settings dialog or starts updates
        // through initLocation.
        checkLocationService()
        setDriverData()
        getCurrentOrder()
    }

    private fun onClick() {
        // Switches to the service-provider panel ("0") locally, with no server call; its fields
        // come from AppConstants.currentOrder as stored by the last successful getCurrentOrder.
        binding.newDeliveryRequest.setOnClickListener {
            setOrderProgress("0")

        }

        binding.callBtn.setOnClickListener {
            mainActivity.callNum(AppConstants.currentOrder.service_providerNumber)
        }

        binding.openMapBtn.setOnClickListener {
            mainActivity.openGoogleMaps(
                AppConstants.currentOrder.latitude,
                AppConstants.currentOrder.longitude
            )
        }

        binding.acceptBtn.setOnClickListener {
            acceptRejectOrder("1")
        }

        binding.rejectBtn.setOnClickListener {
            acceptRejectOrder("2")
        }

        // Sends status "3"; on success getCurrentOrder reloads the order and setOrderProgress
        // shows the panel for the status the server returns.
        binding.orderPickedBtn.setOnClickListener {
            updateOrderStatus("3")
        }

        binding.callTarget.setOnClickListener {
            mainActivity.callNum(AppConstants.currentOrder.client_number)
        }

        binding.whatsappTarget.setOnClickListener {
            mainActivity.openWhatsApp(AppConstants.currentOrder.client_number)
        }

        // Sends "5", which, unlike "3", also resets the activity status to "0" before reloading.
        binding.orderDeliveredBtn.setOnClickListener {
            updateOrderStatus("5")
        }

        // finishOrder sends the same "5" request as orderDeliveredBtn and resets the activity
        // status on success.
        binding.endOrderBtn.setOnClickListener {
            finishOrder()
        }
    }

    /**
     * Builds the driver card from AppConstants.driver, e.g. brand "Kia", model "Rio", number "123"
     * shows "Kia Rio 123"; the image path is appended to a fixed base address.
     */
    private fun setDriverData() {

        binding.driverCar.text =
            AppConstants.driver.car_brand + " " + AppConstants.driver.car_model + " " + AppConstants.driver.car_number
        binding.validTill.text =
            resources.getString(R.string.valid_till) + " " + AppConstants.driver.valid_till
        binding.driverName.text = AppConstants.driver.name
        Glide.with(this)
            .load("https://shipping.sample.example/api/" + AppConstants.driver.image).into(binding.driverPp)
    }

    private fun getCurrentOrder() {
        binding.progressBar.visibility = View.VISIBLE
        // A fresh MutableLiveData is assigned before each request, so each call attaches its
        // observer to a new object instead of stacking observers on the old one.
        viewModel.currentOrderStatus = MutableLiveData()
        viewModel.getCurrentOrder("4", AppConstants.driver.id) // status - driver id
        viewModel.currentOrderStatus.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    binding.progressBar.visibility = View.VISIBLE
                }

                Resource.Status.SUCCESS -> {
                    binding.progressBar.visibility = View.GONE
                    // A "0" msg with a null id shows the empty panel and returns early, leaving
                    // AppConstants.currentOrder unchanged.
                    if (it.data!!.msg == "0" && it.data!!.id == null) {
                        setOrderProgress("-1")
                        return@observe
                    }
                    // Stored globally before setOrderProgress, because the panel branches and
                    // click handlers read their fields from AppConstants.currentOrder.
                    AppConstants.currentOrder = it.data!!
                    // The order's own status string chooses the panel, e.g. "3" shows
                    // targetDetails with region, client and amount.
                    setOrderProgress(AppConstants.currentOrder.status)
                }

                Resource.Status.ERROR -> {
                    binding.progressBar.visibility = View.GONE
                }

                else -> {
                }
            }
        }


    }

    /**
     * Each branch from "-1" to "3" sets all six panels so exactly one is visible; "4" and any
     * unmatched string change nothing, so the previous panel stays.
     */
    private fun setOrderProgress(status: String) {
        // -1 means there is no current order
        when (status) {
            "-1" -> {
                binding.noDeliveryRequests.visibility = View.VISIBLE
                binding.newDeliveryRequest.visibility = View.GONE
                binding.serviceProviderDetails.visibility = View.GONE
                binding.arriveServiceProvider.visibility = View.GONE
                binding.targetDetails.visibility = View.GONE
                binding.endOrder.visibility = View.GONE
            }

            "0" -> {
                binding.noDeliveryRequests.visibility = View.GONE
                binding.newDeliveryRequest.visibility = View.GONE
                binding.serviceProviderDetails.visibility = View.VISIBLE
                binding.arriveServiceProvider.visibility = View.GONE
                binding.targetDetails.visibility = View.GONE
                binding.endOrder.visibility = View.GONE

                Glide.with(mainActivity)
                    .load("https://shipping.sample.example/api/" + AppConstants.currentOrder.image)
                    .into(binding.serviceProviderImg)

                binding.serviceProviderName.text =
                    AppConstants.currentOrder.service_providerName
                binding.serviceProviderPhone.text =
                    AppConstants.currentOrder.service_providerNumber

                binding.location.text = AppConstants.currentOrder.regions

                binding.targetName.text = AppConstants.currentOrder.client_name
                binding.targetPhoneNumber.text = AppConstants.currentOrder.client_number

            }

            "1" -> {
                binding.noDeliveryRequests.visibility = View.GONE
                binding.newDeliveryRequest.visibility = View.VISIBLE
                binding.serviceProviderDetails.visibility = View.GONE
                binding.arriveServiceProvider.visibility = View.GONE
                binding.targetDetails.visibility = View.GONE
                binding.endOrder.visibility = View.GONE
                // The activity status is set first and then sent by updateStatus, so "1" is what
                // gets pushed.
                mainActivity.setStatus("1")
                mainActivity.updateStatus()

            }

            "2" -> {
                binding.noDeliveryRequests.visibility = View.GONE
                binding.newDeliveryRequest.visibility = View.GONE
                binding.serviceProviderDetails.visibility = View.GONE
                binding.arriveServiceProvider.visibility = View.VISIBLE
                binding.targetDetails.visibility = View.GONE
                binding.endOrder.visibility = View.GONE
            }

            "3" -> {
                binding.noDeliveryRequests.visibility = View.GONE
                binding.newDeliveryRequest.visibility = View.GONE
                binding.serviceProviderDetails.visibility = View.GONE
                binding.arriveServiceProvider.visibility = View.GONE
                binding.targetDetails.visibility = View.VISIBLE
                binding.endOrder.visibility = View.GONE

                binding.region.text = AppConstants.currentOrder.regions
                binding.targetName2.text = AppConstants.currentOrder.client_name
                binding.targetPhoneNumber2.text = AppConstants.currentOrder.client_number

                // Amount and currency label are joined with a space, e.g. "12" becomes "12 "
                // followed by the jd string.
                binding.amountRequested.text =
                    AppConstants.currentOrder.amount + " " + resources.getString(R.string.jd)
            }

            "4" -> {
            }

        }
    }

    /**
     * Sends "3" as the first argument, then the order id, driver id and the accept/reject flag.
     */
    private fun acceptRejectOrder(status: String) {
        binding.progressBar.visibility = View.VISIBLE
        viewModel.acceptRejectStatus = MutableLiveData()
        viewModel.acceptRejectOrder(
            "3",
            AppConstants.currentOrder.id,
            AppConstants.driver.id,
            status
        ) // status 1 -> accept || 2 -> reject
        viewModel.acceptRejectStatus.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    binding.progressBar.visibility = View.VISIBLE
                }

                Resource.Status.SUCCESS -> {
                    // Accepting stays local: it hides the progress bar, sets the activity status
                    // to "2" and shows arriveServiceProvider without refetching.
                    if (status == "1") {
                        binding.progressBar.visibility = View.GONE
                        mainActivity.setStatus("2")
                        mainActivity.updateStatus()
                        setOrderProgress("2")
                    } else {
                        // The progress bar stays visible here; getCurrentOrder's observer hides it
                        // on its own result.
                        getCurrentOrder()
                    }
                }

                Resource.Status.ERROR -> {
                    // Reloading on error makes the panels match whatever state the server holds.
                    getCurrentOrder()
                    binding.progressBar.visibility = View.GONE
                }

                else -> {
                }
            }
        }

    }

    /**
     * Shares viewModel.updateOrderStatus with finishOrder; each call replaces that LiveData before
     * observing it.
     */
    private fun updateOrderStatus(status: String) {
        binding.progressBar.visibility = View.VISIBLE
        viewModel.updateOrderStatus = MutableLiveData()
        viewModel.updateOrderStatus(
            "3", status, AppConstants.currentOrder.id
        )
        viewModel.updateOrderStatus.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    binding.progressBar.visibility = View.VISIBLE
                }

                Resource.Status.SUCCESS -> {
                    // Only "5" resets the activity status to "0"; "3" leaves it as it was.
                    if (status == "5") {
                        mainActivity.setStatus("0")
                        mainActivity.updateStatus()
                    }
                    // The progress bar is not hidden here; the SUCCESS or ERROR branch of
                    // getCurrentOrder does that.
                    getCurrentOrder()
                }

                Resource.Status.ERROR -> {
                    binding.progressBar.visibility = View.GONE
                }

                else -> {
                }
            }
        }

    }

    private fun finishOrder() {
        binding.progressBar.visibility = View.VISIBLE
        viewModel.updateOrderStatus = MutableLiveData()
        viewModel.updateOrderStatus(
            "3", "5", AppConstants.currentOrder.id
        )
        viewModel.updateOrderStatus.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    binding.progressBar.visibility = View.VISIBLE
                }

                Resource.Status.SUCCESS -> {
                    // Activity status "0" is set and pushed before reloading, so the host reflects
                    // the finished order even while the reload is in flight.
                    mainActivity.setStatus("0")
                    mainActivity.updateStatus()
                    getCurrentOrder()
                }

                Resource.Status.ERROR -> {
                    binding.progressBar.visibility = View.GONE
                }

                else -> {
                }
            }
        }

    }

    /**
     * Treats a provider as disabled if isProviderEnabled throws, since each flag stays false on
     * exception.
     */
    private fun checkLocationService() {
        val lm = mainActivity
            .getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var gpsEnabled = false
        var networkEnabled = false
        try {
            gpsEnabled = lm
                .isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ex: Exception) {
        }
        try {
            networkEnabled = lm
                .isProviderEnabled(
                    LocationManager.NETWORK_PROVIDER
                )
        } catch (ex: Exception) {
        }
        // Only when both GPS and network are off: initLocation never runs then, so no callback or
        // updates start on this path.
        if (!gpsEnabled && !networkEnabled) {
            val dialog = AlertDialog.Builder(mainActivity)
            dialog.setMessage(R.string.gps_network_not_enabled)
            dialog.setCancelable(false)
            dialog.setPositiveButton(R.string.open_location_settings) { _, _ ->
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                // The activity finishes right after opening settings, so returning from settings
                // does not resume this screen.
                mainActivity.finish()
            }
            dialog.show()
        } else initLocation()
    }

    /**
     * Reached only from onRequestPermissionsResult after a grant; updateLocation removes the
     * callback built here on its first fix, so this path delivers one location.
     */
    private fun setLocation() {
        locationRequest = LocationRequest.create()
        locationRequest.interval = 100L
        locationRequest.fastestInterval = 100L
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                for (location in locationResult.locations) {
                    if (location != null) updateLocation(location)
                }
            }
        }
        // The request runs only when both fine and coarse are missing, and asks only for fine
        // location.
        if (ActivityCompat.checkSelfPermission(
                mainActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(
                mainActivity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                mainActivity, arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION
                ), REQUEST_CODE
            )
        } else {
            // lastLocation yields null when the device has no cached fix; that case falls through
            // to requestLocationUpdates for a live one.
            val task = fusedLocationProviderClient.lastLocation
            task.addOnFailureListener(object : OnFailureListener {
                override fun onFailure(e: Exception) {

                    mainActivity.showResponseMessage(
                        mainActivity.resources.getString(R.string.map),
                        mainActivity.resources.getString(R.string.map_loading_error)
                    )
                }

            })
            task.addOnSuccessListener(object : OnSuccessListener<Location?> {
                override fun onSuccess(location: Location?) {
                    if (location != null) {
                        updateLocation(location)
                    } else
                        requestLocationUpdates()
                }
            })
        }
    }

    /**
     * Checks that device settings can satisfy a high-accuracy request; setAlwaysShow(true) asks
     * the settings prompt to appear, and success starts live updates while failure shows the map
     * error message.
     */
    private fun requestLocationUpdates() {
        val builder = LocationSettingsRequest.Builder()
        val locationRequest = createLocationRequest()
        builder.addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)
        val client = LocationServices.getSettingsClient(requireContext())
        val task = client.checkLocationSettings(builder.build())
        // Listeners registered with an activity are removed when that activity stops, so a late
        // result does not reach a stopped screen.
        task.addOnSuccessListener(
            requireActivity()
        ) {
            startLocationUpdates()
        }
        task.addOnFailureListener(
            requireActivity()
        ) {
            mainActivity.showResponseMessage(
                mainActivity.resources.getString(R.string.map),
                mainActivity.resources.getString(R.string.map_loading_error)
            )
        }
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {

        // Permission is checked again here; if both are missing, checkPermission asks and this
        // call returns without starting updates.
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            checkPermission()
            return
        }
        // Callbacks run on the main looper, which the map redraw in updateLocation needs.
        fusedLocationProviderClient.requestLocationUpdates(
            createLocationRequest(),
            locationCallback,
            Looper.getMainLooper()
        )
    }

    /**
     * Asks through the fragment, so the result reaches this fragment's onRequestPermissionsResult
     * and, on a grant, setLocation.
     */
    private fun checkPermission() { // requires user permission
        val permission =
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        requestPermissions(
            permission,
            REQUEST_CODE
        )
    }

    private fun createLocationRequest(): LocationRequest {
        val locationRequest = LocationRequest.create()
        // An interval of 1 ms with high accuracy asks for fixes as often as the provider can give
        // them; updateLocation stops them after the first.
        locationRequest.setInterval(1)
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        return locationRequest
    }

    /**
     * Removing locationCallback here turns the updates started by startLocationUpdates into a
     * single fix.
     */
    private fun updateLocation(location: Location) {
        AppConstants.currentLocation = location
        supportMapFragment.getMapAsync(this)
        fusedLocationProviderClient.removeLocationUpdates(locationCallback)
    }

    /**
     * Builds the 30-second high-accuracy request; its callback passes each result's last location
     * to updateLoc, which, unlike updateLocation, keeps updates running.
     */
    private fun initLocation() {
        locationRequest = LocationRequest.create()
        locationRequest.interval = (DEFAULT_UPDATE_INTERVAL * 1000).toLong()
        locationRequest.fastestInterval = (FAST_UPDATE_INTERVAL * 1000).toLong()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                updateLoc(locationResult.lastLocation)
            }
        }
        if (ActivityCompat.checkSelfPermission(
                mainActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(
                mainActivity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                mainActivity, arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION
                ), REQUEST_CODE
            )
        } else {
            // A null looper makes the client deliver on the calling thread's looper, which here is
            // the main thread.
            fusedLocationProviderClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                null
            )
            // Draws the cached last location right away instead of waiting up to 30 s for the
            // first periodic update.
            updateGPS()
        }
    }

    private fun updateGPS() {
        if (ActivityCompat.checkSelfPermission(
                mainActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(
                mainActivity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                mainActivity, arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION
                ), REQUEST_CODE
            )
        } else {
            fusedLocationProviderClient.lastLocation
                .addOnSuccessListener(mainActivity) { location ->
                    updateLoc(location)
                }
        }
    }

    /**
     * Each fix triggers onMapReady again, which moves the marker and the camera to it.
     */
    private fun updateLoc(location: Location) {
        AppConstants.currentLocation = location
        supportMapFragment.getMapAsync(this)
    }

    /**
     * Runs after each getMapAsync call; with no stored location it centres on LatLng(0.0, 0.0).
     */
    override fun onMapReady(googleMap: GoogleMap) {
        val latLng: LatLng
        if (AppConstants.currentLocation != null) {
            latLng = LatLng(
                AppConstants.currentLocation!!.latitude,
                AppConstants.currentLocation!!.longitude
            )
        } else {
            latLng = LatLng(0.0, 0.0)
        }
        val markerOptions = MarkerOptions().position(latLng).title("")
        // Clearing first keeps a single marker on the map, at the newest position.
        googleMap.clear()
        googleMap.addMarker(markerOptions)
        // Zoom 15 is applied on every redraw, so each fix also resets any zoom the user set.
        val cameraPosition = CameraPosition.Builder().target(latLng).zoom(15f).build()
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>, grantResults: IntArray
    ) {
        // Only the first grant result is checked: for a request that asked fine then coarse, a
        // granted fine permission is enough to call setLocation.
        if (requestCode == REQUEST_CODE && grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            setLocation()
        }
    }
}
