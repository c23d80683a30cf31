/*
 * Loads the current driver's notifications through MainViewModel and lists them in a RecyclerView.
 * When the list is empty or the request fails, it shows an empty-state view instead.
 * getNotifications runs when the view is created and again after each successful deletion.
 * deleteNotifications is public so the adapter's delete icon can trigger it. Each request replaces
 * the view model's status LiveData with a fresh one before calling the view model, and then
 * observes that same object. This way the observer never starts from a result left over from an
 * earlier request. Observing with viewLifecycleOwner ties each observer to the current view.
 */
package com.brivirel.exomile.ui.nav.ui.notifications

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager

import com.brivirel.exomile.core.base.BaseFragment
import com.brivirel.exomile.databinding.FragmentNotificationsBinding
import com.brivirel.exomile.retrofit.models.notification.Notification
import com.brivirel.exomile.ui.nav.MainNavigationActivity
import com.brivirel.exomile.ui.nav.MainViewModel
import com.brivirel.exomile.utils.AppConstants
import com.brivirel.exomile.utils.Resource

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationsFragment : BaseFragment() {
    lateinit var binding: FragmentNotificationsBinding
    /**
     * viewModels() scopes this MainViewModel to the fragment, not to the activity.
     */
    private val viewModel: MainViewModel by viewModels()
    lateinit var mainActivity: MainNavigationActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentNotificationsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getNotifications()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainNavigationActivity)
            this.mainActivity = context
    }

    private fun getNotifications() {
        binding.progressBar.visibility = View.VISIBLE
        // Swapping in an empty MutableLiveData means the observer registered below sees only
        // values from this request.
        viewModel.notificationsStatus = MutableLiveData()
        viewModel.getNotifications("1", AppConstants.driver.id)
        viewModel.notificationsStatus
            .observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    Resource.Status.LOADING -> {
                        binding.progressBar.visibility = View.VISIBLE
                    }

                    Resource.Status.SUCCESS -> {
                        binding.progressBar.visibility = View.GONE
                        // A SUCCESS result is assumed to carry data. The !! throws if the data is
                        // null.
                        if (resource.data!!.isEmpty()) {
                            binding.notificationsRV.visibility = View.GONE
                            binding.noNotifications.visibility = View.VISIBLE
                        } else {
                            binding.notificationsRV.visibility = View.VISIBLE
                            binding.noNotifications.visibility = View.GONE
                            setNotificationsAdapter(resource.data)
                        }
                    }

                    // A failure shows the same empty-state view as an empty list, so the user
                    // cannot tell the two apart.
                    Resource.Status.ERROR -> {
                        binding.progressBar.visibility = View.GONE
                        binding.notificationsRV.visibility = View.GONE
                        binding.noNotifications.visibility = View.VISIBLE
                    }
                }
            }
    }

    /**
     * Uses binding and viewLifecycleOwner, so it must only be called while the fragment's view
     * exists, as it is from a row tap.
     */
    fun deleteNotifications(id: String) {
        binding.progressBar.visibility = View.VISIBLE
        viewModel.deleteNotificationsStatus = MutableLiveData()
        viewModel.deleteNotifications("8", id)
        viewModel.deleteNotificationsStatus
            .observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    Resource.Status.LOADING -> {
                        binding.progressBar.visibility = View.VISIBLE
                    }

                    Resource.Status.SUCCESS -> {
                        // Success reloads the whole list. The progress bar set above is then
                        // hidden by getNotifications' own SUCCESS or ERROR branch.
                        getNotifications()
                    }

                    Resource.Status.ERROR -> {
                        // On failure, the list already shown is left unchanged.
                        binding.progressBar.visibility = View.GONE
                    }
                }
            }
    }

    private fun setNotificationsAdapter(notifications: List<Notification>) {
        // A new adapter is built for each loaded list, since the adapter offers no way to replace
        // its list.
        val notificationsAdapter = NotificationsAdapter(this, notifications)
        binding.notificationsRV.adapter = notificationsAdapter
        // The layout manager takes mainActivity as its context. This relies on onAttach having
        // found a MainNavigationActivity host.
        binding.notificationsRV.layoutManager = LinearLayoutManager(mainActivity)
    }

}
