/*
 * Maps AdEvent ordinals to switch case numbers, with LOAD_FAILED as 1 and CLICK as 2, while every
 * other event stays 0.
 */
package app.ads.cache;

import app.ads.nativead.view.AdEvent;

/**
 * AdEvent 序号到 switch 分支编号的映射表。
 */
public final class ActionOrdinalMap {
    public static final int[] $SwitchMap$app$ads$nativead$view$AdEvent = new int[AdEvent.values().length];

    static {
        $SwitchMap$app$ads$nativead$view$AdEvent[AdEvent.LOAD_FAILED.ordinal()] = 1;
        $SwitchMap$app$ads$nativead$view$AdEvent[AdEvent.CLICK.ordinal()] = 2;
    }
}
