/*
 * Concrete binding for layout dp_. mapBindings walks the inflated tree once, and the toolbar and
 * frame it finds go to the abstract base's fields. The layout has no variables, so the dirty flag
 * is the only state and each bind pass just clears it.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.xxz.sjzhfd.R;

/** Binds layout dp_: finds its views by id. */
public class DetailBinding extends app.ui.databinding.DialogBinding3 {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is left for the
     * tagged root, hence a size of 3.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.detail_toolbar, 1);
        VIEWS_WITH_IDS.put(R.id.detail_container, 2);
    }

    private long dirtyFlags = -1L;

    public DetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }

    private DetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] and [2] are the toolbar and frame, cast to the types the base stores. Slot
        // 0, the root, then has its layout tag cleared before setRootTag attaches this binding to
        // it.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.Toolbar) bindings[1], (android.widget.FrameLayout) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
