/*
 * Shows a dialog for one downloadable app: its icon, title and description, a grid of related
 * items, and a progress bar with a status label. initViews inflates the layout once and wires the
 * close button and the clickable container. onCreate calls initViews, so setData, which writes
 * into those views, must run after the dialog is created. setData fills the views and then either
 * finds an already valid downloaded APK and marks it ready, or registers a DownloadCallback that
 * updates progress and status as the download goes on. apkUrl stays empty until the file is ready,
 * and the container click uses that to choose between opening or installing the app and retrying a
 * failed download.
 */
package app.jalsavo.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xxz.sjzhfd.R;

import java.io.File;
import java.util.List;

import app.util2.FileOpener;
import app.util2.LogUtils;
import app.jalsavo.sdk.core.AppContextHolder;
import app.jalsavo.sdk.core.FileUtils;
import app.jalsavo.sdk.core.ImageLoader;
import app.jalsavo.sdk.core.ad.AdInfo2;
import app.jalsavo.sdk.core.ad.util.ImageUtils;

public class ApkDownloadDialog extends Dialog {

    /**
     * Guards initViews so the layout is inflated and the listeners are attached only once per
     * dialog.
     */
    public boolean inflated = false;

    public ImageView closeButton;

    public ImageView coverImage;

    public TextView titleText;

    public TextView descText;

    public RelativeLayout container;

    public ProgressBar progressBar;

    public TextView statusText;

    public GridView gridView;

    public GridAdapter adapter;

    /**
     * Item whose APK this dialog tracks. DownloadCallback compares each event URL with its APK
     * URL, and the click handler restarts its download.
     */
    public AdInfo2 videoData;

    /**
     * Replaced only when setData gets isApkUpdate false; here it is used only to log its size.
     */
    public List<AdInfo2> dataList;

    /**
     * Holds the APK URL only once the file is known to be downloaded. Empty or null means not
     * ready, so a container click retries instead of opening the file.
     */
    public String apkUrl = "";

    /**
     * Package name read from the downloaded APK file; it stays empty until setData finds a valid
     * file.
     */
    public String packageName = "";

    public ApkDownloadDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
    }

    public void initViews() {
        if (!inflated) {
            Context context = getContext();
            inflated = true;
            context.getPackageName();

            // Inflated without a parent, so the window width is set separately in setWidthRatio.
            ViewGroup rootView = (ViewGroup) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.btr,null);

            closeButton = (ImageView) rootView.findViewById(R.id.xn2);
            coverImage = (ImageView) rootView.findViewById(R.id.qz_);
            titleText = (TextView) rootView.findViewById(R.id.lqx);
            descText = (TextView) rootView.findViewById(R.id.k_g);
            container = (RelativeLayout) rootView.findViewById(R.id.g9d);
            progressBar = (ProgressBar) rootView.findViewById(R.id.mne);
            statusText = (TextView) rootView.findViewById(R.id.g84);
            gridView = (GridView) rootView.findViewById(R.id.c89);

            // Views start at zero until setData or the download callbacks report progress.
            progressBar.setProgress(0);
            statusText.setText("0%");

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Posted so the action runs after the click returns and reads the current
                    // apkUrl and status label.
                    container.post(new Runnable() {
                        @Override
                        public void run() {
                            LogUtils.debug("JalsaVoDialog", "apkUrl->" + apkUrl + ",mNativeData:" + videoData);
                            // A non-empty apkUrl means the file is ready: launch the app if its
                            // package is installed, otherwise open the APK file through
                            // FileOpener.
                            if (!TextUtils.isEmpty(apkUrl)) {
                                File apk = FileUtils.getApkFile(getContext(), apkUrl);
                                if (apk != null) {
                                    if (FileUtils.isPackageInstalled(getContext(), packageName)) {
                                        FileUtils.launchApp(getContext(), packageName);
                                    } else {
                                        FileOpener.openFile(getContext(), apk);
                                    }
                                }
                            } else {
                                if (videoData != null) {
                                    // With no ready file, a click acts only when the label shows
                                    // the failure text set by FailedRunnable, and then starts the
                                    // download again; at 0% or mid-download it does nothing.
                                    String status = statusText.getText().toString();
                                    if (!TextUtils.isEmpty(status)) {
                                        if (status.equals("下载失败")) {
                                            //重新下载
                                            videoData.downApk();
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
            });

            this.setContentView(rootView);
            // Transparent window background, so the dialog's default background does not show
            // around the layout.
            this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // 90% of the screen width, for example 972 pixels on a 1080-pixel-wide display.
        setWidthRatio(0.9f);
        // Taps outside do not close it; only the close button does.
        setCanceledOnTouchOutside(false);
    }

    /**
     * 设置弹窗宽度的方法
     * @param ratio 0-1  0.9 为90%
     */
    public void setWidthRatio(float ratio) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        Resources resources = getContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Holds the screen width in pixels, not a density.
        double density = dm.widthPixels;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Width is the screen width times ratio, truncated: ratio 0.5 on 720 pixels gives 360.
        lp.width = (int) (density * ratio);
        window.setAttributes(lp);
    }

    /**
     * Needs initViews to have run, since it writes to the inflated views. When isApkUpdate is
     * true, the stored videoData and dataList are kept and nativeData only goes to the new
     * DownloadCallback, so an earlier call with isApkUpdate false must have set them.
     */
    public void setData(AdInfo2 nativeData, List<AdInfo2> list, boolean isApkUpdate) {
        //设置列表数据
        adapter = new GridAdapter(getContext(), list);
        gridView.setAdapter(adapter);

        if (!isApkUpdate) {
            this.videoData = nativeData;
            dataList = list;
        }
        // Cleared so the item counts as not ready until the file check below or a finish event
        // sets it again.
        apkUrl = null;
        adapter.notifyDataSetChanged();

        LogUtils.debug("JalsaVoDialog", "dataList->" + dataList.size());
        LogUtils.debug("JalsaVoDialog", "apkUrl->" + videoData.getApkUrl());
        titleText.setText(videoData.getTittle());
        descText.setText(videoData.getDesc());
        progressBar.setProgress(0);
        statusText.setText("0%");
        // The icon loads asynchronously. On success it is shown with corners rounded by 6 dp
        // converted to pixels; on failure the cover image is left as it was.
        if (!TextUtils.isEmpty(videoData.getIconUrl())) {
            new ImageLoader(getContext()).loadImage(videoData.getIconUrl(), new ImageLoader.ImageLoadCallback() {
                @Override
                public void onLoaded(Bitmap bitmap) {
                    if (bitmap != null) {
                        coverImage.setImageBitmap(ImageUtils.fillet(bitmap, AppContextHolder.dpToPx(getContext(), 6)));
                    }
                }

                @Override
                public void onFail() {

                }
            });
        }

        // An existing file that passes isValidApk counts as already downloaded: progress goes to
        // 100 and apkUrl is set, so clicks open or install it.
        File apk = FileUtils.getApkFile(getContext(), videoData.getApkUrl());
        if (apk != null && apk.exists() && FileUtils.isValidApk(getContext(), apk.getPath())) {
            packageName = FileUtils.getPackageNameFromFile(getContext(), apk);
            apkUrl = videoData.getApkUrl();
            progressBar.setProgress(100);
            if (FileUtils.isPackageInstalled(getContext(), packageName)) {
                statusText.setText("打开");
            } else {
                statusText.setText("安装");
                // When the package is not installed, the file is opened at once without waiting
                // for a click.
                FileOpener.openFile(getContext(), apk);
            }
        } else {
            // Otherwise progress comes from the download listener, which ignores events for other
            // URLs.
            videoData.setDownLoadListener(new DownloadCallback(this, nativeData));
        }
    }
}
