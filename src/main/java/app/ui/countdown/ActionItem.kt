package app.ui.countdown

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.audio.tone.ToneGenerator
import app.audio.tone.ToneThread
import app.crypto2.Decryptor
import app.kvstore.MmkvStore
import app.kvstore.ToastUtils
import app.livedata.BaseBindingFragment
import app.livedata.CoroutineViewModel
import app.ui.binding.ToneFragmentBinding
import app.ui.navigation.showAlert
import com.google.android.material.tabs.TabLayout
import com.s.j.StringDecoder
import com.xxz.sjzhfd.R
import java.util.Timer
import java.util.TimerTask

/**
 * Fragment that plays a tone whose pitch sweeps up and down while a 50 second countdown runs. A
 * floating button starts and stops it, and tabs switch between the two output choices. While the
 * tone plays, the back press is held so the activity stays open.
 */
class ActionItem : BaseBindingFragment<ToneFragmentBinding, CoroutineViewModel>() {

    private var isRunning = false

    /**
     * Read once when countDownTimer is built below, which works because these fields are declared
     * first; the timer therefore runs for 50 000 ms with 500 ms ticks, about 100 ticks.
     */
    private var totalTimeMillis: Int = 50_000
    private var tickIntervalMillis: Int = 500
    private var elapsedTicks = 0


    private var timer: Timer? = null
    private var progress = 0f
    private var direction = false
    private val toneGenerator = ToneGenerator()
    /**
     * Used by startTimers and stopTimers; it is cancelled and restarted, never rebuilt, so its
     * duration and interval stay those captured here.
     */
    private val countDownTimer = object : CountDownTimer(totalTimeMillis.toLong(), tickIntervalMillis.toLong()) {
        override fun onFinish() {
            elapsedTicks = 0
            totalTimeMillis = 50_000
            tickIntervalMillis = 500
            binding.lottieView.progress = 0f

            // stopTimers clears isRunning, so by the check below isRunning is false and the alert
            // branch runs whenever the countdown ends on its own.
            stopTimers()
            if (isRunning) {
                isRunning = false
            } else {
                context?.showAlert(StringDecoder.decode(byteArrayOf(), 224))
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            // Counts down the remaining time in step with the ticks, e.g. 50 000 becomes 49 500
            // after the first tick.
            totalTimeMillis -= tickIntervalMillis
            elapsedTicks++
            binding.lottieView.progress = elapsedTicks.toFloat()
        }
    }

    /**
     * Registered in onViewCreated and disabled in onDestroyView; while the tone is running it
     * shows a toast and keeps the activity open, otherwise it finishes the activity.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isRunning) {
                ToastUtils.INSTANCE.show(Decryptor.decrypt(byteArrayOf(), 198))
            } else {
                requireActivity().finish()
            }
        }
    }

    /**
     * The fab icon and the visibility of the title and controls swap together, so the running
     * state is shown in one place.
     */
    private fun updateControls(isTimerRunning: Boolean) {
        if (isTimerRunning) {
            binding.fab.setImageResource(R.drawable.jhz)
            binding.titleText.visibility = View.VISIBLE
            binding.controlsLayout.visibility = View.INVISIBLE
            binding.controlsLayout.alpha = 0.7f
        } else {
            binding.fab.setImageResource(R.drawable.ftz)
            binding.titleText.visibility = View.INVISIBLE
            binding.controlsLayout.visibility = View.VISIBLE
            binding.controlsLayout.alpha = 1.0f
        }
    }

    private fun setupTabs() {
        // The stored flag defaults to true, so with nothing saved the first tab is selected; false
        // selects the second.
        var isSde = MmkvStore.getBoolean(Decryptor.decrypt(byteArrayOf(), 229), true)
        val speakerTab = binding.tabLayout.newTab().apply { text = Decryptor.decrypt(byteArrayOf(), 40) }
        val headphoneTab = binding.tabLayout.newTab().apply { text = StringDecoder.decode(byteArrayOf(), 155) }

        binding.tabLayout.addTab(speakerTab)
        binding.tabLayout.addTab(headphoneTab)
        // The listener is added before selectTab, so the restored selection goes through the same
        // code path as a user tap.
        binding.tabLayout.addOnTabSelectedListener(TabChangeListener(speakerTab, this))
        binding.tabLayout.selectTab(if (!isSde) headphoneTab else speakerTab)
    }

    /**
     * Compares each selection against the one tab given at construction: that tab unmutes the
     * generator and stores true, and any other tab mutes it and stores false.
     */
    class TabChangeListener(private val tab: TabLayout.Tab, private val actionItem: ActionItem) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(selectedTab: TabLayout.Tab?) {
            if (tab == selectedTab) {
                MmkvStore.put(StringDecoder.decode(byteArrayOf(), 79), true)
                actionItem.toneGenerator.setMuted(false)
            } else {
                MmkvStore.put(Decryptor.decrypt(byteArrayOf(), 227), false)
                actionItem.toneGenerator.setMuted(true)
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {}
        override fun onTabUnselected(tab: TabLayout.Tab?) {}
    }

    private fun startTimers() {
        updateControls(true)
        isRunning = true

        // Start tone
        progress = 170f
        // Pitch is progress times 5, so the starting progress of 170 gives 850.
        toneGenerator.setFrequency(progress * 5.0)
        toneGenerator.setVolume(100)
        // Reuses a tone thread if one exists; stopTimers sets this to null so a fresh thread is
        // created on the next start.
        toneGenerator.trackHolder = toneGenerator.trackHolder ?: ToneThread(toneGenerator)
        toneGenerator.trackHolder?.start()

        // Start progress timer
        timer = Timer()
        // Runs ProgressTask right away and then every 100 ms on the Timer's own background thread.
        timer?.schedule(ProgressTask(), 0, 100)

        // Start countdown timer
        countDownTimer.start()
    }





    fun stopTimers() {
        updateControls(false)
        isRunning = false
        elapsedTicks = 0

        // Stop tone
        toneGenerator.trackHolder?.setRunning(false)
        toneGenerator.trackHolder?.interrupt()
        toneGenerator.trackHolder = null

        // Stop progress timer
        timer?.cancel()
        timer = null

        // Stop countdown timer
        countDownTimer.cancel()
    }

    /**
     * Moves progress by sweepRate on each run. When a step passes highFrequency or lowFrequency,
     * the value is clamped to that bound and the direction flips. direction starts false, so the
     * first sweep goes downward.
     */
    inner class ProgressTask : TimerTask() {
        override fun run() {
            progress = if (direction) {
                (progress + toneGenerator.sweepRate).let {
                    if (it >= toneGenerator.highFrequency) {
                        direction = false
                        toneGenerator.highFrequency
                    } else it
                }
            } else {
                (progress - toneGenerator.sweepRate).let {
                    if (it <= toneGenerator.lowFrequency) {
                        direction = true
                        toneGenerator.lowFrequency
                    } else it
                }
            }
            toneGenerator.setFrequency(progress * 5.0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onBackPressedCallback.isEnabled = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.playButton.setOnClickListener { onBackButtonClicked(it) }
        binding.fab.setOnClickListener { onToggleClicked(it) }

        setupTabs()
        requireActivity().onBackPressedDispatcher.addCallback(onBackPressedCallback)
        onBackPressedCallback.isEnabled = true
    }

    private fun onBackButtonClicked(view: View) {
        // Sends the click through the activity's back handling, so onBackPressedCallback decides
        // whether to finish.
        activity?.onBackPressed()
    }

    private fun onToggleClicked(view: View) {
        // Decides from the tone thread's running state, not from isRunning.
        if (toneGenerator.trackHolder?.isRunning() == true) {
            stopTimers()
        } else {
            startTimers()
        }
    }
}
