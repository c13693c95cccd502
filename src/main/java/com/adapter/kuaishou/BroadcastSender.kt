/*
 * Loads a native library once, then builds fresh intents and sends them through
 * LocalBroadcastManager, so they reach only receivers registered with that manager in this
 * process. Every action name and extra key is produced at each call by Decryptor.decrypt or
 * StringDecoder.decode rather than held in fields. The object keeps no state between calls, and no
 * send method needs another to run first.
 */
package com.adapter.kuaishou

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.mb.sdk.video.signal.communication.SignalComponent
import com.strings.decoder.StringDecoder
import core.log.output.impl.internal.Logger
import app.crypto2.Decryptor

/**
 * Sends local broadcasts.
 */
object BroadcastSender {
  /**
   * Runs once, on first access to the object; runCatching catches the Throwable from a failed
   * library load, so the failure is only logged and the send methods stay usable.
   */
  init {
    runCatching {
      System.loadLibrary(Decryptor.decrypt(byteArrayOf(), 207))
    }.onSuccess {
      Logger.d(StringDecoder.decode(byteArrayOf(), 67))
    }.onFailure {
      Logger.e(StringDecoder.decode(byteArrayOf(), 99), it)
    }
  }

  /**
   * Sends the given intent wrapped in a local broadcast.
   */
  @JvmStatic
  fun sendIntentBroadcast(context: Context, intent: Intent) {
    // The caller's intent is not broadcast itself; it travels as a Parcelable extra inside this
    // new one, next to an integer 1 under a second key.
    val vIntent: Intent = Intent(StringDecoder.decode(byteArrayOf(), 126))
    vIntent.putExtra(Decryptor.decrypt(byteArrayOf(), 48), intent)
    vIntent.putExtra(Decryptor.decrypt(byteArrayOf(), 141), 1)
    LocalBroadcastManager.getInstance(context).sendBroadcast(vIntent)
  }

  /**
   * Gets log suffix.
   */
  @JvmStatic
  fun getLogSuffix(): String =
      Decryptor.decrypt(byteArrayOf(), 241)

  /**
   * Sends boolean value.
   */
  @JvmStatic
  fun sendBooleanBroadcast(context: Context, key: String, value: Boolean) {
    val intent: Intent = Intent(Decryptor.decrypt(byteArrayOf(), 56))
    intent.putExtra(StringDecoder.decode(byteArrayOf(), 223), key)
    intent.putExtra(StringDecoder.decode(byteArrayOf(), 231), value)
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
  }

  /**
   * Sends string value.
   */
  @JvmStatic
  fun sendStringBroadcast(context: Context, key: String, value: String) {
    // The key and value are logged before sending, whether or not any receiver is registered.
    Logger.d(Decryptor.decrypt(byteArrayOf(), 241) + key + StringDecoder.decode(byteArrayOf(), 188) + value + Decryptor.decrypt(byteArrayOf(), 44) + getLogSuffix())
    val intent: Intent = Intent(StringDecoder.decode(byteArrayOf(), 81))
    intent.putExtra(Decryptor.decrypt(byteArrayOf(), 204), key)
    intent.putExtra(StringDecoder.decode(byteArrayOf(), 153), value)
    intent.putExtra(StringDecoder.decode(byteArrayOf(), 138), 1)
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
  }

  /**
   * Sends signal broadcast.
   */
  @JvmStatic
  fun sendSignalBroadcast(context: Context) {
    val intent: Intent = Intent(StringDecoder.decode(byteArrayOf(), 254))
    intent.putExtra(Decryptor.decrypt(byteArrayOf(), 149), 1)
    // Sends the fully qualified class name of SignalComponent as a string, not the class object.
    intent.putExtra(StringDecoder.decode(byteArrayOf(), 175), SignalComponent::class.java.getName())
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
  }
}
