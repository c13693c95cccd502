/*
 * Builds one shared Retrofit instance the first time it is needed and creates service proxies from
 * it. The lazy block runs only once, so the client, base URL and converters are fixed by that
 * first call. Each getAdService call makes a new proxy over that same instance.
 */
package app.ad.api

import app.network.okhttp.HttpClientProvider
import app.crypto2.Decryptor
import com.s.j.StringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

object AdServiceProvider {
    private val retrofitLazy = lazy {
        val okHttpClient = HttpClientProvider.getClient(true, false)
        Retrofit.Builder().apply {
            baseUrl(StringDecoder.decode(byteArrayOf(), 215))
            client(okHttpClient)
            // Rx-returning calls subscribe on the IO scheduler by default, so callers don't need
            // to add subscribeOn for network work.
            addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            addConverterFactory(GsonConverterFactory.create())
        }.build()
    }
    private val decodedText = Decryptor.decrypt2(byteArrayOf(), 37)
    private val retrofit: Retrofit get() = retrofitLazy.value

    fun getAdService(): AttributionApi =
        retrofit.create(
            AttributionApi::class.java
        )
}
