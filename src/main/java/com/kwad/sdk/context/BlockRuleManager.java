/*
 * Decides whether a context use should be blocked, using rules loaded once from app configuration
 * on a background executor: class-name patterns for the context and class/method pairs for stack
 * frames. loadConfig schedules the load, and the task installs an empty rule set before filling it
 * from JSON. isBlocked reads the shared static config and returns true only when the context's
 * class matches a pattern and some frame of the calling thread's stack matches a method rule. With
 * no config yet, or either list empty, it returns false.
 */
package com.kwad.sdk.context;

import android.content.Context;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.model.JsonModel;
import com.kwad.sdk.functions.Transformer;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.IntentFlagService;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.CommonUtils;
import com.kwad.sdk.utils.TaskExecutor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class BlockRuleManager {
	private static final AtomicBoolean initStarted = new AtomicBoolean(false);
	private static BlockRules currentConfig;

	// Loads the block rules from the app config in the background.
	static class ConfigLoadTask extends BackgroundTask {
		ConfigLoadTask() {
		}

		private static JSONObject extractConfig(JSONObject object) {
			if (object != null) {
				// Narrows the fetched app config to the single sub-object holding the block rules;
				// a null config yields null.
				return object.optJSONObject(Decryptor.decrypt(new byte[]{}, 83));
			}
			return null;
		}

		@Override
		public final void doTask() {
			// Installing fresh rules before the fetch means a failed fetch or parse leaves an
			// empty rule set in place, since the catch below drops the error.
			setConfig(new BlockRules());
			try {
				JSONObject appConfigData = ServiceProvider.get(IntentFlagService.class).getAppConfigData(null, new Transformer() {
					@Override
					public final Object apply(Object o) {
						return extractConfig((JSONObject) o);
					}
				});
				getConfig().parseJson(appConfigData);
			} catch (Throwable th) {
			}
		}
	}

	public static void loadConfig() {
		// getAndSet lets only the first call schedule the task; later calls do nothing, even if
		// that load failed.
		if (!initStarted.getAndSet(true)) {
			TaskExecutor.execute(new ConfigLoadTask());
		}
	}

	public static BlockRules getConfig() {
		return currentConfig;
	}

	public static BlockRules setConfig(BlockRules config) {
		BlockRuleManager.currentConfig = config;
		return config;
	}

	public static boolean isBlocked(Context context) {
		BlockRules config = getConfig();
		if (config == null) {
			return false;
		}
		// Both lists must be non-empty, because blocking needs a class-pattern match and a
		// stack-frame match together.
		if (CommonUtils.isEmpty(config.blockedClassNames) || CommonUtils.isEmpty(config.blockedMethods)) {
			return false;
		}
		if (!matchesClassName(context, config)) {
			return false;
		}
		// The captured stack also holds frames for getStackTrace and this class itself, so rules
		// naming them can match.
		for (StackTraceElement frame : Thread.currentThread().getStackTrace()) {
			if (matchesStackFrame(frame, config)) {
				return true;
			}
		}
		return false;
	}

	private static boolean matchesClassName(Context context, BlockRules config) {
		String name = context.getClass().getName();
		// Iterates over a copy of the list, so a concurrent parse that replaces or changes the
		// list does not disturb this loop.
		for (String pattern : new CopyOnWriteArrayList<>(config.blockedClassNames)) {
			if (CommonUtils.matches(pattern, name)) {
				Logger.debug(Decryptor.decrypt(new byte[]{}, 171), Decryptor.decrypt(new byte[]{}, 150));
				return true;
			}
		}
		return false;
	}

	private static boolean matchesStackFrame(StackTraceElement frame, BlockRules config) {
		String className = frame.getClassName();
		String methodName = frame.getMethodName();
		for (BlockRules.MethodRule methodRule : new CopyOnWriteArrayList<>(config.blockedMethods)) {
			String ruleClassName = methodRule.className;
			String ruleMethodName = methodRule.methodName;
			// Class and method must both match within the same rule; a class match in one rule and
			// a method match in another do not count.
			if (CommonUtils.matches(ruleClassName, className) && CommonUtils.matches(ruleMethodName, methodName)) {
				Logger.debug(Decryptor.decrypt(new byte[]{}, 27), Decryptor.decrypt(new byte[]{}, 131));
				return true;
			}
		}
		return false;
	}

	@KsJson
	public static class BlockRules extends JsonModel {
		public List<String> blockedClassNames;
		public List<MethodRule> blockedMethods;

		@KsJson
		public static class MethodRule extends JsonModel {
			public String className;
			public String methodName;
		}
	}
}
