/*
 * Binds layout vn_ while mapping no views and taking no variables. The only thing it tracks is
 * whether a rebind is pending.
 */
package app.routing.service.layout;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout vn_, which binds no view of its own. */
public class ClearerLayoutThreeBinding extends ViewDataBinding {
    private long mDirtyFlags = -1;

    public ClearerLayoutThreeBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // With no id map, mapBindings gets null and an array size of 1. The private constructor
        // ignores the array it returns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ClearerLayoutThreeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        // Sets the dirty flag and asks for a rebind, so executeBindings runs once and clears the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells the caller that no variable with that id exists here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
