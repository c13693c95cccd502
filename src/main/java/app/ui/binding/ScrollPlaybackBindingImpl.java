/*
 * Concrete ToneFragmentBinding whose root is a ScrollView rather than a ConstraintLayout: nine
 * slots are mapped and eight views go to the superclass constructor. As with the other bindings,
 * there are no variables, so the dirty flag only tracks whether a requested pass has run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrevo.util.view.AutoStateInsetView;
import com.velraria.LottieView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.xxz.sjzhfd.R;

public class ScrollPlaybackBindingImpl extends ToneFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        includes = null;
        // Eight ids fill slots 1 to 8; kp0 in slot 8 becomes the FloatingActionButton passed as
        // the second constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zut, 1);
        sViewsWithIds.put(R.id.ys6, 2);
        sViewsWithIds.put(R.id.dmr, 3);
        sViewsWithIds.put(R.id.xyt, 4);
        sViewsWithIds.put(R.id.wg_, 5);
        sViewsWithIds.put(R.id.nsy, 6);
        sViewsWithIds.put(R.id.knk, 7);
        sViewsWithIds.put(R.id.kp0, 8);
    }

    private long mDirtyFlags;
    @NonNull
    private final ScrollView rootScrollView;

    public ScrollPlaybackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, one more than the ids, because slot 0 holds the root ScrollView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, sViewsWithIds));
    }

    private ScrollPlaybackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (xyt) is cast to LottieView and slot 3 (dmr) to ConstraintLayout, so changing a
        // view's type in the layout must be matched by the cast here.
        super(bindingComponent, root, 0, (LottieView) bindings[4], (FloatingActionButton) bindings[8],
                (ImageButton) bindings[2], (LinearLayout) bindings[5],
                (AppCompatTextView) bindings[7], (ConstraintLayout) bindings[3],
                (AutoStateInsetView) bindings[1], (TabLayout) bindings[6]);
        mDirtyFlags = -1L;
        rootScrollView = (ScrollView) bindings[0];
        rootScrollView.setTag(null);
        setRootTag(root);
        // Narrows the flag from all bits to 0x1 and schedules the first pass.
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
            // Stays nonzero until executeBindings resets it.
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
        // Nothing is observed, so a field change is never reported as dirtying the binding.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
