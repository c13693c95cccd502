/*
 * Keeps the chooser's two text views as public final fields, stored once by a subclass constructor
 * after ViewDataBinding receives the component, root and observed-field count.
 */
package app.binding.generated;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/tz7: the two choices of the mode chooser. */
public abstract class ModeChooserBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView firstOption;

  @NonNull
  public final android.widget.TextView secondOption;

  /**
   * The two views arrive in field order.
   */
  protected ModeChooserBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView firstOption, android.widget.TextView secondOption) {
    super(bindingComponent, root, localFieldCount);
    this.firstOption = firstOption;
    this.secondOption = secondOption;
  }
}
