/*
 * Holds the page's single bound view, a PhotoView (the zoomable ImageView from the PhotoView
 * library), set once by the subclass constructor; ZoomImageBindingImpl supplies it.
 */
package app.main.preview.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/k30: one image of the preview pager. */
public abstract class ZoomImageBinding extends ViewDataBinding {
  @NonNull
  public final com.github.chrisbanes.photoview.PhotoView photoView;

  protected ZoomImageBinding(Object bindingComponent, View root, int localFieldCount, com.github.chrisbanes.photoview.PhotoView photoView) {
    super(bindingComponent, root, localFieldCount);
    this.photoView = photoView;
  }
}
