/*
 * Concrete binding for the calendar layout. The static ID table maps six child view IDs to slots 1
 * to 6 of the array that mapBindings fills, with slot 0 holding the root, and the array
 * constructor casts each slot to the view type CalendarBaseBinding expects. The layout has no
 * expressions, so all binding state is one dirty flag: the constructor sets it through
 * invalidateAll, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 * Field changes are ignored and setVariable accepts any value without storing it.
 */
package app.calendar.binding.view;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarView;
import com.xxz.sjzhfd.R;

/**
 * 日历布局的绑定实现类，持有根布局并实现数据绑定的回调
 */
public class CalendarViewBinding extends CalendarBaseBinding{

    // 根布局
    @NonNull
    public final ConstraintLayout rootLayout;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // 脏值标记，非0表示有待执行的绑定
    public long mDirtyFlags = -1L;

    /**
     * 静态代码块，用于初始化视图ID到索引的映射
     */
    static {
        sIncludes = null; // 不包含其他布局
        // Slot numbers here must match the indexes cast in the array constructor; for example
        // R.id.e3n maps to 6, and bindings[6] is cast to CalendarView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dvv, 1);
        sViewsWithIds.put(R.id.dfd, 2);
        sViewsWithIds.put(R.id.s6k, 3);
        sViewsWithIds.put(R.id.mj0, 4);
        sViewsWithIds.put(R.id.l46, 5);
        sViewsWithIds.put(R.id.e3n, 6);
    }


    /**
     * 构造函数，初始化所有视图引用
     * @param bindingComponent 数据绑定组件
     * @param root 根视图
     */
    public CalendarViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root){
        // Seven slots are slot 0 for the root plus the six IDs above; the size must exceed the
        // largest slot number, 6, or mapBindings has nowhere to put that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * 执行数据绑定操作，此布局没有绑定表达式，只清除脏值标记
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flag is the whole binding pass;
            // hasPendingBindings then returns false until invalidateAll runs again.
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * 检查是否有待处理的数据绑定
     * @return 如果有待处理的数据绑定返回true，否则返回false
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the initial -1 from the field initializer.
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * 根据映射出的视图数组创建绑定对象
     */
    public CalendarViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings){
        // Slot order: 6 is the CalendarView, 3 and 4 the left and right images, 2 the title text,
        // 5 the back image, 1 the title layout; a mismatch with the static table raises
        // ClassCastException.
        super(bindingComponent, root, 0, (CalendarView) bindings[6], (ImageView)bindings[3], (ImageView)bindings[4],  (TextView)bindings[2],(ImageView)bindings[5], (ConstraintLayout)bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the root was inflated with; setRootTag then stores this binding on the
        // root so DataBindingUtil can find it later.
        this.rootLayout.setTag((Object)null);
        // 设置标签
        this.setRootTag(root);
        // Field initializers have already set the flag to -1; invalidateAll overwrites it with 1
        // and schedules a rebind, so a fresh binding reports pending work until executeBindings
        // runs.
        this.invalidateAll();
    }

    /**
     * 无效化所有绑定：设置脏值标记并请求重新绑定
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind is called after leaving the synchronized block, so scheduling does not
        // hold this object's monitor.
        this.requestRebind();
    }

    /**
     * 处理字段变更
     * @param localFieldId 字段ID
     * @param object 变更的对象
     * @param fieldId 变更的字段
     * @return 此布局不处理任何字段变更，总是返回false
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * 设置变量值
     * @param variableId 变量ID
     * @param value 变量值
     * @return 总是返回true
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // The ID and value are discarded; returning true tells the caller the variable was
        // accepted even though nothing is stored.
        return true;
    }

}
