/*
 * Binds a layout whose root is a ConstraintLayout: it collects ten view slots from the inflated
 * tree and passes nine to the MainLayoutBinding constructor. No variables or observed fields
 * exist, so the dirty flag only records that a rebind was requested, and executeBindings just
 * clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrevo.util.view.AutoStateInsetView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.xxz.sjzhfd.R;

public class LottiePlaybackPanelBindingImpl extends MainLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        includes = null;
        // Each id maps to its slot in the bindings array, with slot 0 left for the root; the
        // constructor's casts read these same slot numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zut, 1);
        sViewsWithIds.put(R.id.ys6, 2);
        sViewsWithIds.put(R.id.dmr, 3);
        sViewsWithIds.put(R.id.utj, 4);
        sViewsWithIds.put(R.id.mb1, 5);
        sViewsWithIds.put(R.id.knk, 6);
        sViewsWithIds.put(R.id.wg_, 7);
        sViewsWithIds.put(R.id.nsy, 8);
        sViewsWithIds.put(R.id.lxe, 9);
    }

    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    public LottiePlaybackPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, sViewsWithIds));
    }

    private LottiePlaybackPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: slot 4 (utj) is the LottieAnimationView passed
        // first, and slot 9 (lxe) is the FloatingActionButton passed last.
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[4], (ImageButton) bindings[2],
                (TextView) bindings[5], (LinearLayout) bindings[7],
                (AppCompatTextView) bindings[6], (RelativeLayout) bindings[3], (AutoStateInsetView) bindings[1],
                (TabLayout) bindings[8], (FloatingActionButton) bindings[9]);
        // All bits are set for now; invalidateAll below narrows this to 0x1.
        mDirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Makes sure a first binding pass is requested as soon as the object exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means a requested pass has not yet run executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the superclass, so nothing observed can mark this
        // binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
