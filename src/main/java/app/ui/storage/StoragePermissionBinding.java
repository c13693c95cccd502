/*
 * Binds the storage permission layout. mapBindings fills a two-slot array from VIEWS_WITH_IDS, and
 * the private constructor takes the request button out of slot 1. With no variables or observed
 * fields, each binding hook does nothing or returns false.
 */
package app.ui.storage;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xxz.sjzhfd.R;

/** Binding of layout hd0, the storage permission page: its request button. */
public class StoragePermissionBinding extends ViewDataBinding {

    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.request_button, 1);
    }

    public final View requestButton;

    public StoragePermissionBinding(DataBindingComponent bindingComponent, View root) {
        // The size 2 covers index 0 and slot 1, the largest slot in VIEWS_WITH_IDS. Adding a view
        // with slot 2 would need this raised to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEWS_WITH_IDS));
    }

    private StoragePermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.requestButton = (View) bindings[1];
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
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
    }
}
