package app.main.feature.camera.torch.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/ua3: the banner container above the page's fragment container. */
public abstract class AppConstants extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout results;

  protected AppConstants(Object bindingComponent, View root, int localFieldCount, android.widget.FrameLayout results) {
    super(bindingComponent, root, localFieldCount);
    this.results = results;
  }
}
