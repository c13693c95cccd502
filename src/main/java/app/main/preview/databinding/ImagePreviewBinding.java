/*
 * Holds the layout's single bound ImageView, set once by the subclass constructor; the first three
 * constructor arguments go unchanged to ViewDataBinding.
 */
package app.main.preview.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/d83: one image of the preview pager. */
public abstract class ImagePreviewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageView;

  protected ImagePreviewBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView imageView) {
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
  }
}
