/*
 * Abstract binding type for R.layout.mj7 with the same inflate and bind factories as
 * FragmentLayoutBinding, but with no child view fields, since the binding keeps only its root.
 */
package app.binding.layout.bindings.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xxz.sjzhfd.R;

public abstract class FrameLayoutBinding extends ViewDataBinding {

  /**
   * The local field count is passed straight to ViewDataBinding; FrameLayoutBindingImpl passes 0.
   */
  public FrameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast relies on the mapper returning a FrameLayoutBinding subtype for R.layout.mj7.
    return (FrameLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mj7, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attaching.
    return (FrameLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mj7, null, false, bindingComponent);
  }

  public static FrameLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrameLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // A matching root tag yields FrameLayoutBindingImpl through AppDataBinderMapper; a missing or
    // different tag throws.
    return (FrameLayoutBinding)bind(bindingComponent, view, R.layout.mj7);
  }
}
