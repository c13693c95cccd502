/*
 * The fragment's view comes from onCreateContentView, to which onCreateView forwards its
 * arguments; by default that returns null, leaving the dialog with no content view of its own.
 */
package app.platform.base.framework.core.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment

/** A dialog fragment whose content view the subclass makes in [onCreateContentView]. */
abstract class CoreDialogFragment : AppCompatDialogFragment() {

    open fun onCreateContentView(inflate: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        onCreateContentView(inflater, container, savedInstanceState)
}
