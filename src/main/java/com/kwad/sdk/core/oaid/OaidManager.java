/*
 * Keeps one process-wide OAID string in cachedOaid. getOaidWithContext prefers a custom value from
 * DeviceUtils, then the cached string, and otherwise starts initAsync or reads the copy stored
 * through SpUtils. The background task reloads the stored copy, tries a manufacturer-specific
 * fetcher and then asks OADIDSDKHelper or OADIDSDKHelper25, whose callbacks write back through
 * setOaid and persistOaid. Two AtomicBoolean flags read storage once and allow one background task
 * at a time, and sGetOaidFail stops repeated manufacturer lookups.
 */
package com.kwad.sdk.core.oaid;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.oaid2.OaidIdClient;
import com.kwad.sdk.core.oaid2.OaidSettingsClient;
import com.kwad.sdk.core.oaid2.OaidSupplierClient;
import com.kwad.sdk.core.oaid2.OaidDeviceClient;
import com.kwad.sdk.core.oaid2.OaidCursorClient;
import com.kwad.sdk.core.oaid2.OaidBundleClient;
import com.kwad.sdk.core.oaid2.SignatureOaidFetcher;
import com.kwad.sdk.core.oaid2.IdOaidFetcher;
import com.kwad.sdk.core.oaid2.ProviderOaidFetcher;
import com.kwad.sdk.core.oaid2.ReflectOaidFetcher;
import com.kwad.sdk.core.oaid2.ServiceOaidFetcher;
import com.kwad.sdk.oaid.OADIDSDKHelper;
import com.kwad.sdk.oaid.OADIDSDKHelper25;
import com.kwad.sdk.utils.SpUtils;
import com.kwad.sdk.utils.DeviceUtils;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwad.sdk.utils.SystemUtils;
import com.strings.codec.StringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto2.Decryptor;

public final class OaidManager {

    /**
     * True while a background lookup is running or after one found a stored value; initAsync
     * resets it only on the path where nothing was stored.
     */
    private static final AtomicBoolean initStarted = new AtomicBoolean();

    /**
     * Set by the first loadCachedOaid call, so storage is read at most once per process.
     */
    private static final AtomicBoolean fetchStarted = new AtomicBoolean();
    /**
     * Starts as an empty string rather than null; setOaid can still store null, and every check
     * here uses TextUtils.isEmpty, which covers both.
     */
    private static String cachedOaid = "";

    /**
     * Set only when a manufacturer lookup finishes without a value; a thrown exception leaves it
     * false, so that case can be retried.
     */
    private static boolean sGetOaidFail;

    private static String loadCachedOaid() {
        // Later calls return the cache, even an empty one, without reading storage again.
        if (fetchStarted.getAndSet(true))
            return cachedOaid;

        return cachedOaid = SpUtils.getString(StringDecoder.decode(new byte[]{},54), Decryptor.decrypt2(new byte[]{},122), "");
    }

    /**
     * A setOaid value from before the first getOaid call is replaced by the stored copy, because
     * that first call reads storage.
     */
    public static String getOaid() {
        return loadCachedOaid();
    }

    public static AtomicBoolean getInitFlag() {
        return initStarted;
    }

    public static String getOaidWithContext(final Context context) {
        // A non-empty custom OAID wins over any cached or fetched value and is never written into
        // the cache.
        if (DeviceUtils.isCustomOaidEnabled() && !TextUtils.isEmpty(DeviceUtils.getCustomOaid())) {
            return DeviceUtils.getCustomOaid();
        }
        if (!TextUtils.isEmpty(cachedOaid)) {
            return cachedOaid;
        }
        // The cache is usually still empty here, so the first caller gets an empty string and a
        // later call sees the result of the background lookup.
        if (!DeviceUtils.isCustomOaidEnabled() && SystemUtils.canCollectOaid()) {
            initAsync(context);
            return cachedOaid;
        }

        // Reached when a custom OAID is enabled but empty, or collection is not allowed. It reads
        // storage only on the first loadCachedOaid call and returns the cache after that.
        return cachedOaid = loadCachedOaid();
    }

    private static void queryOaidByManufacturer(Context context) {
        if (!TextUtils.isEmpty(cachedOaid)) {
            return;
        }
        if (context == null) {
            return;
        }
        if (sGetOaidFail) {
            return;
        }
        // The application context is kept so the fetchers do not hold the caller's context.
        context = context.getApplicationContext();
        try {
            String manufacturer = Build.MANUFACTURER.toUpperCase();
            // 按厂商选择获取 OAID 的方式
            int i = -1;
            // The hashCode picks a candidate case and equals confirms it. An unlisted
            // manufacturer, or one whose hash collides without being equal, leaves i at -1.
            switch (manufacturer.hashCode()) {
                case -2053026509:
                    if (manufacturer.equals(StringDecoder.decode(new byte[]{},52))) {
                        i = 7;
                        break;
                    }
                    break;
                case -1712043046:
                    if (manufacturer.equals(Decryptor.decrypt2(new byte[]{},81))) {
                        i = 11;
                        break;
                    }
                    break;
                case -1706170181:
                    if (manufacturer.equals(StringDecoder.decode(new byte[]{},69))) {
                        i = 2;
                        break;
                    }
                    break;
                case -1134767290:
                    if (manufacturer.equals(Decryptor.decrypt2(new byte[]{},15))) {
                        i = 3;
                        break;
                    }
                    break;
                case -602397472:
                    if (manufacturer.equals(Decryptor.decrypt2(new byte[]{},146))) {
                        i = 5;
                        break;
                    }
                    break;
                case 89163:
                    if (manufacturer.equals(StringDecoder.decode(new byte[]{},180))) {
                        i = 13;
                        break;
                    }
                    break;
                case 2018896:
                    if (manufacturer.equals(StringDecoder.decode(new byte[]{},155))) {
                        i = 12;
                        break;
                    }
                    break;
                case 2432928:
                    if (manufacturer.equals(StringDecoder.decode(new byte[]{},244))) {
                        i = 4;
                        break;
                    }
                    break;
                case 2555124:
                    if (manufacturer.equals(Decryptor.decrypt2(new byte[]{},109))) {
                        i = 15;
                        break;
                    }
                    break;
                case 2634924:
                    if (manufacturer.equals(StringDecoder.decode(new byte[]{},123))) {
                        i = 6;
                        break;
                    }
                    break;
                case 68924490:
                    if (manufacturer.equals(StringDecoder.decode(new byte[]{},147))) {
                        i = 1;
                        break;
                    }
                    break;
                case 73239724:
                    if (manufacturer.equals(StringDecoder.decode(new byte[]{},113))) {
                        i = 9;
                        break;
                    }
                    break;
                case 74632627:
                    if (manufacturer.equals(StringDecoder.decode(new byte[]{},97))) {
                        i = 10;
                        break;
                    }
                    break;
                case 630905871:
                    if (manufacturer.equals(Decryptor.decrypt2(new byte[]{},188))) {
                        i = 8;
                        break;
                    }
                    break;
                case 976565563:
                    if (manufacturer.equals(StringDecoder.decode(new byte[]{},33))) {
                        i = 14;
                        break;
                    }
                    break;
                case 2141820391:
                    if (manufacturer.equals(StringDecoder.decode(new byte[]{},191))) {
                        i = 0;
                        break;
                    }
                    break;
            }
            // Several indices share a fetcher, for example 13, 14 and 15 all use
            // ServiceOaidFetcher. For i of -1 no case matches and cachedOaid stays empty.
            switch (i) {
                case 0:
                    cachedOaid = new OaidSupplierClient(context).getOAID();
                    break;
                case 1:
                    cachedOaid = new OaidSettingsClient(context).getOAID();
                    break;
                case 2:
                case 3:
                    cachedOaid = new ReflectOaidFetcher(context).getOAID();
                    break;
                case 4:
                case 5:
                    cachedOaid = new SignatureOaidFetcher(context).getOAID();
                    break;
                case 6:
                    cachedOaid = new ProviderOaidFetcher(context).getOAID();
                    break;
                case 7:
                case 8:
                    cachedOaid = new OaidDeviceClient(context).getOAID();
                    break;
                case 9:
                    cachedOaid = new OaidCursorClient(context).getOAID();
                    break;
                case 10:
                    cachedOaid = new OaidBundleClient(context).getOAID();
                    break;
                case 11:
                    cachedOaid = new IdOaidFetcher(context).getOAID();
                    break;
                case 12:
                    cachedOaid = new OaidIdClient(context).getOAID();
                    break;
                case 13:
                case 14:
                case 15:
                    cachedOaid = new ServiceOaidFetcher(context).getOAID();
                    break;
            }
            LogManager.info(Decryptor.decrypt2(new byte[]{},65), new StringBuilder(StringDecoder.decode(new byte[]{},54)).append(manufacturer)
                    .append(Decryptor.decrypt2(new byte[]{},70))
                    .append(cachedOaid).toString());
            // An unknown manufacturer or an empty fetcher answer ends up here, blocking any
            // further manufacturer lookups in this process.
            if (TextUtils.isEmpty(cachedOaid)) {
                sGetOaidFail = true;
            }
            // saveOaid ignores empty values, so a failed lookup does not erase a previously stored
            // OAID.
            saveOaid(cachedOaid);
        } catch (Throwable th) {
            LogManager.printStackTraceOnly(th);
        }
    }

    public static void fetchOaid(Context context) {
        queryOaidByManufacturer(context);
    }

    private static void saveOaid(String str) {
        if (!TextUtils.isEmpty(str)) {
            SpUtils.putString(StringDecoder.decode(new byte[]{},175), Decryptor.decrypt2(new byte[]{},235), str);
        }
    }

    /**
     * Only the in-memory cache changes; persistOaid must be called separately to store the value.
     */
    public static String setOaid(String str) {
        cachedOaid = str;
        return str;
    }

    public static void persistOaid(String str) {
        saveOaid(str);
    }

    private static void initAsync(final Context context) {
        if (context == null) {
            return;
        }
        // getAndSet lets just one caller start the task while the flag is true; concurrent callers
        // return without waiting.
        if (initStarted.getAndSet(true)) {
            return;
        }
        TaskExecutor.execute(new BackgroundTask() {
            @Override
            public final void doTask() {
                // The first getOaid call copies the stored value into the cache, so a stored OAID
                // skips every lookup below.
                OaidManager.setOaid(OaidManager.getOaid());
                if (TextUtils.isEmpty(cachedOaid)) {
                    OaidManager.fetchOaid(context);
                    // The two SDK helpers are tried in this order and only one is used. Their
                    // callbacks also run when the manufacturer lookup already filled the cache,
                    // and an empty answer clears the cache without touching storage.
                    if (OADIDSDKHelper.isSupport()) {
                        OADIDSDKHelper.getOAId(context, new OADIDSDKHelper.OaidCallback() {
                            @Override
                            public final void onOaidResult(String str) {
                                OaidManager.setOaid(str);
                                OaidManager.persistOaid(str);
                                OaidManager.onOaidFinished();
                            }
                        });
                    } else if (OADIDSDKHelper25.isSupport()) {
                        OADIDSDKHelper25.getOAId(context, new OADIDSDKHelper25.OaidCallback25() {
                            @Override
                            public final void onOaidResult(String str) {
                                OaidManager.setOaid(str);
                                OaidManager.persistOaid(str);
                                OaidManager.onOaidFinished();
                            }
                        });
                    }
                    // Cleared as soon as the helper request is made, not when its callback
                    // arrives, so a later getOaidWithContext can start another task while that
                    // answer is still pending.
                    getInitFlag().set(false);
                }
            }
        });
    }

    public static void onOaidFinished() {
    }

}
