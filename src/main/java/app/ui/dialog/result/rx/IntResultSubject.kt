/*
 * Int-typed dialog result subject; if the tag's dialog is already showing, subscribers receive 0.
 */
package app.ui.dialog.result.rx

import androidx.lifecycle.LifecycleOwner

class IntResultSubject : DialogResultSubject<Int> {
    constructor() : super()

    constructor(lifecycleOwner: LifecycleOwner) : super(lifecycleOwner)

    override fun getDefaultValue(): Int {
        return 0x0
    }
}
