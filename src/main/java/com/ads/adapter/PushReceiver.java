package com.ads.adapter;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 极光推送接收实现类
 */
public final class PushReceiver extends JPushMessageReceiver {
}
