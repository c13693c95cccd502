/*
 * Plays a tone driven by a value from 0 to 100. The FAB toggles between startCountdown and
 * stopCountdown, which share the running flag and the tone thread held by the ToneGenerator. While
 * the tone runs, seek bar moves retune it. The tabs store a mute flag in MmkvStore and apply it to
 * the generator, and a back callback keeps the activity open while running.
 */
package app.ui.countdown

import android.os.Bundle
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import com.google.android.material.tabs.TabLayout
import com.secure.strings.StringDecoder
import com.xxz.sjzhfd.R
import app.crypto2.Decryptor
import app.kvstore.MmkvStore
import app.kvstore.ToastUtils
import app.livedata.BaseBindingFragment
import app.livedata.CoroutineViewModel
import app.ui.binding.PlaybackPanelBinding
import app.audio.tone.ToneGenerator
import app.audio.tone.ToneThread
import app.ui.navigation.showAlert

class TimerFragment : BaseBindingFragment<PlaybackPanelBinding, CoroutineViewModel>() {

    private val countdown = ToneGenerator()
    private var running = false
    private var progress = 0

    /**
     * Registered with the activity's dispatcher in onViewCreated and disabled in onDestroyView.
     * While running, it only shows a toast and the activity stays open.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (running) {
                ToastUtils.INSTANCE.show(Decryptor.decrypt(byteArrayOf(), 112))
            } else {
                requireActivity().finish()
            }
        }
    }

    private fun updateControls(isRunning: Boolean) {
        if (isRunning) {
            binding.fab.setImageResource(R.drawable.jhz)
            binding.titleText.visibility = View.VISIBLE
            binding.controlsLayout.visibility = View.INVISIBLE
            binding.controlsLayout.alpha = 0.7f
        } else {
            binding.fab.setImageResource(R.drawable.ftz)
            binding.titleText.visibility = View.INVISIBLE
            binding.controlsLayout.visibility = View.VISIBLE
            binding.controlsLayout.alpha = 1f
        }
    }

    private fun setupTabs() {
        // The stored flag defaults to true when absent, so a first launch selects the sound tab
        // rather than the mute one.
        val sound = MmkvStore.getBoolean(Decryptor.decrypt(byteArrayOf(), 27), true)
        val selectedTab = binding.tabLayout.newTab().apply { setText(StringDecoder.decode(byteArrayOf(), 25)) }
        val muteTab = binding.tabLayout.newTab().apply { setText(StringDecoder.decode(byteArrayOf(), 0)) }
        binding.tabLayout.addTab(selectedTab)
        binding.tabLayout.addTab(muteTab)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Each selection writes the flag and sets the mute state at once, so the choice holds
            // across launches and also affects a tone that is already playing.
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (selectedTab == tab) {
                    MmkvStore.put(StringDecoder.decode(byteArrayOf(), 109), true)
                    countdown.setMuted(false)
                } else {
                    MmkvStore.put(Decryptor.decrypt(byteArrayOf(), 187), false)
                    countdown.setMuted(true)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        binding.tabLayout.selectTab(if (sound) selectedTab else muteTab)
    }

    private fun showProgress(value: Int) {
        // The span covers only the digits, drawn at twice the size of the suffix; for 42 it spans
        // characters 0 to 2.
        binding.statusText.text = SpannableString(value.toString() + StringDecoder.decode(byteArrayOf(), 107)).apply {
            setSpan(RelativeSizeSpan(2f), 0, value.toString().length, 0)
        }
        binding.seekBar.progress = value
    }

    private fun startCountdown() {
        updateControls(true)
        running = true
        progress = 100
        showProgress(progress)
        // Frequency is five times the value, so the start value 100 gives 500.0 and a seek bar
        // value of 40 gives 200.0.
        countdown.setFrequency(progress * 5.0)
        countdown.setVolume(100)
        // Reuse the existing tone thread or create a new one
        countdown.setTrackHolder(countdown.getTrackHolder() ?: ToneThread(countdown))
        countdown.getTrackHolder()?.start()
        setSeekBarEnabled(true)
    }

    private fun stopCountdown() {
        updateControls(false)
        running = false
        // The thread is flagged and interrupted before the holder is cleared, because afterwards
        // nothing here can reach it. Clearing the holder also makes the next startCountdown build
        // a new ToneThread.
        countdown.getTrackHolder()?.running = false
        countdown.getTrackHolder()?.interrupt()
        countdown.setTrackHolder(null)
        setSeekBarEnabled(false)
        context?.let { showAlert(it, StringDecoder.decode(byteArrayOf(), 84)) }
    }

    private fun setSeekBarEnabled(enabled: Boolean) {
        binding.seekBar.isEnabled = enabled
        binding.seekBar.alpha = if (enabled) 1f else 0.4f
    }

    private fun setupSeekBar() {
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // fromUser is ignored, so the programmatic set in showProgress also lands here. It
            // does not loop, because setting the value the bar already has raises no further
            // change.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                countdown.setFrequency(progress * 5.0)
                showProgress(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        backCallback.isEnabled = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Going through the activity's back handling lets backCallback block leaving while
        // running.
        binding.playButton.setOnClickListener { activity?.onBackPressed() }
        binding.fab.setOnClickListener {
            if (running) stopCountdown() else startCountdown()
        }
        setupTabs()
        setupSeekBar()
        // Shows the idle value 100, with the bar disabled until the FAB starts playback.
        showProgress(100)
        setSeekBarEnabled(false)
        requireActivity().onBackPressedDispatcher.addCallback(backCallback)
        backCallback.isEnabled = true
    }
}
