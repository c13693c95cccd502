/*
 * Abstract binding for layout l3b, holding four views: the content frame, a loading frame, its
 * progress bar and a close view. Only the parent-taking inflate exists here. It inflates l3b with
 * the default binding component and returns the subclass the mapper builds.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xxz.sjzhfd.R;

/** Binding of a page shown in a dialog (layout l3b): its content frame, a loading panel and a close button. */
public abstract class DialogPageBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final FrameLayout loadingView;
    public final ProgressBar progressBar;
    public final View closeButton;

    protected DialogPageBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container,
            FrameLayout loadingView, ProgressBar progressBar, View closeButton) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.loadingView = loadingView;
        this.progressBar = progressBar;
        this.closeButton = closeButton;
    }

    /**
     * With attachToRoot true the page is added to root at once; with false, root only supplies
     * layout params.
     */
    public static DialogPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.l3b, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
