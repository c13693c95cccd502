/*
 * Declares the fields of the settings/about row binding and the static ways to create one. The
 * concrete subclass comes from the data-binding mapper for layout fyj and decides how setItem
 * fills the views. The row, title, value and switch views are fixed at construction, while the
 * menu item sits in mItem for getItem to return.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xxz.sjzhfd.R;

/** Binding of one row of the settings/about screen (layout fyj): its title, its value (link rows) and its switch (switch rows). */
public abstract class AgreementViewModel extends ViewDataBinding {

    public final android.view.View row;
    public final android.widget.TextView title;
    public final android.widget.TextView value;
    public final android.view.View switchIcon;
    /**
     * Nothing in this class assigns it; getItem returns whatever a subclass stored, or null.
     */
    protected app.settings.MenuFragment.MenuItem mItem;

    protected AgreementViewModel(Object bindingComponent, View root, int localFieldCount, android.view.View row, android.widget.TextView title, android.widget.TextView value, android.view.View switchIcon) {
        super(bindingComponent, root, localFieldCount);
        this.row = row;
        this.title = title;
        this.value = value;
        this.switchIcon = switchIcon;
    }

    public abstract void setItem(app.settings.MenuFragment.MenuItem item);

    public app.settings.MenuFragment.MenuItem getItem() {
        return mItem;
    }

    public static AgreementViewModel inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.fyj, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AgreementViewModel inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.fyj, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static AgreementViewModel bind(View view) {
        // The cast expects the view to carry layout fyj's binding, which is looked up with the
        // app-wide default component.
        return (AgreementViewModel) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fyj);
    }
}
