/*
 * Abstract base for the tab layout binding. It has no view fields of its own and only provides the
 * inflate methods. Both overloads inflate the resource that AlbeDorDataBinderMapper maps to index
 * 2, which results in an AlbeDorUiTabBinding.
 */
package albedor.databinding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AlbeDorUiBindingBase extends ViewDataBinding {
  public AlbeDorUiBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    // The subclass passes 0 here, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AlbeDorUiBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlbeDorUiBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overload lets a caller pass its own component instead of the default one.
    return ViewDataBinding.<AlbeDorUiBindingBase>inflateInternal(inflater, com.xxz.sjzhfd.R.layout.byq, root, attachToRoot, component);
  }

}
