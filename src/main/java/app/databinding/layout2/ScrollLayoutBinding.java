/*
 * Concrete binding for the same layout, whose root is a NestedScrollView; it declares no variables
 * and no observable fields. The public constructor calls ViewDataBinding.mapBindings, which walks
 * the view tree into a 17-slot array indexed by viewIdMap. The private constructor then casts
 * those slots into the base class's view fields. pendingFlags is the only mutable state: it starts
 * dirty, invalidateAll sets it and schedules a rebind, and executeBindings clears it without
 * touching any view.
 */
package app.databinding.layout2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xxz.sjzhfd.R;

public class ScrollLayoutBinding extends BaseLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewIdMap;
  /**
   * Starts at -1, with all bits set, so hasPendingBindings reports true before the first
   * executeBindings; it is read and written only while holding this instance's monitor.
   */
  private long pendingFlags = -1L;

  @NonNull
  private final NestedScrollView scrollRoot;

  static {
    includedLayouts = null;
    // Maps each child view id to its slot in the bindings array; ids start at 1 and slot 0 holds
    // the root view, so 16 entries plus the root account for the 17 slots.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.ej6, 1);
    viewIdMap.put(R.id.cic, 2);
    viewIdMap.put(R.id.zf8, 3);
    viewIdMap.put(R.id.kop, 4);
    viewIdMap.put(R.id.g4g, 5);
    viewIdMap.put(R.id.ra4, 6);
    viewIdMap.put(R.id.js9, 7);
    viewIdMap.put(R.id.na5, 8);
    viewIdMap.put(R.id.mac, 9);
    viewIdMap.put(R.id.q4o, 10);
    viewIdMap.put(R.id.v3e, 11);
    viewIdMap.put(R.id.pof, 12);
    viewIdMap.put(R.id.pfo, 13);
    viewIdMap.put(R.id.dar, 14);
    viewIdMap.put(R.id.uz5, 15);
    viewIdMap.put(R.id.izr, 16);
  }

  public ScrollLayoutBinding(@Nullable final DataBindingComponent component,
      @NonNull final View view) {
    // The slot count 17 must be one more than the largest index in viewIdMap, or a mapped view
    // would fall outside the array.
    this(component, view, ViewDataBinding.mapBindings(component, view, 17, includedLayouts, viewIdMap));
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With nothing to bind, clearing the flag is the whole effect of a rebind.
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
      // Any nonzero value counts as pending, so a single bit is enough here.
      pendingFlags = 0x1;
    }
    // Called outside the synchronized block; it schedules a later executeBindings instead of
    // binding immediately.
    requestRebind();
  }

  private ScrollLayoutBinding(final DataBindingComponent component, final View root,
      final Object[] bindings) {
    // Slot order differs from the base constructor's parameter order: for example, slot 7 becomes
    // titleText and slot 1 becomes dividerView. Each index must therefore match the one given to
    // that id in viewIdMap. The local field count is 0 because nothing is observed.
    super(component, root, 0
        , (FrameLayout) bindings[3],
        (ConstraintLayout) bindings[4],
            (TextView) bindings[7], (TextView) bindings[2],
            (ImageView) bindings[15], (ImageView) bindings[14], (ImageView) bindings[16]
        , (TextView) bindings[6], (TextView) bindings[5],
            (TextView) bindings[10], (TextView) bindings[13], (TextView) bindings[12],
            (TextView) bindings[11], (TextView) bindings[9]
        , (ConstraintLayout) bindings[8], (View) bindings[1]);
    this.scrollRoot = (NestedScrollView) bindings[0];
    // Clears the tag that mapBindings read from the root; setRootTag then records this binding on
    // the root view.
    this.scrollRoot.setTag(null);
    setRootTag(root);
    // Marks the binding pending and schedules its first executeBindings.
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // No observable fields are registered, so no change is ever reported.
    return false;
  }

  /**
   * The value is ignored for every id, so returning true never causes a view update.
   */
  @Override
  public boolean setVariable(final int variableId, @Nullable final java.lang.Object variable) {
    // always setVar successfully
    return true;
  }

}
