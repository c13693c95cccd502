package app.core.network.http.retrofit

import okhttp3.OkHttpClient
import rest.ApiRetrofit
import rest.converter.factory.ConverterFactories

/** Makes the service of an HTTP API: an OkHttp client the caller configures, and the app's Retrofit. */
object CoreNetworkHelper {
    fun <T> createService(baseUrl: String, service: Class<T>, configure: (OkHttpClient.Builder) -> Unit): T {
        val client = OkHttpClient.Builder().apply(configure).build()
        return ApiRetrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(ConverterFactories.collectCandidates())
            .build()
            .getResults(service)
    }
}
