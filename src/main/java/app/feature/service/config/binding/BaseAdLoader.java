/*
 * Binding for layout ucz. mapBindings finds five views by id, and the private constructor passes
 * them to the base class. There are no variables, so a rebind pass only resets the dirty flags.
 */
package app.feature.service.config.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.xxz.sjzhfd.R;

/** Binds layout ucz: finds its views by id. */
public class BaseAdLoader extends app.module.ui.main.databinding.ActionItem {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids use
     * slots 1 to 5 and the array needs 6 entries.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.wjx, 1);
        VIEWS_WITH_IDS.put(R.id.size_label, 2);
        VIEWS_WITH_IDS.put(R.id.size_title, 3);
        VIEWS_WITH_IDS.put(R.id.size_subtitle, 4);
        VIEWS_WITH_IDS.put(R.id.check_mark, 5);
    }

    private long dirtyFlags = -1L;

    public BaseAdLoader(DataBindingComponent bindingComponent, View root) {
        // Walks the view tree under the root and fills an array of 6 slots. The root goes in slot
        // 0 and each found view in its mapped slot; a view the layout lacks stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEWS_WITH_IDS));
    }

    private BaseAdLoader(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers. For example, slot 2 is size_label and reaches the
        // base class as a TextView.
        super(bindingComponent, root, 0, (android.view.View) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.view.View) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root after the root's plain tag was cleared.
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
