/*
 * Adapts a page-load result callback to a handler bound to a fixed page key. Each listed
 * DialogResultCode maps to the BaseAdLoader constant of the same name, which is passed on together
 * with the LoadRequest.
 */
package ads.lifecycle.banner

import app.events.Callback2
import app.feed.cards.TaggedValue
import app.request.state.DialogResultCode
import app.request.state.LoadRequest

class ResultDispatcher(
    private val pageKey: String,
    private val handler: (String, BaseAdLoader, LoadRequest) -> Unit,
) : Callback2<TaggedValue<LoadRequest>> {

    override fun accept(value: TaggedValue<LoadRequest>) {
        // A code that is not listed, or a null item, falls to else, and the handler is not called;
        // for example, NO_FILL calls handler(pageKey, BaseAdLoader.NO_FILL, request).
        when (value?.item) {
            DialogResultCode.LOADED -> handler(pageKey, BaseAdLoader.LOADED, value.value)
            DialogResultCode.FAILED -> handler(pageKey, BaseAdLoader.FAILED, value.value)
            DialogResultCode.TIMEOUT -> handler(pageKey, BaseAdLoader.TIMEOUT, value.value)
            DialogResultCode.CANCELLED -> handler(pageKey, BaseAdLoader.CANCELLED, value.value)
            DialogResultCode.NO_FILL -> handler(pageKey, BaseAdLoader.NO_FILL, value.value)
            DialogResultCode.RETRY -> handler(pageKey, BaseAdLoader.RETRY, value.value)
            DialogResultCode.OTHER -> handler(pageKey, BaseAdLoader.OTHER, value.value)
            else -> Unit
        }
    }
}
