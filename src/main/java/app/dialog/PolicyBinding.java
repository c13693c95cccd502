/*
 * Gives hand-written dialog bindings the data binding library's rebind cycle. setViewModel stores
 * the model, observes its three texts and marks the binding dirty. invalidateAll sets the flag and
 * calls requestRebind. When the library later runs executeBindings, the flag is cleared and the
 * subclass's bind is called with the stored model.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * Base of the consent dialogs' bindings: holds the {@link PolicyViewModel}, rebinds whenever one of its texts
 * changes (while the binding's lifecycle owner is alive) and hands the texts to {@link #bind(PolicyViewModel)}.
 */
public abstract class PolicyBinding extends ViewDataBinding {

    private PolicyViewModel viewModel;
    private boolean dirty = true;

    protected PolicyBinding(View root) {
        // There is no binding component and there are no observable local fields, which matches
        // onFieldChange always answering false.
        super(null, root, 0);
        setRootTag(root);
    }

    protected static View inflateRoot(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets it supply layout params. The view is added only when asked, and
        // never with a null parent.
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return root;
    }

    public PolicyViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(PolicyViewModel viewModel) {
        this.viewModel = viewModel;
        LifecycleOwner owner = getLifecycleOwner();
        // Observers are added only if a lifecycle owner was set before this call, so set the owner
        // first. Each call adds new observers and does not remove earlier ones.
        if (viewModel != null && owner != null) {
            viewModel.getTermsText().observe(owner, text -> invalidateAll());
            viewModel.getPrivacyText().observe(owner, text -> invalidateAll());
            viewModel.getPolicyText().observe(owner, text -> invalidateAll());
        }
        invalidateAll();
    }

    /** Shows the view model's texts in the dialog's views. */
    protected abstract void bind(PolicyViewModel viewModel);

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before bind runs, so a text change during bind marks the binding
            // dirty again.
            dirty = false;
        }
        if (viewModel != null) {
            bind(viewModel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
