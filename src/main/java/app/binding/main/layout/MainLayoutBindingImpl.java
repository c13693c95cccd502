/*
 * Concrete binding for R.layout.j5m with no variables or observed fields. It locates the root
 * ConstraintLayout and three views by id, records itself on the root, and keeps a dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package app.binding.main.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xxz.sjzhfd.R;

public class MainLayoutBindingImpl extends MainLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // Maps a view id to its slot index in the bindings array. Slot 0 holds the root, so
        // mapBindings below is sized 4.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.rz2,1);
        viewsWithIds.put(R.id.f74,2);
        viewsWithIds.put(R.id.d5x,3);
    }

    /**
     * Starts as -1, with all bits set, and the constructor's invalidateAll resets it to 1. Any
     * nonzero value means a rebind is pending.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public MainLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent androidxDatabindingBindingComponent, @NonNull View view) {
        this(androidxDatabindingBindingComponent, view, ViewDataBinding.mapBindings(androidxDatabindingBindingComponent, view, 4, includedLayouts, viewsWithIds));
    }
    public MainLayoutBindingImpl(androidx.databinding.DataBindingComponent androidxDatabindingBindingComponent, View view, Object[] bindings) {
        super(androidxDatabindingBindingComponent, view, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
        );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that the mapper read from the root ConstraintLayout. setRootTag then
        // records this binding on the root view.
        this.constraintLayout.setTag(null);


        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock stops reads and writes of dirtyFlags in invalidateAll, hasPendingBindings and
        // executeBindings from interleaving.
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any variable id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any field, so no rebind is ever requested from here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so executing only clears the flag. hasPendingBindings then
            // reports false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }

}
