/*
 * Presenter for dialogs whose result is an Int, with 0 as default.
 */
package app.rx.fragment

import androidx.lifecycle.LifecycleOwner

class IntegerPresenter : DialogFragmentDisposable<Int> {

    constructor() : super()
    constructor(lifecycleOwner: LifecycleOwner) : super(lifecycleOwner)

    override fun getDefaultResult(): Int = 0

}
