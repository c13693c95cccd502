/*
 * Shows a swipeable, zoomable pager of images handed over through the timed memory cache, and lets
 * the user delete the current image file or set its zoom with a seek bar. initViews fills the
 * adapter from a cached ImageBundle and jumps to its position. onPostViewCreated then wires the
 * page callback, the buttons and the seek bar, and all of them use selectedPosition as the index
 * into the adapter's items. Each item keeps its own progress, so the seek bar is restored from it
 * as pages scroll. A successful delete removes the item from both PreviewStore and the adapter.
 */
package app.ui.storage

import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.github.chrisbanes.photoview.PhotoView
import com.strings.codec.StringDecoder
import com.xxz.sjzhfd.R
import java.io.File
import app.adapter.ZoomImageAdapter
import app.bundle.ImageBundle
import app.cache.timed.TimedMemoryCache
import app.core.DebugLog
import app.crypto2.Decryptor
import app.databinding.LiveFlagViewModel
import app.ui.storage.PreviewBinding
import app.ui.base.BaseBindingFragment
import app.ui.view.ClickUtils

class ImagePreviewFragment :
    BaseBindingFragment<PreviewBinding, LiveFlagViewModel>(R.layout.hra) {
    private var selectedPosition = -1 // -1 while no page is selected
    private val adapter by lazy { app.adapter.ZoomImageAdapter() }

    override fun createViewModel(): LiveFlagViewModel =
        ViewModelProvider(requireActivity())[LiveFlagViewModel::class.java]

    override val statusBarEnabled: Boolean? get() = true

    override fun initViews() {
        binding.viewPager.adapter = adapter

        (TimedMemoryCache.getOrCreate().get(StringDecoder.decode(byteArrayOf(), 159)) as? ImageBundle)?.let { it ->
            adapter.setItems(it.images)
            selectedPosition = it.position
            binding.viewPager.currentItem = it.position
        }
    }

    override fun onPostViewCreated() {

        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // This callback fires many times during a drag, so selectedPosition and the seek
                // bar track the page at the scroll position, not only a settled page.
                selectedPosition = position
                val currentMedia = adapter.getItems()[position]
                // Stored progress is a scale factor, so 1.5f shows as 150 on the seek bar.
                binding.seekBar.progress = (currentMedia.progress * 100).toInt()
            }

        })

        ClickUtils.onClick(binding.deleteButton) {
            val currentItem = selectedPosition
            if (currentItem != -1) {
                val mediaItem = adapter.getItems()[currentItem]
                val filePath = mediaItem.path
                // The adapter and PreviewStore change only when the file was really removed from
                // disk.
                val isDelete = deleteFile(filePath)
                if (isDelete) {
                    PreviewStore.removeItem(mediaItem)
                    adapter.removeAt(currentItem)
                    adapter.notifyItemChanged(currentItem)
                }
            }
        }

        ClickUtils.onClick(binding.backButton) {
            requireActivity().finish()
        }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                if (fromUser) {
                    val currentView =
                        binding.viewPager.findViewWithTag<View>(selectedPosition) ?: return
                    val photoView = currentView.findViewById<PhotoView>(R.id.qbn)
                    val mediaItem = adapter.getItems()[selectedPosition]
                    // Progress becomes a scale by dividing by 100, so 250 gives 2.5f; 0 is mapped
                    // to 1f rather than a zero scale.
                    val progressValue =
                        if (progress == 0) 100 / 100f else progress / 100f
                    mediaItem.progress = progressValue
                    photoView?.setScale(progressValue, false)
                    DebugLog.logVerbose("${Decryptor.decode(byteArrayOf(), 4)}$progressValue")
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }

        })
    }

    /**
     * File.delete returns false when the file does not exist or cannot be removed, and the caller
     * then leaves the lists untouched.
     */
    private fun deleteFile(filePath: String): Boolean {
        return File(filePath).delete()
    }


    companion object {
        init {
            // decoded on class load, the result is not kept
            Decryptor.decode(byteArrayOf(), 113)
        }
    }
}
