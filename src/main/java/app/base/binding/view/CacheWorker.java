/*
 * Binds a layout that has no bound views or variables; dirtyFlags only records whether a rebind is
 * pending. The constructor marks the binding dirty and requests a rebind. executeBindings then
 * clears the flag, after which hasPendingBindings returns false until invalidateAll is called
 * again.
 */
package app.base.binding.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/ptw, which binds no views but its root. */
public class CacheWorker extends ViewDataBinding {
  private long dirtyFlags = -1;

  public CacheWorker(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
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
    // Returns true for any variable id, so every variable reports as accepted although none is
    // stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
