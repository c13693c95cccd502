/*
 * Binds a diagnostics row with two text views found in a single tree walk. setItem, or setVariable
 * given a list item, stores the row and calls invalidateAll. The framework then runs
 * executeBindings, which clears the dirty flag and copies the item's title and summary into the
 * views.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xxz.sjzhfd.R;

import app.ui.list.ResourceIds;

/** Binding of one row of the diagnostics lists (layout wee): the row's title and its summary. */
public class ItemBinding extends ViewDataBinding {

    /**
     * Slot indices for mapBindings: title at 1 and summary at 2, with slot 0 kept for the tagged
     * root, so the array holds 3.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.item_title, 1);
        VIEWS_WITH_IDS.put(R.id.item_summary, 2);
    }

    public final TextView title;
    public final TextView summary;
    private ResourceIds.ListItem item;
    private long dirtyFlags = -1L;

    public ItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }

    private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        title = (TextView) bindings[1];
        summary = (TextView) bindings[2];
        // Clears the layout tag on the root. The constructor then schedules the first pass, which
        // writes nothing while item is null.
        root.setTag(null);
        invalidateAll();
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.wee, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public ResourceIds.ListItem getItem() {
        return item;
    }

    public void setItem(ResourceIds.ListItem item) {
        this.item = item;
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
        // Any list item is accepted whatever variableId says. For example, setVariable(anyId,
        // item) calls setItem, which sets dirtyFlags to 1, requests a rebind and returns true. A
        // null or other value fails instanceof and returns false, leaving item unchanged.
        if (variable instanceof ResourceIds.ListItem) {
            setItem((ResourceIds.ListItem) variable);
            return true;
        }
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
        if (item != null) {
            title.setText(item.getTitle());
            summary.setText(item.getSummary());
        }
    }
}
