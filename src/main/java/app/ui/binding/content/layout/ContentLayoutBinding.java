/*
 * Declares the abstract binding for R.layout.ujb, exposing its frame, image, text and linear
 * layout children as final fields set once in the constructor. The static inflate and bind
 * factories all go through ViewDataBinding.inflateInternal or bind with the same layout id. As a
 * result, the mapper registered for that layout decides which concrete subclass comes back. The
 * one-argument bind and the two-argument and three-argument inflate variants supply
 * DataBindingUtil's default component.
 */
package app.ui.binding.content.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xxz.sjzhfd.R;

public abstract class ContentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The parameter order puts the LinearLayout before the TextView, so subclasses must pass
   * children in this order, not in field declaration order.
   */
  public ContentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, ImageView imageView, LinearLayout linearLayoutParam,TextView textView
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.linearLayout = linearLayoutParam;
    this.textView = textView;
  }

  @NonNull
  public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return (ContentLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ujb, null, false, component);
  }

  @NonNull
  public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ContentLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ujb, root, attachToRoot, component);
  }

  public static ContentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the mapper for R.layout.ujb returns a ContentLayoutBinding, and a
    // null result casts to null.
    return (ContentLayoutBinding)bind(component, view, R.layout.ujb);
  }
}
