/*
 * Binds the tab layout, a LinearLayout root that includes the scroll-view layout as a nested
 * binding. The static block tells mapBindings that the view at index 0 holds the include, and that
 * its binding is stored at index 1. The constructor registers that child binding. Lifecycle owner,
 * invalidation, pending checks and executeBindings are then all passed on to it. The tab has no
 * variables, so its own dirty flag only gates the first pass.
 */
package albedor.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class AlbeDorUiTabBinding extends AlbeDorUiBindingBase {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Example: setIncludes(0, ...) says the view at bindings index 0 contains one include named
    // include_speaker_cleaner_layout, inflated from that resource and stored at index 1, which is
    // why 2 slots are needed.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
      new String[] {"include_speaker_cleaner_layout"},
      new int[] {1},
      new int[] {com.xxz.sjzhfd.R.layout.q6u});
    sViewsWithIds = null;
  }

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  // dirty flag
  public long mDirtyFlags = -1;

  @Nullable
  public final AlbeDorIncludeBindingBase includedLayout;

  public AlbeDorUiTabBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 2 slots hold the LinearLayout and the included binding.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The child is executed after this binding's flag is cleared, so every parent pass also
    // refreshes the include.
    ViewDataBinding.executeBindingsOn(includedLayout);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The tab reports pending work if either it or its included binding is dirty.
    if (includedLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The child is invalidated before requestRebind, so both are dirty when the next pass runs.
    includedLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding is given the same lifecycle owner as this one.
    includedLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public AlbeDorUiTabBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.includedLayout = (AlbeDorIncludeBindingBase) bindings[1];
    // Registering the child as contained ties it to this binding instead of treating it as a
    // separate root.
    setContainedBinding(this.includedLayout);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // includedLayout must be assigned before the invalidateAll below, because invalidateAll calls
    // into it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
