package app.platform.base.framework.core.request

/**
 * The app's Glide request manager: Glide's own [com.bumptech.glide.RequestManager].
 */
typealias AppRequestManager = com.bumptech.glide.RequestManager
