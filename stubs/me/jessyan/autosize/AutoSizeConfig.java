/* Stand-in for the AndroidAutoSize library's settings (no registry serves it): keeps the design and screen sizes and the activities left unadapted; it adapts nothing itself. */
package me.jessyan.autosize;

import java.util.HashSet;
import java.util.Set;

public class AutoSizeConfig {
    public static class ExternalAdaptManager {
        private final Set<Class<?>> cancelled = new HashSet<>();

        public synchronized ExternalAdaptManager addCancelAdaptOfActivity(Class<?> activityClass) {
            cancelled.add(activityClass);
            return this;
        }

        public synchronized boolean isCancelAdapt(Class<?> activityClass) { return cancelled.contains(activityClass); }
    }

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private final ExternalAdaptManager externalAdaptManager = new ExternalAdaptManager();
    private onAdaptListener listener;
    private int screenWidth, screenHeight, designWidthInDp, designHeightInDp;

    public static AutoSizeConfig getInstance() { return INSTANCE; }

    /**
     * The listener is only stored and never called, because this stub adapts no activity.
     * AndroidAutoSize calls it before and after each adaptation.
     */
    public AutoSizeConfig setOnAdaptListener(onAdaptListener listener) { this.listener = listener; return this; }

    public onAdaptListener getOnAdaptListener() { return listener; }

    public AutoSizeConfig setScreenWidth(int width) { screenWidth = width; return this; }

    public AutoSizeConfig setScreenHeight(int height) { screenHeight = height; return this; }

    public AutoSizeConfig setDesignWidthInDp(int dp) { designWidthInDp = dp; return this; }

    public AutoSizeConfig setDesignHeightInDp(int dp) { designHeightInDp = dp; return this; }

    public ExternalAdaptManager getExternalAdaptManager() { return externalAdaptManager; }
}
