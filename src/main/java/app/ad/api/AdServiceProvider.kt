package app.ad.api

import app.network.okhttp.HttpClientProvider
import app.crypto2.Decryptor
import com.s.j.StringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import rest.ApiRetrofit
import rest.converter.factory.ConverterFactories
import rx.adapter.call.factory.RxCallAdapterFactory

object AdServiceProvider {
    private val retrofitLazy = lazy {
        val okHttpClient = HttpClientProvider.getClient(true, false)
        ApiRetrofit.Builder().apply {
            baseUrl(StringDecoder.decode(byteArrayOf(), 215))
            client(okHttpClient)
            addCallAdapterFactory(RxCallAdapterFactory.create(Schedulers.io()))
            addConverterFactory(ConverterFactories.collectCandidates())
        }.build()
    }
    private val decodedText = Decryptor.decrypt2(byteArrayOf(), 37)
    private val retrofit: ApiRetrofit get() = retrofitLazy.value

    fun getAdService(): AttributionApi =
        retrofit.getResults(
            AttributionApi::class.java
        )
}
