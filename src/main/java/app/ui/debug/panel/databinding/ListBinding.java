/*
 * Binds a titled list page by hand. The constructor looks up the title and the RecyclerView by id,
 * and inflate feeds it the inflated layout. No view is tied to a variable, so the binding
 * overrides report nothing pending, refuse every variable, and do nothing on execute or
 * invalidate.
 */
package app.ui.debug.panel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xxz.sjzhfd.R;

/** Binding of the ad-config parts list (layout debug_list): its title and its rows. */
public class ListBinding extends ViewDataBinding {

    public final TextView titleView;
    public final RecyclerView recyclerView;

    public ListBinding(View root) {
        // No binding component and zero observed fields, since the views are found with
        // findViewById.
        super(null, root, 0);
        titleView = root.findViewById(R.id.debug_list_title);
        recyclerView = root.findViewById(R.id.debug_list);
    }

    public static ListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ListBinding(inflater.inflate(R.layout.debug_list, parent, attachToParent));
    }

    public void setTitle(String title) {
        // Writes straight to the view instead of going through a rebind, so the new title shows at
        // once.
        titleView.setText(title);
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
