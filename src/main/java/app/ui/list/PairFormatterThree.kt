/*
 * Formats an AdConfig2 as its key, a colon, then its value.
 */
package app.ui.list

import app.ads.config3.AdConfig2

object PairFormatterThree : Function1<AdConfig2, CharSequence> {
    override fun invoke(value: AdConfig2): CharSequence {
        return value.key + ":" + value.value
    }
}
