/*
 * Finds the chooser's two text views by id and passes them in that order to the superclass; no
 * variables or observed fields exist, so binding work amounts to clearing dirtyFlags.
 */
package app.binding.generated.views;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xxz.sjzhfd.R;

/** Binding of layout/tz7. */
public class ViewBinding5 extends app.binding.generated.ModeChooserBinding {
  private static final SparseIntArray viewIds = new SparseIntArray(2);

  static {
    // tz7_first maps to slot 1 and tz7_second to slot 2, matching the superclass's firstOption and
    // secondOption.
    viewIds.put(R.id.tz7_first, 1);
    viewIds.put(R.id.tz7_second, 2);
  }

  private long dirtyFlags = -1;

  public ViewBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: the two views plus slot 0, unused here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
  }

  private ViewBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2]);
    // Clears the tag mapBindings used, then tags the root with this binding.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Each access to dirtyFlags takes this binding's lock.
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
