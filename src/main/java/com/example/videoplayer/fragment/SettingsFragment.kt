/*
 * Wires five rows of a settings screen to actions: feedback opens a rate dialog, privacy, share
 * and update each call one InfoUtil method, and exit runs the shared backPressed helper. InfoUtil
 * is created lazily on the first click that needs it, because requireActivity only works once the
 * fragment is attached.
 */
package com.example.videoplayer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.videoplayer.databinding.FragmentSettingsBinding
import com.example.videoplayer.ext.backPressed
import com.example.videoplayer.ext.showRateDialog
import com.example.videoplayer.utils.InfoUtil

class SettingsFragment : Fragment() {
    lateinit var binding: FragmentSettingsBinding
    /**
     * Lazy creation defers requireActivity until a click, when the fragment is attached, and then
     * reuses the same instance for later clicks.
     */
    private val infoUtil: InfoUtil by lazy { InfoUtil(requireActivity()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.feedback.setOnClickListener {
            showRateDialog(requireActivity(), infoUtil)
        }
        binding.privacy.setOnClickListener {
            infoUtil.privacy()
        }
        binding.share.setOnClickListener {
            infoUtil.inviteFriends()
        }
        binding.update.setOnClickListener {
            infoUtil.checkUpdate()
        }
        // This is the same helper PlaylistFragment runs for a system back press, so both paths
        // behave alike.
        binding.exit.setOnClickListener {
            backPressed(requireActivity())
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): SettingsFragment = SettingsFragment()
    }
}
