package app.glide.module

import okhttp3.OkHttpClient

/** The OkHttp client Glide fetches images with where the platform's own connection is not used. */
object GlideHttpClient {
    private val shared: OkHttpClient by lazy { OkHttpClient() }

    @JvmStatic
    fun getClient(): OkHttpClient = shared
}
