/*
 * Declares the binding type for layout h9p, with one view field, contentView, which the concrete
 * subclass fills after the library maps the inflated view tree. Each static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.h9p, using the default
 * binding component unless the caller passes one, and casts the library's result to this type.
 */
package app.binding.linear;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ads.adapter.RotatingTextView;
import com.xxz.sjzhfd.R;

/**
 * h9p.xml
 */
public abstract class LinearLayoutBinding extends ViewDataBinding {
	@NonNull
	public final RotatingTextView contentView;

	public LinearLayoutBinding(Object bindingComponent, View root, int localFieldCount, final RotatingTextView contentView) {
		super(bindingComponent, root, localFieldCount);
		// Assigned once here from the view the subclass picked out of its mapped bindings array.
		this.contentView = contentView;
	}
	@NonNull
	public static LinearLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Uses DataBindingUtil's default component, which is null unless the app has set one.
		return inflateWithOptions(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static LinearLayoutBinding inflate8(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and no attachment, so the caller must add the returned root view
		// to a hierarchy itself.
		return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static LinearLayoutBinding inflateWithOptions(@NonNull LayoutInflater inflater,
	@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// The cast holds only if the binder mapper that handles R.layout.h9p returns a
		// LinearLayoutBinding for it.
		return (LinearLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.h9p, root, attachToRoot, bindingComponent);
	}

	public static LinearLayoutBinding bind(@NonNull View view) {
		return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static LinearLayoutBinding bindWithComponent(@NonNull View view,
			@Nullable Object bindingComponent) {
		return (LinearLayoutBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.h9p);
	}

	@Deprecated
	@NonNull
	public static LinearLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
			@Nullable Object bindingComponent) {
		return (LinearLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.h9p, null, false, bindingComponent);
	}
}
