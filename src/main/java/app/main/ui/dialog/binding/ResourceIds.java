/*
 * Concrete binding for a layout whose root is a ConstraintLayout holding four TextViews, which are
 * passed to the ConfirmBinding superclass. mapBindings fills a five-slot array from viewIdMap, and
 * the private constructor hands slots 1 to 4 upward while keeping slot 0 as the root. pendingFlags
 * only tracks whether a rebind is due, since the binding has no variables or observable fields.
 */
package app.main.ui.dialog.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xxz.sjzhfd.R;

public class ResourceIds extends ConfirmBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewIdMap;
  /**
   * Begins with all bits set, so the binding counts as pending until executeBindings runs.
   */
  private long pendingFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.gzl, 1);
    viewIdMap.put(R.id.dgf, 2);
    viewIdMap.put(R.id.td2, 3);
    viewIdMap.put(R.id.i8r, 4);
  }

  public ResourceIds(@Nullable final DataBindingComponent component,
      @NonNull final View view) {
    // Five slots: the root at index 0 plus the four ids in viewIdMap.
    this(component, view, ViewDataBinding.mapBindings(component, view, 5, includedLayouts, viewIdMap));
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      pendingFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return pendingFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      pendingFlags = 0x1;
    }
    requestRebind();
  }

  private ResourceIds(final DataBindingComponent component, final View root, final Object[] bindings) {
    // The order 4, 2, 3, 1 assigns slots to ConfirmBinding's constructor parameters, so changing
    // an id's index in viewIdMap requires the same change here.
    super(component, root, 0
        , (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings read from the root before setRootTag records this binding on
    // it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  /**
   * Every id is accepted and the value discarded, so no variable ever reaches a view.
   */
  @Override
  public boolean setVariable(final int variableId, @Nullable final java.lang.Object variable) {
    // always setVar successfully
    return true;
  }

}
