package app.dialog2;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import app.log.base.SingletonBase;

/** Shares the app's promotion through the system share sheet, with the share title, text and URL of the share config (RemoteConfig). */
public class ShareDialogs extends SingletonBase {

    public static ShareDialogs getInstance() {
        return (ShareDialogs) SingletonBase.getInstance(ShareDialogs.class);
    }

    /** Shares the share title and the share URL carrying the promotion key. */
    public void shareText(Activity activity, String promoKey) {
        RemoteConfig config = RemoteConfig.fetchInstance();
        send(activity, config.getShareTitle(), config.getShareTitle() + "\n" + config.getShareUrl() + promoKey);
    }

    /** Shares the config's own share text (the title when it has none) and the share URL carrying the promotion key. */
    public void shareAltText(Activity activity, String promoKey) {
        RemoteConfig config = RemoteConfig.fetchInstance();
        String text = TextUtils.isEmpty(config.getShareText()) ? config.getShareTitle() : config.getShareText();
        send(activity, config.getShareTitle(), text + "\n" + config.getShareUrl() + promoKey);
    }

    private static void send(Activity activity, String title, String text) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
