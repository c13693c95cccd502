/*
 * Concrete binding of layout uh7. It finds the title, list, child and banner views by id and hands
 * them to FragmentMainBinding's constructor. No variables or expressions are bound, so each hook
 * does nothing.
 */
package app.calendar.mapper.cloneWithIndex;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.xxz.sjzhfd.R;

import app.calendar.mapper.databinding.FragmentMainBinding;

/** The settings/about page's binding (layout uh7); the layout binds no expressions. */
public class CacheWorker extends FragmentMainBinding {

    /**
     * Maps view ids to slots: title 1, list 2, child container 3, banner 4. The array has 5 slots,
     * and slot 0 stays unused.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.main_title, 1);
        sViewsWithIds.put(R.id.main_list, 2);
        sViewsWithIds.put(R.id.main_child, 3);
        sViewsWithIds.put(R.id.main_banner, 4);
    }

    public CacheWorker(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CacheWorker(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout. An id missing from the layout yields a
        // null field.
        super(bindingComponent, root, 0, (TextView) bindings[1], (RecyclerView) bindings[2],
                (FrameLayout) bindings[3], (FrameLayout) bindings[4]);
        // Lets DataBindingUtil.getBinding return this binding from the root view.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
