package app.main.common.ads.config

/** The banner's ad load listener ([app.ads.config.AdLoadListener]) under the name the camera page uses. */
typealias AdDelegate = app.ads.config.AdLoadListener
