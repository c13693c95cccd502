package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.xxz.sjzhfd.R;

/**
 * Binding of the tab shell's list page (layout loader_list): its header, the container that takes the loaded
 * page, the progress shown while it loads, and the icon and message shown when it can't.
 */
public class ListBinding extends ViewDataBinding {

    public final View headerView;
    public final ViewGroup container;
    public final View progressView;
    public final ImageView iconView;
    public final TextView messageView;

    public ListBinding(View root) {
        super(null, root, 0);
        headerView = root.findViewById(R.id.loader_header);
        container = root.findViewById(R.id.loader_container);
        progressView = root.findViewById(R.id.loader_progress);
        iconView = root.findViewById(R.id.loader_icon);
        messageView = root.findViewById(R.id.loader_message);
    }

    public static ListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ListBinding(inflater.inflate(R.layout.loader_list, parent, attachToParent));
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
