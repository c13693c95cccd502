/*
 * Concrete binding for R.layout.yc2 that finds its views once and then does no per-bind work. The
 * public constructor calls mapBindings to scan the view tree into a six-slot array, using VIEW_IDS
 * to place each child that has an id. The private constructor casts those slots into the
 * ItemBinding fields and tags the root. mDirtyFlags records whether a rebind is pending:
 * invalidateAll sets it and executeBindings clears it.
 */
package app.databinding.layout3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xxz.sjzhfd.R;

public class ItemBindingImpl extends ItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  /**
   * Slot 0 is reserved for the root. For example, a child with R.id.y9h lands in slot 4, which the
   * private constructor casts to titleView.
   */
  @Nullable
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    VIEW_IDS.put(R.id.qqb, 1);
    VIEW_IDS.put(R.id.ja2, 2);
    VIEW_IDS.put(R.id.w3h, 3);
    VIEW_IDS.put(R.id.y9h, 4);
    VIEW_IDS.put(R.id.utm, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  private long mDirtyFlags = -1L;

  public ItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 6 covers the root plus the five ids in VIEW_IDS.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
  }
  private ItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
    );
    this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // contentLayout is slot 0, the root, so its tag is cleared after mapping before setRootTag
    // records this binding on the root view.
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value marks pending bindings. requestRebind leads to executeBindings, which
      // resets the value to 0.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
