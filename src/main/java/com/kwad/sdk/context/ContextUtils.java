/*
 * Helpers that unwrap ResContext wrappers to the context they delegate to and resolve the
 * Application context. unwrapContextIfNeed peels one layer and, if still wrapped, reports once
 * through the exception collector and peels up to ten more; getAppContext builds on it.
 */
package com.kwad.sdk.context;

import android.app.Application;
import android.content.Context;

import com.kwad.sdk.api.core.ResContext;
import com.kwad.sdk.api.loader.Wrapper;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ExceptionCollector;
import com.kwad.sdk.service.api.SdkSwitchConfig;
import com.strings.decode.StringDecoder;

import app.crypto2.Decryptor;

public final class ContextUtils {
	public static Context getDelegatedContext(Context context) {
		// Throws ClassCastException for any other context, so callers check isResContext first.
		ResContext ResContext = (ResContext) context;
		return ResContext.getDelegatedContext();
	}

	public static boolean isResContext(Context context) {
		return context instanceof ResContext;
	}

	public static Context getAppContext(Context context) {
		Context appContext = unwrapContextIfNeed(context).getApplicationContext();
		if (appContext instanceof Application) {
			return appContext;
		}
		// Tries ten more rounds, unwrapping one ResContext layer each time; if none reaches an
		// Application, the last context is returned as is.
		for (int i = 0; i < 10; i++) {
			appContext = appContext.getApplicationContext();
			if (appContext instanceof Application) {
				return appContext;
			}
			if (isResContext(appContext)) {
				appContext = getDelegatedContext(appContext);
			}
		}
		return appContext;
	}

	public static void onDestroy(Context context) {
		Wrapper.onDestroy(context);
	}

	public static Context unwrapContextIfNeed(Context context) {
		if (isResContext(context)) {
			context = getDelegatedContext(context);
		}
		if (!isResContext(context)) {
			return context;
		}
		// The exception is built and gathered only on the first pass and never thrown; it records
		// the wrapper class and the switch state.
		RuntimeException runtimeException = null;
		// Capped at ten layers so a delegation cycle cannot loop forever; a context still wrapped
		// after that is returned unchanged.
		for (int i = 0; i < 10; i++) {
			if (runtimeException == null) {
				boolean config = ServiceProvider.get(SdkSwitchConfig.class).isEnabled();
				runtimeException = new RuntimeException(Decryptor.decrypt(new byte[]{}, 140) + context.getClass().getName() + StringDecoder.decode(new byte[]{}, 228) + config);
				ServiceProvider.get(ExceptionCollector.class).gatherException(runtimeException);
			}
			context = getDelegatedContext(context);
			if (!isResContext(context)) {
				return context;
			}
		}
		return context;
	}

	public static Context wrapContextIfNeed(Context context) {
		return Wrapper.wrapContextIfNeed(context);
	}
}
