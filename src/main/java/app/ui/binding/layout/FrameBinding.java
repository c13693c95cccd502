/*
 * Abstract binding for the layout R.layout.ouy, holding its two frame layouts. Every static helper
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The app
 * mapper turns that id into code 3 and builds a FrameBindingImpl when the root tag matches.
 * Overloads without a component fill in DataBindingUtil.getDefaultComponent.
 */
package app.ui.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xxz.sjzhfd.R;

public abstract class FrameBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout overlayFrame;

  public FrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, FrameLayout overlayFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    // Both views are final and are set once from the arguments, so they cannot be swapped after
    // construction.
    this.contentFrame = contentFrame;
    this.overlayFrame = overlayFrame;
  }

  @NonNull
  public static FrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrameBinding inflateDefault(@NonNull LayoutInflater inflater) {
    return inflateDefault(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrameBinding>inflateInternal(inflater, R.layout.ouy, root, attachToRoot, component);
  }

  public static FrameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrameBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the mapper, which throws when the view has no tag or a tag not matching this
    // layout.
    return ViewDataBinding.<FrameBinding>bind(component, view, R.layout.ouy);
  }

  @Deprecated
  @NonNull
  public static FrameBinding inflateDefault(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root is not added to any view
    // group.
    return ViewDataBinding.<FrameBinding>inflateInternal(inflater, R.layout.ouy, null, false, component);
  }
}
