/*
 * Declares the binding type for layout ed1, with one view field, seekBar, which SeekBarBindingImpl
 * fills from the mapped view tree. Every static factory passes R.layout.ed1 to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, using the default component unless one
 * is given, and casts the result to this type.
 */
package app.binding.seekbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/ed1
 * ed1.xml
 */
public abstract class SeekBarBinding extends ViewDataBinding {
	@NonNull
	public final androidx.appcompat.widget.AppCompatSeekBar seekBar;

	public SeekBarBinding(Object bindingComponent, View root, int localFieldCount, final androidx.appcompat.widget.AppCompatSeekBar seekBar) {
		super(bindingComponent, root, localFieldCount);
		// Assigned once from the slot-1 view that SeekBarBindingImpl maps under id sla.
		this.seekBar = seekBar;
	}
	@NonNull
	public static SeekBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflateWithOptions(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static SeekBarBinding inflate7(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and no attachment, so the caller must add the returned root view
		// to a hierarchy.
		return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static SeekBarBinding inflateWithOptions(@NonNull LayoutInflater inflater,
	@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// The cast relies on a binder mapper returning a SeekBarBinding for R.layout.ed1.
		// SeekBarBinderMapper does this only when the root's tag matches.
		return (SeekBarBinding)ViewDataBinding.inflateInternal(inflater, com.xxz.sjzhfd.R.layout.ed1, root, attachToRoot, bindingComponent);
	}

	public static SeekBarBinding bind(@NonNull View view) {
		return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static SeekBarBinding bindWithComponent(@NonNull View view,
			@Nullable Object bindingComponent) {
		return (SeekBarBinding)ViewDataBinding.bind(bindingComponent, view, com.xxz.sjzhfd.R.layout.ed1);
	}

	@Deprecated
	@NonNull
	public static SeekBarBinding inflateWithComponent(@NonNull LayoutInflater inflater,
			@Nullable Object bindingComponent) {
		return (SeekBarBinding)ViewDataBinding.inflateInternal(inflater, com.xxz.sjzhfd.R.layout.ed1, null, false, bindingComponent);
	}
}
