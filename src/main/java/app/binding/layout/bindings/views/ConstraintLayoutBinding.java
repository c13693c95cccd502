/*
 * Concrete binding for R.layout.klh that maps the inflated tree into a five-slot array and hands
 * four child views to FragmentLayoutBinding. It declares no variables, so executing bindings only
 * clears a dirty flag.
 */
package app.binding.layout.bindings.views;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xxz.sjzhfd.R;

public class ConstraintLayoutBinding extends FragmentLayoutBinding  {
  /**
   * Starting at -1 marks the binding as pending. invalidateAll sets the flag to 1 and
   * executeBindings resets it to 0.
   */
  private long dirtyFlags = -1;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  @NonNull
  private final ConstraintLayout rootLayout;

  public ConstraintLayoutBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
  }

  static {
    viewIdMap.put(R.id.zut, 1);
    viewIdMap.put(R.id.ba_, 2);
    viewIdMap.put(R.id.rig, 3);
    viewIdMap.put(R.id.uc9, 4);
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

  private ConstraintLayoutBinding(DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Slot 4 is the fragment container, 2 the image, 1 the inset view and 3 the text view, as set
    // in viewIdMap; 0 local fields because nothing is observed.
    super(bindingComponent, root, 0 ,(androidx.fragment.app.FragmentContainerView) bindings[4], (android.widget.ImageView) bindings[2], (com.zenrevo.util.view.AutoStateInsetView) bindings[1], (android.widget.TextView) bindings[3]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root's tag is cleared once mapping is done, then setRootTag records this binding on the
    // root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every variable id is accepted and ignored, so callers always get true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever asks for a rebind.
    return false;
  }
}
