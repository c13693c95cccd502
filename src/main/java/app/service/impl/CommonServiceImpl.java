/*
 * Passes visibility events from the ads plugin to the PopupManager singleton. Being shown applies
 * the dialog layout, and a visibility change hands its flag to registerCallback. Being hidden
 * shows the dialog.
 */
package app.service.impl;

import android.os.Build;

import com.razerdp.annotations.modules.ServiceImpl;

import app.ui.popup.PopupManager;
import ads.plugin.VisibilityListener;

@ServiceImpl
public class CommonServiceImpl implements VisibilityListener {
    @Override
    public void onShown() {
        PopupManager.getInstance().applyDialogLayout();
    }

    @Override
    public void onVisibilityChanged(boolean z) {
        PopupManager.getInstance().registerCallback(z);
    }

    @Override
    public void onHidden() {
        // showDialog is reached only on API 17 or newer. On older devices a hide event does
        // nothing.
        if (Build.VERSION.SDK_INT >= 17) {
            PopupManager.getInstance().showDialog();
        }
    }
}
