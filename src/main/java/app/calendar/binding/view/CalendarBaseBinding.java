/*
 * Abstract data-binding class for a layout holding a CalendarView, a TextView and three
 * ImageViews, which it exposes as public final fields so callers can reach them without lookups.
 * Subclasses locate the views and pass them into the constructor. The static inflate methods
 * inflate R.layout.j4y through ViewDataBinding.inflateInternal and cast the result to this type,
 * so the binding registered for that layout must extend this class.
 */
package app.calendar.binding.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarView;
import com.xxz.sjzhfd.R;

public abstract class CalendarBaseBinding extends ViewDataBinding {
    // 布局的视图引用
    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final ImageView imageLeft;
    @NonNull
    public final ImageView imageRight;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView imageBack;

    /**
     * 构造函数，用于初始化绑定类
     * @param bindingComponent 数据绑定组件
     * @param root 视图
     * @param localFieldCount 本地字段数量
     * @param calendarView 日历视图
     */
    public CalendarBaseBinding(Object bindingComponent, View root, int localFieldCount, CalendarView calendarView, ImageView imageLeft, ImageView imageRight, TextView titleText, ImageView imageBack, ConstraintLayout titleLayout) {
        // Hands the component, root and local field count to ViewDataBinding; each view reference
        // is then stored exactly as given, with no null check, so callers must pass the mapped
        // views.
        super(bindingComponent, root, localFieldCount);
        this.calendarView = calendarView;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.titleText = titleText;
        this.imageBack = imageBack;
    }

    /**
     * 用默认组件填充布局并返回绑定
     */
    @NonNull
    public static CalendarBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which is null unless the app set one
        // globally.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CalendarBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.j4y and asks the registered binder mappers for its
        // binding; the cast throws ClassCastException if that binding is not a
        // CalendarBaseBinding.
        return (CalendarBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.j4y, root, attachToRoot, component);
    }
}
