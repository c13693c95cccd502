/*
 * Binds a layout with nine views and no variables to the fields of ContentBinding. The public
 * constructor has mapBindings collect views into a nine-slot array, with slot 0 as the root and
 * slots 1 to 8 taken from viewIdIndex. The private constructor then casts each slot. dirtyFlags
 * drives the rebind cycle: invalidateAll sets it and schedules a rebind, executeBindings clears
 * it, and hasPendingBindings reports it.
 */
package app.ui.binding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xxz.sjzhfd.R;

public class ContentBindingImpl extends ContentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdIndex;

  /**
   * Starts at -1, with all bits set, so hasPendingBindings is true before the first
   * executeBindings.
   */
  private long dirtyFlags = -1L;

  static {
    includedLayouts = null;
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(R.id.qqb, 1);
    viewIdIndex.put(R.id.ex4, 2);
    viewIdIndex.put(R.id.nc4, 3);
    viewIdIndex.put(R.id.cqz, 4);
    viewIdIndex.put(R.id.w3h, 5);
    viewIdIndex.put(R.id.y9h, 6);
    viewIdIndex.put(R.id.utm, 7);
    viewIdIndex.put(R.id.ja2, 8);
  }

  public ContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is one more than the highest slot in viewIdIndex, leaving slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdIndex));
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // No variables are bound, so the only work is clearing the flag.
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

  private ContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow ContentBinding's parameter order, not the slot numbers: slot 3 is passed
    // first, slot 8 second, and the root from slot 0 last.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[3],(android.widget.ImageButton) bindings[8],(android.widget.TextView) bindings[6],(android.widget.ImageView) bindings[2],(android.widget.ImageView) bindings[7],(androidx.appcompat.widget.fontscale.FontScaleMarkView) bindings[4],(android.widget.TextView) bindings[5],(android.widget.FrameLayout) bindings[1],(androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called last, so the first rebind is requested only after every field is set.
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
    switch (localFieldId) {
    case 0 :
        return false;
    }
    return false;
  }
}
