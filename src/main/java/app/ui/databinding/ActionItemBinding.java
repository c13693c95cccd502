/*
 * Binds one label row of the consent dialogs by hand. The constructor finds the icon and label
 * views, and setItem stores an entry and marks the binding dirty. The framework later runs
 * executeBindings, which copies the entry into the views. A single dirty flag, guarded by the
 * instance lock, tracks whether a pass is due.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.xxz.sjzhfd.R;

import app.dialog.LabelEntry;

/** Binding of a label item of the consent dialogs: its icon (the entry's id) and its label. */
public class ActionItemBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView labelView;
    private LabelEntry item;
    /**
     * Starts true, so hasPendingBindings reports work before any item is set, though no rebind is
     * scheduled until setItem or invalidateAll is called.
     */
    private boolean dirty = true;

    public ActionItemBinding(View root) {
        super(null, root, 0);
        iconView = root.findViewById(R.id.consent_icon);
        labelView = root.findViewById(R.id.consent_title);
        setRootTag(root);
    }

    public static ActionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ActionItemBinding(inflater.inflate(R.layout.action_item, parent, attachToParent));
    }

    public LabelEntry getItem() {
        return item;
    }

    public void setItem(LabelEntry item) {
        this.item = item;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the views are written, so an invalidate during this pass
            // sets it again and schedules another pass. With a null item the views keep what they
            // last showed.
            dirty = false;
        }
        if (item != null) {
            iconView.setImageResource(item.getId());
            labelView.setText(item.getLabel());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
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
