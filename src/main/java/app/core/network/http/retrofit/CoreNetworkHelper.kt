package app.core.network.http.retrofit

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Makes the service of an HTTP API: an OkHttp client the caller configures, and the app's Retrofit. */
object CoreNetworkHelper {
    fun <T> createService(baseUrl: String, service: Class<T>, configure: (OkHttpClient.Builder) -> Unit): T {
        val client = OkHttpClient.Builder().apply(configure).build()
        return Retrofit.Builder()
            .baseUrl(baseUrl.ifEmpty { System.getProperty("rest.baseUrl", "") }) // the app's hidden (empty) URL: a test's server
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service)
    }
}
