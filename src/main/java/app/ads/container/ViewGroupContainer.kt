/*
 * Hosts ads directly in a supplied ViewGroup, keeping one tag that matchesTag compares by
 * equality; close does nothing.
 */
package app.ads.container

import android.app.Activity
import android.view.ViewGroup
import app.ads.sdk.loader.entry.callback.AdCallback
import app.crypto2.Decryptor

class ViewGroupContainer(override val parent: ViewGroup) : AdCallback {
    private var tag: Any? = null

    companion object {
        @JvmField
        val TAG = Decryptor.decrypt2(ByteArray(0), 36)
    }

    /**
     * No Activity is reported, so callers needing one get null from this host.
     */
    public override val activity: Activity?
        get() = null

    public override fun matchesTag(tag: Any): Boolean {
        return this.tag == tag
    }

    public override fun setTag(tag: Any) {
        this.tag = tag
    }

    public override fun close() {
    }
}
