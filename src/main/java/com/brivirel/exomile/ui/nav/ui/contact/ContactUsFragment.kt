/*
 * Shows a contact screen with two buttons that reach the same number by different routes. The call
 * button hands the number to the host activity's callNum. The SMS button starts a view intent on
 * an sms: URI, so the system opens a messaging app addressed to that number. The host reference is
 * captured in onAttach, before the view exists. The listeners are wired in onViewCreated, after
 * onCreateView has set the binding.
 */
package com.brivirel.exomile.ui.nav.ui.contact

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.brivirel.exomile.databinding.FragmentContactUsBinding
import com.brivirel.exomile.ui.nav.MainNavigationActivity

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ContactUsFragment : Fragment() {
    lateinit var binding: FragmentContactUsBinding
    lateinit var mainActivity: MainNavigationActivity

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentContactUsBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Stores the host only when it is a MainNavigationActivity. With any other host, mainActivity
     * stays uninitialized and the call button's listener would throw when tapped.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainNavigationActivity)
            this.mainActivity = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onClick()
    }

    private fun onClick() {
        binding.call.setOnClickListener {
            mainActivity.callNum("+15555550100")
        }
        binding.sms.setOnClickListener {
            sendSMS()
        }

    }

    private fun sendSMS() {
        // Because the intent uses ACTION_VIEW with the sms: scheme, the system chooses the
        // messaging app. No message body is supplied.
        val smsIntent = Intent(Intent.ACTION_VIEW, Uri.parse("sms:+15555550100"))
        startActivity(smsIntent)
    }


}
