/*
 * Maps three AdEvent values to switch case numbers, with CLOSE as 1, LOAD_FAILED as 2 and
 * VIDEO_COMPLETE as 3, while every other event stays 0.
 */
package app.sync.batch;

import app.ads.nativead.view.AdEvent;

/**
 * AdEvent 序号到 switch 分支编号的映射表。
 */
public final class EventOrdinalMap {
    public static final int[] $SwitchMap$app$ads$nativead$view$AdEvent = new int[AdEvent.values().length];

    static {
        $SwitchMap$app$ads$nativead$view$AdEvent[AdEvent.CLOSE.ordinal()] = 1;
        $SwitchMap$app$ads$nativead$view$AdEvent[AdEvent.LOAD_FAILED.ordinal()] = 2;
        $SwitchMap$app$ads$nativead$view$AdEvent[AdEvent.VIDEO_COMPLETE.ordinal()] = 3;
    }
}
