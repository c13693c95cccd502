/*
 * Resolves a name into a Fragment wrapped in a UiState and hands it to a Callback2.
 * requestFragment compares the name with one decrypted value: on a match, deliverFragment asks
 * LoginFlow for a fragment right away; any other name goes to loadFragment inside the activity's
 * lifecycle scope. loadFragment finds a tab by type name and waits for the first fragment from the
 * TabHelper's Observable. Each failure path produces a labelled UiState instead of throwing.
 */
package app.ui.fragment.loader

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.crypto2.Decryptor
import app.tabs.TabHelper
import app.events.Callback2
import app.events.UiState
import app.login.api.LoginFlow
import com.support.text.StringDecoder
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirstOrNull

class FragmentLoaderViewModel : ViewModel() {
    companion object {
        @JvmField
        val FRAGMENT_TAG = StringDecoder.decode(byteArrayOf(), 249)
    }

    private fun `deliverFragment`(`view`: FragmentActivity, `name`: String, `callback`: Callback2<UiState<Fragment>>) {
        // The arguments are the fixed 0 and a decoded string, and a null result becomes a labelled
        // state.
        val `loginFlow` = LoginFlow.getInstance().createFragment(0, StringDecoder.decode(byteArrayOf(), 215))
        if (`loginFlow` != null) {
            `callback`.accept(UiState.createWithPayload(`loginFlow`))
        } else {
            `callback`.accept(UiState.create(label = StringDecoder.decode(byteArrayOf(), 182)))
        }
    }

    private suspend fun `loadFragment`(`view`: FragmentActivity, `name`: String): UiState<Fragment> {
        val `tabHelper` = TabHelper
        val `tab` = `tabHelper`.findByTypeName(`name`)
            ?: return UiState.create(label = Decryptor.decrypt(byteArrayOf(), 57))
        val `observable` = `tabHelper`.createFragment(`view`, `tab`) as Observable<Fragment>
        val `uiState`: UiState<Fragment>? = try {
            // Only the first emission is used, and a stream that completes empty gives null.
            `observable`.awaitFirstOrNull()?.let {
                UiState.createWithPayload(it)
            } ?: UiState.create(label = StringDecoder.decode(byteArrayOf(), 161))
        } catch (`th`: Throwable) {
            `th`.printStackTrace()
            UiState.create(label = StringDecoder.decode(byteArrayOf(), 193))
        }
        return `uiState` ?: UiState.create(label = Decryptor.decrypt(byteArrayOf(), 243))
    }

    fun `requestFragment`(`view`: FragmentActivity, `name`: String, `callback`: Callback2<UiState<Fragment>>) {
        // One name is served synchronously; all others are loaded in the activity's lifecycle scope
        if (`name` == Decryptor.decrypt(byteArrayOf(), 121)) {
            `deliverFragment`(`view`, `name`, `callback`)
        } else {
            // lifecycleScope runs on the main dispatcher, so the callback runs on the main thread.
            `view`.lifecycleScope.launch {
                `callback`.accept(`loadFragment`(`view`, `name`))
            }
        }
    }
}
