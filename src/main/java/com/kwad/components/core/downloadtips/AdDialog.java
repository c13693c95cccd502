/*
 * Shows at most one full-screen ad dialog at a time, configured by a Config that Builder assembles
 * from an ad template, a URL and optional show and dismiss listeners. showIfPossible is the only
 * way to create one: it refuses while the static currentDialog is showing, resolves an Activity
 * from the context, records the new dialog and shows it. createContentView builds the content, and
 * onViewCreated wires its close event to dismiss. Both dismiss and window detachment clear
 * currentDialog, so a later call can show again.
 */
package com.kwad.components.core.downloadtips;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.AdConfig;
import com.kwad.components.core.proxy.ProxyDialog;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.context.ContextHelper;
import com.kwad.sdk.install.InstallTipsManager;
import com.kwad.sdk.layout.ViewLayoutUtils;
import com.secure.text.StringDecoder;

import app.crypto2.Decryptor;

public final class AdDialog extends ProxyDialog {
    /**
     * Shared by all instances; cleared by any instance's dismiss or detach, not only the recorded
     * one's.
     */
    @Nullable
    private static AdDialog currentDialog;
    @NonNull
    private final Config config;
    /**
     * onViewCreated uses this without a null check, so it relies on createContentView having run
     * first.
     */
    private DialogContentView contentView;
    private boolean dismissRequested;

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final boolean isFullScreen() {
        return true;
    }

    public final static class Builder {
        @Nullable
        private DialogInterface.OnDismissListener onDismissListener;
        @Nullable
        private DialogInterface.OnShowListener onShowListener;
        private AdTemplate adTemplate;
        private String url;

        public Builder() {
        }

        public static AdTemplate getAdTemplate(Builder builder) {
            return builder.adTemplate;
        }

        public static String getUrl(Builder builder) {
            return builder.url;
        }

        public static DialogInterface.OnShowListener getOnShowListener(Builder builder) {
            return builder.onShowListener;
        }

        public static DialogInterface.OnDismissListener getOnDismissListener(Builder builder) {
            return builder.onDismissListener;
        }

        /**
         * Only in debug builds does a null template or an empty URL throw
         * IllegalArgumentException; otherwise the Config takes whatever was set, nulls included.
         */
        public final Config build() {
            if (AdConfig.isDebug && (this.adTemplate == null || TextUtils.isEmpty(this.url))) {
                throw new IllegalArgumentException(Decryptor.decrypt2(new byte[]{}, 244));
            }
            return new Config(this);
        }

        public final Builder setAdTemplate(AdTemplate adTemplate) {
            this.adTemplate = adTemplate;
            return this;
        }

        public final Builder setOnDismissListener2(@Nullable DialogInterface.OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        public final Builder setOnShowListener2(@Nullable DialogInterface.OnShowListener onShowListener) {
            this.onShowListener = onShowListener;
            return this;
        }

        public final Builder setUrl(String str) {
            this.url = str;
            return this;
        }
    }

    public final static class Config {
        public final AdTemplate adTemplate;
        public String url;
        @Nullable
        public DialogInterface.OnDismissListener onDismissListener;
        @Nullable
        public DialogInterface.OnShowListener onShowListener;

        private Config(Builder builder) {
            this.adTemplate = Builder.getAdTemplate(builder);
            this.url = Builder.getUrl(builder);
            this.onShowListener = Builder.getOnShowListener(builder);
            this.onDismissListener = Builder.getOnDismissListener(builder);
        }
    }

    /**
     * Reached only from showIfPossible. The listeners are copied from Config here, so later
     * changes to its listener fields do not reach the dialog.
     */
    private AdDialog(Activity activity, @NonNull Config config) {
        super(activity);
        this.dismissRequested = false;
        this.config = config;
        if (ViewLayoutUtils.isFullScreen(activity)) {
            getWindow().addFlags(1024);
        }
        setOnShowListener(config.onShowListener);
        setOnDismissListener(config.onDismissListener);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        AdLogReporter.reportBackPressed(this.config.adTemplate);
    }

    /**
     * Dismisses whatever the argument is, so setDismissRequested(false) also closes the dialog;
     * isDismissRequested reads the flag back.
     */
    public final void setDismissRequested(boolean z) {
        this.dismissRequested = z;
        dismiss();
    }

    @Override
    public final ViewGroup createContentView() {
        DialogContentView dialogContentView = new DialogContentView(this.mContext, this, this.config);
        this.contentView = dialogContentView;
        return dialogContentView;
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // Cleared after the base dismiss so that showIfPossible and isCurrentShowing stop treating
        // any dialog as active.
        currentDialog = null;
    }

    public final boolean isDismissRequested() {
        return this.dismissRequested;
    }

    @Override
    public final boolean isShowing() {
        return super.isShowing();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        currentDialog = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // showIfPossible records the dialog before showing it, so when the dialog is shown that
        // way this clears its own title.
        if (currentDialog != null) {
            currentDialog.setTitle(null);
        }
    }

    @Override
    public final void onViewCreated(View view) {
        // Closing the content view goes through this dialog's dismiss, which also clears
        // currentDialog.
        this.contentView.setChangeListener(new DialogContentView.ChangeListener() {
            @Override
            public final void onClose() {
                AdDialog.this.dismiss();
            }
        });
    }

    public static boolean showIfPossible(Context context, Config config) {
        // A recorded dialog that is no longer showing does not block a new one.
        if (currentDialog != null && currentDialog.isShowing()) {
            return false;
        }
        if (context == null) {
            return false;
        }
        Activity activity = ContextHelper.getActivity(context);
        if (activity != null && !activity.isFinishing()) {
            InstallTipsManager.getInstance().dismiss();
            try {
                AdDialog adDialog = new AdDialog(activity, config);
                // Recorded before show so that onStart sees it; if show throws, currentDialog
                // points at a dialog that is not showing, which the guard above ignores.
                currentDialog = adDialog;
                adDialog.show();
                // Reported only once show has returned without throwing.
                AdLogReporter.reportAction(config.adTemplate, 86, null);
                return true;
            } catch (Throwable th) {
                LogManager.printStackTrace(th);
                return false;
            }
        }
        return false;
    }

    @Override
    public final void show() {
        // An Exception from the base show, and any Throwable from the system UI step below, is
        // logged instead of reaching the caller.
        try {
            super.show();
            try {
                Context context = getContext();
                int i = 0;
                if (context != null) {
                    Resources resources = getContext().getResources();
                    if (resources != null) {
                        // getIdentifier returns 0 for a missing resource, which leaves i at 0.
                        int identifier = resources.getIdentifier(StringDecoder.decode(new byte[]{}, 155), StringDecoder.decode(new byte[]{}, 226), StringDecoder.decode(new byte[]{}, 96));
                        if (identifier > 0) {
                            i = getContext().getResources().getDimensionPixelSize(identifier);
                        }
                    }
                }
                // The system UI visibility is changed only when that dimension is a positive pixel
                // size, with different flags from API 19 on.
                if (i > 0) {
                    int i2 = Build.VERSION.SDK_INT >= 19 ? 4358 | 1024 : 1287;
                    getWindow().getDecorView().setSystemUiVisibility(i2);
                }
            } catch (Throwable th) {
                LogManager.printStackTraceOnly(th);
            }
        } catch (Exception e) {
            LogManager.printStackTraceOnly(e);
        }
    }

    public final static boolean isCurrentShowing() {
        return currentDialog != null && currentDialog.isShowing();
    }
}
