/*
 * Builds three styled texts and publishes each through its own LiveData for views to observe. Each
 * load method takes a text from a decoded string plus the cached app name, or from a string
 * resource, and copies it into a SpannableStringBuilder. It then turns the first occurrence of a
 * chosen fragment into a clickable, underlined span. Link taps run singleton function objects: two
 * log an analytics event and then call DeviceReporter, and one does nothing.
 */
package app.dialog

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.base.support.AppContextHolder
import app.cache2.AnalyticsBridge
import app.cache2.AppSession
import app.crash.DeviceReporter
import app.crypto2.Decryptor
import app.file.ThemeColors
import app.viewmodel.base.BaseViewModel
import com.s.j.StringDecoder
import com.xxz.sjzhfd.R

class PolicyViewModel : BaseViewModel() {

    val termsText = MutableLiveData<CharSequence>()
    val privacyText = MutableLiveData<CharSequence>()
    val policyText = MutableLiveData<CharSequence>()

    fun loadVersionText() {
        // The app name is appended and then becomes the linked fragment, so it shows as a
        // fixed-color link whose tap does nothing.
        val text = Decryptor.decrypt2(byteArrayOf(), 12) + AppSession.getCachedAppName()
        val spannable = SpannableStringBuilder(text)
        applyFixedLink(
            spannable,
            AppSession.getCachedAppName().toString(),
            NoOpAction
        )
        // Setting value directly requires the main thread; LiveData's postValue is the variant for
        // other threads.
        policyText.value = spannable
    }

    fun loadPrivacyText() {
        val text = AppContextHolder.getText(R.string.x_c)
        privacyText.value = linkify(text)
    }

    fun loadTermsText() {
        val text = AppContextHolder.getText(R.string.vec)
        termsText.value = linkify(text)
    }

    fun loadAllTexts() {
        loadVersionText()
        loadPrivacyText()
        loadTermsText()
    }

    fun placeholder() {

    }

    /**
     * Each fragment is searched on its own, so a fragment missing from the text is skipped without
     * error and the other may still be linked.
     */
    fun linkify(raw: CharSequence): SpannableStringBuilder {
        val text = SpannableStringBuilder(raw)
        applyThemedLink(text, StringDecoder.decode(byteArrayOf(), 31), UserAgreementAction)
        applyThemedLink(text, Decryptor.decrypt2(byteArrayOf(), 34), PrivacyConfirmAction)
        return text
    }

    private fun applyThemedLink(text: SpannableStringBuilder, fragment: String, action: () -> Unit) {
        // indexOf finds only the first match, so later repeats of the fragment stay plain text.
        val start = text.indexOf(fragment)
        if (start == -1) return
        text.setSpan(
            ThemeLinkSpan(action),
            start,
            start + fragment.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private fun applyFixedLink(text: SpannableStringBuilder, fragment: String, action: () -> Unit) {
        val start = text.indexOf(fragment)
        if (start == -1) return
        text.setSpan(
            FixedColorLinkSpan(action),
            start,
            start + fragment.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private class ThemeLinkSpan(
        private val action: () -> Unit,
    ) : ClickableSpan() {
        /**
         * Clears the highlight color only when the widget is a TextView, so the tap leaves no
         * colored background before the action runs.
         */
        override fun onClick(widget: View) {
            (widget as? TextView)?.highlightColor = Color.TRANSPARENT
            action()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The color is read from the application theme on every draw, not stored in the span.
            ds.color = ThemeColors.resolvePrimaryColor(AppContextHolder.getApplication())
            ds.isUnderlineText = true
        }
    }

    private class FixedColorLinkSpan(
        private val action: () -> Unit,
    ) : ClickableSpan() {
        /**
         * Unlike ThemeLinkSpan, this leaves the tap highlight color unchanged.
         */
        override fun onClick(widget: View) {
            action()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 8))
            ds.isUnderlineText = true
        }
    }

    /**
     * Implementing Function0<Unit> lets this object be passed where a () -> Unit action is
     * expected.
     */
    private object UserAgreementAction : Function0<Unit> {
        override fun invoke() {
            AnalyticsBridge.instance.logEvent(StringDecoder.decode(byteArrayOf(), 16))
            DeviceReporter.reportSession()
        }
    }

    private object PrivacyConfirmAction : Function0<Unit> {
        override fun invoke() {
            AnalyticsBridge.instance.logEvent(StringDecoder.decode(byteArrayOf(), 162))
            DeviceReporter.reportEvent()
        }
    }

    private object NoOpAction : Function0<Unit> {
        override fun invoke() {
        }
    }
}
