package com.torlavel.deeplink;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.strings.codec.StringDecoder;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import com.sdk.core.SdkBridge;
import app.ads.manager.EventReporter;
import app.ads.manager.SdkLifecycleHook;
import app.sdk.config.ActionItem;
import app.ads.manager.AdSdkManager;
import app.config4.ConfigLoader;
import app.crypto2.Decryptor;
import app.util2.LogUtils;
import app.util2.MainHandler;
import app.util2.MmkvPrefs;

/**
 * The app's entry Activity.
 * <p>
 * Collects the Uri (Scheme + Host + Param) and the extra Params of the launching Intent
 * and hands the launch over to the SDK.
 */
public class DeepLinkActivity extends Activity {

    private final String tagFirst = StringDecoder.decode(new byte[]{}, 2);
    private final String tagSecond = StringDecoder.decode(new byte[]{}, 204);

    // An extra Param received from Intent
    private Bundle savedExtras;
    private Uri dataUri;

    private HashMap<String, String> parseIntentParams(Intent intent) {
        if (intent == null) {
            return null;
        }

        HashMap<String, String> params = new HashMap<>();
        // Receive the action of Intent
        String action = intent.getAction();
        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 245), Decryptor.decrypt2(new byte[]{}, 179) + intent);
        // Obtain the extra parameter in Intent
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Traverse extra parameter Key
            for (String key : bundle.keySet()) {
                LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 244), Decryptor.decrypt2(new byte[]{}, 152) + key + StringDecoder.decode(new byte[]{}, 31) + bundle.get(key));
                Object v = bundle.get(key);
                if (v == null) {
                    continue;
                }
                if (v instanceof String) {
                    params.put(key, bundle.getString(key));
                } else if (v instanceof Long) {
                    params.put(key, String.valueOf(bundle.getLong(key)));
                } else if (v instanceof Integer) {
                    params.put(key, String.valueOf(bundle.getInt(key)));
                } else if (v instanceof Boolean) {
                    params.put(key, String.valueOf(bundle.getBoolean(key)));
                } else {
                    params.put(key, String.valueOf(bundle.get(key)));
                }
            }
        } else {
            LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 85), Decryptor.decrypt2(new byte[]{}, 70));
        }
        // take grap "SCHEME://HOST?param1=value&param2=value2"

        Uri data = intent.getData();
        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 107), StringDecoder.decode(new byte[]{}, 23) + data);

        // Determine the Action
        if (!TextUtils.isEmpty(action) && data != null) {
            // Gets the HOST information of the Scheme
            String host = data.getHost();
            String scheme = data.getScheme();
            LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 166), StringDecoder.decode(new byte[]{}, 78) + host + Decryptor.decrypt2(new byte[]{}, 76) + scheme);
            if (TextUtils.equals(Decryptor.decrypt2(new byte[]{}, 59), scheme) && host != null && host.startsWith(StringDecoder.decode(new byte[]{}, 85))) {
                Set<String> names = data.getQueryParameterNames();
                for (String name : names) {
                    String value = data.getQueryParameter(name);
                    params.put(name, value);
                    LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 131), Decryptor.decrypt2(new byte[]{}, 215) + name + Decryptor.decrypt2(new byte[]{}, 193) + value);
                }
            }
        }

        return params;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 238), Decryptor.decrypt2(new byte[]{}, 30));

        ConfigLoader.getInstance();
        // Collect params from intents
        Intent intent = getIntent();
        HashMap<String, String> params = parseIntentParams(intent);
        if (params != null && params.size() > 0) {
            AdSdkManager.getInstance().setPendingParams(params);
        }

        // brought to front from an existing task
        if (intent != null && ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0)) {
            SdkLifecycleHook.dispatchNewIntent(
                    null,
                    intent
            );
            finish();
            return;
        }
        ActionItem.getInstance().onActivityResume(this);
        EventReporter.setLogLevel(2);
        if (getIntent() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                savedExtras = new Bundle(extras);
            }
            if (getIntent().getDataString() != null) {
                dataUri = getIntent().getData();
            }
        }
        MainHandler.postDelayed2(new Runnable() {
            @Override
            public void run() {
                ActionItem.getInstance().handleLaunch(DeepLinkActivity.this, dataUri, savedExtras);
            }
        }, 500L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_HOME:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 105), "" + StringDecoder.decode(new byte[]{}, 237) + requestCode);
        boolean handle = false;
        switch (requestCode) {
            case 1:
            case 2:
                handle = true;
                break;
        }
        if (!handle) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                // Still rejected
                MmkvPrefs.putLong3(StringDecoder.decode(new byte[]{}, 64), System.currentTimeMillis());
            }
            LogUtils.debugMessage(Decryptor.decrypt2(new byte[]{}, 177), Decryptor.decrypt2(new byte[]{}, 232) + permissions[i] + StringDecoder.decode(new byte[]{}, 98) + grantResults[i]);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            EventReporter.reportEvent(StringDecoder.decode(new byte[]{}, 57));
        }
        if (SdkBridge.checkSdkStatus(this)) {
            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 117), Decryptor.decrypt2(new byte[]{}, 25));
            MmkvPrefs.putBoolean3(StringDecoder.decode(new byte[]{}, 114), true);
            SdkBridge.notifySdk(this, 2);
        } else {
            ActionItem.getInstance().startNextActivity(DeepLinkActivity.this);
        }
    }

    public void logRunningTasks() {
        // 获取当前Task任务栈，进行打印相关Task信息
        ActivityManager taskList = (ActivityManager) this.getSystemService(Decryptor.decrypt2(new byte[]{}, 22));
        List<ActivityManager.RunningTaskInfo> taskInfos = taskList.getRunningTasks(10);
        if (taskInfos != null) {
            StringBuffer taskName = new StringBuffer();
            for (int i = 0; i < taskInfos.size(); i++) {
                Log.d(Decryptor.decrypt2(new byte[]{}, 156), StringDecoder.decode(new byte[]{}, 204) + taskInfos.get(i).baseActivity.toShortString()
                        + StringDecoder.decode(new byte[]{}, 100) + taskInfos.get(i).id);
                String pkg = taskInfos.get(i).baseActivity.toShortString();
                if (!TextUtils.isEmpty(pkg)) {
                    if (i == (taskInfos.size() - 1)) {
                        taskName.append(pkg);
                    } else {
                        taskName.append(pkg + StringDecoder.decode(new byte[]{}, 41));
                    }
                }
            }
            if (taskName.length() > 0) {
                MmkvPrefs.putString3(Decryptor.decrypt2(new byte[]{}, 222), taskName.toString());
            }
        }
    }
}
