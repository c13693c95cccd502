/*
 * Concrete binding for the sn layout with a ConstraintLayout root: the constructor maps ten view
 * slots and hands nine to PlaybackPanelBinding. Nothing is bound to data, so invalidateAll,
 * hasPendingBindings and executeBindings together only set, test and clear one dirty flag.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrevo.util.view.AutoStateInsetView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.xxz.sjzhfd.R;

public class PlaybackPanelBindingImpl extends PlaybackPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        includes = null;
        // Slot numbers here must agree with the casts in the private constructor; for example, k7p
        // goes to slot 8, which is cast to AppCompatSeekBar and passed as the seekBar argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zut, 1);
        sViewsWithIds.put(R.id.ys6, 2);
        sViewsWithIds.put(R.id.dmr, 3);
        sViewsWithIds.put(R.id.mb1, 4);
        sViewsWithIds.put(R.id.wg_, 5);
        sViewsWithIds.put(R.id.nsy, 6);
        sViewsWithIds.put(R.id.knk, 7);
        sViewsWithIds.put(R.id.k7p, 8);
        sViewsWithIds.put(R.id.phm, 9);
    }

    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    public PlaybackPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: slot 0 for the root and slots 1 to 9 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, sViewsWithIds));
    }

    private PlaybackPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageButton) bindings[2], (TextView) bindings[4], (LinearLayout) bindings[5],
                (AppCompatSeekBar) bindings[8], (FloatingActionButton) bindings[9],
                (AppCompatTextView) bindings[7], (RelativeLayout) bindings[3],
                (AutoStateInsetView) bindings[1], (TabLayout) bindings[6]);
        mDirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag ties the root view to this binding.
        rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-bits starting value with 0x1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The request is made after the lock is released, once the flag is already set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled while storing nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The pass consists only of clearing the flag; no view is changed.
            mDirtyFlags = 0;
        }
    }
}
