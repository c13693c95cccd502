/*
 * Abstract data-binding base for one layout resource. It holds a final reference to each of the
 * layout's sixteen views and provides static factories that create or attach a binding. The
 * inflate overloads and inflateDetached all end in ViewDataBinding.inflateInternal with
 * R.layout.bi8, and bind wraps a view that has already been inflated. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). Subclasses supply the view references
 * through the constructor, which copies them into the public fields.
 */
package app.databinding.layout2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xxz.sjzhfd.R;

public abstract class BaseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;
  @NonNull
  public final ConstraintLayout constraintRoot;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final ImageView iconPrimary;
  @NonNull
  public final ImageView iconSecondary;
  @NonNull
  public final ImageView iconTertiary;
  @NonNull
  public final TextView labelOne;
  @NonNull
  public final TextView labelTwo;
  @NonNull
  public final TextView labelThree;
  @NonNull
  public final TextView labelFour;
  @NonNull
  public final TextView labelFive;
  @NonNull
  public final TextView labelSix;
  @NonNull
  public final TextView labelSeven;
  @NonNull
  public final ConstraintLayout footerLayout;
  @NonNull
  public final View dividerView;

  /**
   * Each view argument is stored in the matching public field in declaration order, so the
   * subclass must pass them in exactly this order; _localFieldCount is handed unchanged to
   * ViewDataBinding.
   */
  public BaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ConstraintLayout constraintLayout, TextView value, TextView value1,
      ImageView imageView, ImageView imageView1, ImageView imageView2, TextView value2,
      TextView value3, TextView value4, TextView value5, TextView value6, TextView value7,
      TextView value8, ConstraintLayout constraintLayout2, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameLayout;
    this.constraintRoot = constraintLayout;
    this.titleText = value;
    this.subtitleText = value1;
    this.iconPrimary = imageView;
    this.iconSecondary = imageView1;
    this.iconTertiary = imageView2;
    this.labelOne = value2;
    this.labelTwo = value3;
    this.labelThree = value4;
    this.labelFour = value5;
    this.labelFive = value6;
    this.labelSix = value7;
    this.labelSeven = value8;
    this.footerLayout = constraintLayout2;
    this.dividerView = view;
  }

  @NonNull
  public static BaseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                          boolean attachToRoot) {
    // Delegates with the default component, so root and attachToRoot keep their LayoutInflater
    // meaning: when attachToRoot is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseLayoutBinding inflateDefault(@NonNull LayoutInflater inflater){
    // Inflates with no parent and no attachment, so the caller must add the returned binding's
    // root view to a hierarchy itself.
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast expects the registered mapper to build a subclass of this type for this layout; any
    // other result throws ClassCastException.
    return (BaseLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bi8, root, attachToRoot, component);
  }

  public static BaseLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout as inflated by data binding; the object returned is
    // whatever subclass the mapper builds, seen through this abstract type.
    return (BaseLayoutBinding)bind(component, view, R.layout.bi8);
  }

  @Deprecated
  @NonNull
  public static BaseLayoutBinding inflateDetached(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
    return (BaseLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bi8, null, false, component);
  }
}
