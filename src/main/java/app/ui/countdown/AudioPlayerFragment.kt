/*
 * Plays a bundled raw audio clip on a loop, with a loudness boost set from a seek bar. The view
 * named fab toggles playback, and back presses are blocked while audio plays. onViewCreated wires
 * the listeners, registers the back callback and then calls initPlayer, which replaces the player
 * and enhancer created at construction. The `playing` flag is shared state: the back callback and
 * the fab handler both read it to choose between finishing, starting or pausing.
 */
package app.ui.countdown

import android.annotation.SuppressLint
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.AudioTrack
import android.media.MediaPlayer
import android.media.audiofx.LoudnessEnhancer
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import app.crypto2.Decryptor
import app.kvstore.MmkvStore
import app.kvstore.ToastUtils
import app.livedata.BaseBindingFragment
import app.livedata.CoroutineViewModel
import app.ui.binding.LottieToneBinding
import com.s.j.StringDecoder
import com.xxz.sjzhfd.R

class AudioPlayerFragment : BaseBindingFragment<LottieToneBinding, CoroutineViewModel>() {
    private var playing = false

    /**
     * These first instances are replaced in initPlayer; until then, seek bar changes act on this
     * initial enhancer.
     */
    private var mediaPlayer = MediaPlayer()
    private var loudnessEnhancer = LoudnessEnhancer(mediaPlayer.audioSessionId)
    /**
     * The values are LoudnessEnhancer target gains in millibels, so 300 is 3 dB and 2000 is 20 dB;
     * the seek bar maps them one to one.
     */
    private val defaultGain = 300
    private val maxGain = 2000

    /**
     * While audio plays, a back press shows a toast instead of finishing the activity.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (playing) {
                ToastUtils.INSTANCE.show(Decryptor.decrypt2(byteArrayOf(), 19))
            } else {
                requireActivity().finish()
            }
        }
    }

    @SuppressLint("")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // playButton routes through the activity's back handling, so the callback above still
        // decides whether leaving is allowed.
        binding.playButton.setOnClickListener { onBackClicked(this, it) }
        binding.fab.setOnClickListener { onPlayClicked(this, it) }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar, progress: Int, fromUser: Boolean
            ) {
                // Progress is used directly as millibels (progress 1000 gives 10 dB), and any
                // exception from the enhancer is swallowed.
                runCatching {
                    loudnessEnhancer.setTargetGain(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        binding.titleText.text = Decryptor.decrypt2(byteArrayOf(), 78)
        // The callback is added without a lifecycle owner, which is why onDestroyView disables it
        // by hand.
        requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback)
        backPressedCallback.isEnabled = true
        initPlayer()
    }

    private fun stopPlayback() {
        updatePlayIcon(false)
        playing = false
        mediaPlayer.pause()
        binding.titleText.text = StringDecoder.decode(byteArrayOf(), 94)
        binding.lottieView.cancelAnimation()
    }

    private fun initPlayer() {
        // Any failure here, such as a prepare error, is swallowed and leaves the seek bar values
        // unchanged.
        runCatching {
            val afd = resources.openRawResourceFd(R.raw.jim)
            mediaPlayer = MediaPlayer()
            // The stored flag defaults to true, which selects the music stream; false selects the
            // voice call stream.
            mediaPlayer.setAudioStreamType(
                if (MmkvStore.getBoolean(
                        Decryptor.decrypt2(byteArrayOf(), 182),
                        true
                    )
                ) AudioManager.STREAM_MUSIC else AudioManager.STREAM_VOICE_CALL
            )
            mediaPlayer.isLooping = true
            mediaPlayer.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            mediaPlayer.prepare()
            val audioTrack =
                AudioTrack.Builder().setAudioAttributes(
                    AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
                )
                    .build()
            // The enhancer is bound to the new player's audio session so its gain affects that
            // output.
            loudnessEnhancer = LoudnessEnhancer(mediaPlayer.audioSessionId)
            audioTrack.attachAuxEffect(loudnessEnhancer.id)
            loudnessEnhancer.enabled = true
            loudnessEnhancer.setTargetGain(defaultGain.toShort().toInt())
            // The max is set before progress so the value 300 is not clamped to an older max;
            // setting progress also fires onProgressChanged.
            binding.seekBar.max = maxGain
            binding.seekBar.progress = defaultGain
        }
    }

    /**
     * 媒体音量是否不高于 10%
     */
    private fun isVolumeLow(): Boolean {
        // A missing service throws, and nothing here catches it.
        val audioManager =
            requireActivity().getSystemService(AudioManager::class.java)
                ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 148))
        // 获取当前音量
        val volume =
            audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / audioManager.getStreamMaxVolume(
                AudioManager.STREAM_MUSIC
            )
        // Integer percentage: 1 of 15 gives 6, which counts as low; 2 of 15 gives 13, which does
        // not.
        return volume <= 10
    }

    private fun startPlayback() {
        updatePlayIcon(true)
        playing = true
        // stopPlayback only pauses, so this resumes from the paused position.
        mediaPlayer.start()
        binding.titleText.text = Decryptor.decrypt2(byteArrayOf(), 160)
        binding.lottieView.playAnimation()
        if (isVolumeLow()) {
            ToastUtils.INSTANCE.show(StringDecoder.decode(byteArrayOf(), 175))
        }
    }


    private fun updatePlayIcon(isPlaying: Boolean) {
        if (isPlaying) {
            binding.fab.setImageResource(R.drawable.jhz)
        } else {
            binding.fab.setImageResource(R.drawable.ftz)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops back presses from being intercepted once this view is gone.
        backPressedCallback.isEnabled = false
    }

    companion object {
        private fun onBackClicked(fragment: AudioPlayerFragment, view: View) {
            fragment.activity?.onBackPressed()
        }

        private fun onPlayClicked(fragment: AudioPlayerFragment, v: View) {
            // The `playing` flag alone decides whether this call pauses or starts.
            if (fragment.playing) {
                fragment.stopPlayback()
            } else {
                fragment.startPlayback()
            }
        }
    }
}
