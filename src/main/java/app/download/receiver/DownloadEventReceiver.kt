/*
 * Receives broadcasts that carry a download ID and acts on them by action. For one action it hands
 * the ID and its queried status to CacheWorker; for another it logs a warning. register and
 * unregister flip an atomic flag, so each reaches the context only when the registration state
 * actually changes. Both use the application context captured at construction.
 */
package app.download.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.common.logging.Logger2
import app.crypto2.Decryptor
import com.text.codec.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 广播接收器。
 *
 * 按 action 处理携带 ID 的广播；注册与注销各自只生效一次。
 */
class DownloadEventReceiver(context: Context) : BroadcastReceiver() {
  /**
   * Holding the application context keeps registration and unregistration on the same context,
   * which unregisterReceiver needs.
   */
  private val appContext: Context = context.applicationContext
  private val registered = AtomicBoolean(false)

  /**
   * A logger is looked up through Logger2.from with a decoded tag on every access.
   */
  val taskManager: Logger2.TagLogger
    get() = Logger2.from(Decryptor.decrypt2(byteArrayOf(), 255))

  override fun onReceive(context: Context?, intent: Intent?) {
    context ?: return
    val inbound = intent ?: return

    // Actions with no matching branch fall through with no effect, because this when has no else.
    when (inbound.action) {
      Decryptor.decrypt2(byteArrayOf(), 198) -> {
        // The -1 default marks a missing extra. The > 0 check skips it, along with zero or
        // negative IDs.
        val downloadId = inbound.getLongExtra(StringDecoder.decode(byteArrayOf(), 122), -1L)
        if (downloadId > 0) {
          taskManager.info(Decryptor.decrypt2(byteArrayOf(), 25) + downloadId)
          CacheWorker.handleCompleted(downloadId, CacheWorker.queryStatus(downloadId))
        }
      }

      StringDecoder.decode(byteArrayOf(), 110) -> {
        val downloadId = inbound.getLongExtra(StringDecoder.decode(byteArrayOf(), 165), -1L)
        if (downloadId > 0) {
          taskManager.warn(Decryptor.decrypt2(byteArrayOf(), 61) + downloadId)
        }
      }

      // 该 action 不做任何处理
      StringDecoder.decode(byteArrayOf(), 232) -> Unit
    }
  }

  /**
   * 注册广播接收器。
   */
  fun register() {
    // Only the call that flips the flag from false to true registers. Repeated or concurrent calls
    // return until unregister resets the flag.
    if (!registered.compareAndSet(false, true)) {
      return
    }

    val filter = IntentFilter().apply {
      addAction(Decryptor.decrypt2(byteArrayOf(), 90))
      addAction(Decryptor.decrypt2(byteArrayOf(), 80))
    }

    appContext.registerReceiver(this, filter)
  }

  /**
   * 注销广播接收器。
   */
  fun unregister() {
    // Calling this before register or a second time never reaches unregisterReceiver, which throws
    // for a receiver that is not registered.
    if (!registered.compareAndSet(true, false)) {
      return
    }

    appContext.unregisterReceiver(this)
  }
}
