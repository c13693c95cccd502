/*
 * Binds a layout whose root is a ConstraintLayout with four id'd children, handed to
 * DialogPageBinding as two FrameLayouts, a ProgressBar and a View. The layout has no variables or
 * expressions, so the dirty flag only records whether a rebind was requested, and executeBindings
 * simply clears it.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xxz.sjzhfd.R;

public class ContentLayoutBinding extends DialogPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are slots in the array returned by mapBindings, with slot 0 holding the root, so
        // the four ids fill slots 1 to 4 and five slots are requested in the constructor.
        sViewsWithIds.put(R.id.h3b, 1);
        sViewsWithIds.put(R.id.wyq, 2);
        sViewsWithIds.put(R.id.qho, 3);
        sViewsWithIds.put(R.id.exs, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts as -1, meaning everything is dirty, until the constructor's invalidateAll sets it to
     * 1.
     */
    private long mDirtyFlags = -1L;

    public ContentLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ContentLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the superclass constructor takes them: 2, 3, 4, then 1.
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[2],
                (android.widget.FrameLayout) bindings[3], (android.widget.ProgressBar) bindings[4], (android.view.View) bindings[1]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the root's tag and calling setRootTag attaches this binding to the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or any invalidateAll call until the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
