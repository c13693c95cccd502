/*
 * Builds Gson instances whose field names come from AnnotatedFieldNamer.
 */
package app.data.remote

import app.ads.config3.AnnotatedFieldNamer
import com.google.gson.Gson

/**
 * Default Gson instance producer for [RemoteDataSource].
 */
internal object GsonFactory : () -> Gson {
    override fun invoke(): Gson {
        // Each call creates a new instance; nothing is cached.
        return Gson().newBuilder().setFieldNamingStrategy(AnnotatedFieldNamer()).create()
    }
}
