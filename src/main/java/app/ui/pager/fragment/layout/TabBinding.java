/*
 * Binds the tab page by hand. The constructor finds the tab strip by id, and inflate builds the
 * binding from the inflated layout. Nothing in the page is bound to a variable, so the overrides
 * report no pending bindings, refuse every variable, and leave execute and invalidate empty.
 */
package app.ui.pager.fragment.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.baidu.adapter.TabStripView;
import com.xxz.sjzhfd.R;

/**
 * The binding of the tabbed home page (layout tab_page): the tab strip with the modules' pages; the page holds no
 * bound variables.
 */
public class TabBinding extends ViewDataBinding {
    @NonNull
    public final TabStripView tabStrip;

    protected TabBinding(View root) {
        // No binding component and zero observed fields, since the single view is looked up
        // directly.
        super(null, root, 0);
        // The @NonNull on tabStrip holds only if the layout contains this id, because findViewById
        // returns null otherwise.
        this.tabStrip = root.findViewById(R.id.tab_strip);
    }

    @NonNull
    public static TabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new TabBinding(inflater.inflate(R.layout.tab_page, root, attachToRoot));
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
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
