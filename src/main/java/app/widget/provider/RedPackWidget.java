package app.widget.provider;

import com.app.launch.LauncherActivity;
import com.xxz.sjzhfd.R;

/** The home-screen widget placed from the launcher: its image, and the app's start screen on a tap. */
public class RedPackWidget extends RedPackWidgetProvider {

    @Override
    public Class getActivityClass() {
        return LauncherActivity.class;
    }

    @Override
    public int getImageResId() {
        return R.drawable.p4_redpack;
    }
}
