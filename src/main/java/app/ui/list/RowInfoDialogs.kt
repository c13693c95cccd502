/*
 * Four dialog fragments that differ only in type share RowInfoDialog. Each newInstance sets the
 * row, and createBinding inflates the item layout and hands it that row. The presenter is an
 * IntegerPresenter over the dialog, which matches the Int result type.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.rx.fragment.BaseDialogFragment
import app.rx.fragment.DialogFragmentDisposable
import app.rx.fragment.IntegerPresenter
import app.ui.databinding.ItemBinding

/** A dialog of the system-info list that shows the title and the whole text of the row that opens it. */
abstract class RowInfoDialog : BaseDialogFragment<Int>() {
    /**
     * Must be set before the view is created, because createBinding reads it then; a row that is
     * still null is passed on to the binding as null.
     */
    var row: ResourceIds.ListItem? = null

    override fun createPresenter(): DialogFragmentDisposable<Int> = IntegerPresenter(this)

    /**
     * The view is inflated with attachToParent false, so the container is used only for its layout
     * params.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        ItemBinding.inflate(inflater, container, false).also { it.item = row }
}

/**
 * The row lives in a plain field rather than in the fragment's arguments, so a fragment that the
 * system recreates starts with a null row.
 */
class VersionInfoDialog : RowInfoDialog() {
    companion object {
        @JvmStatic
        fun newInstance(row: ResourceIds.ListItem) = VersionInfoDialog().also { it.row = row }
    }
}

class ConfigInfoDialog : RowInfoDialog() {
    companion object {
        @JvmStatic
        fun newInstance(row: ResourceIds.ListItem) = ConfigInfoDialog().also { it.row = row }
    }
}

class SessionStateDialog : RowInfoDialog() {
    companion object {
        @JvmStatic
        fun newInstance(row: ResourceIds.ListItem) = SessionStateDialog().also { it.row = row }
    }
}

class CheckResultDialog : RowInfoDialog() {
    companion object {
        @JvmStatic
        fun newInstance(row: ResourceIds.ListItem) = CheckResultDialog().also { it.row = row }
    }
}
