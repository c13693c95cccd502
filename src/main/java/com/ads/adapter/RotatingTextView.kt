/*
 * Shows one string at a time from a string array, with a top drawable chosen by the same index,
 * and rotates them on a timer on the main thread. Attaching to a window calls showCurrentItem,
 * which shows the text, plays the in-animation and posts a SwitchRunnable after interval. That
 * runnable plays the out-animation, and its end listener advances index and calls showCurrentItem
 * again, closing the loop. The attached flag and the shared handler stop the loop on detach, and
 * each setter cancels pending switches before restarting at index 0.
 */
package com.ads.adapter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatTextView
import app.crypto2.Decryptor
import com.strings.codec.StringDecoder
import com.xxz.sjzhfd.R

class RotatingTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    /**
     * 获取显示文本列表
     */
    var texts = resources.getStringArray(R.array.phi)
        private set
    private var images: IntArray = intArrayOf(R.drawable.lr4, R.drawable.b_l)

    private val inAnimation = AnimationUtils.loadAnimation(context, R.anim.wm9)

    private val outAnimation = AnimationUtils.loadAnimation(context, R.anim.cwh)

    private var interval = 15000

    private val handler = Handler(Looper.getMainLooper())

    private var index = 0

    private var attached = true

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs, intArrayOf(R.attr.zp6, R.attr.cx6, R.attr.ag5)
        )
        // The attribute's sign is dropped, then the platform's long animation time is added. For
        // example, a value of -2000 gives 2000 plus that time.
        interval = Math.abs(typedArray.getInteger(2, 14500)) + resources.getInteger(android.R.integer.config_longAnimTime)
        val resourceId = typedArray.getResourceId(1, R.array.phi)
        texts = resources.getStringArray(resourceId)

        val useCache = typedArray.getBoolean(0, false)
        typedArray.recycle()
    }

    private fun stopRotation() {
        // A null token removes every pending callback on this handler, so no queued switch fires
        // after a detach or a reset.
        handler.removeCallbacksAndMessages(null)
        animation?.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
        showCurrentItem()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
        stopRotation()
    }

    /**
     * 根据索引值进行展示
     */
    fun showCurrentItem() {
        // The layout editor preview gets no text and starts no timer.
        if (isInEditMode) return

        text = texts[index]
        // Images cycle on their own length. With two images, index 3 uses images[1].
        setCompoundDrawablesWithIntrinsicBounds(0, images[index % images.size], 0, 0)

        startAnimation(inAnimation)
        // Each call posts exactly one switch, so the setters stop the rotation first to avoid two
        // parallel chains.
        handler.postDelayed(SwitchRunnable(), interval.toLong())
    }

    /**
     * 轮换的显示图片
     * @param images 图片IDS
     */
    fun setImages(images: IntArray) {
        if (images.isEmpty()) throw IllegalArgumentException(Decryptor.decrypt2(byteArrayOf(), 21))

        this.images = images
        stopRotation()
        index = 0
        showCurrentItem()
    }

    /**
     * 轮换的显示文字
     */
    fun setTexts(id: Int) {
        val texts = resources.getStringArray(id)
        if (texts.isEmpty()) throw IllegalArgumentException(Decryptor.decrypt2(byteArrayOf(), 54))

        this.texts = resources.getStringArray(id)
        stopRotation()
        index = 0
        showCurrentItem()
    }

    /**
     * 轮换的显示文字
     */
    fun setTexts(texts: Array<String>) {
        if (texts.isEmpty()) throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 70))

        this.texts = texts
        stopRotation()
        index = 0
        showCurrentItem()
    }

    /**
     * 设置轮换时间间隔
     * @param timeout 单位：毫秒
     */
    @Deprecated("")
    fun setTimeout(timeout: Int) {
        if (timeout < 1) throw IllegalArgumentException(Decryptor.decrypt2(byteArrayOf(), 254))

        this.interval = timeout
    }

    override fun startAnimation(animation: Animation) {
        // While detached no animation starts, so no end callback can advance the index.
        if (attached) {
            super.startAnimation(animation)
        }
    }

    inner class SwitchRunnable : Runnable {
        override fun run() {
            startAnimation(outAnimation)
            getAnimation()?.setAnimationListener(AnimationEndListener())
        }

        inner class AnimationEndListener : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                if (attached) {
                    // The index wraps to 0 after the last text. With three texts it goes 0, 1, 2,
                    // 0.
                    index = if (index == texts.size - 1) 0 else index + 1
                    showCurrentItem()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        }
    }
}
