package app.ui.popup;

/**
 * The popup state that the common service's visibility callbacks report: whether the popup is visible, whether its
 * dialog layout was applied and whether its dialog was shown.
 */
public final class PopupManager {

    private static final PopupManager INSTANCE = new PopupManager();

    private boolean visible;
    private boolean layoutApplied;
    private boolean dialogShown;

    public static PopupManager getInstance() {
        return INSTANCE;
    }

    public void applyDialogLayout() {
        layoutApplied = true;
    }

    public void registerCallback(boolean visible) {
        this.visible = visible;
    }

    public void showDialog() {
        dialogShown = true;
    }
}
