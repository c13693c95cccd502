/*
 * Binds the tools page layout by finding the ad container and the list by id and passing them to
 * ToolsFragmentBinding. There are no variables, so a rebind only clears the dirty flag.
 */
package app.routing.service.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.xxz.sjzhfd.R;
import app.routing.service.databinding.ToolsFragmentBinding;

/** The tools page's binding of layout pks. */
public class ClearerLayoutOneBinding extends ToolsFragmentBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These numbers are slots in the array that mapBindings fills. The constructor reads slot
        // 1 as a FrameLayout and slot 2 as a RecyclerView, so changing a number here breaks the
        // casts.
        sViewsWithIds.put(R.id.adContainer, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    /**
     * Starting at -1 sets every bit, so a rebind counts as pending until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1;

    public ClearerLayoutOneBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // The count of 3 sizes the array so that slots 1 and 2 fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ClearerLayoutOneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[1],
                (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag, and any nonzero value means a rebind is pending.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
