package app.solar.service;

import com.talralin.analytics.SolarChannel;
import com.razerdp.annotations.modules.ServiceImpl;

import app.core.common.messaging.config.callback.DoneListener;
import ads.plugin.ConfigHandler;

@ServiceImpl
public class SolarAttributionServiceImpl implements ConfigHandler {

    @Override
    public void setHandler(DoneListener handler) {
        SolarChannel.setSolarAttributionResultListener(handler);
    }
}
