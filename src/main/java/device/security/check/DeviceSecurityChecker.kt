/*
 * Runs device and app environment checks that each return a Boolean, drawing on SyncRepository
 * summary data, EnvironmentChecker, AppSession flags and Build properties. The rooting check walks
 * Build values in a fixed order. It returns true at the first hit and passes that hit to
 * reportDetection and recordEvent. recordEvent uses a PrefsFacade boolean as a latch, so each
 * analytics key is sent only while its preference is still false. The two message builders join a
 * code, reason and flip with separators, put an AppSession parameter and a flag-dependent
 * separator in front, log the result and return it.
 */
package device.security.check

import android.os.Build
import app.sync.state.SyncRepository
import app.base.support.AppContextHolder
import app.cache.store2.KvStore
import app.cache2.AnalyticsBridge
import app.cache2.AppSession
import app.device.ResourceReader
import app.log.Logger2
import app.crypto2.Decryptor
import app.prefs2.PrefsFacade
import app.reflect.ReflectionHelper
import com.s.j.StringDecoder
import security.environment.EnvironmentChecker
import java.util.Locale

object DeviceSecurityChecker {

    private val logTag = StringDecoder.decode(byteArrayOf(), 92)
    private val logPrefix = StringDecoder.decode(byteArrayOf(), 183)
    /**
     * Each entry is searched for as a substring of Build.FINGERPRINT lowercased with Locale.ROOT,
     * so only lowercase entries can match.
     */
    private val fingerprintMarkers = listOf<String>()
    /**
     * Matched as substrings of Build.HOST lowercased with Locale.ROOT, so entries need to be
     * lowercase to match.
     */
    private val hostMarkers: List<String> = listOf(StringDecoder.decode(byteArrayOf(), 237))

    /**
     * When no summary data is loaded, the environment counts as safe; otherwise the result is the
     * inverse of isValueAEnabled.
     */
    fun isEnvironmentSafe(): Boolean {
        val config = SyncRepository.getInstance().getSummaryData()
        return if (config != null) !SyncRepository.getInstance().getSummaryData()!!.isValueAEnabled else true
    }


    /**
     * Logs a warning and fails on EnvironmentChecker's unsafe result first, then on the AppSession
     * flag; returns true only when both are clear.
     */
    fun isNotHooked(): Boolean {
        return if (EnvironmentChecker.isUnsafeEnvironment()) {
            Logger2.getLogger(Decryptor.decrypt2(byteArrayOf(), 110)).warn(StringDecoder.decode(byteArrayOf(), 195))
            false
        } else {
            val stub = AppSession.isFlagEnabled()
            if (stub) {
                Logger2.getLogger(StringDecoder.decode(byteArrayOf(), 218)).warn(Decryptor.decrypt2(byteArrayOf(), 74))
                false
            } else true
        }
    }

    /**
     * Uses the same two conditions in the same order as isNotHooked and differs only in the logged
     * strings, so both return the same value for the same state.
     */
    fun isNotMocked(): Boolean {
        return if (EnvironmentChecker.isUnsafeEnvironment()) {
            Logger2.getLogger(Decryptor.decrypt2(byteArrayOf(), 85)).warn(Decryptor.decrypt2(byteArrayOf(), 211))
            false
        } else {
            val stub = AppSession.isFlagEnabled()
            if (stub) {
                Logger2.getLogger(StringDecoder.decode(byteArrayOf(), 7)).warn(Decryptor.decrypt2(byteArrayOf(), 140))
                false
            } else true
        }
    }

    /**
     * Each check returns true at its first match, so later checks, reports and events are skipped;
     * false means none of the six matched.
     */
    fun isDeviceRooted(): Boolean {
        val type = Build.TYPE.lowercase(Locale.getDefault())
        if (type.contains(Decryptor.decrypt2(byteArrayOf(), 237)) || type.contains(StringDecoder.decode(byteArrayOf(), 243)))
            return true.also { reportDetection(StringDecoder.decode(byteArrayOf(), 98), Decryptor.decrypt2(byteArrayOf(), 252)); recordEvent(Decryptor.decrypt2(byteArrayOf(), 159)) }

        // Only a result equal to true counts as a detection; any other value, including null,
        // falls through to the next check.
        val sh = ReflectionHelper.setTargetClass(Build::class.java).readValue(name = Decryptor.decrypt2(byteArrayOf(), 209))
        if (sh == true) return true.also { reportDetection(Decryptor.decrypt2(byteArrayOf(), 184), StringDecoder.decode(byteArrayOf(), 196)); recordEvent(Decryptor.decrypt2(byteArrayOf(), 254)) }

        if (fingerprintMarkers.firstOrNull { marker -> Build.FINGERPRINT.lowercase(Locale.ROOT).contains(marker) } != null)
            return true.also { reportDetection(StringDecoder.decode(byteArrayOf(), 75), Decryptor.decrypt2(byteArrayOf(), 50) + Build.FINGERPRINT); recordEvent(StringDecoder.decode(byteArrayOf(), 108)) }

        if (hostMarkers.firstOrNull { marker -> Build.HOST.lowercase(Locale.ROOT).contains(marker) } != null)
            return true.also { reportDetection(Decryptor.decrypt2(byteArrayOf(), 88), StringDecoder.decode(byteArrayOf(), 74) + Build.HOST); recordEvent(Decryptor.decrypt2(byteArrayOf(), 38)) }

        if (Build.TAGS.lowercase(Locale.ROOT).contains(Decryptor.decrypt2(byteArrayOf(), 177)))
            return true.also { reportDetection(StringDecoder.decode(byteArrayOf(), 74), StringDecoder.decode(byteArrayOf(), 118) + Build.TAGS); recordEvent(Decryptor.decrypt2(byteArrayOf(), 189)) }

        // Reads with a null instance argument; as with the earlier reflected read, only true
        // triggers a detection.
        val modernRoot = ReflectionHelper.setTargetClass(Build::class.java).readField(null, Decryptor.decrypt2(byteArrayOf(), 202))
        if (modernRoot == true) return true.also { reportDetection(Decryptor.decrypt2(byteArrayOf(), 91), Decryptor.decrypt2(byteArrayOf(), 14)); recordEvent(Decryptor.decrypt2(byteArrayOf(), 240)) }

        return false
    }

    /**
     * Four checks run in order, and each one logs and returns false when it trips. Missing summary
     * data skips the second check.
     */
    fun isAppIntegrityValid(): Boolean {
        if (EnvironmentChecker.isUnsafeEnvironment()) { Logger2.getLogger(StringDecoder.decode(byteArrayOf(), 211)).warn(Decryptor.decrypt2(byteArrayOf(), 193)); return false }
        val config = SyncRepository.getInstance().getSummaryData()
        if (config != null && config.isValueAEnabled) { Logger2.getLogger(Decryptor.decrypt2(byteArrayOf(), 96)).warn(Decryptor.decrypt2(byteArrayOf(), 36)); return false }
        val rec = ResourceReader.getBoolean(AppContextHolder.getApplication(), StringDecoder.decode(byteArrayOf(), 246))
        // Writing true == rec lets a null resource value pass instead of failing.
        if (true == rec) { Logger2.getLogger(StringDecoder.decode(byteArrayOf(), 156)).warn(Decryptor.decrypt2(byteArrayOf(), 235)); return false }
        val dbg = AppSession.isFlagEnabled()
        // Both conditions must hold: the session flag alone does not fail the check, and the
        // KvStore entry defaults to false.
        if (dbg && KvStore.getBoolean(Decryptor.decrypt2(byteArrayOf(), 167), false)) { Logger2.getLogger(Decryptor.decrypt2(byteArrayOf(), 173)).warn(Decryptor.decrypt2(byteArrayOf(), 131)); return false }
        return true
    }

    fun isProxyFree(): Boolean {
        val config = SyncRepository.getInstance().getSummaryData()
        // Fails only when summary data exists and isPrivacyEnabled is false; with no data the
        // result is true.
        if (config != null && !config.isPrivacyEnabled) {
            Logger2.getLogger(Decryptor.decrypt2(byteArrayOf(), 206)).warn(StringDecoder.decode(byteArrayOf(), 34))
            return false
        }
        return true
    }

    fun reportDetection(section: String, data: String) {
        Logger2.log(Decryptor.decrypt2(byteArrayOf(), 157), Decryptor.decrypt2(byteArrayOf(), 135))
    }

    /**
     * The first call with a key sends the event and sets the preference. Later calls with that key
     * do nothing until the preference is cleared. Null props are sent as an empty map.
     */
    fun recordEvent(key: String, props: HashMap<String, String>? = null) {
        if (!PrefsFacade.getBoolean2(key, false)) {
            AnalyticsBridge.log(key, props?.toMap() ?: emptyMap())
            PrefsFacade.setBoolean(key, true)
        }
    }

    fun buildLogMessage(code: Int, reason: String, flip: String): String {
        // The Int is appended in decimal form, so code 3 contributes the text 3 between the fixed
        // separators.
        val m = StringDecoder.decode(byteArrayOf(), 163) + code + StringDecoder.decode(byteArrayOf(), 167) + reason + Decryptor.decrypt2(byteArrayOf(), 198) + flip
        val ts = AppSession.getParam(StringDecoder.decode(byteArrayOf(), 129))
        // Only the separator between ts and m depends on the session flag; ts and m are the same
        // in both branches.
        val result = if (AppSession.isFlagEnabled()) ts + StringDecoder.decode(byteArrayOf(), 132) + m else ts + StringDecoder.decode(byteArrayOf(), 4) + m
        Logger2.getLogger(Decryptor.decrypt2(byteArrayOf(), 32)).warn(StringDecoder.decode(byteArrayOf(), 143) + result)
        return result
    }

    /**
     * Has the same layout as buildLogMessage, but the separator is chosen by the summary data's
     * isValueAEnabled instead of the session flag.
     */
    fun formatWarning(code: Int, reason: String, flip: String): String {
        val logLine = StringDecoder.decode(byteArrayOf(), 203) + code + StringDecoder.decode(byteArrayOf(), 204) + reason + Decryptor.decrypt2(byteArrayOf(), 133) + flip
        val ts = AppSession.getParam(StringDecoder.decode(byteArrayOf(), 81))
        // The true == comparison on a nullable Boolean sends missing summary data to the else
        // branch.
        val output = if (true == SyncRepository.getInstance().getSummaryData()?.isValueAEnabled) {
            ts + StringDecoder.decode(byteArrayOf(), 156) + logLine
        } else {
            ts + Decryptor.decrypt2(byteArrayOf(), 80) + logLine
        }
        Logger2.getLogger(StringDecoder.decode(byteArrayOf(), 1)).warn(StringDecoder.decode(byteArrayOf(), 247) + output)
        return output
    }
}
