/*
 * Binds one content row of the consent dialogs. The constructor finds the icon, title and summary
 * by id, and setItem stores the entry and calls invalidateAll. The framework's later
 * executeBindings then copies the entry into the views. The item and a dirty flag guarded by the
 * instance lock are the only state.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.xxz.sjzhfd.R;

import app.dialog.AdReporter;

/** Binding of a content item of the consent dialogs: its icon, title and summary. */
public class ContentItemBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView titleView;
    public final TextView summaryView;
    private AdReporter item;
    /**
     * True from construction, yet nothing is scheduled until the first setItem or invalidateAll.
     */
    private boolean dirty = true;

    public ContentItemBinding(View root) {
        super(null, root, 0);
        iconView = root.findViewById(R.id.consent_icon);
        titleView = root.findViewById(R.id.consent_title);
        summaryView = root.findViewById(R.id.consent_text);
        // Tags the root with this binding so the binding can be looked up from the view.
        setRootTag(root);
    }

    public static ContentItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ContentItemBinding(inflater.inflate(R.layout.content_item, parent, attachToParent));
    }

    public AdReporter getItem() {
        return item;
    }

    public void setItem(AdReporter item) {
        this.item = item;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared first, so a setItem arriving mid-pass marks it dirty again and
            // gets its own pass. A null item leaves the views as they were.
            dirty = false;
        }
        if (item != null) {
            iconView.setImageResource(item.getIconRes());
            titleView.setText(item.getTitle());
            summaryView.setText(item.getSummary());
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
