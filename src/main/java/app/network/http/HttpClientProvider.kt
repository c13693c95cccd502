/*
 * Builds OkHttp clients and Retrofit services, and unwraps an encrypted field inside JSON
 * responses. createHttpClient sets up the common parts: a shared dispatcher, a disk cache, header
 * and logging interceptors, and timeouts. It then hands the builder to an optional configurer.
 * getCachedClient supplies a ClientConfigurer for its two flags and memoizes the result, which
 * createService reuses, while createServiceWithBuilder builds a fresh client on every call.
 * normalizeJson stands apart and makes no network calls.
 */
package app.network.http

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import android.os.Build
import androidx.collection.ArrayMap
import app.lifecycle.tracker.ScreenAdaptState
import app.events.Callback2
import app.cache.files.AesCipher
import app.cache.files.ApplicationHolder
import app.file.NetworkUtils
import app.cache.files.SettingStore
import app.logging.core.queryTargets
import com.s.j.VVmH
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object HttpClientProvider {
    /**
     * Computed once, when the object is first accessed, and reused for every decryption in
     * normalizeJson.
     */
    private val cryptKey = VVmH.o0OOo0O(byteArrayOf(), 59)

    private val clientCache = ArrayMap<String, OkHttpClient>()

    /**
     * Created on the first client build; every client shares it, so the dispatcher's request
     * limits apply across all of them together.
     */
    private val dispatcherLazy: Dispatcher by lazy { Dispatcher() }

    private val dispatcher: Dispatcher
        get() = dispatcherLazy

    /**
     * For example, allowRedirects=true and cacheControl=false give "true:false", so at most four
     * distinct clients are ever cached.
     */
    private fun buildKey(
        allowRedirects: Boolean,
        cacheControl: Boolean,
    ): String = "$allowRedirects:$cacheControl"

    /**
     * A new Retrofit is built on each call; Rx calls it adapts are subscribed on the IO scheduler,
     * and bodies are converted with Gson.
     */
    fun buildRetrofit(
        baseUrl: String,
        client: OkHttpClient,
    ): Retrofit =
        Retrofit
            .Builder()
            .client(client)
            .baseUrl(baseUrl)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    fun createHttpClient(configurer: Callback2<OkHttpClient.Builder>? = null): OkHttpClient {
        val elderMode = ScreenAdaptState.getInstance().isEnabled
        val builder = OkHttpClient.Builder()
        builder.dispatcher(dispatcher)
        // Bypass any system proxy unless the state flag is set
        if (!elderMode) {
            builder.proxySelector(NoProxySelector())
        }
        // Each built client opens its own Cache object on this same directory under the app cache
        // dir.
        val cacheDirectory = File(ApplicationHolder.context.cacheDir, VVmH.o0OOo0O(byteArrayOf(), 98))
        // 10 * 1024 * 1024 = 10,485,760 bytes.
        val cacheSize = 10 * 1024 * 1024
        builder.cache(Cache(cacheDirectory, cacheSize.toLong()))
        // The trailing ";" means this string is never empty, so HeaderInterceptor always takes its
        // header-setting branch for clients built here.
        val userAgent = VVmH.o0OOo0O(byteArrayOf(), 165) + Build.VERSION.SDK_INT + ";"
        val headerInterceptor = HeaderInterceptor(userAgent)
        // Added before the logger, so the logged request already carries the header.
        builder.addInterceptor(headerInterceptor)
        builder.connectTimeout(10L, TimeUnit.SECONDS)
        // Write and read each allow 300 seconds, against a 10 second connect timeout.
        builder.writeTimeout(5 * 60L, TimeUnit.SECONDS)
        builder.readTimeout(5 * 60L, TimeUnit.SECONDS)
        builder.retryOnConnectionFailure(true)
        val logger = HttpLogger()
        val loggingInterceptor = HttpLoggingInterceptor(logger)
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        builder.addInterceptor(loggingInterceptor)
        // Runs last, so the configurer can override any default above; interceptors it adds sit
        // after the logger, nearer the network.
        configurer?.accept(builder)
        return builder.build()
    }

    // One shared client per redirect / cache-control combination
    @Synchronized
    fun getCachedClient(
        allowRedirects: Boolean = false,
        cacheControl: Boolean = false,
    ): OkHttpClient {
        // The key is built inside the lock so that check, create and put happen atomically;
        // concurrent callers with the same flags get one shared instance.
        val key = buildKey(allowRedirects, cacheControl)
        val existingClient = clientCache.get(key)
        if (existingClient != null) {
            return existingClient
        }
        val configurer = ClientConfigurer(allowRedirects, cacheControl)
        val newClient = createHttpClient(configurer)
        clientCache.put(key, newClient)

        return newClient
    }

    // Decrypts the encrypted field of a response and puts the result back as JSON
    @Throws(JSONException::class)
    fun normalizeJson(raw: String): String {
        var result = raw
        // An empty input, a missing field or an empty field returns the input string untouched
        // rather than re-serialized.
        if (raw.isNotEmpty()) {
            // Throws JSONException if raw is not a JSON object, or if the decrypted text is not
            // valid JSON.
            val root = JSONObject(raw)
            val encryptedKey = app.crypto2.TextDecoder.decode(byteArrayOf(), 128)
            if (root.has(encryptedKey)) {
                val encrypted = root.getString(encryptedKey)
                if (encrypted.isNotEmpty()) {
                    val key: String = cryptKey
                    val iv = key
                    val decrypted = AesCipher.decryptText(encrypted, key, iv)
                    val dataField = VVmH.o0OOo0O(byteArrayOf(), 182)
                    // A prefix test on the plaintext decides whether it is parsed as an array or
                    // an object before being stored back in root.
                    if (decrypted.startsWith(app.crypto2.TextDecoder.decode(byteArrayOf(), 191))) {
                        val data = JSONArray(decrypted)
                        root.put(dataField, data)
                    } else {
                        val data = JSONObject(decrypted)
                        root.put(app.crypto2.TextDecoder.decode(byteArrayOf(), 18), data)
                    }
                    // Re-serializing the modified root is the only path that changes the output.
                    result = root.toString()
                }
            }
        }
        return result
    }
    fun <T> createService(
        baseUrl: String,
        serviceClass: Class<T>,
        allowRedirects: Boolean = false,
        cacheControl: Boolean = false,
    ): T {
        // Clients come from the memoized cache, so services with matching flags share connections
        // and cache.
        val client = getCachedClient(allowRedirects, cacheControl)
        val retrofit = buildRetrofit(baseUrl, client)

        return retrofit.create(serviceClass)
    }

    fun <T> createServiceWithBuilder(
        baseUrl: String,
        serviceClass: Class<T>,
        configurer: Callback2<OkHttpClient.Builder>? = null,
    ): T {
        // The client is not memoized, so each call builds a separate client, although it still
        // shares the dispatcher.
        val client = createHttpClient(configurer)
        val retrofit = buildRetrofit(baseUrl, client)

        return retrofit.create(serviceClass)
    }
    private class HttpLogger : HttpLoggingInterceptor.Logger {
        /**
         * HttpLoggingInterceptor calls this once per log line; at BODY level those lines include
         * headers and full bodies.
         */
        override fun log(message: String) =
            SettingStore.queryTargets(
                app.crypto2.TextDecoder.decode(byteArrayOf(), 52),
                message,
            )
    }

    // Serves cached responses for a long time while the network is unavailable
    class CacheControlInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // The request always goes through the chain first, and only the returned response is
            // rewritten.
            var response = chain.proceed(request)
            if (NetworkUtils.isNetworkConnected(ApplicationHolder.context)) {
                return response
            }
            // 28 days = 2,419,200 seconds, appended as a number after the decoded header prefix.
            val maxStale = TimeUnit.DAYS.toSeconds(28)
            // One header is removed and another is set, so the returned response carries only the
            // new value; the logger sees this rewritten response because it sits earlier in the
            // chain.
            response =
                response
                    .newBuilder()
                    .removeHeader(app.crypto2.TextDecoder.decode(byteArrayOf(), 116))
                    .header(
                        app.crypto2.TextDecoder.decode(byteArrayOf(), 18),
                        app.crypto2.TextDecoder.decode(byteArrayOf(), 131) + maxStale,
                    ).build()

            return response
        }
    }

    class NoProxySelector : ProxySelector() {
        /**
         * Every URI gets a one-element list holding NO_PROXY, so OkHttp connects directly.
         */
        override fun select(uri: URI?): MutableList<Proxy> {
            val result = arrayOf(Proxy.NO_PROXY)

            return arrayListOf(*result)
        }

        /**
         * Left empty because there is never a proxy to mark as failed.
         */
        override fun connectFailed(
            uri: URI?,
            sa: SocketAddress?,
            ioe: IOException?,
        ) {
        }
    }

    class HeaderInterceptor(
        val userAgent: String,
    ) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()
            var response: Response
            var request: Request
            // An empty userAgent sends the original request unchanged.
            if (userAgent.isNotEmpty()) {
                request =
                    original
                        .newBuilder()
                        .header(app.crypto2.TextDecoder.decode(byteArrayOf(), 97), userAgent)
                        .method(original.method, original.body)
                        .build()

                response = chain.proceed(request)
            } else {
                response = chain.proceed(original)
            }

            return response
        }
    }

    private class ClientConfigurer(
        private val allowRedirects: Boolean,
        private val cacheControl: Boolean,
    ) : Callback2<OkHttpClient.Builder> {
        override fun accept(builder: OkHttpClient.Builder) {
            // Both are on by default in OkHttp; turning them off hands 3xx responses back to the
            // caller as-is.
            if (!allowRedirects) {
                builder.followRedirects(false)
                builder.followSslRedirects(false)
            }
            // Only clients built with cacheControl=true get the offline response rewrite.
            if (cacheControl) {
                val cacheInterceptor = CacheControlInterceptor()
                builder.addInterceptor(cacheInterceptor)
            }
        }
    }
}
