/*
 * Declares the typed view handles for layout R.layout.yc2 and the static factories that create
 * them. Every inflate overload funnels into ViewDataBinding.inflateInternal with that layout id,
 * and the bind overloads go through ViewDataBinding.bind. The object callers receive is therefore
 * the ItemBindingImpl that the mapper builds for that layout. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent().
 */
package app.databinding.layout3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xxz.sjzhfd.R;

public abstract class ItemBinding extends ViewDataBinding {
  // views
  @NonNull
  public final android.widget.ImageView iconView;
  @NonNull
  public final android.widget.TextView titleView;
  @NonNull
  public final android.widget.ImageView actionIconView;
  @NonNull
  public final android.widget.TextView subtitleView;
  @NonNull
  public final android.widget.FrameLayout container;

  /**
   * Stores the five child views that the subclass has already located. _localFieldCount goes
   * straight to ViewDataBinding, and ItemBindingImpl passes 0 because the layout observes no
   * fields.
   */
  public ItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView iconView
      , android.widget.TextView titleView
      , android.widget.ImageView actionIconView
      , android.widget.TextView subtitleView
      , android.widget.FrameLayout container
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.actionIconView = actionIconView;
    this.subtitleView = subtitleView;
    this.container = container;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // Casts the library's result to ItemBinding. root supplies layout parameters and, when
    // attachToRoot is true, also becomes the parent of the inflated tree.
    return (ItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.yc2, root, attachToRoot, bindingComponent);
  }
  @NonNull
  @Deprecated
  public static ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the returned tree is detached and gets no layout parameters from a
    // container.
    return (ItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.yc2, null, false, bindingComponent);
  }
  public static ItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must come from R.layout.yc2 with the expected root tag; otherwise the mapper throws
    // rather than returning a mismatched binding.
    return (ItemBinding)bind(bindingComponent, view, R.layout.yc2);
  }
}
