/*
 * Binds the splash progress layout with plain findViewById lookups instead of mapBindings. inflate
 * inflates the layout and wraps the resulting view, and the constructor picks the progress text
 * and bar out of it. With no variables or observed fields, each binding hook is empty or returns
 * false.
 */
package app.ui.splash.progress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.xxz.sjzhfd.R;

/**
 * The binding of the splash's progress page (layout fragment_splash_progress): its progress text and bar; the page
 * holds no bound variables.
 */
public class fragment_splash_progress extends ViewDataBinding {
    @NonNull
    public final TextView progressText;
    @NonNull
    public final ProgressBar progressBar;

    protected fragment_splash_progress(View root) {
        // Passes no binding component and zero observed fields, which is why onFieldChange never
        // has anything to react to.
        super(null, root, 0);
        this.progressText = root.findViewById(R.id.progress_text);
        this.progressBar = root.findViewById(R.id.progress_bar);
    }

    @NonNull
    public static fragment_splash_progress inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, LayoutInflater returns the parent root rather than the inflated
        // layout, so the lookups then search the whole parent.
        return new fragment_splash_progress(inflater.inflate(R.layout.fragment_splash_progress, root, attachToRoot));
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
