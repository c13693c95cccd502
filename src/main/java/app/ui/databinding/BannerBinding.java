/*
 * Layout j_w has no variables or expressions, so only dirty bookkeeping remains. The constructor
 * clears the root's tag and calls invalidateAll, which schedules one pass; that pass's
 * executeBindings just resets the flag.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds layout j_w, whose root is its only view. */
public class BannerBinding extends ViewDataBinding {

    /**
     * Holds -1L at field init and is replaced by 1 in the constructor. Any non-zero value means a
     * pass is due, and only invalidateAll raises it.
     */
    private long dirtyFlags = -1L;

    public BannerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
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
