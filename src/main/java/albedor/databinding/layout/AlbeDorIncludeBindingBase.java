/*
 * Abstract base for the scroll-view include binding. It holds the NestedScrollView reference and
 * provides the static inflate methods. Both inflate overloads end in inflateInternal with the
 * resource that AlbeDorDataBinderMapper maps to index 1, and the runtime then asks a mapper to
 * build the concrete AlbeDorIncludeBinding.
 */
package albedor.databinding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AlbeDorIncludeBindingBase extends ViewDataBinding {
  @NonNull
  public final NestedScrollView scrollView;

  public AlbeDorIncludeBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is assigned once; the subclass passes bindings[0] here.
    this.scrollView = scrollView;
  }

  @NonNull
  public static AlbeDorIncludeBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the app-wide default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlbeDorIncludeBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlbeDorIncludeBindingBase>inflateInternal(inflater, com.xxz.sjzhfd.R.layout.q6u, root, attachToRoot, component);
  }

}
