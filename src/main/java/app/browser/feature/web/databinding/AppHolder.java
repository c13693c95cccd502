/*
 * Wraps the inflated web page and looks up its web view and reload button once, with no binding
 * component and no observed fields. The view model is kept only through setViewModel, since
 * setVariable accepts no id and executeBindings pushes nothing to the views.
 */
package app.browser.feature.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xxz.sjzhfd.R;

import app.browser.web.WebViewModel;

/**
 * The binding of the in-app web page (layout web_page): the web view and the reload button; its variable is the
 * page's view model.
 */
public class AppHolder extends ViewDataBinding {
    @NonNull
    public final WebView webView;
    @NonNull
    public final View reloadButton;
    @Nullable
    private WebViewModel viewModel;

    protected AppHolder(View root) {
        super(null, root, 0);
        this.webView = root.findViewById(R.id.web_view);
        this.reloadButton = root.findViewById(R.id.reload_button);
    }

    @NonNull
    public static AppHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflater returns root itself, so the id lookups search root's
        // whole tree.
        return new AppHolder(inflater.inflate(R.layout.web_page, root, attachToRoot));
    }

    public void setViewModel(@Nullable WebViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Never pending, so forcing pending bindings does nothing.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Rejects every variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
