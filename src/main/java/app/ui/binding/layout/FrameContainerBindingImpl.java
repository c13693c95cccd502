/*
 * Binds a layout made of a root and one frame layout, with no variables, to FrameContainerBinding.
 * mapBindings fills a two-slot array, with slot 0 as the root and slot 1 as the view with id qqb,
 * and the private constructor casts them. dirtyFlags is set by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings.
 */
package app.ui.binding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xxz.sjzhfd.R;

public class FrameContainerBindingImpl extends FrameContainerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdIndex;

  /**
   * -1 keeps hasPendingBindings true until executeBindings first runs.
   */
  private long dirtyFlags = -1L;

  static {
    includedLayouts = null;
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(R.id.qqb, 1);
  }

  public FrameContainerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 2 slots: the root plus the single id in viewIdIndex.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdIndex));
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

  private FrameContainerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 is passed first and the root from slot 0 second, matching the superclass parameter
    // order.
    super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[1],(androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
    // Clears the tag on overlayFrame; setRootTag then records this binding on the root view.
    this.overlayFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any variable id is accepted and its value is ignored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    // Returns false for every id, so no field change triggers a rebind.
    case 0 :
        return false;
    }
    return false;
  }
}
