package app.device.config;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.s.j.StringDecoder;

import app.crypto2.Decryptor;
import app.toast.DensityUtil;
import app.util2.LogUtils;
import app.util2.PrefsStore;

public class ActionDialog extends Dialog {

    private ImageView iconView;
    private ImageView closeButton;
    private LinearLayout contentContainer;
    private View negativeButton;
    private View positiveButton;
    private LinearLayout firstButtonRow;
    private LinearLayout secondButtonRow;

    private int topAnchorId;
    private int bottomAnchorId;
    private int layoutMode;

    public ActionDialog(Context context) {
        super(context);
        initViews(context);
    }

    public void setNeutralListener(View.OnClickListener neutralListener) {
        this.neutralListener = neutralListener;
    }

    public void initViews(Context c) {
        Resources resources = c.getResources();
        String packageName = c.getPackageName();
        int dialogLayoutId = resources.getIdentifier(Decryptor.decrypt2(new byte[]{}, 174), Decryptor.decrypt2(new byte[]{}, 71), packageName);

        layoutMode = PrefsStore.getInt(Decryptor.decrypt2(new byte[]{}, 34), Decryptor.decrypt2(new byte[]{}, 93), 0);

        if (dialogLayoutId != -1) {
            // 加载对话框布局
            RelativeLayout dialogLayout = (RelativeLayout) LayoutInflater.from(c).inflate(dialogLayoutId, null);

            Resources resources2 = c.getResources();
            int contentContainerId = resources2.getIdentifier(
                    StringDecoder.decode(new byte[]{}, 38),
                    Decryptor.decrypt2(new byte[]{}, 128),
                    c.getPackageName()
            );

            Resources resources3 = c.getResources();
            int iconViewId = resources3.getIdentifier(
                    Decryptor.decrypt2(new byte[]{}, 141),
                    Decryptor.decrypt2(new byte[]{}, 10),
                    c.getPackageName()
            );
            contentContainer = (LinearLayout) dialogLayout.findViewById(contentContainerId);
            iconView = (ImageView) dialogLayout.findViewById(iconViewId);

            Resources resources4 = c.getResources();
            positiveButton = dialogLayout.findViewById(
                    resources4.getIdentifier(
                            Decryptor.decrypt2(new byte[]{}, 186),
                            StringDecoder.decode(new byte[]{}, 242),
                            c.getPackageName()
                    )
            );

            negativeButton = dialogLayout.findViewById(
                    c.getResources().getIdentifier(
                            Decryptor.decrypt2(new byte[]{}, 129),
                            StringDecoder.decode(new byte[]{}, 4),
                            c.getPackageName()
                    )
            );

            Resources resources6 = c.getResources();
            closeButton = (ImageView) dialogLayout.findViewById(
                    resources6.getIdentifier(
                            Decryptor.decrypt2(new byte[]{}, 86),
                            Decryptor.decrypt2(new byte[]{}, 19),
                            c.getPackageName()
                    )
            );

            topAnchorId = getContext().getResources().getIdentifier(
                    StringDecoder.decode(new byte[]{}, 42),
                    Decryptor.decrypt2(new byte[]{}, 92),
                    getContext().getPackageName()
            );

            bottomAnchorId = getContext().getResources().getIdentifier(
                    Decryptor.decrypt2(new byte[]{}, 19),
                    StringDecoder.decode(new byte[]{}, 176),
                    getContext().getPackageName()
            );

            secondButtonRow = (LinearLayout) dialogLayout.findViewById(topAnchorId);
            firstButtonRow = (LinearLayout) dialogLayout.findViewById(bottomAnchorId);

            int buttonHeight = DensityUtil.dp(c, 60);
            if (layoutMode == 0) {
                RelativeLayout.LayoutParams layoutParams =
                        new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        );
                layoutParams.addRule(RelativeLayout.BELOW, topAnchorId);
                layoutParams.topMargin = DensityUtil.dp(c, 20);
                firstButtonRow.setLayoutParams(layoutParams);
            } else if (layoutMode == 1) {
                RelativeLayout.LayoutParams layoutParams =
                        new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        );
                layoutParams.addRule(RelativeLayout.BELOW, bottomAnchorId);
                layoutParams.topMargin = DensityUtil.dp(c, 20);
                secondButtonRow.setLayoutParams(layoutParams);
            }

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ObjectAnimator.ofFloat(view, View.ALPHA, 0F, 1F).setDuration(300).start();
                    if (neutralListener != null) {
                        neutralListener.onClick(view);
                    }
                    dismiss();
                }
            });

            // 设置正向按钮的点击事件
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view1) {
                    if (positiveListener != null) {
                        positiveListener.onClick(view1);
                    }
                }
            });
            // 设置负向按钮的点击事件
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view1) {
                    if (negativeListener != null) {
                        negativeListener.onClick(view1);
                    }
                }
            });

            // 获取全屏尺寸
            DisplayMetrics outMetrics = new DisplayMetrics();
            getWindow().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            int screenWidth = outMetrics.widthPixels;
            int screenHeight = outMetrics.heightPixels;

            int padding2 = DensityUtil.dp(c, 340);

            String dialogInfo = Decryptor.decrypt2(new byte[]{}, 164) + padding2 + Decryptor.decrypt2(new byte[]{}, 93) + screenWidth + Decryptor.decrypt2(new byte[]{}, 81) + screenHeight;
            LogUtils.debugMessage(Decryptor.decrypt2(new byte[]{}, 85), dialogInfo);
            // 横屏时
            if (screenWidth > screenHeight) {
                // 动态调整 contentContainer 的大小
                if (padding2 > screenHeight) {
                    padding2 = screenHeight;
                }

                // 调整 contentContainer 的大小
                int dialogHeight = padding2 - buttonHeight;
                int dialogWidth = dialogHeight - DensityUtil.dp(c, 10);

                RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(dialogHeight, dialogWidth);
                contentParams.bottomMargin = buttonHeight * -1;
                contentParams.addRule(RelativeLayout.CENTER_IN_PARENT);

                contentContainer.setLayoutParams(contentParams);

                String heightInfo = Decryptor.decrypt2(new byte[]{}, 40) + padding2;
                LogUtils.debugMessage(Decryptor.decrypt2(new byte[]{}, 247), heightInfo);

                String buttonHeightInfo = Decryptor.decrypt2(new byte[]{}, 159) + buttonHeight;
                LogUtils.debugMessage(Decryptor.decrypt2(new byte[]{}, 148), buttonHeightInfo);

                // 调整 iconView 的大小
                int iconSize = buttonHeight;
                int margin = DensityUtil.dp(c, 70);

                RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(padding2 - margin * 2, iconSize);
                iconParams.bottomMargin = DensityUtil.dp(c, -34);
                // 调整 iconView 的顶部边距
                iconParams.topMargin = DensityUtil.dp(c, 10);
                iconParams.addRule(RelativeLayout.ABOVE, contentContainerId);

                iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

                iconView.setLayoutParams(iconParams);


                int customCloseButtonSize = 40;
                // 调整 closeButton 的大小和位置
                int closeButtonWidth = DensityUtil.dp(c, customCloseButtonSize);
                int closeButtonHeight = DensityUtil.dp(c, customCloseButtonSize);

                RelativeLayout.LayoutParams closeButtonParams = new RelativeLayout.LayoutParams(closeButtonWidth, closeButtonHeight);

                // 添加规则，使 closeButton 在 iconView 的右边
                closeButtonParams.addRule(RelativeLayout.RIGHT_OF, iconViewId);

                closeButtonParams.leftMargin = DensityUtil.dp(c, 10);
                closeButtonParams.topMargin = DensityUtil.dp(c, 18);

                closeButton.setLayoutParams(closeButtonParams);
            } else {
                // 调整 contentContainer
                int leftAndRightMargin = 30;
                RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, padding2);
                contentParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                contentParams.rightMargin = DensityUtil.dp(c, leftAndRightMargin);
                contentParams.leftMargin = DensityUtil.dp(c, leftAndRightMargin);

                contentContainer.setLayoutParams(contentParams);

                // 调整 iconView
                int iconSize = buttonHeight;

                int margin = DensityUtil.dp(c, 70);

                RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, iconSize);
                iconParams.rightMargin = margin;
                iconParams.leftMargin = margin;
                iconParams.bottomMargin = DensityUtil.dp(c, -22);

                iconParams.addRule(RelativeLayout.ABOVE, contentContainerId);
                iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                iconView.setLayoutParams(iconParams);
            }

            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(dialogLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            Window dialogWindow = getWindow();
            if (dialogWindow != null) {
                dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialogWindow.setDimAmount(0f);
            }
        }
    }

    private View.OnClickListener neutralListener = null;


    private View.OnClickListener positiveListener = null;
    private View.OnClickListener negativeListener = null;


    public void setNegativeListener(View.OnClickListener negativeListener) {
        int visibility = negativeListener == null ? View.GONE : View.VISIBLE;

        negativeButton.setVisibility(visibility);
        this.negativeListener = negativeListener;
    }

    public void setPositiveListener(View.OnClickListener positiveListener) {
        int visibility = positiveListener == null ? View.GONE : View.VISIBLE;

        positiveButton.setVisibility(visibility);
        this.positiveListener = positiveListener;
    }


}
