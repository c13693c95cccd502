/*
 * Concrete binding for a calendar layout rooted in a LinearLayout. mapBindings fills a two-slot
 * array, with the root at index 0 and the view with ID R.id.e3n at index 1, which is cast to
 * CSCalendarView for the base class. Having no binding expressions, its state is a single dirty
 * flag set by invalidateAll during construction and cleared by executeBindings. Field changes are
 * ignored and variables are accepted without being stored.
 */
package app.calendar.binding.view;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selradex.chartui.weight.CSCalendarView;
import com.xxz.sjzhfd.R;

/**
 * 根布局为 LinearLayout 的日历布局的绑定实现类
 */
public class LinearCalendarBinding extends ChartCalendarBinding {
    // 根布局
    @NonNull
    public final LinearLayout rootLayout;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view ID to its slot in the array mapBindings builds.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // 脏值标记，非0表示有待执行的绑定
    public long mDirtyFlags = -1L;

    static {
        // Slot 1 is the one the array constructor casts to CSCalendarView.
        sViewsWithIds.put(R.id.e3n, 1);
    }

    public LinearCalendarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, 0 for the root and 1 for R.id.e3n; mapBindings fills them and hands the array
        // to the array constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        // Nothing else is computed, so clearing the flag completes the pass and keeps
        // hasPendingBindings false until the next invalidateAll.
        synchronized (this) {
            // 设置脏值标记为0,表示无需更新绑定
            this.mDirtyFlags = (long)0;
        }
    }

    /**
     * 检查是否存在未执行的绑定
     * 通过检查mDirtyFlags的状态来判断
     * @return 如果存在未执行的绑定返回true,否则返回false
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // 检查mDirtyFlags是否不为0
            // 如果不为0,说明有数据绑定需要更新
            return this.mDirtyFlags != (long)0;
        }
    }

    /**
     * invalidateAll 方法
     * 
     * 1. 同步锁操作：使用synchronized(this)确保线程安全
     * 2. 脏值标记设置：将mDirtyFlags设置为1L，标记需要更新
     * 3. 调用requestRebind()请求重新绑定
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = (long)1;
        }
        // requestRebind runs after leaving the synchronized block, so scheduling happens without
        // holding the lock.
        this.requestRebind();
    }

    /**
     * 根据映射出的视图数组创建绑定对象
     */
    public LinearCalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 调用父类构造函数，传递相关参数
        super(bindingComponent, root, 0, (CSCalendarView)bindings[1]);
        // 从bindings数组中获取LinearLayout并赋值给rootLayout
        // 设置rootLayout的tag为null
        this.rootLayout = (LinearLayout)bindings[0];
        // Clearing the inflated tag first lets setRootTag attach this binding to the root for
        // later lookup.
        this.rootLayout.setTag(null);

        // 设置root的tag
        this.setRootTag(root);
        // 标记所有绑定为"脏"状态并请求重新绑定
        this.invalidateAll();
    }

    /**
     * 处理字段变更时的回调方法
     * @param localFieldId 字段ID
     * @param object 变更的对象
     * @param fieldId 字段的ID
     * @return 此布局不处理任何字段变更，总是返回false
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * 设置变量值的方法
     * @param variableId 变量ID
     * @param var 变量值
     * @return 总是返回true
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object var) {
        return true;
    }
}
