/*
 * View binding for a row layout with five views. It finds the views once by id and exposes them as
 * final fields. It has no variables or observable fields, so every binding hook does nothing.
 */
package app.calendar.mapper.cloneWithIndex;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xxz.sjzhfd.R;

/** Binding of a settings row (layout imr): icon, title, detail, tag and arrow; the row binds no expressions. */
public class AppContextHolder extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is never read.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.v3j, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.t_x, 3);
        sViewsWithIds.put(R.id.gyq, 4);
        sViewsWithIds.put(R.id.snx, 5);
    }

    public final ImageView iconView;
    public final TextView titleView;
    public final TextView detailView;
    public final TextView tagView;
    public final ImageView arrowView;

    public AppContextHolder(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree into an array of 6 slots, placing each view whose
        // id is in the table at that id's index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private AppContextHolder(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // A view whose id is absent from the layout stays null. A view of another type fails the
        // cast with a ClassCastException.
        iconView = (ImageView) bindings[1];
        titleView = (TextView) bindings[2];
        detailView = (TextView) bindings[3];
        tagView = (TextView) bindings[4];
        arrowView = (ImageView) bindings[5];
        // Tags the root with this binding so DataBindingUtil.getBinding can find it from the view.
        setRootTag(root);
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
