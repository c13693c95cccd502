/*
 * Declares the binding type for layout R.layout.j5f, exposing its image and text views. It also
 * holds the static entry points that inflate that layout or bind an already inflated view. Every
 * overload without a component argument passes the default from DataBindingUtil. The concrete
 * binding comes from the data binding mapper, not from this class.
 */
package app.databinding.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xxz.sjzhfd.R;

public abstract class ImageTextBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView textView;

    /**
     * Both view fields are final and set once here; _localFieldCount goes to the base class as the
     * number of observed fields.
     */
    public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , android.widget.TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }


    @NonNull
    public static ImageTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageTextBinding inflateDefault(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy itself.
        return inflater(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.j5f, root, attachToRoot, bindingComponent);
    }

    public static ImageTextBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

        @Deprecated
        public static ImageTextBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
            // The cast relies on the registered mapper producing an ImageTextBinding subclass for
            // R.layout.j5f.
            return (ImageTextBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.j5f);
        }

        @Deprecated
        @NonNull
        public static ImageTextBinding inflater(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
            return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.j5f, null, false, bindingComponent);
        }
}
