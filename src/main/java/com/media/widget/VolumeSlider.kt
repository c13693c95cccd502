/*
 * Lets the user set the music stream volume with a seek bar, and moves the bar when
 * BroadcastDispatcher reports a change. On attach it reads the stream's range and level, then
 * wires both listeners; on detach it removes the dispatcher listener. Views found by id are cached
 * like the activity's.
 */
package com.media.widget

import android.content.Context
import android.media.AudioManager
import android.media.AudioManager.STREAM_MUSIC
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.widget.LinearLayoutCompat
import app.tone.events.BroadcastDispatcher
import app.tone.events.DispatchListener
import app.binding.seekbar.SeekBarBinding
import com.common.codec.StringDecoder

class VolumeSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayoutCompat(context, attrs) {
    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()
    /**
     * Created on first use, which is onAttachedToWindow, with the service name taken from
     * StringDecoder.
     */
    private val audioManager by lazy { context.getSystemService(StringDecoder.decode(byteArrayOf(), 171)) as AudioManager }
    private val binding = SeekBarBinding.inflate(LayoutInflater.from(context), this, true)
    private var maxVolume = 0
    private var currentVolume = 0


    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {

        // Every change sets the volume, including those syncProgress makes; flag 0 asks for no
        // system volume UI.
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            audioManager.setStreamVolume(STREAM_MUSIC, progress, 0)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    }

    // Keeps the slider in step with volume changes made elsewhere
    private val volumeListener = DispatchListener {
        syncProgress()
    }

    /**
     * The range and level are set before the listener is installed, so these first assignments do
     * not write back to the stream.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        maxVolume = audioManager.getStreamMaxVolume(STREAM_MUSIC)
        currentVolume = audioManager.getStreamVolume(STREAM_MUSIC)

        binding.seekBar.max = maxVolume
        binding.seekBar.progress = currentVolume


        binding.seekBar.setOnSeekBarChangeListener(seekBarListener)
        // Paired with the removal in onDetachedFromWindow, so the dispatcher holds this view only
        // while it is attached.
        BroadcastDispatcher.getInstanceLazy().addListener(volumeListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        BroadcastDispatcher.getInstanceLazy().removeListener(volumeListener)
    }

    private fun syncProgress() {
        val systemVolume = audioManager.getStreamVolume(STREAM_MUSIC)
        binding.seekBar.progress = systemVolume
    }

    fun clearViewCache() {
        viewCache.clear()
    }




    /**
     * A missing id is not cached and is looked up again on each call.
     */
    fun findCachedView(resId: Int): View? {
        var view = viewCache[resId]
        if (view == null) {
            view = findViewById(resId)
            if (view != null) {
                viewCache[resId] = view
            }
        }
        return view
    }
}
