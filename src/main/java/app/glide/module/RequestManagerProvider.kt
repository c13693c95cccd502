package app.glide.module

import android.app.Application
import app.platform.base.framework.core.request.AppRequestManager
import com.bumptech.glide.Glide

/**
 * Hands out Glide request managers.
 */
object RequestManagerProvider {

    /** The request manager bound to the application's lifetime. */
    fun forApplication(application: Application): AppRequestManager = Glide.with(application)
}
