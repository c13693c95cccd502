/*
 * Binds a layout with no views by id and no variables: construction maps only the root, makes this
 * binding the root's tag and marks everything dirty, after which a rebind just clears the flags.
 */
package app.binding.generated.views;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xxz.sjzhfd.R;

/** Binding of layout/g1z. */
public class ViewBinding1 extends ViewDataBinding {
  /**
   * Empty, so no child view is given a slot.
   */
  private static final SparseIntArray viewIds = new SparseIntArray(0);

  /**
   * -1 sets every bit, so hasPendingBindings is true until executeBindings first runs.
   */
  private long dirtyFlags = -1;

  public ViewBinding1(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot; the array is not read, as there is no view to store.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, viewIds));
  }

  private ViewBinding1(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
