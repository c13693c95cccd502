/*
 * Binds one tools-list row by finding the card and its two text views by id and handing them to
 * ItemBinding. There are no variables, so binding only clears the dirty flag.
 */
package app.routing.service.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.xxz.sjzhfd.R;
import app.routing.service.databinding.ItemBinding;

/** A tools-list row's binding of layout dlg. */
public class ClearerLayoutTwoBinding extends ItemBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 must match what the constructor reads: bindings[1] as a View, and
        // bindings[2] and bindings[3] as TextViews. A mismatch throws ClassCastException.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.titleView, 2);
        sViewsWithIds.put(R.id.subtitleView, 3);
    }

    private long mDirtyFlags = -1;

    public ClearerLayoutTwoBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // The count of 4 sizes the array so that slot 3 fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ClearerLayoutTwoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1],
                (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind. hasPendingBindings reports true until
        // executeBindings sets the flags to 0.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
