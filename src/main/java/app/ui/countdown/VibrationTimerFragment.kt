/*
 * Runs a 50-second vibration countdown: the action button switches between startCountdown and
 * stopCountdown, and while a run is active a CountDownTimer ticks every 500 ms, vibrates for the
 * length chosen in the tab row and shows a rising percentage. The fragment and its inner
 * VibrationCountdown share state such as triggered, toastLevel and vibrateDuration, and
 * stopCountdown resets all of it. During a run, back presses and the close button show a toast
 * instead of finishing the activity. When the countdown ends on its own, onFinish resets state and
 * shows an alert.
 */
package app.ui.countdown

import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import app.crypto2.Decryptor
import app.kvstore.ToastUtils
import app.livedata.BaseBindingFragment
import app.livedata.CoroutineViewModel
import app.ui.binding.MainLayoutBinding
import app.ui.navigation.showAlert
import com.google.android.material.tabs.TabLayout
import com.s.j.StringDecoder
import com.xxz.sjzhfd.R
import java.util.Timer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VibrationTimerFragment : BaseBindingFragment<MainLayoutBinding, CoroutineViewModel>() {

    companion object {
        /**
         * Vibration length in ms when the first tab is selected; TAB_UNSELECTED_DELAY_MS is used
         * for the second tab.
         */
        const val TAB_SELECTED_DELAY_MS: Long = 150
        const val TAB_UNSELECTED_DELAY_MS: Long = 500
        /**
         * Total and tick interval of the countdown: 50000 / 500 gives 100 ticks, so the shown
         * percentage climbs to about 100%.
         */
        const val DEFAULT_STEP = 500
        const val DEFAULT_LEVEL = 50000

        private const val DEFAULT_VIBRATION_MS: Long = 150
    }

    // 定时器
    private var timer: Timer? = null

    private var level = DEFAULT_LEVEL  //默认震动总时长50秒
    private var step = DEFAULT_STEP    //默认震动递增间隔

    private var toastLevel = 0    //显示的进度百分比
    /**
     * True while a run is active; read by the back handler and by the toggle button.
     */
    private var triggered = false //被点击触发
    private var vibrateDuration: Long = DEFAULT_VIBRATION_MS //默认震动时长

    /**
     * While a run is active it swallows back presses and shows a toast; otherwise it finishes the
     * host activity.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (triggered) {
                ToastUtils.INSTANCE.show(Decryptor.decrypt2(byteArrayOf(), 183))
            } else {
                requireActivity().finish()
            }
        }
    }

    /**
     * Built once from the initial level and step, so every run lasts 50000 ms with 500 ms ticks;
     * later changes to level or step do not alter its timing, and start() after cancel() restarts
     * from the full duration.
     */
    private val countdown = VibrationCountdown(level.toLong(), step.toLong())
    private var vibrator: Vibrator? = null

    //获取系统的震动服务
    private fun initVibrator() {
        // If no vibrator is returned, the ?. calls in onTick skip vibrating.
        vibrator = requireActivity().getSystemService(Vibrator::class.java)
    }

    private fun setPlayState(play: Boolean) {
        if (play) {
            binding.actionButton.setImageResource(R.drawable.jhz)
            binding.countText.visibility = View.VISIBLE
        } else {
            binding.actionButton.setImageResource(R.drawable.ftz)
            // INVISIBLE hides the count text but keeps its layout space.
            binding.countText.visibility = View.INVISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        backCallback.isEnabled = false
    }

    private fun onBackClick(v: View) {
        // Goes through the activity's back dispatcher, so backCallback decides whether the close
        // button finishes the activity.
        activity?.onBackPressed()
    }

    //停止倒计时
    fun stopCountdown() {
        // Resets every run field, so the next start begins at 0% with 150 ms vibrations even if
        // the second tab is still selected.
        setPlayState(false)
        triggered = false
        toastLevel = 0
        level = DEFAULT_LEVEL
        step = DEFAULT_STEP
        vibrateDuration = DEFAULT_VIBRATION_MS
        binding.animationView.cancelAnimation()
        timer?.cancel()
        timer = null
        countdown.cancel()
    }

    //开始倒计时
    private fun startCountdown() {
        setPlayState(true)
        triggered = true
        binding.animationView.playAnimation()
        countdown.start()
        // Launched in the fragment's lifecycleScope, so the replay of the animation after 600 ms
        // is dropped if the fragment is destroyed first.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(600L)
            binding.animationView.playAnimation()
        }
    }

    //显示震动选择
    private fun setupTabs() {
        val tab1 = binding.tabLayout.newTab().apply {
            text = StringDecoder.decode(byteArrayOf(), 88)
        }

        val tab2 = binding.tabLayout.newTab().apply {
            text = StringDecoder.decode(byteArrayOf(), 61)
        }

        // Adding the first tab to the empty TabLayout selects it before the listener is attached,
        // so onTabSelected does not fire for it; the 150 ms default of vibrateDuration already
        // matches that tab.
        binding.tabLayout.addTab(tab1)
        binding.tabLayout.addTab(tab2)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Compares tab identity: the first tab gives 150 ms vibrations, any other tab 500
                // ms, taking effect from the next tick.
                vibrateDuration = if (tab == tab1) {
                    TAB_SELECTED_DELAY_MS
                } else {
                    TAB_UNSELECTED_DELAY_MS
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    //点击操作
    private fun onToggleClick(v: View) {
        if (triggered) {
            stopCountdown()
        } else {
            startCountdown()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { onBackClick(it) }
        binding.actionButton.setOnClickListener { onToggleClick(it) }
        setupTabs()
        initVibrator()
        // Added without a lifecycle owner; onDestroyView disables it so it stops intercepting back
        // presses once the view is gone.
        requireActivity().onBackPressedDispatcher.addCallback(backCallback)
        backCallback.isEnabled = true
    }

    //倒计时任务
    inner class VibrationCountdown(
        timeInFuture: kotlin.Long,
        countDownInterval: kotlin.Long
    ) : CountDownTimer(timeInFuture, countDownInterval) {

        /**
         * Each tick raises the shown percentage by one; for example, the 37th tick shows 37%.
         */
        override fun onTick(millisUntilFinished: kotlin.Long) {
            //震动
            level -= step
            toastLevel++
            binding.titleText.text = "$toastLevel%"

            // Below API 26 the vibrate(long) overload is used; from API 26 on, a one-shot
            // VibrationEffect at default amplitude is used.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                vibrator?.vibrate(vibrateDuration)
            } else {
                val v = VibrationEffect.createOneShot(vibrateDuration, VibrationEffect.DEFAULT_AMPLITUDE)
                vibrator?.vibrate(v)
            }
        }

        /**
         * Called when the full duration elapses, not after cancel().
         */
        override fun onFinish() {
            //重置
            level = DEFAULT_LEVEL
            step = DEFAULT_STEP
            stopCountdown()

            // stopCountdown has already set triggered to false, so the alert branch runs whenever
            // a context is still attached.
            if (triggered) {
                triggered = false
            } else {
                context?.let { c ->
                    showAlert(
                        c,
                        Decryptor.decrypt2(byteArrayOf(), 186)
                    )
                }
            }
        }
    }
}
