/*
 * Stand-in for the renamed Retrofit Gson converter that the app bundles (no registry serves it under this
 * name): reads JSON response bodies with the given Gson.
 */
package rest.converter.gson

import com.google.gson.Gson
import rest.converter.factory.ConverterFactories

object GsonConverter {
    @JvmStatic
    fun create(gson: Gson): ConverterFactories.JsonConverter = ConverterFactories.JsonConverter(gson)
}
