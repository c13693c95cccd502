package app.jalsavo.sdk.core.ad;

import android.content.Context;

/** One advertised app of the download-ad SDK: what the dialog shows, and its APK download. */
public class AdInfo2 {

    private final Context context;
    private String apkUrl;
    private String tittle;
    private String desc;
    private String iconUrl;
    private DownloadManager2.DownloadListener2 downloadListener;

    public AdInfo2(Context context) {
        this.context = context;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getTittle() {
        return tittle;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setDownLoadListener(DownloadManager2.DownloadListener2 listener) {
        this.downloadListener = listener;
    }

    /** Starts (or restarts) the download of the APK, reporting to the listener set last. */
    public void downApk() {
        DownloadManager2.download(context, apkUrl, downloadListener);
    }
}
