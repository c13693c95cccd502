/*
 * Abstract binding of layout uh7 that holds its title, list and two container views as final
 * fields. A subclass's constructor sets these fields once. inflate is the entry point that creates
 * the binding.
 */
package app.calendar.mapper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xxz.sjzhfd.R;

/** Binding of the settings/about page (layout uh7): its title, settings list, child page and banner slot. */
public abstract class FragmentMainBinding extends ViewDataBinding {

    public final TextView titleText;
    public final RecyclerView recyclerView;
    public final FrameLayout childContainer;
    public final FrameLayout bannerContainer;

    protected FragmentMainBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText,
            RecyclerView recyclerView, FrameLayout childContainer, FrameLayout bannerContainer) {
        // localFieldCount is the number of observed fields, and the subclass shown passes 0.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.childContainer = childContainer;
        this.bannerContainer = bannerContainer;
    }

    public static FragmentMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the concrete binding for uh7 from the registered mappers. With
        // attachToRoot true, the inflated view is also added to root.
        return DataBindingUtil.inflate(inflater, R.layout.uh7, root, attachToRoot);
    }
}
