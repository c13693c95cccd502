/*
 * Shows an ad template as a full-screen, transparent dialog fragment and ties its view, back key
 * and dismissal to lifecycle hooks and a callback. fromBuilder copies a DialogArgs into public
 * fields, and onActivityCreated styles the window and installs a back-key listener. onViewCreated
 * runs attachPresenter, which copies the fields into one reused TachikomaDialogParams and binds a
 * Presenter tree to it. The lifecycle objects then get onShow. onDismiss and onDestroyView report
 * onHide, and onDestroy tears down the presenter and params.
 */
package com.kwad.components.core.webview.tachikoma.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.proxy.BaseDialogFragment;
import com.kwad.components.core.webview.tachikoma.TachikomaLoader;
import com.kwad.components.core.webview.tachikoma.lifecycle.DialogLifecycle;
import com.kwad.components.core.webview.tachikoma.lifecycle.PageLifecycle;
import com.kwad.components.offline.api.tk.model.StyleTemplate;
import com.kwad.sdk.R;
import com.kwad.sdk.components.DialogCallback;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.mvp.Presenter;
import com.kwad.sdk.widget.KSFrameLayout;
import com.strings.codec.StringDecoder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.crypto2.Decryptor;

/**
 * The public fields are filled by fromBuilder or by the caller before the dialog is shown. They
 * are copied into the params on every attachPresenter.
 */
public class TachikomaDialog extends BaseDialogFragment {
    public DialogLifecycle dialogLifecycle;
    public boolean backDisabled;
    public boolean closeButtonVisible;
    public DialogCallback adCallback;
    public StyleTemplate styleTemplate;
    private KSFrameLayout rootLayout;
    private BackPressPresenter backPressHandler;
    private PageLifecycle pageLifecycle;
    private Presenter mPresenter;
    public String templateId;
    public TachikomaDialogParams controller;
    public AdResultData mAdResultData;
    public TachikomaLoader tkLoader;
    public BackPressListener backPressListener;
    /**
     * CopyOnWriteArrayList lets a listener add or remove listeners while onDismiss iterates,
     * without a ConcurrentModificationException.
     */
    public List<DialogInterface.OnDismissListener> dismissListeners = new CopyOnWriteArrayList();

    public static BackPressPresenter getBackPressHandler(TachikomaDialog tachikomaDialog) {
        return tachikomaDialog.backPressHandler;
    }

    /**
     * The template id is stored in both the field and the argument Bundle. onCreate reads the
     * Bundle again, which is how the id can be restored when the framework recreates the fragment
     * from its arguments.
     */
    public static TachikomaDialog fromBuilder(DialogArgs dialogArgs) {
        TachikomaDialog tachikomaDialog = new TachikomaDialog();
        tachikomaDialog.mAdResultData = dialogArgs.getAdResultData();
        tachikomaDialog.templateId = dialogArgs.getTemplateId();
        tachikomaDialog.closeButtonVisible = DialogArgs.getCloseButtonVisible(dialogArgs);
        tachikomaDialog.backDisabled = DialogArgs.getBackDisabled(dialogArgs);
        tachikomaDialog.styleTemplate = DialogArgs.getStyleTemplate(dialogArgs);
        tachikomaDialog.adCallback = DialogArgs.getAdCallback(dialogArgs);
        tachikomaDialog.tkLoader = DialogArgs.getTkLoader(dialogArgs);
        Bundle bundle = new Bundle();
        bundle.putString(Decryptor.decrypt2(new byte[]{}, 115), dialogArgs.getTemplateId());
        tachikomaDialog.setArguments(bundle);
        return tachikomaDialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        // Any Throwable from the superclass is swallowed so the window setup below still runs.
        try {
            super.onActivityCreated(bundle);
        } catch (Throwable unused) {
        }
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        // Width and height of -1 are MATCH_PARENT and a dim amount of 0 leaves the screen behind
        // undimmed. Together with the transparent background below, the template fills the window
        // without the default dialog frame.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.dimAmount = 0.0f;
        attributes.width = -1;
        attributes.height = -1;
        window.setAttributes(attributes);
        getDialog().setCanceledOnTouchOutside(false);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(-1, -1);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // 16 is SOFT_INPUT_ADJUST_RESIZE, so the window resizes when the keyboard opens.
        window.setSoftInputMode(16);
        // Full-screen mode is copied from the owner activity, so the status bar stays hidden if
        // the host had hidden it.
        if (isFullScreen(getDialog().getOwnerActivity())) {
            window.setFlags(1024, 1024);
        }
        // Any Throwable in this block, including one raised if adCallback is null, is only logged,
        // so the key listener below is still installed.
        try {
            if (this.adCallback.isHideNavigationBar()) {
                int i = 0;
                if (getContext() != null) {
                    Resources resources = getContext().getResources();
                    if (resources != null) {
                        // getIdentifier returns 0 when no resource matches, so i stays 0 and the
                        // system UI flags are left alone.
                        int identifier = resources.getIdentifier(StringDecoder.decode(new byte[]{}, 156), Decryptor.decrypt2(new byte[]{}, 97), Decryptor.decrypt2(new byte[]{}, 97));
                        if (identifier > 0) {
                            i = getContext().getResources().getDimensionPixelSize(identifier);
                        }
                    }
                }
                if (i > 0) {
                    // On API 19 and above, 5382 differs from 1287 by adding the sticky immersive
                    // flag (4096) and dropping low profile (1). Both keep the layout-stable,
                    // layout-fullscreen, fullscreen and hide-navigation flags.
                    int i2 = 1287;
                    if (Build.VERSION.SDK_INT >= 19) {
                        i2 = 5382;
                    }
                    getDialog().getWindow().getDecorView().setSystemUiVisibility(i2);
                }
            }
        } catch (Throwable th) {
            LogManager.printStackTraceOnly(th);
        }
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public final boolean onKey(DialogInterface dialogInterface, int i3, KeyEvent keyEvent) {
                // Only the down event of key code 4 (back) is handled. Returning false for
                // everything else lets the dialog process it normally.
                if (i3 != 4 || keyEvent.getAction() != 0) {
                    return false;
                }
                TachikomaDialog tachikomaDialog = TachikomaDialog.this;
                // With back disabled, the event is consumed, so the dialog is never cancelled by
                // the back key.
                if (tachikomaDialog.backDisabled) {
                    return true;
                }
                // The handler exists only when createPresenter took the loader path. Otherwise
                // false lets the dialog's default back handling cancel it.
                if (TachikomaDialog.getBackPressHandler(tachikomaDialog) != null) {
                    return TachikomaDialog.getBackPressHandler(TachikomaDialog.this).onBackPressed();
                }
                return false;
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.templateId = getArguments().getString(StringDecoder.decode(new byte[]{}, 137));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the presenter and params means a later attachPresenter on the same instance
        // builds fresh ones instead of reusing released state.
        Presenter presenter = this.mPresenter;
        if (presenter != null) {
            presenter.destroy();
            this.mPresenter = null;
        }
        TachikomaDialogParams params = this.controller;
        if (params != null) {
            params.release();
            this.controller = null;
        }
    }

    @Override
    public void onDestroyView() {
        try {
            super.onDestroyView();
        } catch (Throwable th) {
            LogManager.e(Decryptor.decrypt2(new byte[]{}, 52), Decryptor.decrypt2(new byte[]{}, 121) + th);
        }
        // The cached root view is detached from its old parent so onCreateView can return it again
        // without it still having a parent. It is only cleared when it had a ViewGroup parent;
        // otherwise it is kept for reuse.
        KSFrameLayout kSFrameLayout = this.rootLayout;
        if (kSFrameLayout != null && (kSFrameLayout.getParent() instanceof ViewGroup)) {
            ((ViewGroup) this.rootLayout.getParent()).removeView(this.rootLayout);
            this.rootLayout = null;
        }
        PageLifecycle lifecycle = this.pageLifecycle;
        if (lifecycle != null) {
            lifecycle.onHide();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        DialogLifecycle lifecycle = this.dialogLifecycle;
        if (lifecycle != null) {
            lifecycle.onHide();
        }
        for (DialogInterface.OnDismissListener onDismissListener : this.dismissListeners) {
            if (onDismissListener != null) {
                onDismissListener.onDismiss(dialogInterface);
            }
        }
        DialogCallback callback = this.adCallback;
        if (callback != null) {
            callback.callbackDialogDismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The presenter is bound before the lifecycles get onShow, so their observers see a fully
        // populated params object.
        attachPresenter(view);
        DialogLifecycle lifecycle = this.dialogLifecycle;
        if (lifecycle != null) {
            lifecycle.onShow();
        }
        PageLifecycle page = this.pageLifecycle;
        if (page != null) {
            page.onShow();
        }
    }

    public final void addOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        if (onDismissListener != null) {
            this.dismissListeners.add(onDismissListener);
        }
    }

    /**
     * Lazily creates the back handler once. The key listener reads it through getBackPressHandler,
     * so back presses reach it only after this has run.
     */
    private BackPressPresenter ensureBackPressHandler() {
        if (this.backPressHandler == null) {
            this.backPressHandler = new BackPressPresenter();
        }
        return this.backPressHandler;
    }

    /**
     * A null activity, such as a dialog with no owner activity set, is treated as not full screen.
     */
    private static boolean isFullScreen(Activity activity) {
        if (activity == null) {
            return false;
        }
        return (activity.getWindow().getAttributes().flags & 1024) == 1024;
    }

    /**
     * This reads controller.tkLoader, so it relies on attachPresenter having created the params
     * and run syncParams first. With a loader only the back-press presenter is added; without one
     * only the default presenter is.
     */
    private Presenter createPresenter() {
        Presenter presenter = new Presenter();
        this.mPresenter = presenter;
        if (this.controller.tkLoader != null) {
            presenter.addPresenter(ensureBackPressHandler());
        } else {
            presenter.addPresenter(createDefaultPresenter());
        }
        return this.mPresenter;
    }

    public final void removeOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.dismissListeners.remove(onDismissListener);
    }

    public TachikomaDialogParams createParams() {
        return new TachikomaDialogParams();
    }

    public TachikomaDialogPresenter createDefaultPresenter() {
        return new TachikomaDialogPresenter();
    }

    /**
     * This runs on every attachPresenter, so field changes made between views reach the same
     * params object. rootLayout is null here if onCreateView was never called.
     */
    public void syncParams() {
        this.controller.setAdResultData(this.mAdResultData);
        this.controller.mActivity = getActivity();
        TachikomaDialogParams params = this.controller;
        params.dialogFragment = this;
        params.rootLayout = this.rootLayout;
        params.templateId = this.templateId;
        params.styleTemplate = this.styleTemplate;
        params.closeButtonVisible = this.closeButtonVisible;
        params.adCallback = this.adCallback;
        params.tkLoader = this.tkLoader;
        params.backPressListener = this.backPressListener;
        params.dialogLifecycle = this.dialogLifecycle;
    }

    /**
     * The presenter is created and given the view only once per instance. bind runs on each call
     * with the re-synced params.
     */
    private void attachPresenter(View view) {
        if (this.controller == null) {
            this.controller = createParams();
        }
        syncParams();
        if (this.mPresenter == null) {
            Presenter createPresenter = createPresenter();
            this.mPresenter = createPresenter;
            createPresenter.create(view);
        }
        this.mPresenter.bind(this.controller);
    }

    public final void setPageLifecycle(PageLifecycle pageLifecycle) {
        this.pageLifecycle = pageLifecycle;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        // Inflates once and returns the cached layout afterwards. attachToRoot is false because
        // the fragment framework adds the returned view itself.
        if (this.rootLayout == null) {
            this.rootLayout = (KSFrameLayout) layoutInflater.inflate(R.layout.ksad_video_tk_dialog_layout, viewGroup, false);
        }
        return this.rootLayout;
    }

    public interface BackPressListener {
        boolean handleBackPressed();
    }

    /**
     * Collects the options for fromBuilder. The static getters read the private fields of the
     * instance passed in, and fromBuilder uses them alongside the instance getters.
     */
    public static final class DialogArgs {
        private boolean backDisabled;
        private boolean closeButtonVisible;
        private DialogCallback adCallback;
        private StyleTemplate styleTemplate;
        private TachikomaLoader tkLoader;
        private AdResultData mAdResultData;
        private String templateId;

        public static boolean getCloseButtonVisible(DialogArgs dialogArgs) {
            return dialogArgs.closeButtonVisible;
        }

        public static boolean getBackDisabled(DialogArgs dialogArgs) {
            return dialogArgs.backDisabled;
        }

        public static StyleTemplate getStyleTemplate(DialogArgs dialogArgs) {
            return dialogArgs.styleTemplate;
        }

        public static DialogCallback getAdCallback(DialogArgs dialogArgs) {
            return dialogArgs.adCallback;
        }

        public static TachikomaLoader getTkLoader(DialogArgs dialogArgs) {
            return dialogArgs.tkLoader;
        }

        public final void setAdResultData(AdResultData adResultData) {
            this.mAdResultData = adResultData;
        }

        public final void setTemplateId(String str) {
            this.templateId = str;
        }

        /**
         * Whatever argument is passed, this sets the flag to false.
         */
        public final void hideCloseButton(boolean z) {
            this.closeButtonVisible = false;
        }

        /**
         * Whatever argument is passed, this sets back handling to disabled.
         */
        public final void disableBackPress(boolean z) {
            this.backDisabled = true;
        }

        public final String getTemplateId() {
            return this.templateId;
        }

        public final AdResultData getAdResultData() {
            return this.mAdResultData;
        }

        public final boolean isCloseButtonVisible() {
            return this.closeButtonVisible;
        }

        public final boolean isBackDisabled() {
            return this.backDisabled;
        }

        public final void setStyleTemplate(StyleTemplate styleTemplate) {
            this.styleTemplate = styleTemplate;
        }

        public final void setAdCallback(DialogCallback callback) {
            this.adCallback = callback;
        }

        public final void setTkLoader(TachikomaLoader loader) {
            this.tkLoader = loader;
        }
    }
}
