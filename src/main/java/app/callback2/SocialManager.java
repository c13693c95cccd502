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

    /** No platform SDK: nothing is set up, supported or signed in, and sign-in, pages and invites go nowhere. */
    public boolean isInited(int agentType) {
        return false;
    }

    public boolean isSupportSocialAgent(int agentType) {
        return false;
    }

    public boolean isLogined(int agentType) {
        return false;
    }

    public void login(int agentType) {
    }

    public void login(int agentType, int mode) {
    }

    public HashMap<String, String> getLoginResult(int agentType) {
        return new HashMap<>();
    }

    public HashMap<String, String> getUserInfo(int agentType) {
        return new HashMap<>();
    }

    public void updateUserInfo(int agentType, int value) {
    }

    public void invite(HashMap<String, String> params) {
    }

    public void launchPage(int agentType, String page, String params) {
    }

    public void launchMiniProgram(int agentType, String programId, String path) {
    }

    public void openApplication(int agentType) {
    }

    public void askPeopleForSomething(int agentType, String[] people, String title, String message, int requestCode) {
    }
}
