/*
 * Initializes the Baidu mobile ads SDK once per process for the given app id, then listens for a
 * WeChat app id so it can initialize again with both ids attached. initSdk checks the static
 * initialized flag, then builds a BDAdConfig against the Application from AdManager's shared
 * instance, starts it, and logs success or failure through the init listener. Each time
 * SocialManager reports a WeChat app id, a new config carrying both ids is built and started one
 * second later through MainHandler. Finally the SDK's switches for device id, location, storage
 * and app list are all set to true.
 */
package ad.bidding;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.baidu.adapter.BaiduAdAdapter;
import com.strings.crypt.StringDecoder;

import ad.base.AdManager;
import app.callback2.LogListener;
import app.callback2.SocialManager;
import app.crypto2.Decryptor;
import app.util2.LogUtils;
import app.util2.MainHandler;

public class AdInitializer{

    /**
     * Set by the first call that passes the guard in initSdk and never reset here, so later calls
     * are ignored even if they pass a different app id.
     */
    public static boolean initialized;

    /**
     * The debug log runs before the guard, so ignored calls are logged too; a null appId returns
     * without setting the flag, so a later call with a real id can still initialize.
     */
    public static void initSdk(String appId){
        LogUtils.debug(BaiduAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 64) + appId);
        if(initialized || appId == null){
            return;
        }
        initialized = true;
        // Download dialog type 0 with animation style 1; the delayed re-initialization keeps type
        // 0 but uses style 3.
        BDAdConfig config = new BDAdConfig.Builder()
                .setAppsid(appId)
                .putExtraParam(StringDecoder.decode(new byte[]{}, 223),
                        Decryptor.decode(new byte[]{}, 248))
                .putExtraParam(Decryptor.decode(new byte[]{}, 229),
                        Decryptor.decode(new byte[]{}, 56))
                .setDialogParams(new BDDialogParams.Builder()
                        .setDlDialogType(0)
                        .setDlDialogAnimStyle(1)
                        .build())
                .setBDAdInitListener(new BDAdConfig.BDAdInitListener() {
                    @Override
                    public void success() {
                        LogUtils.debugMessage(Decryptor.decode(new byte[]{}, 124),
                                Decryptor.decode(new byte[]{}, 117));
                    }

                    @Override
                    public void fail() {
                        LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 97),
                                Decryptor.decode(new byte[]{}, 80));
                    }
                })
                .build(AdManager.getSharedInstance().getApplication());
        if(config != null) {
            config.init(); //初始化启动sdk
        }
        LogUtils.debug(BaiduAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 134));
        try{
            // Wrapped in a catch of Throwable so a failure to register only logs and the
            // permission switches below are still applied.
            SocialManager.getInstance().registerWxConfigCallback(new LogListener() {
                @Override
                public void onMessage(final String wxappid) {
                    // 拿到微信AppId后延迟1秒重新初始化
                    MainHandler.postDelayed2(new Runnable() {
                        @Override
                        public void run() {
                            // A fresh builder with its own extra parameters and listener rather
                            // than a copy of the first config, so both configs must be edited
                            // together when shared settings change.
                            BDAdConfig config = new BDAdConfig.Builder()
                                    .putExtraParam(Decryptor.decode(new byte[]{}, 84), Decryptor.decode(new byte[]{}, 196))
                                    .putExtraParam(Decryptor.decode(new byte[]{}, 233),
                                            StringDecoder.decode(new byte[]{}, 32))
                                    .setAppsid(appId)
                                    .setWXAppid(wxappid)
                                    .setDialogParams(new BDDialogParams.Builder()
                                            .setDlDialogType(0)
                                            .setDlDialogAnimStyle(3) //弹出层动画效果
                                            .build())
                                    .setBDAdInitListener(new BDAdConfig.BDAdInitListener() { //初始化状态回调
                                        @Override
                                        public void success() {
                                            LogUtils.debugMessage(Decryptor.decode(new byte[]{}, 139), StringDecoder.decode(new byte[]{}, 180));
                                        }

                                        @Override
                                        public void fail() {
                                            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 65),
                                                    Decryptor.decode(new byte[]{}, 204));
                                        }
                                    }).build(AdManager.getSharedInstance().getApplication());
                            LogUtils.debug(BaiduAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 69) + wxappid);
                            config.init(); //初始化启动sdk
                        }
                    }, 1000L);
                }
            });
        }catch (Throwable e){
            LogUtils.debug(BaiduAdAdapter.TAG, Decryptor.decode(new byte[]{}, 34));
        }

        //动态权限
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        MobadsPermissionSettings.setPermissionLocation(true);
        MobadsPermissionSettings.setPermissionStorage(true);
        MobadsPermissionSettings.setPermissionAppList(true);
    }
}
