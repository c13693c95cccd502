/*
 * Keeps a stack of ad templates whose APKs were downloaded and mirrors it to one serialized file
 * in the SDK cache directory. loadCache runs once per singleton on a background task: unless a
 * switch or skip flag stops it, it reads the file, drops templates whose download is missing,
 * invalid or at least seven days old, and writes the pruned stack back. addTemplateAsync and
 * removeTemplateAsync change the stack on background tasks and rewrite the whole file after each
 * change. findValidTemplate scans from the top for the most recent usable template whose app is
 * not yet installed. Stack and file access happen under the instance monitor.
 */
package com.kwad.sdk.install;

import android.content.Context;

import com.kwad.components.core.report.ExceptionReporter;
import com.kwad.sdk.core.download.DownloadUtils;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.config.HostKeywordProvider;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.install.tips.config.TipsConfig;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.CacheDirUtils;
import com.kwad.sdk.utils.ContextUtils2;
import com.kwad.sdk.utils.PackageUtils;
import com.kwad.sdk.utils.TaskExecutor;
import com.secure.strings.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Stack;

import app.crypto2.Decryptor;

public class TemplateCache {
	private File mCacheFile;
	private boolean mHasInit;
	private static volatile TemplateCache sInstance = null;
	/**
	 * The top of the stack is the most recently added template. The whole object is serialized to
	 * the cache file, and loadCache replaces it wholesale.
	 */
	private Stack<AdTemplate> mTemplateStack = new Stack();

	private TemplateCache() {
	}
	/**
	 * Resolves the cache file lazily, once. It creates the directory (a single level via mkdir)
	 * and an empty file if either is absent; a failure to create the file is only printed, so the
	 * returned File may not exist on disk.
	 */
	private synchronized File ensureCacheFile() {
		if (this.mCacheFile != null) {
			return this.mCacheFile;
		} else {
			String cacheDirPath = CacheDirUtils.getCacheDirPath(ServiceProvider.getContext());
			File cacheDirFile = new File(cacheDirPath);
			if (!cacheDirFile.exists()) {
				cacheDirFile.mkdir();
			}

			byte[] encodedName = new byte[]{};
			this.mCacheFile = new File(cacheDirPath + File.separator + Decryptor.decrypt2(encodedName, 192));
			if (!this.mCacheFile.exists()) {
				try {
					this.mCacheFile.createNewFile();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			return this.mCacheFile;
		}
	}

	/**
	 * Uses double-checked locking; because sInstance is volatile, other threads see only a fully
	 * constructed instance.
	 */
	public static TemplateCache getInstance() {
		if (sInstance == null) {
			synchronized(TemplateCache.class) {
				if (sInstance == null) {
					sInstance = new TemplateCache();
				}
			}
		}

		return sInstance;
	}

	public final synchronized void loadCache(final Callback2 callback) {
		// mHasInit is set before the task is queued, so only the first call ever loads; later
		// calls return without invoking the callback.
		if (!this.mHasInit) {
			this.mHasInit = true;
			TaskExecutor.execute(new BackgroundTask() {
				public void doTask() {
					try {
						// When the cache switch is 0 or the skip flag is positive, the task
						// returns without calling either callback method.
						if (HostKeywordProvider.getCacheSwitch() == 0) {
							return;
						}

						if (TipsConfig.getSkipFlag() > 0) {
							return;
						}

						HashMap hashMap = new HashMap();
						File cacheFile = TemplateCache.getCacheFile(TemplateCache.this);
						Stack tempStack;
						ObjectInputStream in = null;

						// Reading, pruning and rewriting all happen under the instance monitor, so
						// add, remove and find cannot interleave with the load.
						synchronized (TemplateCache.this) {
							try {
								if (!cacheFile.exists()) {
									LogManager.debug(StringDecoder.decode(new byte[]{}, 112), Decryptor.decrypt2(new byte[]{}, 18));
								}

								// The in-memory stack is cleared before reading, so a failed read
								// leaves it empty. With a null callback, execution then continues
								// and that empty stack is written to the file.
								getStack(TemplateCache.this).clear();
								in = new ObjectInputStream(new FileInputStream(cacheFile));
								setStack(TemplateCache.this, (Stack) in.readObject());
								if (!getStack(TemplateCache.this).isEmpty()) {
									tempStack = new Stack();

									// keep only templates whose file is still present and younger than seven days
									while (!getStack(TemplateCache.this).isEmpty()) {
										// Popping moves the kept templates into tempStack in
										// reverse order, and popping tempStack back restores the
										// original order. For example, a stored [A, B, C] with C
										// on top and B expired gives tempStack [C, A], and the
										// stack becomes [A, C].
										AdTemplate template = (AdTemplate) getStack(TemplateCache.this).pop();
										if (template != null) {
											String adId = String.valueOf(AdTemplateHelper2.getAdId(template));
											File file = TemplateCache.getTemplateFile(template);
											// 604800000 ms is 7 × 24 × 3600 × 1000, so a file last
											// modified exactly seven days ago is dropped. A
											// template whose file is null (missing or invalid) is
											// dropped too.
											if (file == null || !file.exists() || file.lastModified() + 604800000L <= System.currentTimeMillis()) {
												hashMap.put(adId, true);
												continue;
											}

											tempStack.push(template);
										}
									}

									while (!tempStack.isEmpty()) {
										AdTemplate tempTemplate = (AdTemplate) tempStack.pop();
										getStack(TemplateCache.this).push((AdTemplate) tempTemplate);
									}
								}
							} catch (Exception e) {
								LogManager.debug(StringDecoder.decode(new byte[]{}, 31), StringDecoder.decode(new byte[]{}, 200) + e);
								if (callback != null) {
									callback.onError();
									return;
								}
							} finally {
								IoUtils.closeQuietly(in);
							}

							ObjectOutputStream out = null;
							try {
								// The pruned stack is written back so the file matches memory. If
								// the write fails and a callback is present, onError is reported
								// and onComplete is skipped.
								out = new ObjectOutputStream(new FileOutputStream(cacheFile));
								out.writeObject(getStack(TemplateCache.this));
							} catch (Exception e) {
								LogManager.printStackTrace(e);
								if (callback != null) {
									callback.onError();
									return;
								}
							} finally {
								IoUtils.closeQuietly(out);
							}
						}
						if (callback != null) {
							callback.onComplete();
						}
					} catch (Throwable e) {
						ExceptionReporter.reportSdkCaughtException(e);
					}

				}
			});
		}
	}

	/**
	 * Maps a template to its download path and returns the File only if ContextUtils2.isFileValid
	 * accepts it; otherwise returns null.
	 */
	private static File resolveTemplateFile(AdTemplate adTemplate) {
		String path = DownloadUtils.getDownloadFilePath(AdTemplateHelper2.getAdInfo(adTemplate));
		File resultFile = new File(path);
		if (ContextUtils2.isFileValid(resultFile)) {
			return resultFile;
		} else {
			return null;
		}
	}

	/**
	 * Scans a clone so the cached stack is never changed. Popping from the top means the most
	 * recently added match wins, and null is returned when no template qualifies.
	 */
	public final synchronized AdTemplate findValidTemplate() {
		AdTemplate adTemplate = null;
		Stack tempStack = (Stack) this.mTemplateStack.clone();

		while (!tempStack.isEmpty()) {
			AdTemplate tempAdTemplate = (AdTemplate) tempStack.pop();
			if (tempAdTemplate != null) {
				String pkg = AdTemplateHelper2.getAdInfo(tempAdTemplate).adBaseInfo.appPackageName;
				Context context = ServiceProvider.getContext();
				File file = resolveTemplateFile(tempAdTemplate);
				// file younger than seven days and app not installed yet
				if (file != null && file.exists() && file.lastModified() + 604800000L > System.currentTimeMillis() && !PackageUtils.isPackageInstalled(context, pkg)) {
					adTemplate = tempAdTemplate;
					break;
				}
			}
		}

		return adTemplate;
	}

	/**
	 * Null templates are ignored. The add runs later on a background task, so the stack and file
	 * are not yet updated when this method returns.
	 */
	public final void addTemplateAsync(final AdTemplate template) {
		if (template != null) {
			TaskExecutor.execute(new BackgroundTask() {
				public void doTask() {
					TemplateCache.addTemplateFromTask(TemplateCache.this, template);
				}
			});
		}
	}

	public final void removeTemplateAsync(final AdTemplate template) {
		if (template != null) {
			TaskExecutor.execute(new BackgroundTask() {
				public void doTask() {
					TemplateCache.removeTemplateFromTask(TemplateCache.this, template);
				}
			});
		}
	}

	/**
	 * Appends to the top without checking for an existing entry with the same ad id, then rewrites
	 * the whole file from the full stack; write failures are only logged.
	 */
	private synchronized void addAndPersist(AdTemplate template) {
		this.mTemplateStack.add(template);
		ObjectOutputStream out = null;

		try {
			out = new ObjectOutputStream(new FileOutputStream(this.ensureCacheFile()));
			out.writeObject(this.mTemplateStack);
		} catch (Exception e) {
			LogManager.printStackTrace(e);
		} finally {
			IoUtils.closeQuietly(out);
		}

	}

	/**
	 * Removes every entry whose ad id equals the given template's, so all duplicates go. The file
	 * is rewritten only if at least one entry was removed.
	 */
	private synchronized void removeAndPersist(AdTemplate adTemplate) {
		boolean needPersist = false;
		Iterator iterator = this.mTemplateStack.iterator();

		while (iterator.hasNext()) {
			AdTemplate template = (AdTemplate) iterator.next();
			if (AdTemplateHelper2.getAdId(template) == AdTemplateHelper2.getAdId(adTemplate)) {
				iterator.remove();
				needPersist = true;
			}
		}

		if (needPersist) {
			ObjectOutputStream out = null;

			try {
				out = new ObjectOutputStream(new FileOutputStream(this.mCacheFile));
				out.writeObject(this.mTemplateStack);
			} catch (Exception e) {
				LogManager.debug(Decryptor.decrypt2(new byte[]{}, 221), Decryptor.decrypt2(new byte[]{}, 101) + e);
			} finally {
				IoUtils.closeQuietly(out);
			}

		}
	}

	public static void addTemplateFromTask(TemplateCache templateCache, AdTemplate adTemplate) {
		templateCache.addAndPersist(adTemplate);
	}

	public static File getCacheFile(TemplateCache templateCache) {
		return templateCache.ensureCacheFile();
	}

	/**
	 * getStack and setStack let the anonymous load task read and replace the stack field; setStack
	 * swaps in the deserialized object rather than copying it into the old stack.
	 */
	public static Stack getStack(TemplateCache templateCache) {
		return templateCache.mTemplateStack;
	}

	public static Stack setStack(TemplateCache templateCache, Stack stack) {
		templateCache.mTemplateStack = stack;
		return stack;
	}

	public static File getTemplateFile(AdTemplate template) {
		return resolveTemplateFile(template);
	}

	public static void removeTemplateFromTask(TemplateCache templateCache, AdTemplate template) {
		templateCache.removeAndPersist(template);
	}
	/**
	 * Callback for loadCache. At most one of its methods is called per load, and neither is called
	 * when the load is skipped or an unexpected Throwable is caught.
	 */
	public interface Callback2 {
		void onError();

		void onComplete();
	}
}
