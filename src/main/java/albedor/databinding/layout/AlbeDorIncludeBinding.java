/*
 * Binds an included layout whose only bound view is a NestedScrollView and which has no variables
 * or observed fields. The public constructor maps the root's tree into a one-element array.
 * Element 0 of that array goes to the base class as scrollView, and construction ends by marking
 * the binding dirty. executeBindings only clears that flag, because there is no view state to set.
 */
package albedor.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AlbeDorIncludeBinding extends AlbeDorIncludeBindingBase {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  // dirty flag
  public long mDirtyFlags = -1;

  public AlbeDorIncludeBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 1 is the size of the bindings array; with no includes and no id table, only the root
    // view fills bindings[0].
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The flag is cleared under the same lock that hasPendingBindings reads it with.
      mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any variable id is reported as set, and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public AlbeDorIncludeBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.core.widget.NestedScrollView) bindings[0]);
    // The tag is cleared once the view has been picked up by mapBindings.
    this.scrollView.setTag(null);
    setRootTag(root);
    // This sets the flag to 1 and requests a rebind, so hasPendingBindings stays true until the
    // first executeBindings.
    invalidateAll();
  }

}
