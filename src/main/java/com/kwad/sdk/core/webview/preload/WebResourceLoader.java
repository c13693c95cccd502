/*
 * Serves web resources from an offline package stored on the device, so a WebView request can be
 * answered from local files instead of the network. loadResponse asks loadEntry for the entry
 * matching a url, checks its file path and mime type, opens the file and hands the stream to
 * buildResponse. loadEntry first tries two shared static maps: package name to host, and lookup
 * key to entry. On a miss it parses the package's JSON manifest and fills both maps. Every failure
 * leaves a message in the caller's ReportData and yields null.
 */
package com.kwad.sdk.core.webview.preload;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import androidx.annotation.Nullable;

import com.kwad.sdk.apk.ApkInfo;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.webview.cache.OfflineFileUtils;
import com.kwad.sdk.core.webview.cache.UrlWhiteList;
import com.kwad.sdk.core.webview.cache.CacheStatsReporter.ReportData;
import com.kwad.sdk.core.webview.preload.model.ResourceEntry;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.crash.utils.StreamUtils;
import com.kwad.sdk.utils.ContextUtils2;
import com.s.j.VVmH;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.log.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebResourceLoader {
   // Parsed entries, keyed by the hash code of their manifest key.
   private static final Map<String, ResourceEntry> entriesByHash = new ConcurrentHashMap<>();
   /**
    * Maps an ApkInfo package name to the host taken from its manifest, so later lookups can skip
    * reading the manifest again.
    */
   private static final Map<String, String> hostsByKey = new ConcurrentHashMap<>();

   private static String getHost2(String key) {
      return hostsByKey.get(key);
   }

   /**
    * Empty hosts or keys are skipped, so a package whose manifest gave no host is parsed again on
    * its next request.
    */
   private static void putHost(String key, String host) {
      if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(key)) {
         hostsByKey.put(key, host);
      }

   }

   private static String joinHostPath(String host, String url) {
      return host + Uri.parse(url).getPath();
   }

   private static ResourceEntry getEntry(String key) {
      return entriesByHash.get(String.valueOf(key.hashCode()));
   }

   /**
    * Entries are stored under String.valueOf(key.hashCode()), and getEntry hashes its argument the
    * same way, so both must be given the same kind of key.
    */
   private static void putEntry(String key, ResourceEntry entry) {
      entriesByHash.put(String.valueOf(key.hashCode()), entry);
   }

   // Returns the cached entry for the url, or reads the offline manifest, caches all of its entries and looks again.
   private static ResourceEntry loadEntry(Context context, ApkInfo apkInfo, String url, ReportData reportData) throws IOException, JSONException {
      FileInputStream inputStream = null;
      InputStreamReader reader = null;

      try {
         // A known host for this package lets the request be answered from entriesByHash without
         // touching the disk.
         String host = getHost2(apkInfo.packageName);
         ResourceEntry entry;
         if (!TextUtils.isEmpty(host)) {
            entry = getEntry(joinHostPath(host, url));
         } else {
            entry = null;
         }

         if (entry != null) {
            return entry;
         }

         // The manifest location is derived from apkInfo.iconUrl; a null path or a missing file
         // ends the lookup with a reason in reportData.msg.
         String manifestPath = OfflineFileUtils.getNestedFilePath(context, apkInfo.iconUrl);
         if (manifestPath == null) {
            reportData.msg = app.crypto2.TextDecoder.decode(new byte[]{}, 31);
            return null;
         }

         File manifestFile = new File(manifestPath);
         if (!manifestFile.exists()) {
            reportData.msg = VVmH.o0OOo0O(new byte[]{}, 142) + manifestPath;
            return null;
         }

         inputStream = new FileInputStream(manifestFile);
         reader = new InputStreamReader(inputStream);
         String json = StreamUtils.readAll(reader);
         if (TextUtils.isEmpty(json)) {
            reportData.msg = VVmH.o0OOo0O(new byte[]{}, 212);
            return null;
         }

         JSONObject manifest = new JSONObject(json);
         Iterator<String> keys = manifest.keys();

         // Each manifest key becomes one entry, and host is reassigned on every pass, so after the
         // loop it holds the host of the last key visited.
         while (keys.hasNext()) {
            String key = keys.next();
            JSONObject entryJson = manifest.getJSONObject(key);
            ResourceEntry newEntry = new ResourceEntry();
            newEntry.parseJson(entryJson);
            host = Uri.parse(app.crypto2.TextDecoder.decode(new byte[]{}, 169) + key).getHost();
            newEntry.host = host;
            // The entry's file path joins the package's sub-directory with the manifest key, so
            // each key is also a relative file name inside the package.
            newEntry.filePath = OfflineFileUtils.getSubFilePath(context, apkInfo.iconUrl)
                  + app.crypto2.TextDecoder.decode(new byte[]{}, 107) + key;
            // A missing mime type is guessed from the file name's extension using the JDK's
            // FileNameMap.
            if (TextUtils.isEmpty(newEntry.mimeType)) {
               newEntry.mimeType = URLConnection.getFileNameMap().getContentTypeFor(newEntry.filePath);
            }

            putEntry(key, newEntry);
         }

         // Only one host is remembered per package, so keys with other hosts can be found only by
         // the lookup right after parsing, never by the cached path.
         putHost(apkInfo.packageName, host);
         return getEntry(joinHostPath(host, url));
      } finally {
         // Both the stream and its reader are closed quietly on every exit, including early
         // returns and thrown exceptions.
         IoUtils.closeQuietly(inputStream);
         IoUtils.closeQuietly(reader);
      }
   }

   private static WebResourceResponse buildResponse(InputStream stream, ResourceEntry entry) {
      String mimeType = entry.mimeType;
      WebResourceResponse response;
      // API 21 and above gets the constructor that also carries a status code, reason phrase and
      // response headers. Older levels receive only the mime type, an encoding and the stream.
      if (Build.VERSION.SDK_INT >= 21) {
         Map<String, String> headers = new HashMap<>();
         headers.put(app.crypto2.TextDecoder.decode(new byte[]{}, 144), entry.extra.primaryValue);
         headers.put(app.crypto2.TextDecoder.decode(new byte[]{}, 118),
               app.crypto2.TextDecoder.decode(new byte[]{}, 77));
         headers.put(app.crypto2.TextDecoder.decode(new byte[]{}, 167), entry.extra.secondaryValue);
         headers.put(app.crypto2.TextDecoder.decode(new byte[]{}, 113), mimeType);
         headers.put(app.crypto2.TextDecoder.decode(new byte[]{}, 133), entry.extra.tertiaryValue);
         headers.put(VVmH.o0OOo0O(new byte[]{}, 37),
               app.crypto2.TextDecoder.decode(new byte[]{}, 0));
         // The status code comes from the manifest entry, and the stream now belongs to the
         // returned response and is not closed here.
         response = new WebResourceResponse(entry.mimeType, "", entry.status, VVmH.o0OOo0O(new byte[]{}, 28), headers, stream);
      } else {
         response = new WebResourceResponse(mimeType, VVmH.o0OOo0O(new byte[]{}, 90), stream);
      }

      return response;
   }

   /**
    * Returns null on every failure, with reportData.msg set. When silent is true, nothing is
    * written to the debug log.
    */
   @Nullable
   public static WebResourceResponse loadResponse(Context context, String url, ApkInfo apkInfo, ReportData reportData, boolean silent) {
      ResourceEntry entry;
      try {
         // Any exception from reading or parsing is caught here, and its stack trace is added to
         // the report message.
         entry = loadEntry(context, apkInfo, url, reportData);
      } catch (Exception e) {
         LogManager.printStackTraceOnly(e);
         reportData.msg = VVmH.o0OOo0O(new byte[]{}, 209) + Logger2.getStackTraceString(e);
         entry = null;
      }

      // The current message is logged first, and a default is written only if nothing more
      // specific was recorded.
      if (entry == null) {
         logFailure(silent, reportData.msg);
         if (TextUtils.isEmpty(reportData.msg)) {
            reportData.msg = app.crypto2.TextDecoder.decode(new byte[]{}, 173);
         }

         return null;
      } else {
         String message;
         // The checks run in order: an empty file path, then a mime type outside UrlWhiteList,
         // then a file that cannot be opened. Each one logs and records its own reason.
         if (TextUtils.isEmpty(entry.filePath)) {
            StringBuilder builder = new StringBuilder();
            builder.append(app.crypto2.TextDecoder.decode(new byte[]{}, 139));
            builder.append(url);
            builder.append(app.crypto2.TextDecoder.decode(new byte[]{}, 60));
            message = builder.toString();
            logFailure(silent, message);
            reportData.msg = app.crypto2.TextDecoder.decode(new byte[]{}, 242);
            return null;
         } else if (!UrlWhiteList.isInWhiteList(entry.mimeType)) {
            StringBuilder builder = new StringBuilder();
            builder.append(app.crypto2.TextDecoder.decode(new byte[]{}, 74));
            builder.append(entry.mimeType);
            builder.append(app.crypto2.TextDecoder.decode(new byte[]{}, 203));
            message = builder.toString();
            logFailure(silent, message);
            reportData.msg = VVmH.o0OOo0O(new byte[]{}, 68) + entry.mimeType
                  + app.crypto2.TextDecoder.decode(new byte[]{}, 3);
            return null;
         } else {
            BufferedInputStream stream = ContextUtils2.openBufferedStream(entry.filePath);
            if (stream == null) {
               StringBuilder builder = new StringBuilder();
               builder.append(VVmH.o0OOo0O(new byte[]{}, 128));
               builder.append(url);
               builder.append(app.crypto2.TextDecoder.decode(new byte[]{}, 10));
               message = builder.toString();
               logFailure(silent, message);
               reportData.msg = VVmH.o0OOo0O(new byte[]{}, 222) + entry.filePath;
               return null;
            } else {
               // Only an entry with a path, an allowed mime type and an open stream reaches
               // buildResponse.
               return buildResponse(stream, entry);
            }
         }
      }
   }

   /**
    * Logging is controlled only by the silent flag. The report message is set by the callers
    * either way.
    */
   private static void logFailure(boolean silent, String message) {
      if (!silent) {
         LogManager.d(VVmH.o0OOo0O(new byte[]{}, 32), message);
      }

   }
}
