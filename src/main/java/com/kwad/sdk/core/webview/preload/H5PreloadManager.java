/*
 * Serves WebView requests from offline H5 packages that are described in the SDK config and
 * downloaded in the background. init runs once, reloads the persisted package list and starts a
 * preload pass, then repeats that pass whenever the network becomes Wi-Fi or mobile. A preload
 * pass reconciles the config with what is on disk, downloads what is missing, installs it, adds it
 * to preloadItems and rewrites the cache file. shouldInterceptRequest answers from the package
 * named by a URL parameter, or otherwise tries each installed package in cachedUrls. preloadItems
 * doubles as the lock for the cache file and for cachedUrls; before init, interception returns
 * null.
 */
package com.kwad.sdk.core.webview.preload;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.ModelCreator;
import com.kwad.sdk.core.NetworkMonitor;
import com.kwad.sdk.core.config.ConfigItemRegistry;
import com.kwad.sdk.core.config.HostKeywordProvider;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.webview.cache.CacheStatsReporter;
import com.kwad.sdk.core.webview.cache.OfflineFileUtils;
import com.kwad.sdk.core.webview.download.OfflinePackageDownloader;
import com.kwad.sdk.core.webview.preload.download.OfflinePackageInstaller;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.crash.utils.StreamUtils;
import com.kwad.sdk.apk.AdSceneInfo;
import com.kwad.sdk.apk.ApkInfo;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ExceptionService;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.StringUtils;
import com.kwad.sdk.utils.TaskExecutor;
import com.secure.text.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.crypto2.Decryptor;
import app.log.Logger2;

import org.json.JSONArray;
import org.json.JSONObject;

public class H5PreloadManager {
	/**
	 * Volatile so that the double-checked locking in getInstance publishes a fully built instance;
	 * the suppression is needed because the instance holds a Context.
	 */
	@SuppressLint("StaticFieldLeak")
	private static volatile H5PreloadManager sInstance;

	/**
	 * Assigned in init from ServiceProvider.getContext(), not from the argument, so every file
	 * lookup depends on init having run.
	 */
	private Context mContext;
	/**
	 * Set synchronously before the background work starts, so it is true even when the config gate
	 * in init later returns early.
	 */
	private volatile boolean mHasInit = false;
	/**
	 * Installed packages; copy-on-write, so for-each loops iterate a snapshot and removing inside
	 * them is allowed.
	 */
	private final List<ApkInfo> preloadItems = new CopyOnWriteArrayList<>();
	/**
	 * packageName values of installed items, rebuilt after every cache read or write;
	 * loadWebResource also appends to it.
	 */
	private final List<String> cachedUrls = new CopyOnWriteArrayList<>();
	/**
	 * packageName values with a download in progress; filled in onStart and cleared on error or
	 * success, so downloadPackage skips them.
	 */
	private final List<String> loadingUrls = new CopyOnWriteArrayList<>();
	/**
	 * Milliseconds since epoch at which init passed its config gate; stays 0 otherwise.
	 */
	private long initTime;

	private final NetworkMonitor.NetworkChangeListener networkListener =
			state -> {
				if (state == NetworkMonitor.NetworkState.NETWORK_WIFI
						|| state == NetworkMonitor.NetworkState.NETWORK_MOBILE) {
					startPreload();
				}
			};

	private H5PreloadManager() {
	}

	/**
	 * Reloads the cache, then drops and deletes (at the appName path) stored items no longer in
	 * the config, and removes from newItems those already on disk. For example, with cache {A,B},
	 * config {A,C} and A's file present, B is deleted and newItems becomes {C}. Matching uses
	 * ApkInfo.equals, and the caller's list is changed in place.
	 */
	private void syncPackages(List<ApkInfo> newItems) {
		synchronized (preloadItems) {
			readCacheFile(mContext);
			for (ApkInfo item : preloadItems) {
				if (newItems.contains(item)) {
					if (FileUtils.exists(OfflineFileUtils.getNestedFilePath(
							mContext, item.iconUrl))) {
						newItems.remove(item);
					}
				} else {
					FileUtils.delete(new File(item.appName));
					preloadItems.remove(item);
				}
			}
			writeCacheFile(mContext);
		}
	}

	public static H5PreloadManager getInstance() {
		if (sInstance == null) {
			synchronized (H5PreloadManager.class) {
				if (sInstance == null) {
					H5PreloadManager manager = new H5PreloadManager();
					sInstance = manager;
				}
			}
		}
		return sInstance;
	}

	@Nullable
	private List<ApkInfo> parseConfigPackages() {
		SdkConfigData sdkConfig = HostKeywordProvider.getSdkConfig();
		if (sdkConfig == null) {
			return null;
		}
		List<AdSceneInfo> adScene = sdkConfig.h5PreloadConfigs;
		if (adScene == null) {
			return null;
		}
		List<ApkInfo> packages = new ArrayList<>();
		for (AdSceneInfo info : adScene) {
			if (info == null || info.apkInfoList == null) {
				continue;
			}
			List<ApkInfo> configs = info.apkInfoList;
			for (ApkInfo config : configs) {
				fillPackageInfo(config, info);
				if (config.isValid()) {
					packages.add(config);
				}
			}
		}
		return packages;
	}

	/**
	 * Returns at once when preload is disabled; otherwise the work runs on TaskExecutor and any
	 * throwable goes to ExceptionService.
	 */
	public final void startPreload() {
		if (!HostKeywordProvider.isPreloadEnabled()) {
			return;
		}
		TaskExecutor.execute(
				new BackgroundTask() {
					@Override
					public void doTask() {
						try {
							List<ApkInfo> configPackages = parseConfigPackages();
							if (configPackages == null || configPackages.isEmpty()) {
								return;
							}
							// Must run before the loop, because it shrinks configPackages to the
							// packages that still need a download.
							syncPackages(configPackages);
							for (ApkInfo config : configPackages) {
								if (config.packageType != 1) {
									continue;
								}
								// loadType 1 downloads on any network, 2 only on Wi-Fi, and other
								// values never.
								if (config.loadType == 1
										|| (config.loadType == 2 && NetworkUtils.isWifiConnected(mContext))) {
									downloadPackage(config);
								}
							}
						} catch (Throwable throwable) {
							ServiceProvider.get(ExceptionService.class).gatherException(throwable);
						}
					}
				});
	}

	/**
	 * A missing file or a failed read leaves preloadItems as it is, while an empty file yields an
	 * empty list and clears it. Entries whose nested file is absent are then dropped, and
	 * cachedUrls is rebuilt from installed entries.
	 */
	private void readCacheFile(Context context) {
		synchronized (preloadItems) {
			FileInputStream fin = null;
			List<ApkInfo> infoList = null;
			try {
				File file = OfflineFileUtils.createCacheFile(context);
				if (FileUtils.exists(file)) {
					fin = new FileInputStream(file);
					String content = StreamUtils.readToString(new InputStreamReader(fin));
					infoList = parsePackageJson(content, ApkInfo::new);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				IoUtils.closeQuietly(fin);
			}
			if (infoList != null) {
				preloadItems.clear();
				preloadItems.addAll(infoList);
			}
			cachedUrls.clear();
			for (ApkInfo item : preloadItems) {
				if (!FileUtils.exists(OfflineFileUtils.getNestedFilePath(
						mContext, item.iconUrl))) {
					preloadItems.remove(item);
				}
				if (item.installed) {
					cachedUrls.add(item.packageName);
				}
			}
		}
	}

	/**
	 * Overwrites the file with preloadItems as JSON; if writing fails it only logs, and cachedUrls
	 * is still rebuilt from memory.
	 */
	private void writeCacheFile(Context context) {
		synchronized (preloadItems) {
			FileOutputStream fout = null;
			try {
				File file = OfflineFileUtils.createCacheFile(context);
				String json = JsonUtils.toJson(preloadItems).toString();
				fout = new FileOutputStream(file);
				fout.write(json.getBytes());
			} catch (Exception e) {
				LogManager.error(StringDecoder.decode(new byte[]{}, 51), Decryptor.decrypt2(new byte[]{}, 179));
			} finally {
				IoUtils.closeQuietly(fout);
			}
			cachedUrls.clear();
			for (ApkInfo item : preloadItems) {
				if (item.installed) {
					cachedUrls.add(item.packageName);
				}
			}
		}
	}

	/**
	 * synchronized plus mHasInit make this run once. A null context returns without setting the
	 * flag, so a later call can still initialise.
	 */
	public final synchronized void init(Context context) {
		if (mHasInit || context == null) {
			return;
		}
		mContext = ServiceProvider.getContext();
		mHasInit = true;
		TaskExecutor.execute(new BackgroundTask() {
			@Override
			public void doTask() {
				try {
					if (!HostKeywordProvider.isEnabled(ConfigItemRegistry.intItemOneEighth)) {
						return;
					}
					initTime = System.currentTimeMillis();
					// Reads through the passed context, while the rest of the class uses mContext.
					readCacheFile(context);
					startPreload();
					// Registered after the first pass, so later network changes trigger more
					// passes.
					NetworkMonitor.getInstance().register(mContext, networkListener);
				} catch (Throwable throwable) {
					ServiceProvider.get(ExceptionService.class).gatherException(throwable);
				}
			}
		});
	}

	/**
	 * Used when the URL carries no package parameter; the first package in cachedUrls order that
	 * yields a response wins. Holding the preloadItems lock stops a cache rewrite from rebuilding
	 * cachedUrls mid-loop, and any error yields null.
	 */
	private WebResourceResponse loadFromCachedUrls(String url) {
		try {
			CacheStatsReporter.ReportData data = new CacheStatsReporter.ReportData();
			synchronized (preloadItems) {
				for (String item : cachedUrls) {
					WebResourceResponse response = loadFromPackage(item, url, data, true);
					if (response != null) {
						return response;
					}
				}
				return null;
			}
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
		return null;
	}

	/**
	 * When the package is not installed, this records a reason in data.msg and, if the config
	 * lists the package, starts a background download so later requests can hit. The current
	 * request still gets null.
	 */
	private WebResourceResponse loadFromPackage(
			@NonNull String pkgUrl, String resUrl, CacheStatsReporter.ReportData data,
			boolean fromCache) {
		ApkInfo item = findPreloadItem(pkgUrl);
		if (item == null) {
			ApkInfo configInfo = findConfigPackage(pkgUrl);
			if (configInfo == null) {
				data.msg = Decryptor.decrypt2(new byte[]{}, 4);
			} else {
				data.msg = new StringBuilder(
						Decryptor.decrypt2(new byte[]{}, 10)).append(
						configInfo.loadType).toString();
				preloadInBackground(configInfo);
			}
			return null;
		}
		return WebResourceLoader.loadResponse(
				mContext, resUrl, item, data,
				fromCache);
	}

	/**
	 * Times the lookup and reports status 1 on a hit, 2 with data.msg on a miss, and 2 with the
	 * stack trace when it throws.
	 */
	private WebResourceResponse loadWebResource(String pkgUrl, String resUrl) {
		final long time = System.currentTimeMillis();
		try {
			CacheStatsReporter.ReportData data = new CacheStatsReporter.ReportData();
			cachedUrls.add(pkgUrl);
			WebResourceResponse response = loadFromPackage(pkgUrl, resUrl, data, false);
			long costTime = System.currentTimeMillis() - time;
			if (response != null) {
				LogManager.debug(StringDecoder.decode(new byte[]{}, 238),
						new StringBuilder(StringDecoder.decode(new byte[]{}, 157)).append(costTime)
								.append(Decryptor.decrypt2(new byte[]{}, 118)).append(resUrl).toString());
				CacheStatsReporter.reportHybridUrlLoad(
						resUrl, pkgUrl, 1, "", costTime);
			} else {
				LogManager.debug(StringDecoder.decode(new byte[]{}, 189),
						new StringBuilder(Decryptor.decrypt2(new byte[]{}, 50)).append(
								data.msg).append(Decryptor.decrypt2(new byte[]{}, 53)).append(
								resUrl).toString());
				CacheStatsReporter.reportHybridUrlLoad(
						resUrl,
						pkgUrl, 2, data.msg, costTime);
			}
			return response;
		} catch (Throwable throwable) {
			LogManager.printStackTraceOnly(throwable);
			long costTime = System.currentTimeMillis() - time;
			CacheStatsReporter.reportHybridUrlLoad(
					resUrl, pkgUrl, 2,
					new StringBuilder(StringDecoder.decode(new byte[]{}, 170)).append(
							Logger2.getStackTraceString(throwable)).toString(),
					costTime);
			return null;
		}
	}

	/**
	 * A non-empty package parameter selects that package, with the load wrapped in
	 * recordResourceLoad and recordResourceEvent; otherwise every cached package is tried.
	 */
	@Nullable
	public final WebResourceResponse shouldInterceptRequest(String url, String taskID) {
		if (!mHasInit) {
			return null;
		}
		String pkgUrl = OfflineFileUtils.parseUrlParam(url);
		if (!TextUtils.isEmpty(pkgUrl)) {
			CacheStatsReporter.recordResourceLoad(taskID, pkgUrl, url);
			WebResourceResponse loadResponse = loadWebResource(pkgUrl, url);
			CacheStatsReporter.recordResourceEvent(taskID, pkgUrl, url);
			return loadResponse;
		} else {
			return loadFromCachedUrls(url);
		}
	}

	public final long getInitTime() {
		return initTime;
	}

	/**
	 * Moves the download off the request thread.
	 */
	private void preloadInBackground(@NonNull ApkInfo item) {
		TaskExecutor.execute(
				new BackgroundTask() {
					@Override
					public void doTask() {
						if (item != null) {
							downloadPackage(item);
						}
					}
				});
	}

	/**
	 * Returns when the package is already downloading or has no packageUrl. On success it installs
	 * the package, then records and persists it and reports load state 4; loadingUrls is cleared
	 * on both outcomes.
	 */
	private void downloadPackage(@NonNull ApkInfo info) {
		if (loadingUrls.contains(info.packageName) || TextUtils.isEmpty(info.packageUrl)) {
			return;
		}
		OfflinePackageDownloader.download(
				info,
				new OfflinePackageDownloader.DownloadCallback() {
					@Override
					public void onStart(ApkInfo info) {
						loadingUrls.add(info.packageName);
						LogManager.debug(StringDecoder.decode(new byte[]{}, 245), StringDecoder.decode(new byte[]{}, 217)
								+ info.toString());
					}

					@Override
					public void onError(ApkInfo info) {
						LogManager.debug(
								Decryptor.decrypt2(new byte[]{}, 56),
								Decryptor.decrypt2(new byte[]{}, 58)
										+ info.toString());
						loadingUrls.remove(info.packageName);
					}

					@Override
					public void onSuccess(ApkInfo info) {
						LogManager.debug(
								StringDecoder.decode(new byte[]{}, 188),
								Decryptor.decrypt2(new byte[]{}, 252)
										+ info.toString());
						if (OfflinePackageInstaller.install(
								mContext, info)) {
							LogManager.debug(
									Decryptor.decrypt2(new byte[]{}, 215),
									Decryptor.decrypt2(new byte[]{}, 248)
											+ info.toString());
							// Writing straight after adding keeps the file and cachedUrls in step
							// with memory.
							preloadItems.add(info);
							writeCacheFile(mContext);
							CacheStatsReporter.reportHybridLoadState(info, 4);
						}
						loadingUrls.remove(info.packageName);
					}
				});
	}

	/**
	 * Sets packageName to the scene id, which is what request package parameters are matched
	 * against. iconUrl gets the file name parsed from packageUrl and appName the suffixed path;
	 * both stay unchanged when either is empty.
	 */
	private void fillPackageInfo(ApkInfo item, AdSceneInfo info) {
		item.packageName = info.sceneId;
		if (!TextUtils.isEmpty(item.packageUrl)) {
			String fileName = OfflineFileUtils.parseUrlFileName(
					item.packageUrl);
			if (!TextUtils.isEmpty(fileName)) {
				item.iconUrl = fileName;
				item.appName = OfflineFileUtils.getSuffixedFilePath(
						mContext, fileName);
			}
		}
	}

	/**
	 * Linear search under the lock; returns null for an empty name or an empty list, otherwise the
	 * first match.
	 */
	private ApkInfo findPreloadItem(String packageName) {
		synchronized (preloadItems) {
			if (TextUtils.isEmpty(packageName) || preloadItems.size() <= 0) {
				return null;
			}
			for (ApkInfo item : preloadItems) {
				if (TextUtils.equals(packageName, item.packageName)) {
					return item;
				}
			}
		}
		return null;
	}

	/**
	 * Re-parses the config on every call, and returns null when nothing matches.
	 */
	private ApkInfo findConfigPackage(String packageName) {
		List<ApkInfo> infos = parseConfigPackages();
		if (infos == null || infos.isEmpty()) {
			return null;
		}
		for (ApkInfo info : infos) {
			if (StringUtils.isEquals(packageName, info.packageName)) {
				return info;
			}
		}
		return null;
	}

	@Deprecated
	private static List<ApkInfo> parsePackageJson(String jsonString, @NonNull ModelCreator<ApkInfo> creator) {
		List<ApkInfo> infos = new ArrayList<>();
		if (TextUtils.isEmpty(jsonString)) {
			return infos;
		}
		try {
			JSONArray jsonArray = new JSONArray(jsonString);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject item = jsonArray.getJSONObject(i);
				ApkInfo model = creator.create();
				model.parseJson(item);
				infos.add(model);
			}
		} catch (Throwable e) {
			// ignore
		}
		return infos;
	}
}
