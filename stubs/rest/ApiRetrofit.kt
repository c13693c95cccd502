/*
 * Stand-in for the renamed Retrofit that the app bundles (no registry serves it under these names).
 * Makes a service interface from its annotated methods: a GET of the method's path, relative to the base URL,
 * with the annotated parameters as query parameters, sent with OkHttp and its JSON body read by the converter.
 * Methods are Kotlin suspend functions. A non-successful response fails with network.StatusException.
 * An empty base URL (the app's is hidden) is taken from the system property "rest.baseUrl", which points it
 * at a server of this machine.
 */
package rest

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import network.StatusException
import o00ooooo.oOOOo0oo.oo0OO0oO
import o00ooooo.oOOOo0oo.ooooO000_2
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import rest.converter.factory.ConverterFactories
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

class ApiRetrofit private constructor(
    private val baseUrl: HttpUrl,
    private val client: OkHttpClient,
    private val scheduler: Scheduler,
    private val converter: ConfigCallback.WebClient
) {

    open class Builder {
        private var baseUrl = ""
        private var client: OkHttpClient? = null
        private var scheduler: Scheduler = Schedulers.io()
        private var converter: ConfigCallback.WebClient? = null

        fun baseUrl(url: String) = apply { baseUrl = url }

        fun client(client: OkHttpClient) = apply { this.client = client }

        fun addCallAdapterFactory(factory: AdDelegate.WebClient) = apply { scheduler = factory.scheduler }

        fun addConverterFactory(factory: ConfigCallback.WebClient) = apply { converter = factory }

        fun build(): ApiRetrofit {
            val url = baseUrl.ifEmpty { System.getProperty("rest.baseUrl", "") }
            return ApiRetrofit(
                url.toHttpUrl(), client ?: OkHttpClient(), scheduler,
                converter ?: ConverterFactories.collectCandidates()
            )
        }
    }

    class ApiRetrofitBuilder : Builder()

    fun <T> create(service: Class<T>): T = getResults(service)

    /** The service of the given interface. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getResults(service: Class<T>): T =
        Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { proxy, method, args ->
            if (method.declaringClass == Any::class.java) {
                when (method.name) {
                    "equals" -> proxy === args?.get(0)
                    "hashCode" -> System.identityHashCode(proxy)
                    else -> service.name
                }
            } else {
                call(method, args ?: emptyArray())
            }
        } as T

    private fun call(method: Method, args: Array<Any?>): Any {
        val continuation = args.last() as Continuation<Any?>
        val path = method.getAnnotation(ooooO000_2::class.java)?.value
            ?: throw IllegalArgumentException("No HTTP method on ${method.name}")
        val url = baseUrl.resolve(path)!!.newBuilder()
        method.parameterAnnotations.forEachIndexed { i, annotations ->
            val query = annotations.filterIsInstance<oo0OO0oO>().firstOrNull()
            if (query != null && args[i] != null) url.addQueryParameter(query.value, args[i].toString())
        }
        val request = Request.Builder().url(url.build()).get().build()
        val type = responseType(method)
        scheduler.scheduleDirect {
            val result = runCatching {
                client.newCall(request).execute().use { response ->
                    val body = response.body?.string().orEmpty()
                    if (!response.isSuccessful) throw StatusException(response.code, response.message)
                    converter.convert<Any?>(body, type)
                }
            }
            continuation.resumeWith(result)
        }
        return COROUTINE_SUSPENDED
    }

    private fun responseType(method: Method): Type {
        val continuationType = method.genericParameterTypes.last() as ParameterizedType
        val argument = continuationType.actualTypeArguments[0]
        return if (argument is WildcardType) argument.lowerBounds.firstOrNull() ?: argument.upperBounds[0] else argument
    }
}
