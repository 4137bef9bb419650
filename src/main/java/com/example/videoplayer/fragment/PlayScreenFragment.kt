/*
 * Mirrors the LiveData of the activity-scoped PlayerViewModel into the controls. Each button tap
 * or finished seek goes to the onClick listener given to newInstance. The view model feeds the
 * display, and this fragment only reports taps, with a type and, for seeks, the chosen position.
 */
package com.example.videoplayer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.example.videoplayer.R
import com.example.videoplayer.databinding.BottomsheetLayoutBinding
import com.example.videoplayer.fragment.PlayScreenFragment.CLickType.*
import com.example.videoplayer.viewmodel.PlayerViewModel

/**
 * The music controller: the track's art and title, a seek bar and the playback buttons. It shows
 * what the activity's PlayerViewModel holds and hands each tap to the listener of newInstance.
 */
class PlayScreenFragment : Fragment() {

    /**
     * TYPE_SEEK is the only type sent with a real position; the others send 0.
     */
    enum class CLickType {
        TYPE_PLAY_PAUSE, TYPE_NEXT, TYPE_PREVIOUS, TYPE_SHUFFLE, TYPE_REPEAT, TYPE_CLEAR, TYPE_SEEK
    }

    private lateinit var binding: BottomsheetLayoutBinding
    /**
     * Set only through newInstance; because the property is lateinit, a tap before it is set
     * throws.
     */
    private lateinit var onClick: (type: CLickType, seekPos: Int) -> Unit

    companion object {
        @JvmStatic
        fun newInstance(onClick: (type: CLickType, seekPos: Int) -> Unit) =
            PlayScreenFragment().apply { this.onClick = onClick }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val controls = binding.controls
        // Scoped to the activity, so this fragment reads the same instance the activity updates.
        val viewModel = ViewModelProvider(requireActivity())[PlayerViewModel::class.java]
        viewModel.title.observe(viewLifecycleOwner) { controls.textSongTitle.text = it }
        viewModel.maxPosition.observe(viewLifecycleOwner) { controls.seekBar.max = it }
        // Updates land while the user drags too; the seek itself is only sent on release.
        viewModel.position.observe(viewLifecycleOwner) { controls.seekBar.progress = it }
        viewModel.seekEnabled.observe(viewLifecycleOwner) { controls.seekBar.isEnabled = it }
        viewModel.playing.observe(viewLifecycleOwner) {
            controls.btnPlayPause.setText(if (it) R.string.audio_pause else R.string.audio_play)
        }
        // The track's own art where Glide can decode one, else the placeholder.
        viewModel.icon.observe(viewLifecycleOwner) {
            // Glide.with(this) ties the load to this fragment's lifecycle.
            Glide.with(this).load(it).placeholder(R.drawable.ic_audio_track)
                .error(R.drawable.ic_audio_track).into(controls.imgSongIcon)
        }

        controls.btnPlayPause.setOnClickListener { onClick(TYPE_PLAY_PAUSE, 0) }
        controls.btnNext.setOnClickListener { onClick(TYPE_NEXT, 0) }
        controls.btnPrevious.setOnClickListener { onClick(TYPE_PREVIOUS, 0) }
        controls.btnShuffle.setOnClickListener { onClick(TYPE_SHUFFLE, 0) }
        // The button's activated state is flipped here, before the listener runs, and is never
        // read back from the view model.
        controls.btnRepeat.setOnClickListener {
            // MainActivity flips its repeat flag on each tap; the button shows the same flag.
            it.isActivated = !it.isActivated
            onClick(TYPE_REPEAT, 0)
        }
        controls.btnClear.setOnClickListener { onClick(TYPE_CLEAR, 0) }
        controls.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // Sends the seek only when the finger lifts, so one drag makes one seek rather than
            // one per progress change.
            override fun onStopTrackingTouch(seekBar: SeekBar) = onClick(TYPE_SEEK, seekBar.progress)
        })
    }
}
