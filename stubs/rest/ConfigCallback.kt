/*
 * Stand-in for the renamed Retrofit that the app bundles (no registry serves it under these names):
 * the converter factory type, which reads a response body into a service method's return type.
 */
package rest

import java.lang.reflect.Type

object ConfigCallback {
    abstract class WebClient {
        abstract fun <T> convert(body: String, type: Type): T
    }
}
