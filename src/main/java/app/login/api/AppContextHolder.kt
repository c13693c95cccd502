/*
 * Results of the load methods and the login check arrive asynchronously through Callback2, the
 * loads wrapped in UiState, while the create methods return a Fragment directly and may return
 * null. The other checks answer synchronously as a Boolean.
 */
package app.login.api

import androidx.fragment.app.Fragment
import app.events.Callback2
import app.events.UiState
import app.login.api.model.TextChannelMessage

/** The account and content pages module, as [LoginFlow] hands it out. */
interface AppContextHolder {
    /**
     * Answers through the callback rather than a return value, so callers must wait for it.
     */
    fun checkLogin(tokenStore: Callback2<Boolean>)

    fun isSupported(): Boolean

    fun loadItems(channelItem: TextChannelMessage, section: Int, callback: Callback2<UiState<List<Any>>>)

    fun createFragment(type: Int, id: String): Fragment?

    fun checkAvailability(): Boolean

    fun loadSections(router: Int, callback: Callback2<UiState<List<TextChannelMessage>>>)

    fun loadList(router: Int, cls: Callback2<UiState<List<Any>>>)

    fun loadSettings(callback: Callback2<UiState<List<Any>>>)

    fun isDebugMode(): Boolean

    fun createDetailFragment(type: String, url: String): Fragment?
}
