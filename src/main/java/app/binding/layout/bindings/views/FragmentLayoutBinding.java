/*
 * Abstract binding type for R.layout.klh that exposes four child views as final public fields,
 * plus static factories. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() and end in ViewDataBinding.inflateInternal with
 * R.layout.klh. bind goes through ViewDataBinding.bind with the same layout id, which yields a
 * ConstraintLayoutBinding when AppDataBinderMapper is the mapper consulted and the root tag
 * matches.
 */
package app.binding.layout.bindings.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.zenrevo.util.view.AutoStateInsetView;
import com.xxz.sjzhfd.R;

public abstract class FragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AutoStateInsetView insetView;

  @NonNull
  public final TextView textView;

  public FragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer, ImageView imageView, AutoStateInsetView insetView,
      TextView textView) {
    // _localFieldCount sizes the base class's table of observed fields; ConstraintLayoutBinding
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.imageView = imageView;
    this.insetView = insetView;
    this.textView = textView;
  }

  @NonNull
  public static FragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component as the binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated tree is added to root; the cast relies on the mapper
    // returning a FragmentLayoutBinding subtype for R.layout.klh.
    return (FragmentLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.klh, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and without attaching.
    return (FragmentLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.klh, null, false, bindingComponent);
  }

  public static FragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of an inflated klh layout carrying the expected tag; otherwise
    // AppDataBinderMapper throws.
    return (FragmentLayoutBinding)bind(bindingComponent, view, R.layout.klh);
  }
}
