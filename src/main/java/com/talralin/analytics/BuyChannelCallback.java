/*
 * Handles the reply to the account lookup started by BuyChannelTask. The response text is parsed
 * as JSON. When the code field is 200 and the returned field Base64-decodes to a non-empty string,
 * that string is recorded as buy-channel data through the task's SolarChannel. Every other outcome
 * passes an empty string to setBuyChannel instead.
 */
package com.talralin.analytics;

import android.text.TextUtils;

import com.text.codec.StringDecoder;

import app.http.client.ApiClient;
import app.http.client.HttpResponse;
import app.util2.Base64Util;
import app.util2.LogUtils;
import app.util2.MmkvPrefs;
import app.crypto2.Decryptor;

import org.json.JSONObject;

public class BuyChannelCallback implements ApiClient.ResponseCallback {
    /**
     * Supplies both the SolarChannel to report to and the channel name, read as task.solarChannel
     * and task.channel.
     */
    private final BuyChannelTask task;
    /**
     * Kept only for the debug log of the reply.
     */
    private final String url;

    public BuyChannelCallback(BuyChannelTask buyChannelTask, String url) {
        this.task = buyChannelTask;
        this.url = url;
    }

    @Override
    public void onRequestFinish(HttpResponse result) {
        // 读取返回结果
        String res = result.getUrl();
        // The text parsed below is the value returned by getUrl(). An empty value skips parsing
        // and falls to the final else branch.
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 194), Decryptor.decrypt2(new byte[]{}, 158) + url + Decryptor.decrypt2(new byte[]{}, 166) + res);
        if (!TextUtils.isEmpty(res)) {
            try {
                JSONObject json = new JSONObject(res);
                int code = json.optInt(Decryptor.decrypt2(new byte[]{}, 145));
                // Any code other than 200 records an empty buy channel. This includes a missing
                // field, because optInt then yields 0.
                if (200 == code) {
                    String accountId = json.optString(StringDecoder.decode(new byte[]{}, 155));
                    LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 46), StringDecoder.decode(new byte[]{}, 25) + accountId);
                    if (!TextUtils.isEmpty(accountId)) {
                        //解base64
                        String deviceData = Base64Util.decodeBase64(accountId);
                        LogUtils.debug(StringDecoder.decode(new byte[]{}, 95), StringDecoder.decode(new byte[]{}, 158) + deviceData);
                        // An empty decode result is treated the same as a missing field.
                        if (!TextUtils.isEmpty(deviceData)) {
                            this.task.solarChannel.setBuyChannel(this.task.channel, deviceData);
                        } else {
                            LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 196), Decryptor.decrypt2(new byte[]{}, 139));
                            this.task.solarChannel.setBuyChannel(this.task.channel, "");
                        }
                    } else {
                        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 140), Decryptor.decrypt2(new byte[]{}, 83));
                        this.task.solarChannel.setBuyChannel(this.task.channel, "");
                    }

                } else {
                    LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 6), Decryptor.decrypt2(new byte[]{}, 50) + code);
                    this.task.solarChannel.setBuyChannel(this.task.channel, "");
                }
                //调用渠道回调
                if (SolarChannel.mSolarAttributionResultListener != null) {
                    // The shared listener and the stored flag below are reached for any parsed
                    // JSON, whatever its code. They are not reached when parsing throws or the
                    // response is empty.
                    SolarChannel.mSolarAttributionResultListener.onFinish();
                    LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 247), Decryptor.decrypt2(new byte[]{}, 118));
                }
                MmkvPrefs.putBoolean3(Decryptor.decrypt2(new byte[]{}, 171), true);
            } catch (Throwable e) {
                // Any exception, such as malformed JSON or a failing decode, falls back to an
                // empty buy channel without notifying the listener.
                e.printStackTrace();
                LogUtils.debugMessage(Decryptor.decrypt2(new byte[]{}, 19), Decryptor.decrypt2(new byte[]{}, 207) + e.getMessage());
                this.task.solarChannel.setBuyChannel(this.task.channel, "");
            }
        } else {
            LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 21), Decryptor.decrypt2(new byte[]{}, 37));
            this.task.solarChannel.setBuyChannel(this.task.channel, "");
        }
    }
}
