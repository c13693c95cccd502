/*
 * Finds the zoomable image by id and hands it up to ZoomImageBinding; with no variables or
 * observed fields, each binding hook does nothing or returns false.
 */
package app.main.preview.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.github.chrisbanes.photoview.PhotoView;
import com.xxz.sjzhfd.R;

/** Binds layout k30, one page of the image preview: its zoomable image. */
public class ZoomImageBindingImpl extends ZoomImageBinding {

    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Puts the PhotoView's id at index 1 of the array mapBindings fills.
        VIEWS_WITH_IDS.put(R.id.qbn, 1);
    }

    public ZoomImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 2 covers indices 0 and 1; only index 1 is read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEWS_WITH_IDS));
    }

    private ZoomImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing is observed.
        super(bindingComponent, root, 0, (PhotoView) bindings[1]);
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
