package app.device.config;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adapter.kuaishou.ConfigCache;
import com.secure.strings.StringDecoder;
import com.xxz.sjzhfd.R;

import java.text.DecimalFormat;
import java.util.Calendar;

import app.ads.manager.AdSdkManager;
import app.config.remote.PromoManager;
import app.crypto2.Decryptor;
import app.device.pay.config.OrderRecord;
import app.messaging.BaseAdLoader;
import app.util2.DeviceUtils;
import app.util2.LogUtils;
import app.util2.MainThreadRunner;
import app.util2.MmkvPrefs;

public class QuotaLimiter {

    private SharedPreferences prefs = null;
    private int level = -0x1;
    private int usage = 0;


    public QuotaLimiter(String name) {
        init(name);
    }

    public QuotaLimiter() {

    }

    public void init(String name){
        prefs = AdSdkManager.getInstance().getApplication().getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        usage = prefs.getInt(StringDecoder.decode(new byte[]{}, 17), 0);
        resetIfNewMonth();
    }

    private void showDialog(final String ccs) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                final Dialog dialog = new Dialog(AdSdkManager.getInstance().getContext(), R.style.ex2);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                Window window = dialog.getWindow();
                if(window!=null){
                    window.setBackgroundDrawable(null);
                    WindowManager.LayoutParams lp = window.getAttributes();
                    if(lp!=null){
                        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        lp.width  = ViewGroup.LayoutParams.WRAP_CONTENT;
                        lp.gravity= 0x11;
                    }
                    window.setAttributes(lp);
                }
                LinearLayout view = (LinearLayout) LayoutInflater.from(AdSdkManager.getInstance().getContext()).inflate(R.layout.ulq, null);
                TextView title = view.findViewById(R.id.omm);
                TextView logo  = view.findViewById(R.id.q69);
                int width = DeviceUtils.getWindowSize(AdSdkManager.getInstance().getContext()).getFirst();
                dialog.setContentView(view, new LinearLayout.LayoutParams(width*4/5, ViewGroup.LayoutParams.WRAP_CONTENT));
                logo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                title.setText(ccs);
                dialog.show();
            }
        });
    }

    public int getPendingCount() {
        return prefs.getInt(Decryptor.decrypt2(new byte[]{}, 121), 0);
    }

    public boolean checkPendingLimit() {
        String config = ConfigCache.getValue(StringDecoder.decode(new byte[]{}, 137));
        if (config == null || !config.equals(Decryptor.decrypt2(new byte[]{}, 198))) {
            if (getPendingCount() > 6000) {
                showDialog(StringDecoder.decode(new byte[]{}, 185));
                return true;
            }
            return false;
        }
        return false;
    }

    public boolean checkQuota(int message) {
        String config =  ConfigCache.getValue(StringDecoder.decode(new byte[]{},184));
        if((config != null && !config.equalsIgnoreCase(StringDecoder.decode(new byte[]{},160))) || PromoManager.getInstance().isEnabled()) {
            try {
                BaseAdLoader.ConfigHolder.AdSdk startInfo = BaseAdLoader.ActivityConfig.sdk;
                if(startInfo!=null){
                    usage = startInfo.getVersion();
                }
            }catch (Throwable e){}
            // the level is read from stored config only once
            if (level == -0x1) {
                boolean noSavedValue = TextUtils.isEmpty(MmkvPrefs.getString6(Decryptor.decrypt2(new byte[]{}, 85), ""));
                String key = noSavedValue ? Decryptor.decrypt2(new byte[]{}, 233) : StringDecoder.decode(new byte[]{}, 44);
                String def = noSavedValue ? StringDecoder.decode(new byte[]{}, 184) : StringDecoder.decode(new byte[]{}, 206);
                level = Integer.parseInt(MmkvPrefs.getString6(key, def));
            }
            LogUtils.log(Decryptor.decrypt2(new byte[]{}, 6), StringDecoder.decode(new byte[]{}, 47) + usage + Decryptor.decrypt2(new byte[]{}, 149) + level + StringDecoder.decode(new byte[]{}, 219) + (message + usage));
            if (level < 0) {
                showDialog(StringDecoder.decode(new byte[]{}, 161));
                return true;
            } else {
                if (level < 8) {
                    showDialog(StringDecoder.decode(new byte[]{}, 150));
                    return true;
                } else if (level < 16) {
                    if (message > 5000 || ((message + usage) > 20000)) {
                        int gt = 20000 - usage;
                        if(gt<0){
                            gt = 0;
                        }
                        DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[]{}, 166));
                        String s = df.format(gt / 100.0f);
                        showDialog(Decryptor.decrypt2(new byte[]{}, 193) + s + Decryptor.decrypt2(new byte[]{}, 200));
                        return true;
                    } else {
                        return false;
                    }
                } else if (level < 18) {
                    if (message > 10000 || ((message + usage) > 40000)) {
                        int gt = 40000 - usage;
                        if(gt<0){
                            gt = 0;
                        }
                        DecimalFormat df = new DecimalFormat(Decryptor.decrypt2(new byte[]{}, 244));
                        String s = df.format(gt / 100.0f);
                        showDialog(Decryptor.decrypt2(new byte[]{}, 115) + s + Decryptor.decrypt2(new byte[]{}, 107));
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        }else{
            return false;
        }
    }

    public boolean isThrottled() {
        long ct = System.currentTimeMillis();
        long mt = prefs.getLong(Decryptor.decrypt2(new byte[]{}, 102), 0);
        long diff = (ct - mt);
        boolean difference = (mt > 0) && (diff > 0) && (diff < 15000);
        if (difference) {
            showToast(StringDecoder.decode(new byte[]{}, 106));
        }
        return difference;
    }

    public void resetIfNewMonth() {
        Calendar c = Calendar.getInstance();
        long ct = System.currentTimeMillis();
        c.setTimeInMillis(ct);
        int cc = c.get(Calendar.MONTH);
        c.setTimeInMillis(prefs.getLong( Decryptor.decrypt2(new byte[]{}, 128), ct));
        int nt = c.get(Calendar.MONTH);
        if (cc != nt) {
            prefs.edit().putInt(StringDecoder.decode(new byte[]{}, 103), 0).apply();
            usage = 0;
        }
    }

    public int getUsage() {
        return usage;
    }

    public void addUsage(int value) {
        usage += value;
        prefs.edit().putInt(StringDecoder.decode(new byte[]{}, 55), (getUsage() + value)).apply();
        prefs.edit().putInt(StringDecoder.decode(new byte[]{}, 134), (getSavedCount() + value)).apply();
    }

    public boolean checkUsageLimit() {
        String config = ConfigCache.getValue(StringDecoder.decode(new byte[]{}, 250));
        if (config == null || !config.equals(StringDecoder.decode(new byte[]{}, 149))) {
            if (getUsage() > 15000) {
                showDialog(StringDecoder.decode(new byte[]{}, 152));
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public void recordResult(OrderRecord config) {
        resetIfNewMonth();
        if (config.getStatus() == 0) {
            addUsage(config.getRetryCount());
            prefs.edit().putLong(StringDecoder.decode(new byte[]{}, 152), System.currentTimeMillis()).apply();
            try {
                BaseAdLoader.ConfigHolder.AdSdk startInfo = BaseAdLoader.ActivityConfig.sdk;
                if(startInfo!=null){
                    startInfo.setLogLevel(config.getRetryCount());
                    usage = BaseAdLoader.ActivityConfig.sdk.getVersion();
                }
            }catch (Throwable e){

            }
        }
    }

    public void showToast(final String message) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                android.widget.Toast.makeText(AdSdkManager.getInstance().getContext(), message, android.widget.Toast.LENGTH_SHORT).show();
            }
        });
    }

    public int getSavedCount() {
        return prefs.getInt(Decryptor.decrypt2(new byte[]{}, 144), 0);
    }

}
