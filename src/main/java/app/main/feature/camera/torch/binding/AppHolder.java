/*
 * Holds the layout's one bound view, a TextView passed in by the subclass and fixed for the
 * binding's life.
 */
package app.main.feature.camera.torch.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/tvu: the permission request's button. */
public abstract class AppHolder extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView getResults;

  /**
   * The first three arguments go unchanged to ViewDataBinding.
   */
  protected AppHolder(Object bindingComponent, View root, int localFieldCount, android.widget.TextView getResults) {
    super(bindingComponent, root, localFieldCount);
    this.getResults = getResults;
  }
}
