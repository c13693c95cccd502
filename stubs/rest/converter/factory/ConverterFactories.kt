/*
 * Stand-in for the renamed Retrofit converters that the app bundles (no registry serves them under these
 * names): reads a JSON response body into the type a service method returns, with Gson.
 */
package rest.converter.factory

import com.google.gson.Gson
import rest.ConfigCallback
import java.lang.reflect.Type

object ConverterFactories {
    class JsonConverter(private val gson: Gson) : ConfigCallback.WebClient() {
        override fun <T> convert(body: String, type: Type): T = gson.fromJson(body, type)
    }

    @JvmStatic
    fun collectCandidates(): JsonConverter = JsonConverter(Gson())
}
