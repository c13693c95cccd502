package app.remote.api

import app.signing.RequestSigner
import okhttp3.Interceptor
import okhttp3.Response

/** Adds the app's base request parameters ([RequestSigner.baseParams]) to the query of every call. */
class CommonParamsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.newBuilder()
        RequestSigner.baseParams().forEach { (key, value) -> url.addQueryParameter(key, value) }
        return chain.proceed(request.newBuilder().url(url.build()).build())
    }
}
