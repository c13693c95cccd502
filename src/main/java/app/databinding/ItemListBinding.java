/*
 * A ViewDataBinding written by hand for the debug list layout. The constructor looks up the switch
 * and the list by id once, and inflate creates the view and wraps it. It has no variables or
 * observed fields, so every binding hook is a no-op.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xxz.sjzhfd.R;

/** Binding of the ad-config diagnostics list (layout debug_item_list): its debug-mode switch and its rows. */
public class ItemListBinding extends ViewDataBinding {

    public final CompoundButton switchButton;
    public final RecyclerView recyclerView;

    public ItemListBinding(View root) {
        // No binding component and 0 observed fields, which fits the empty hooks below.
        super(null, root, 0);
        // findViewById gives null if the layout lacks the id, so these fields may be null.
        switchButton = root.findViewById(R.id.debug_switch);
        recyclerView = root.findViewById(R.id.debug_list);
    }

    public static ItemListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemListBinding(inflater.inflate(R.layout.debug_item_list, parent, attachToParent));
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
