/*
 * Maps eleven AdEvent values to switch case numbers 1 to 11, covering loading, display,
 * interaction, video and timeout events. The table is filled once when the class loads and read by
 * ordinal.
 */
package app.ordinals.third;

import app.ads.nativead.view.AdEvent;

/**
 * AdEvent 序号到 switch 分支编号的映射表。
 */
public final class StateOrdinalMap {
    /**
     * The length equals the number of AdEvent constants, so any event's ordinal is a valid index,
     * and an event not listed below reads as 0.
     */
    public static final int[] $SwitchMap$app$ads$nativead$view$AdEvent = new int[AdEvent.values().length];

    static {
        // Case numbers follow the order of assignment, so LOAD_START is 1 and TIMEOUT is 11.
        $SwitchMap$app$ads$nativead$view$AdEvent[AdEvent.LOAD_START.ordinal()] = 1;
        $SwitchMap$app$ads$nativead$view$AdEvent[AdEvent.LOAD_SUCCESS.ordinal()] = 2;
        $SwitchMap$app$ads$nativead$view$AdEvent[AdEvent.LOAD_FAILED.ordinal()] = 3;
        $SwitchMap$app$ads$nativead$view$AdEvent[AdEvent.SHOW.ordinal()] = 4;
        $SwitchMap$app$ads$nativead$view$AdEvent[AdEvent.CLICK.ordinal()] = 5;
        $SwitchMap$app$ads$nativead$view$AdEvent[AdEvent.CLOSE.ordinal()] = 6;
        $SwitchMap$app$ads$nativead$view$AdEvent[AdEvent.REWARD.ordinal()] = 7;
        $SwitchMap$app$ads$nativead$view$AdEvent[AdEvent.SKIP.ordinal()] = 8;
        $SwitchMap$app$ads$nativead$view$AdEvent[AdEvent.VIDEO_START.ordinal()] = 9;
        $SwitchMap$app$ads$nativead$view$AdEvent[AdEvent.VIDEO_COMPLETE.ordinal()] = 10;
        $SwitchMap$app$ads$nativead$view$AdEvent[AdEvent.TIMEOUT.ordinal()] = 11;
    }
}
