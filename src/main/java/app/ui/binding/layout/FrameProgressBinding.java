/*
 * Abstract binding for R.layout.eq, holding two frame layouts, a progress bar and the constraint
 * layout root. Every static helper reaches ViewDataBinding with that layout id. The app mapper
 * resolves the id to code 1 and builds a FrameProgressBindingImpl only if the root view's tag
 * matches. Overloads without a component use DataBindingUtil.getDefaultComponent, while the
 * deprecated ones take it explicitly.
 */
package app.ui.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xxz.sjzhfd.R;

public abstract class FrameProgressBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  public FrameProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, FrameLayout overlayFrame, ProgressBar progressBar,
      ConstraintLayout rootLayout) {
    // The four views are final and are set once from the arguments, so they cannot be replaced
    // later.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.overlayFrame = overlayFrame;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static FrameProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrameProgressBinding inflateDefault(@NonNull LayoutInflater inflater) {
    return inflateDefault(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrameProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, and the binding is still
    // returned.
    return ViewDataBinding.<FrameProgressBinding>inflateInternal(inflater, R.layout.eq, root, attachToRoot, component);
  }

  public static FrameProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrameProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the view's tag; a missing or different tag makes the mapper throw instead of
    // returning a binding.
    return ViewDataBinding.<FrameProgressBinding>bind(component, view, R.layout.eq);
  }

  @Deprecated
  @NonNull
  public static FrameProgressBinding inflateDefault(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the caller must add the root view itself.
    return ViewDataBinding.<FrameProgressBinding>inflateInternal(inflater, R.layout.eq, null, false, component);
  }
}
