/*
 * Binds a splash screen that holds an ad container and an image. mapBindings fills a three-slot
 * array (the root, the container and the image), and the superclass keeps the two views, cast to
 * FrameLayout and ImageView. Nothing is bound from variables, so a rebind changes no view, and
 * invalidateAll only marks the binding dirty and asks for a pass.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.xxz.sjzhfd.R;

/** Binds layout sdc: finds its views by id. */
public class SplashScreenBinding extends app.ui.databinding.FragmentAdBinding {

    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Slots 1 and 2 must match the casts in the private constructor; if the ids were swapped,
        // those casts would throw ClassCastException.
        VIEWS_WITH_IDS.put(R.id.ad_container, 1);
        VIEWS_WITH_IDS.put(R.id.splash_image, 2);
    }

    private long dirtyFlags = -1L;

    public SplashScreenBinding(DataBindingComponent bindingComponent, View root) {
        // 3 sizes the array for the root plus the two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }

    private SplashScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[1], (android.widget.ImageView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root view so that later lookups of the root return it.
        setRootTag(root);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
