/*
 * Abstract binding for layout R.layout.eq4, whose views include a CSCalendarView. The static
 * inflate methods inflate that layout via ViewDataBinding.inflateInternal and cast the returned
 * binding to this type; LinearCalendarBinding extends it.
 */
package app.calendar.binding.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selradex.chartui.weight.CSCalendarView;
import com.xxz.sjzhfd.R;

/**
 * 内部有一个 CSCalendar 视图的布局的绑定基类
 */
public abstract class ChartCalendarBinding extends ViewDataBinding {

    /**
     * 构造函数，用于初始化绑定类
     * @param bindingComponent 数据绑定组件
     * @param root 视图
     * @param localFieldCount 本地字段数量
     * @param calendarView 日历视图
     */
    public ChartCalendarBinding(Object bindingComponent, View root, int localFieldCount, CSCalendarView calendarView) {
        // Passes the component, root and local field count to ViewDataBinding, which tracks that
        // many observable fields for change callbacks.
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * 用默认组件填充布局并返回绑定
     */
    @NonNull
    public static ChartCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, null unless one was set globally.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChartCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the binding mapped for R.layout.eq4 is not a
        // ChartCalendarBinding.
        return (ChartCalendarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.eq4, root, attachToRoot, component);
    }

}
