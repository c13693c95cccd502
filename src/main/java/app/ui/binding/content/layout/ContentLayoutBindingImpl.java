/*
 * Concrete binding for R.layout.ujb with no variables and no expressions. The public constructor
 * has mapBindings collect five views, the root at index 0 and the four id-mapped children at
 * indexes 1 to 4, then passes them to the superclass. Dirty flags track pending work.
 * executeBindings only clears them because nothing is written to the views.
 */
package app.ui.binding.content.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xxz.sjzhfd.R;

public class ContentLayoutBindingImpl extends ContentLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Each id maps to its slot in the bindings array, and the private constructor's casts rely on
   * these slot numbers.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ubk, 1);
    sViewsWithIds.put(R.id.rz2, 2);
    sViewsWithIds.put(R.id.f74, 3);
    sViewsWithIds.put(R.id.d5x, 4);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

  public ContentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the array size: the root plus four mapped children.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ContentLayoutBindingImpl(DataBindingComponent who, View root, Object[] bindings) {
    super(who, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[2],(TextView) bindings[4]);
    this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The layout tag is only needed for mapping, so it is cleared here before setRootTag attaches
    // this binding to the root.
    this.constraintLayout.setTag(null);
    setRootTag(root);
    // Sets the dirty flags to 0x1 and schedules a first rebind, replacing the all-ones start
    // value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
      // Every variable id is accepted and its value ignored, with success reported.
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
