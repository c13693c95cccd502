/*
 * Binds the image preview layout. The public constructor has mapBindings walk the view tree once
 * and fill the array slot given for each id in VIEWS_WITH_IDS. The private constructor then casts
 * slots 1 to 4 into the four view fields. There are no variables or observed fields, so each
 * binding hook is empty or returns false.
 */
package app.ui.storage;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.xxz.sjzhfd.R;

/** Binding of layout hra, the image preview page: its pager, zoom bar, delete and back buttons. */
public class PreviewBinding extends ViewDataBinding {

    /**
     * Maps each view id to its array slot. The size 5 passed to mapBindings covers slots 1 to 4 as
     * well as index 0.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.view_pager, 1);
        VIEWS_WITH_IDS.put(R.id.seek_bar, 2);
        VIEWS_WITH_IDS.put(R.id.delete_button, 3);
        VIEWS_WITH_IDS.put(R.id.back_button, 4);
    }

    public final ViewPager2 viewPager;
    public final SeekBar seekBar;
    public final View deleteButton;
    public final View backButton;

    public PreviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }

    private PreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.viewPager = (ViewPager2) bindings[1];
        this.seekBar = (SeekBar) bindings[2];
        this.deleteButton = (View) bindings[3];
        this.backButton = (View) bindings[4];
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
