/*
 * Tells Gson each field's JSON name: the first Label annotation's value passed through
 * KeyResolver, or the Java field name when no Label is present.
 */
package app.ads.config3

import app.ad.config.KeyResolver
import com.google.gson.FieldNamingStrategy
import java.lang.reflect.Field

class AnnotatedFieldNamer : FieldNamingStrategy {

    override fun translateName(field: Field): String {
        return field.declaredAnnotations
            .firstNotNullOfOrNull { annotation ->
                when (annotation) {
                    is Label -> KeyResolver.resolve(annotation.value)
                    else -> null
                }
            } ?: field.name
    }
}
