/*
 * Keeps one shared map from ids to Identifiable entries, filled once from
 * DialogLauncher.getResults when the object is first used. findFragment looks up an entry's name,
 * loads it through DialogLauncher, and takes the fragment from the result callback through a Ref
 * holder. Lookups and load failures are logged, and findFragment then returns null.
 */
package app.ui.dialog.registry

import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import app.activityresult.internal.ActivityResultData
import app.activityresult.core.launcher.DialogLauncher
import app.crypto2.Decryptor
import app.model.Identifiable
import app.ui.base.util.AppHolder
import app.core.DebugLog
import com.s.j.StringDecoder
import kotlin.jvm.internal.Ref

object DialogFragmentRegistry {
    @JvmField
    val fragments = ArrayMap<Any, Identifiable>()

    init {
        // Object initialisation runs this once, so the map is full before getEntry or findFragment
        // can read it.
        register()
        StringDecoder.decode(byteArrayOf(), 57)
    }

    fun getEntry(id: Any): Identifiable? {
        return fragments[id]
    }

    /**
     * Returns null if the id has no entry or the entry's name is null or empty (the miss is
     * logged), or if loading throws.
     */
    fun findFragment(id: Any): Fragment? {
        val fragmentName = fragments[id]?.name

        // The subscribe callback writes into this holder, and the value is read as soon as
        // subscribe returns, so the result is non-null only if loadFragment has already run by
        // then.
        val result = Ref.ObjectRef<Any?>()

        try {
            if (fragmentName.isNullOrEmpty()) {
                DebugLog.logInfo(
                    Decryptor.decrypt2(byteArrayOf(), 22),
                    Decryptor.decrypt2(byteArrayOf(), 246) + id
                )
            } else {
                DialogLauncher.load(fragmentName)
                    .subscribe(AppHolder.getAppContext()) { resultData ->
                        loadFragment(
                            id,
                            fragmentName,
                            result,
                            resultData
                        )
                    }
            }
            return result.element as Fragment?
        } catch (exc: Exception) {
            DebugLog.logInfo(
                StringDecoder.decode(byteArrayOf(), 125),
                Decryptor.decrypt2(byteArrayOf(), 126) + exc.message
            )

            return null
        }
    }

    private fun loadFragment(
        id: Any,
        fragmentName: String,
        result: Ref.ObjectRef<Any?>,
        resultData: ActivityResultData
    ) {
        DebugLog.logWarning(
            Decryptor.decrypt2(byteArrayOf(), 214),
            Decryptor.decrypt2(byteArrayOf(), 128) + id +
                    Decryptor.decrypt2(byteArrayOf(), 170) + fragmentName +
                    Decryptor.decrypt2(byteArrayOf(), 198) + resultData.getResultCode()
        )
        // Stores the loaded fragment in the holder that findFragment returns.
        result.element = resultData.getFragment()
    }

    private fun register() {
        val results = DialogLauncher.getResults(Identifiable::class.java)
        val iterator = results.getResults().iterator()
        // Registers and logs every result the launcher reports for Identifiable.
        while (iterator.hasNext()) {
            val fragment = iterator.next()
            val id = fragment.getId()
            fragments[id] = fragment
            DebugLog.logWarning(
                Decryptor.decrypt2(byteArrayOf(), 52),
                Decryptor.decrypt2(byteArrayOf(), 245) + id
            )
        }
    }
}
