/*
 * Builds an AlertDialog from the ad SDK manager's update config, checked against the version code
 * that PromoManager reports. The positive button hands the config's URL to the manager's download.
 */
package app.dialog2;

import android.app.Activity;
import android.app.AlertDialog;

import com.xxz.sjzhfd.R;

import app.ads.manager.AdSdkManager;
import app.config.remote.PromoManager;
import app.config.remote.UpdateConfig;

/** The update prompt: when the update config names a newer version, asks to download it (a forced update can't be put off). */
public final class UpdateDialogs {

    private UpdateDialogs() {
    }

    public static void showPrompt(Activity activity) {
        final AdSdkManager manager = AdSdkManager.getInstance();
        final UpdateConfig config = manager.getUpdateConfig();
        // Nothing is shown for a null or finishing activity, or when the config is not newer than
        // the running version.
        if (activity == null || activity.isFinishing() || !config.isNewerThan(PromoManager.getInstance().getVersionCode())) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.update_title, config.getVersionName()))
                .setMessage(config.getMessage())
                .setCancelable(!config.isForce())
                .setPositiveButton(R.string.update_now, (dialog, which) -> manager.downloadFile(config.getUrl()));
        // A forced update gets no "later" button and cannot be cancelled with back, so downloading
        // is the only choice.
        if (!config.isForce()) {
            builder.setNegativeButton(R.string.update_later, null);
        }
        builder.show();
    }
}
