/*
 * A data binding for a layout with no bound views or variables. The constructor clears the root's
 * tag, marks it as a binding root and requests a rebind, and that rebind only resets the dirty
 * flag.
 */
package app.player.core.params.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of layout rcu: its root alone, no variables. */
public class RcuBindingImpl extends ViewDataBinding {

  /**
   * Non-zero means a rebind is pending; invalidateAll sets it to 1 and executeBindings sets it to
   * 0.
   */
  private long mDirtyFlags = -1L;

  public RcuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any variable id is accepted, but nothing is kept.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
