/*
 * Shows a message passed in the launching Intent as a zero-padded, top-anchored window that closes
 * from its close button or from a touch outside it. onCreate sets orientation and window
 * attributes before super.onCreate and setContentView, then gives the message view a compact
 * left-aligned layout in landscape. Each creation stores a boolean flag through PrefsStore.
 */
package com.sdk.core;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.strings.codec.StringDecoder;
import com.xxz.sjzhfd.R;

import app.crypto2.Decryptor;
import app.toast.DensityUtil;
import app.util2.LogUtils;
import app.util2.PrefsStore;
import app.config.remote.PromoManager;

public class MessageActivity extends Activity {
    public String message;
    public TextView messageView;

    /**
     * 获取到系统状态栏的高度
     */
    public int getStatusBarHeight() {
        // Stays 0 when the lookup finds no resource; only an exception falls back to 30 dp,
        // converted to pixels by DensityUtil.
        int result = 0;
        try {

            int resourceId = getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 142),
                    Decryptor.decode(new byte[]{}, 226), StringDecoder.decode(new byte[]{}, 243));
            if (resourceId > 0) {
                result = getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            result = DensityUtil.dp2px(MessageActivity.this, 30);//系统配置异常 默认30dp高
        }
        return result;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // targetSdk>=28 且系统为 8.0/8.1 时不设置屏幕方向
        int i_target_sdk = getApplicationInfo().targetSdkVersion;
        int i_orientation = PromoManager.getInstance().getScreenOrientation();
        int sdk_version = Build.VERSION.SDK_INT;
        // API 26 and 27 are the only system levels skipped; e.g. targetSdk 30 on API 27 just logs,
        // while the same app on API 28 sets the orientation.
        if (i_target_sdk >= 28 && sdk_version >= 26 && sdk_version < 28) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, 66), Decryptor.decode(new byte[]{}, 122));
        } else {
            setRequestedOrientation(i_orientation);
        }


        // NOT_TOUCH_MODAL passes touches outside the window to whatever lies behind it, while
        // WATCH_OUTSIDE_TOUCH still delivers ACTION_OUTSIDE here, which onTouchEvent uses to
        // close.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);

        Window window = getWindow();

        View rootLayout = window.getDecorView();
        rootLayout.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.TOP;
        lp.horizontalMargin = 0f;
        int y = 0;
        // Every orientation value other than plain LANDSCAPE, sensor or reverse landscape
        // included, is treated as portrait and shifted down by the status bar height.
        if (i_orientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            y = getStatusBarHeight();
        } else {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.verticalMargin = 0f;
        }
        lp.y = y;
        window.setAttributes(lp);


        super.onCreate(savedInstanceState);
        setContentView(R.layout.hwi);
        findViewById(R.id.avg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageActivity.this.finish();
            }
        });

        // A missing extra leaves message null, and setText(null) below then shows empty text.
        message = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, 29));  //获取intent传过来的消息内容
        messageView = findViewById(R.id.a6d);  //  找到显示消息的TextView

        if (i_orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            LogUtils.debug(Decryptor.decode(new byte[]{}, 158), Decryptor.decode(new byte[]{}, 27));
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f); //消息内容的文字大小
            messageView.setGravity(Gravity.LEFT);
            // A new RelativeLayout.LayoutParams replaces the view's layout params entirely, so any
            // positioning rules the layout file gave this view are dropped in landscape.
            RelativeLayout.LayoutParams layoutParams_mesage = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            layoutParams_mesage.leftMargin = DensityUtil.dp2px(MessageActivity.this, 10.0f);
            layoutParams_mesage.rightMargin = DensityUtil.dp2px(MessageActivity.this, 10.0f);
            layoutParams_mesage.topMargin = DensityUtil.dp2px(MessageActivity.this, 2.0f);
            messageView.setLayoutParams(layoutParams_mesage);

        }
        messageView.setText(message);  //  设置要显示的消息
        PrefsStore.saveBoolean(StringDecoder.decode(new byte[]{}, 184), StringDecoder.decode(new byte[]{}, 74), true);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_OUTSIDE closes the window; every other touch gets the default handling.
        if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
            finish();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
