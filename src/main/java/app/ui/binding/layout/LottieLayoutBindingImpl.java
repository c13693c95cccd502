/*
 * Binds a layout of eleven views, including an animation view and two constraint layouts, to
 * LottieFrameBinding; no variables are bound. mapBindings fills an eleven-slot array with the root
 * at slot 0 and the ids from viewIdIndex at slots 1 to 10. The private constructor casts each slot
 * in the order the superclass expects. dirtyFlags is set by invalidateAll, cleared by
 * executeBindings and reported by hasPendingBindings.
 */
package app.ui.binding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xxz.sjzhfd.R;

public class LottieLayoutBindingImpl extends LottieFrameBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdIndex;

  /**
   * -1 marks everything dirty until the first executeBindings.
   */
  private long dirtyFlags = -1L;

  static {
    includedLayouts = null;
    viewIdIndex = new SparseIntArray();
    // Several ids here also appear in the other bindings' tables, but each binding keeps its own
    // index, so slot numbers differ between layouts.
    viewIdIndex.put(R.id.sqf, 1);
    viewIdIndex.put(R.id.qqb, 2);
    viewIdIndex.put(R.id.ex4, 3);
    viewIdIndex.put(R.id.w3h, 4);
    viewIdIndex.put(R.id.y9h, 5);
    viewIdIndex.put(R.id.ryo, 6);
    viewIdIndex.put(R.id.uz2, 7);
    viewIdIndex.put(R.id.ja2, 8);
    viewIdIndex.put(R.id.utm, 9);
    viewIdIndex.put(R.id.cqz, 10);
  }

  public LottieLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 is one more than the top slot, 10, with slot 0 kept for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdIndex));
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }

  private LottieLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 1 and 0 are both cast to ConstraintLayout and passed last, slot 0 being the root.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[7],(android.widget.ImageButton) bindings[8],(android.widget.TextView) bindings[5],(android.widget.ImageView) bindings[3],(android.widget.ImageView) bindings[9],(com.airbnb.lottie.LottieAnimationView) bindings[6],(androidx.appcompat.widget.fontscale.FontScaleMarkView) bindings[10],(android.widget.TextView) bindings[4],(android.widget.FrameLayout) bindings[2],(androidx.constraintlayout.widget.ConstraintLayout) bindings[1],(androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
    // Clears rootLayout's tag; setRootTag then records this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The last step, so a rebind is requested only after all fields exist.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every variable id is accepted and its value is ignored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every id, so no field change triggers a rebind.
    switch (localFieldId) {
    case 0 :
        return false;
    }
    return false;
  }
}
