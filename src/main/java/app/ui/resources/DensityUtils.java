package app.ui.resources;

import app.base.common.core.AppHolder;

public final class DensityUtils {

    public static final DensityUtils INSTANCE = new DensityUtils();

    public final int dpToPx(float dp) {
        return (int) (dp * AppHolder.getResults().getResources().getDisplayMetrics().density + 0.5f);
    }

    // scaledDensity is used so that the result follows the user's font scale
    public final int spToPx(float sp) {
        return (int) (sp * AppHolder.getResults().getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
