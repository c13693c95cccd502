/*
 * Answers a bridge call by building a snapshot of SDK, app, device, network and screen values into
 * a DeviceInfo model and passing it to the callback's success method. A new snapshot is built on
 * each call, so values such as the network type reflect the moment of the request. The handler
 * keeps no state between calls, and onDestroy has nothing to clear.
 */
package com.kwad.sdk.core.webview.handler;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.components.ComponentProvider;
import com.kwad.sdk.components.ExtraIdProvider;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.kwad.sdk.layout.ViewLayoutUtils;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.SdkSwitchConfig;
import com.kwad.sdk.utils.AppUtils;
import com.kwad.sdk.utils.DeviceUtils;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.ScreenUtils2;
import com.kwad.sdk.utils.SpUtils;
import com.s.j.VVmH;

import app.crypto2.TextDecoder;

public final class DeviceInfoHandler implements WebViewHandler {

    /**
     * Its public fields are the data handed back to the page.
     */
    @KsJson
    public static final class DeviceInfo extends BaseJsonModel {
        public String androidId;
        public String apiVersion;
        public int apiVersionCode;
        public String appId;
        public String appName;
        public String appVersion;
        public String brand;
        public String clientType;
        public String deviceId;
        public String extra;
        public String extraId;
        public String hybridVersionCode;
        public String imei;
        public String language;
        public String locale;
        public String manufacturer;
        public String model;
        public String networkType;
        public String oaid;
        public int osApiLevel;
        public String osType;
        public String osVersion;
        public int platform;
        public int screenHeight;
        public int screenWidth;
        public int sdkType;
        public String sdkVersion;
        public int sdkVersionCode;
        public String serialNumber;
        public String sessionId;
        public int statusBarHeight;
        public boolean testMode;
        public int titleBarHeight;

        /**
         * Fills the model in one pass. Fixed constants come first, then values from the
         * SdkSwitchConfig service, then values read through the app context and the device and
         * screen utility classes.
         */
        public static DeviceInfo create() {
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.sdkVersion = VVmH.o0OOo0O(new byte[]{}, 73);
            // Compiled in as a constant rather than read at run time.
            deviceInfo.sdkVersionCode = 3037605;
            deviceInfo.hybridVersionCode = VVmH.o0OOo0O(new byte[]{}, 202);
            deviceInfo.clientType = TextDecoder.decode(new byte[]{}, 157);
            deviceInfo.apiVersion = ServiceProvider.get(SdkSwitchConfig.class).getApiVersion();
            deviceInfo.apiVersionCode = ServiceProvider.get(SdkSwitchConfig.class).getApiVersionCode();
            // sdkType here and platform below are both hard-set to 1 and do not depend on the
            // device.
            deviceInfo.sdkType = 1;
            // This one context is reused by every lookup below that needs one.
            Context context = ServiceProvider.get(SdkSwitchConfig.class).getContext();
            deviceInfo.appVersion = AppUtils.getAppVersion(context);
            deviceInfo.appName = ServiceProvider.get(SdkSwitchConfig.class).getAppName();
            deviceInfo.appId = ServiceProvider.get(SdkSwitchConfig.class).getAppId();
            // extra is always empty, while extraId is filled only when an ExtraIdProvider
            // component is registered and otherwise stays null.
            deviceInfo.extra = "";
            deviceInfo.sessionId = SpUtils.getSessionId();
            ExtraIdProvider extraIdProvider = ComponentProvider.get(ExtraIdProvider.class);
            if (extraIdProvider != null) {
                deviceInfo.extraId = extraIdProvider.getExtraId();
            }
            // The int network code is turned into its decimal text, so a code of 4 becomes "4".
            deviceInfo.networkType = String.valueOf(NetworkUtils.getNetworkType(context));
            deviceInfo.manufacturer = ScreenUtils2.getManufacturer();
            deviceInfo.model = ScreenUtils2.getModel();
            deviceInfo.brand = ScreenUtils2.getBrand();
            deviceInfo.platform = 1;
            deviceInfo.osVersion = ScreenUtils2.getOsVersion();
            deviceInfo.osApiLevel = ScreenUtils2.getOsApiLevel();
            deviceInfo.language = ScreenUtils2.getLanguage();
            deviceInfo.locale = ScreenUtils2.getLocale();
            deviceInfo.testMode = ServiceProvider.get(SdkSwitchConfig.class).isTestMode();
            deviceInfo.deviceId = DeviceUtils.getDeviceId();
            deviceInfo.screenWidth = ScreenUtils2.getScreenWidth(context);
            deviceInfo.screenHeight = ScreenUtils2.getScreenHeight(context);
            deviceInfo.imei = DeviceUtils.getImei(context);
            deviceInfo.oaid = DeviceUtils.getOaid();
            deviceInfo.androidId = DeviceUtils.getAndroidId(context);
            deviceInfo.serialNumber = DeviceUtils.getSerialNumber(context);
            deviceInfo.statusBarHeight = ViewLayoutUtils.getStatusBarHeight(context);
            // A fixed 50 dp is turned into pixels for this device's density through dip2px.
            deviceInfo.titleBarHeight = ViewLayoutUtils.dip2px(context, 50.0f);
            return deviceInfo;
        }
    }

    @Override // com.kwad.sdk.core.webview.bridge.WebViewHandler
    @NonNull
    public final String getKey() {
        return TextDecoder.decode(new byte[]{}, 139);
    }

    @Override // com.kwad.sdk.core.webview.bridge.WebViewHandler
    public final void invoke(String str, @NonNull ResponseCallback responseCallback) {
        // The argument is ignored, and each call answers at once with a freshly built snapshot.
        responseCallback.onSuccess(DeviceInfo.create());
    }

    @Override // com.kwad.sdk.core.webview.bridge.WebViewHandler
    public final void onDestroy() {
    }
}
