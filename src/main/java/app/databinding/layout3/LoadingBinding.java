/*
 * Declares typed handles for the four views of layout R.layout.n7q, plus static factories. The
 * inflate overloads all reach ViewDataBinding.inflateInternal with that layout id, and the bind
 * overloads reach ViewDataBinding.bind. Callers therefore receive the LoadingBindingImpl that the
 * mapper builds for this layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class LoadingBinding extends ViewDataBinding {
  // views
  @NonNull
  public final android.widget.FrameLayout bottomFrame;
  @NonNull
  public final android.widget.ProgressBar progressBar;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  public final android.widget.FrameLayout topFrame;

  /**
   * The parameter order is topFrame, bottomFrame, progressBar, rootLayout, which differs from the
   * order the fields are declared in. Subclasses must pass the views in this parameter sequence.
   */
  public LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout topFrame
      , android.widget.FrameLayout bottomFrame
      , android.widget.ProgressBar progressBar
      , androidx.constraintlayout.widget.ConstraintLayout rootLayout
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast relies on the mapper having built a LoadingBinding for this layout id.
    return (LoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.n7q, root, attachToRoot, bindingComponent);
  }
  @NonNull
  @Deprecated
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing a null parent and false yields a detached tree with no layout parameters from a
    // container.
    return (LoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.n7q, null, false, bindingComponent);
  }
  public static LoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static LoadingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Fails in the mapper if the view's root tag is missing or does not match the one expected for
    // R.layout.n7q.
    return (LoadingBinding)bind(bindingComponent, view, R.layout.n7q);
  }
}
