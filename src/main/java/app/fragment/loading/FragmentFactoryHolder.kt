/*
 * Holds a settable factory that builds a Fragment from an Int and FragmentOptions; it stays null
 * until some caller assigns it.
 */
package app.fragment.loading

import androidx.fragment.app.Fragment
import app.ads.config3.AdConfig
import io.reactivex.rxjava3.functions.BiFunction

object FragmentFactoryHolder {

    class FragmentOptions(
        val request: AdConfig,
        val animated: Boolean,
        val retainState: Boolean = false
    ) {
        var enabled: Boolean = false
    }

    var factory: BiFunction<Int, FragmentOptions, Fragment>? = null
}
