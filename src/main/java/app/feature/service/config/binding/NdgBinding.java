/*
 * Binding for layout ndg. It finds the waiting layout, the countdown layout and the countdown text
 * by id and passes them to the base class. There are no variables or observed fields, so a rebind
 * pass only resets the dirty flags.
 */
package app.feature.service.config.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.xxz.sjzhfd.R;

/** Binds layout ndg: finds its views by id. */
public class NdgBinding extends app.ui.dialog.binding.CountdownBinding {

    /**
     * The values are slot indexes, not counts. The root takes slot 0, so three ids need an array
     * of 4.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.waiting_layout, 1);
        VIEWS_WITH_IDS.put(R.id.countdown_layout, 2);
        VIEWS_WITH_IDS.put(R.id.countdown_text, 3);
    }

    private long dirtyFlags = -1L;

    public NdgBinding(DataBindingComponent bindingComponent, View root) {
        // Every slot that mapBindings cannot match with a view in the root's tree stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
    }

    private NdgBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first two slots reach the base class as plain Views and the third as a TextView.
        super(bindingComponent, root, 0, (android.view.View) bindings[1], (android.view.View) bindings[2], (android.widget.TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // After the root's plain tag is cleared, the binding is stored on the root.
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
            // Stays true from construction until the first executeBindings.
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
