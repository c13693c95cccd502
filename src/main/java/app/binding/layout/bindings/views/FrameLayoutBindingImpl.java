/*
 * Concrete binding for R.layout.mj7 that maps only the root FrameLayout. It has no variables or
 * observed fields, so its binding cycle just sets and clears a dirty flag.
 */
package app.binding.layout.bindings.views;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameLayoutBindingImpl extends FrameLayoutBinding {
  /**
   * -1 marks the binding pending until executeBindings first runs.
   */
  private long dirtyFlags = -1;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray sparseIncludes = null;

  @NonNull
  private final FrameLayout frameLayout;

  public FrameLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Asks for one slot because only the root view is mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, sparseIncludes));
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

  private FrameLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.frameLayout = (FrameLayout) bindings[0];
    // The root's tag is cleared after mapping, and setRootTag then stores this binding on root.
    this.frameLayout.setTag(null);
    setRootTag(root);
    // This sets the dirty flag to 1 and requests a rebind.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any variable id is reported as set even though nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
