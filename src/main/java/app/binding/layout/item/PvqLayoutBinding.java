/*
 * Binds the views of the R.layout.pvq layout to typed fields. A caller calls one of the static
 * inflate methods. These pass the layout id to ViewDataBinding.inflateInternal, which builds the
 * concrete binding and returns it cast to this type. Only textFirst and textSecond are kept as
 * fields.
 */
package app.binding.layout.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xxz.sjzhfd.R;

public abstract class PvqLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  /**
   * The _localFieldCount argument goes straight to ViewDataBinding. Of the four views received,
   * only the first two are assigned.
   */
  public PvqLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textFirst, TextView textSecond, TextView textThird, TextView textFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  @NonNull
  public static PvqLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default component from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PvqLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast holds only if the mapper in use returns this type for R.layout.pvq.
    return (PvqLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pvq, parent, attachToParent, component);
  }

}
