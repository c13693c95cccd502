package app.callback2;

import android.app.Activity;

import java.util.HashMap;

/**
 * Stand-in for the social sign-in/share manager (WeChat and other platforms). No platform SDK is present,
 * so no platform is signed in, invites are off, and calls that would reach a platform do nothing.
 */
public final class SocialManager {

    private static final SocialManager INSTANCE = new SocialManager();

    private SocialManager() {
    }

    public static SocialManager getInstance() {
        return INSTANCE;
    }

    public void init() {
    }

    public void activityOnCreate(Activity activity) {
    }

    public void activityOnResume(Activity activity) {
    }

    public void activityOnPause(Activity activity) {
    }

    public void activityOnDestroy(Activity activity) {
    }

    /** The WeChat app id arrives from the platform SDK; without one the listener is never called. */
    public void registerWxConfigCallback(LogListener listener) {
    }

    public boolean inviteEnable(HashMap<String, String> params) {
        return false;
    }

    public void logout(int agentType) {
    }

    public void setUserInfo(int agentType, HashMap<String, String> params) {
    }

    public void share(HashMap<String, String> params) {
    }
}
