/*
 * Binds a settings menu row to a MenuFragment.MenuItem. mapBindings collects the root and four
 * views found by id into an array, and the superclass keeps those four views. setItem, or
 * setVariable with id 1, stores the item and requests a rebind. executeBindings then copies the
 * item's text and value into the two text views and shows or hides the value and the switch icon
 * by item type. A null item leaves every view as it was.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.xxz.sjzhfd.R;

/** Binds layout fyj: finds its views by id; executeBindings shows the variables. */
public class MenuBinding extends app.ui.databinding.AgreementViewModel {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * slots 1 to 4 must match the order in which the private constructor casts them.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.row, 1);
        VIEWS_WITH_IDS.put(R.id.title_text, 2);
        VIEWS_WITH_IDS.put(R.id.value_text, 3);
        VIEWS_WITH_IDS.put(R.id.switch_icon, 4);
    }

    private long dirtyFlags = -1L;

    public MenuBinding(DataBindingComponent bindingComponent, View root) {
        // 5 sizes the array for the root plus the four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }

    private MenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.view.View) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.view.View) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(app.settings.MenuFragment.MenuItem item) {
        mItem = item;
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
        // Any other id returns false, so the caller knows the value was not applied.
        if (1 == variableId) {
            setItem((app.settings.MenuFragment.MenuItem) variable);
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
        // The flags are cleared before mItem is read, so a setItem that arrives during this pass
        // marks the binding dirty again and gets a later pass.
        synchronized (this) {
            dirtyFlags = 0;
        }
        app.settings.MenuFragment.MenuItem item = mItem;
        if (item != null) {
            title.setText(item.getText());
            value.setText(item.getValue());
            // A TYPE_LINK item shows its value and hides the switch icon, a TYPE_SWITCH item does
            // the reverse, and any other type hides both.
            value.setVisibility(item.getType() == app.settings.MenuFragment.MenuItem.TYPE_LINK ? View.VISIBLE : View.GONE);
            switchIcon.setVisibility(item.getType() == app.settings.MenuFragment.MenuItem.TYPE_SWITCH ? View.VISIBLE : View.GONE);
        }
    }
}
