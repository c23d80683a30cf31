package com.brivirel.exomile.core.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.brivirel.exomile.core.ExomileApplication

/**
 * Makes a fragment's view models through the app's component.
 */
abstract class BaseFragment : Fragment() {

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        (requireActivity().application as ExomileApplication).generatedComponent().viewModelFactory
}
