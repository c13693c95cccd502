/*
 * Concrete binding for layout ed1, which has no variables or observed fields and only locates its
 * views and tracks a pending-rebind flag. The constructor maps the tree into two slots (root
 * layout, seek bar), links the root to this binding and marks it dirty, and executeBindings clears
 * the flag.
 */
package app.binding.seekbar;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * ed1.xml
 */
public class SeekBarBindingImpl extends SeekBarBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

	@Nullable
	private static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		// Places the seek bar with id sla into slot 1 of the two-slot array, and slot 0 holds the
		// LinearLayoutCompat root.
		viewIdMap.put(com.xxz.sjzhfd.R.id.sla, 1);
	}

	private long dirtyFlags;
	@NonNull
	private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

	public SeekBarBindingImpl(@Nullable DataBindingComponent bindingComponent,
	@NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
	}

	private SeekBarBindingImpl(DataBindingComponent bindingComponent,
						View root, Object[] bindings) {
		super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatSeekBar)bindings[1]);
		this.dirtyFlags = -1L;
		this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat)bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Replaces the -1 set above with 1, so hasPendingBindings reports true until
		// executeBindings resets the flags to 0.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			this.dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// Returns true for any id without storing the value, because no variables exist here.
		return true;
	}
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			dirtyFlags = 0x0L;
		}
	}
}
