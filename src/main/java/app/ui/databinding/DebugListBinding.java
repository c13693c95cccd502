/*
 * Wraps the system-info list layout. The constructor finds the RecyclerView by id, and the view
 * model is only stored for callers to read back with getViewModel. The binding writes nothing to
 * views itself: executeBindings has no work, hasPendingBindings is always false and invalidateAll
 * schedules nothing.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xxz.sjzhfd.R;

import app.ui.list.SettingsViewModel;

/** Binding of the system-info list (layout debug_info_list): its rows and its view model. */
public class DebugListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    private SettingsViewModel viewModel;

    public DebugListBinding(View root) {
        super(null, root, 0);
        recyclerView = root.findViewById(R.id.debug_list);
    }

    public static DebugListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new DebugListBinding(inflater.inflate(R.layout.debug_info_list, parent, attachToParent));
    }

    public SettingsViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(SettingsViewModel viewModel) {
        // No rebind follows, because no view reads the model.
        this.viewModel = viewModel;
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
