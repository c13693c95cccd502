/*
 * Finds the page's seven views by id and passes them, cast to their widget types, to the
 * superclass; with no variables or observed fields, a rebind only clears dirtyFlags.
 */
package app.binding.generated.views;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xxz.sjzhfd.R;

/** Binding of layout/esg. */
public class ViewBinding3 extends app.binding.generated.TorchBinding {
  /**
   * Ids map to slots 1–7 in field order; e.g. esg_zoom goes to slot 7 and reaches the superclass
   * as the SeekBar.
   */
  private static final SparseIntArray viewIds = new SparseIntArray(7);

  static {
    viewIds.put(R.id.esg_preview, 1);
    viewIds.put(R.id.esg_title, 2);
    viewIds.put(R.id.esg_subtitle, 3);
    viewIds.put(R.id.esg_torch, 4);
    viewIds.put(R.id.esg_torch_tab, 5);
    viewIds.put(R.id.esg_zoom_tab, 6);
    viewIds.put(R.id.esg_zoom, 7);
  }

  private long dirtyFlags = -1;

  public ViewBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 = seven views plus slot 0, which is not read.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIds));
  }

  private ViewBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass's parameter order; a view of another type at one of these
    // ids would throw ClassCastException here.
    super(bindingComponent, root, 0, (androidx.camera.view.PreviewView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.SeekBar) bindings[7]);
    root.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the rebind that clears it.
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
