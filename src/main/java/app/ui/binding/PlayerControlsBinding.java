/*
 * Binds the views of a layout that has no binding expressions, so the binding only tracks a dirty
 * flag. The public constructor maps the view tree into eight slots through mapBindings.
 * sViewsWithIds places seven ids at slots 1 to 7, and the root goes to slot 0. The private
 * constructor then casts each slot to the view type the parent expects.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrevo.util.view.AutoStateInsetView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.xxz.sjzhfd.R;

public class PlayerControlsBinding
        extends LottieToneBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    private static final IncludedLayouts sIncludes;

    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    public PlayerControlsBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flag is the whole update.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a rebind as pending; requestRebind is called after the lock is released.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Reports every variable id as accepted, although no value is stored.
        return true;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zut, 1);
        sViewsWithIds.put(R.id.ys6, 2);
        sViewsWithIds.put(R.id.dmr, 3);
        sViewsWithIds.put(R.id.utj, 4);
        sViewsWithIds.put(R.id.knk, 5);
        sViewsWithIds.put(R.id.kf8, 6);
        sViewsWithIds.put(R.id.sv9, 7);
    }

    private PlayerControlsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot indices must match sViewsWithIds: slot 4 is the LottieAnimationView, 2 the
        // ImageButton, 7 the AppCompatSeekBar and 1 the AutoStateInsetView. Changing either side
        // alone makes a cast fail or hands over the wrong view.
        super(dataBindingComponent, view, 0, (LottieAnimationView)bindings[4], (ImageButton) bindings[2], (AppCompatSeekBar) bindings[7], (AppCompatTextView) bindings[5], (RelativeLayout) bindings[3], (FloatingActionButton) bindings[6], (AutoStateInsetView) bindings[1]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        // The root's own tag is cleared, and then setRootTag tags the view with this binding so it
        // can be found from the view later.
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        // Requests a rebind right away, so the new binding starts out pending.
        this.invalidateAll();
    }
}
