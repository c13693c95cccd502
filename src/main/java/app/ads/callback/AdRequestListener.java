/*
 * Asks for an ad consent decision tied to an AdCallback, passing the boolean outcome to a Kotlin
 * function.
 */
package app.ads.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface AdRequestListener {

    void onConsentResult(@NotNull AdCallback callback, @NotNull Function1<? super Boolean, Unit> onResult);
}
