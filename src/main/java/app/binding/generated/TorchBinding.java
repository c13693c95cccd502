/*
 * Exposes seven views of the page as public final fields so callers read them directly: a camera
 * preview, three text views, an image view, two more text views and a seek bar.
 */
package app.binding.generated;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/esg: the torch and zoom page. */
public abstract class TorchBinding extends ViewDataBinding {
  @NonNull
  public final androidx.camera.view.PreviewView previewView;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.ImageView torchButton;

  @NonNull
  public final android.widget.TextView torchTab;

  @NonNull
  public final android.widget.TextView zoomTab;

  @NonNull
  public final android.widget.SeekBar zoomSeekBar;

  /**
   * A subclass passes the views in field order after handing the component, root and
   * observed-field count to ViewDataBinding; each field is set once here and never changes.
   */
  protected TorchBinding(Object bindingComponent, View root, int localFieldCount, androidx.camera.view.PreviewView previewView, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.ImageView torchButton, android.widget.TextView torchTab, android.widget.TextView zoomTab, android.widget.SeekBar zoomSeekBar) {
    super(bindingComponent, root, localFieldCount);
    this.previewView = previewView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.torchButton = torchButton;
    this.torchTab = torchTab;
    this.zoomTab = zoomTab;
    this.zoomSeekBar = zoomSeekBar;
  }
}
