/*
 * Dialog that shows a waiting layout for one second, then swaps to a countdown layout and ticks
 * from 3 down to 0 once a second. About 200 ms after the zero tick, or as soon as the countdown
 * text is tapped, it cancels its coroutine scope and finishes with code 999.
 */
package app.ui.dialog.countdown

import android.widget.TextView
import app.core.DebugLog
import app.crypto2.Decryptor
import app.ui.base.BaseDialogFragment
import app.ui.dialog.binding.CountdownBinding
import app.ui.view.ClickUtils
import com.s.j.StringDecoder
import com.xxz.sjzhfd.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CountdownFragment : BaseDialogFragment<CountdownBinding>(R.layout.ndg) {

    private val countdownSeconds = 3
    /**
     * Runs on the main dispatcher so the tick callbacks can update views directly; cancelAndFinish
     * cancels this scope to stop any remaining ticks and delays.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private fun updateCountText(countText: TextView, count: Int) {
        // Zero gets its own text; any other count is placed between a decoded prefix and suffix.
        if (count == 0) {
            countText.text = StringDecoder.decode(byteArrayOf(),65)
        } else {
            countText.text =
                Decryptor.decrypt(byteArrayOf(),34)+"$count"+StringDecoder.decode(byteArrayOf(),142)
        }
    }

    private fun cancelAndFinish() {
        scope.cancel()
        finishWithResult(999)
    }

    override fun initViews() {
        super.initViews()

        scope.launch {
            delay(1000)  // 延迟
            ClickUtils.hide(binding.waitingLayout)
            ClickUtils.show(binding.countdownLayout)
            runCountdown(countdownSeconds) { count ->
                DebugLog.logVerbose(StringDecoder.decode(byteArrayOf(),210) + count)
                updateCountText(binding.countdownText, count)
                if (count == 0) {
                    // Started as a separate child because runCountdown still waits one more second
                    // after the zero tick, so the dialog closes after 200 ms instead of that full
                    // second.
                    launch {
                        delay(200)  // 延迟 200ms
                        cancelAndFinish()
                    }
                }
            }
        }
        // A tap ends the dialog early, and cancelling the scope first keeps later ticks from
        // changing the views.
        ClickUtils.onClick(binding.countdownText) { cancelAndFinish() }
    }

    // Calls onTick with seconds, seconds - 1, ..., 0, waiting one second after each tick.
    suspend fun runCountdown(seconds: Int, onTick: (Int) -> Unit) {
        for (i in seconds downTo 0) {
            onTick(i)
            delay(1000)
        }
    }

}
