/*
 * Registers the DoneListener passed through ConfigHandler with SolarChannel, which receives it as
 * the listener for attribution results.
 */
package app.solar.service;

import com.talralin.analytics.SolarChannel;
import com.razerdp.annotations.modules.ServiceImpl;

import ads.core.DoneListener;
import ads.plugin.ConfigHandler;

@ServiceImpl
public class SolarAttributionServiceImpl implements ConfigHandler {

    @Override
    public void setHandler(DoneListener handler) {
        SolarChannel.setSolarAttributionResultListener(handler);
    }
}
