/*
 * Shows the coupon view in a full-screen, transparent dialog fragment. show() stores the ad
 * template as JSON text and the target position as an int array in the fragment arguments, and
 * onCreate() rebuilds both. onCreateView() hands them to a CouponDialogView and registers the
 * fragment as that view's listener. A button click and the view's dismiss callback both end in
 * dismiss().
 */
package com.kwad.components.ad.reward.coupon;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.apkinfo.RewardViewData;
import com.kwad.components.core.proxy.BaseDialogFragment;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class CouponDialogFragment
		extends BaseDialogFragment
		implements CouponDialogView.Listener {
	/**
	 * Stays null when the arguments lack the template key. If parsing throws, it keeps the empty
	 * AdTemplate created just before parseJson.
	 */
	private AdTemplate mAdTemplate;
	private CouponDialogView couponView;
	private ClickListener clickListener;
	/**
	 * Screen point passed unchanged to CouponDialogView, where it steers the exit animation; may
	 * be null.
	 */
	private int[] position;

	/**
	 * Dismisses before notifying the outside listener, which is optional.
	 */
	@Override
	public final void onCouponClick() {
		dismiss();
		if (this.clickListener != null) {
			this.clickListener.onCouponClick();
		}

	}

	@Override
	public final void onDialogDismiss() {
		dismiss();
	}

	/**
	 * Silently does nothing when the template or activity is null. The template travels as JSON
	 * text in the arguments, while the listener is set directly on the instance rather than in the
	 * arguments.
	 */
	public static void show(Activity activity, AdTemplate adTemplate, ClickListener clickListener, int[] position) {
		if (adTemplate == null) {
			return;
		}
		if (activity == null) {
			return;
		}
		String string = adTemplate.toJson().toString();
		Bundle bundle = new Bundle();
		bundle.putString(Decryptor.decrypt2(new byte[] {}, 151), string);
		bundle.putIntArray(Decryptor.decrypt2(new byte[] {}, 231), position);
		CouponDialogFragment couponDialogFragment = new CouponDialogFragment();
		couponDialogFragment.setClickListener(clickListener);
		couponDialogFragment.setArguments(bundle);
		couponDialogFragment.show(activity.getFragmentManager(), Decryptor.decrypt2(new byte[] {}, 165));
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		Bundle arguments = getArguments();
		if (arguments != null) {
			if (arguments.containsKey(Decryptor.decrypt2(new byte[] {}, 242))) {
				try {
					String string = arguments.getString(Decryptor.decrypt2(new byte[] {}, 132));
					this.mAdTemplate = new AdTemplate();
					this.mAdTemplate.parseJson(new JSONObject(string));
				} catch (Exception exception) {
					LogManager.printStackTraceOnly(exception);
				}
			}

			if (arguments.containsKey(StringDecoder.decode(new byte[] {}, 97))) {
				this.position = arguments.getIntArray(Decryptor.decrypt2(new byte[] {}, 35));
			}
		}

	}

	/**
	 * Public no-argument constructor, which the platform needs to recreate the fragment from its
	 * arguments.
	 */
	public CouponDialogFragment() {
	}

	private void setClickListener(ClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
		this.couponView = new CouponDialogView(layoutInflater.getContext(), viewGroup, this.position);
		this.couponView.setListener(this);
		Window dialogWindow = getDialog().getWindow();
		if (dialogWindow != null) {
			// Strips the decor padding and turns off cancelling on outside touch. With -1
			// (MATCH_PARENT) for width and height, the window covers the screen; zero dim and a
			// transparent ColorDrawable leave only the coupon view visible.
			dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
			getDialog().setCanceledOnTouchOutside(false);
			dialogWindow.setLayout(-1, -1);
			dialogWindow.setDimAmount(0.0F);
			dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
		}

		// Binding uses the template parsed in onCreate.
		this.couponView.bind(RewardViewData.fromAdTemplate(this.mAdTemplate));
		// Swallow the back key so the dialog cannot be dismissed with it
		getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyevent) {
				// Key code 4 is KEYCODE_BACK and action 0 is ACTION_DOWN. Returning true on the
				// back key's down event consumes the press, while any other key returns false and
				// is handled normally.
				return i == 4 ? keyevent.getAction() == 0 : false;
			}
		});
		return this.couponView.getRootView();
	}

	public interface ClickListener {
		void onCouponClick();
	}
}
