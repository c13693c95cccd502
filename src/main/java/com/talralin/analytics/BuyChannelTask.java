/*
 * Runnable posted to ThreadPoolManager by SolarChannel to ask a server for the channel account
 * tied to an id. It appends the Base64 form of accountId to a URL prefix built by DeviceInfo. It
 * sends the device id, install id and channel as headers in an asynchronous GET, and hands the
 * reply to BuyChannelCallback.
 */
package com.talralin.analytics;

import com.velraria.info.DeviceInfo;
import com.text.codec.StringDecoder;

import java.util.HashMap;

import app.http.client.HttpClientManager;
import app.util2.Base64Util;
import app.util2.LogUtils;
import app.crypto2.Decryptor;

public class BuyChannelTask implements Runnable {

    /**
     * Receives the app_id value from attribution data and is sent Base64-encoded in the URL.
     */
    public final String accountId;
    public final String channel;
    public final SolarChannel solarChannel;

    public BuyChannelTask(SolarChannel solarChannel, String accountId, String channel) {
        this.solarChannel = solarChannel;
        this.accountId = accountId;
        this.channel = channel;
    }

    @Override
    public void run() {
        StringBuilder url = new StringBuilder();
        url.append(DeviceInfo.getEncryptedParams(Decryptor.decrypt2(new byte[]{}, 135), StringDecoder.decode(new byte[]{}, 204)));
        url.append(Base64Util.encodeBase64(accountId));
        HashMap<String, String> header = new HashMap<>();
        header.put(StringDecoder.decode(new byte[]{}, 65), DeviceInfo.getUniqueDeviceId());
        header.put(StringDecoder.decode(new byte[]{}, 135), DeviceInfo.getInstallId());
        header.put(StringDecoder.decode(new byte[]{}, 19), channel);
        //获取数据请求入参
        LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 191), Decryptor.decrypt2(new byte[]{}, 164) + header);
        // The same URL string is passed to the callback for logging. run returns before the reply
        // arrives.
        HttpClientManager.getInstance().getAsyncWithHeaders(url.toString(), null, header, new BuyChannelCallback(this,
                url.toString()), StringDecoder.decode(new byte[]{}, 197));
    }

}
