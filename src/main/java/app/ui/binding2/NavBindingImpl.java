/*
 * Concrete binding for R.layout.sie that finds the pager and bottom navigation view by id, and
 * takes the root from slot 0. It keeps a dirty flag but binds no variables. The constructor maps
 * the view tree, marks the binding dirty and requests a rebind. executeBindings only clears the
 * flag.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.xxz.sjzhfd.R;

public class NavBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    
    
    /**
     * Starts at -1 so hasPendingBindings is true before the first pass. invalidateAll sets it to 1
     * and executeBindings resets it to 0.
     */
    private long dirtyFlags = -1;
    
    static {
        // Fills slots 1 and 2. Slot 0 is the root, which makes 3 slots for mapBindings.
        viewIdMap.put(R.id.rw8, 1);
        viewIdMap.put(R.id.zzi, 2);
    }

    public NavBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    private NavBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BottomNavigationView) bindings[2], (ConstraintLayout) bindings[0], (ViewPager) bindings[1]);
        // rootLayout is the inherited field set from slot 0. Its layout tag has done its job by
        // this point, and setRootTag then attaches this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object data) {
        // Accepts any variable id and discards data.
        return true;
    }
}
