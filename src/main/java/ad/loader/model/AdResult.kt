package ad.loader.model

import app.ads.sdk.loader.entry.callback.AdCallback

/**
 * A load the ad loader keeps running for its request.
 */
interface AdResult {
    /** Shows the load's ad in [callback]'s host once it is ready; false when it cannot. */
    fun attach(callback: AdCallback): Boolean

    /** Ends the load and takes its ad away. */
    fun close()
}
