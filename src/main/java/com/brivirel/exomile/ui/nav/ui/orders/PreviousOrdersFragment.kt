/*
 * Shows the driver's previous orders. Once the view exists, it requests them through MainViewModel
 * and observes the result. Each status sets the visibility of the progress bar, the empty-state
 * view and the RecyclerView. The layout manager is built from mainActivity, so showing a non-empty
 * list relies on onAttach having stored a MainNavigationActivity host.
 */
package com.brivirel.exomile.ui.nav.ui.orders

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
import com.brivirel.exomile.databinding.FragmentPreviousOrdersBinding
import com.brivirel.exomile.retrofit.models.order.PreviousOrder
import com.brivirel.exomile.ui.nav.MainNavigationActivity
import com.brivirel.exomile.ui.nav.MainViewModel
import com.brivirel.exomile.utils.AppConstants
import com.brivirel.exomile.utils.Resource

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PreviousOrdersFragment : BaseFragment() {
    lateinit var binding: FragmentPreviousOrdersBinding
    private val viewModel by viewModels<MainViewModel>()
    lateinit var mainActivity: MainNavigationActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own layoutInflater and does not attach the result to the container,
        // because the framework adds the returned root itself.
        binding = FragmentPreviousOrdersBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so binding is already initialised when the loading UI is
        // touched.
        getPreviousOrders()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainNavigationActivity)
            mainActivity = context
    }

    private fun getPreviousOrders() {
        binding.progressBar.visibility = View.VISIBLE

        // A new, empty MutableLiveData replaces any earlier one before observing, so the observer
        // does not receive a value left from a previous load.
        viewModel.previousOrdersStatus = MutableLiveData()
        viewModel.getPreviousOrders("2", AppConstants.driver.id)
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and binding is
        // only touched while the view exists.
        viewModel.previousOrdersStatus.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    binding.progressBar.visibility = View.VISIBLE
                }

                Resource.Status.SUCCESS -> {
                    binding.progressBar.visibility = View.GONE
                    // An empty list hides the RecyclerView and shows the no-orders view. Any other
                    // list replaces the adapter.
                    if (resource.data!!.size == 0) {
                        binding.previousOrdersRV.visibility = View.GONE
                        binding.noPreviousOrders.visibility = View.VISIBLE
                    } else {
                        binding.previousOrdersRV.visibility = View.VISIBLE
                        binding.noPreviousOrders.visibility = View.GONE
                        setPreviousOrdersAdapter(resource.data)
                    }
                }

                // Only the progress bar changes on error, so the list and empty-state views keep
                // whatever visibility they already had.
                Resource.Status.ERROR -> {
                    binding.progressBar.visibility = View.GONE
                }
                else -> {}
            }
        }
    }

    /**
     * Each call builds a new adapter and a new LinearLayoutManager, replacing whatever the
     * RecyclerView held before.
     */
    private fun setPreviousOrdersAdapter(previousOrders: List<PreviousOrder>) {
        val previousOrdersAdapter = PreviousOrdersAdapter(this, previousOrders)
        binding.previousOrdersRV.adapter = previousOrdersAdapter
        binding.previousOrdersRV.layoutManager =
            LinearLayoutManager(mainActivity)
    }

}
