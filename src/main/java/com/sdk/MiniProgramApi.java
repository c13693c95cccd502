/*
 * Exposes social-agent operations as static calls: each non-native method gets the SocialManager
 * singleton and forwards its arguments unchanged, returning whatever that call returns. The native
 * methods have no Java body and are bound to native code at run time. The class holds no state, so
 * calls may come in any order SocialManager accepts.
 */
package com.sdk;

import java.util.HashMap;

import app.callback2.SocialManager;

public final class MiniProgramApi {
    /**
     * Declared native: the body lives in a loaded native library, and calling it before that
     * library is bound throws UnsatisfiedLinkError.
     */
    public static native void VmxZOFyWTeSV(HashMap<String, String> params);

    /**
     * Only this query and the share and invite calls take no agentType; the map goes to
     * SocialManager just as the caller passed it.
     */
    public static boolean isInviteEnabled(HashMap<String, String> params) {
        return SocialManager.getInstance().inviteEnable(params);
    }

    public static void logout2(int agentType) {
        SocialManager.getInstance().logout(agentType);
    }

    public static void setUserInfo2(int agentType, HashMap<String, String> params) {
        SocialManager.getInstance().setUserInfo(agentType, params);
    }

    public static void share2(HashMap<String, String> params) {
        SocialManager.getInstance().share(params);
    }

    public static native void zDzsmEfiRQhb(HashMap<String, String> params);

    public static native void MlEWEB(HashMap<String, String> params);

    public static native void cIrtpcZkjyUBK(int agentType, HashMap<String, String> params);

    public static void doNothing() {
    }

    /**
     * Overload with an extra mode argument; the one-argument login further down forwards only
     * agentType to a separate SocialManager overload.
     */
    public static void login2(int agentType, int mode) {
        SocialManager.getInstance().login(agentType, mode);
    }

    public static void launchPage2(int agentType, String page, String params) {
        SocialManager.getInstance().launchPage(agentType, page, params);
    }

    public static native void cSONB(int agentType, HashMap<String, String> params);

    public static boolean isLogined2(int agentType) {
        return SocialManager.getInstance().isLogined(agentType);
    }

    public static void invite2(HashMap<String, String> params) {
        SocialManager.getInstance().invite(params);
    }

    public static void updateUserInfo2(int agentType, int value) {
        SocialManager.getInstance().updateUserInfo(agentType, value);
    }

    public static boolean isInited2(int agentType) {
        return SocialManager.getInstance().isInited(agentType);
    }

    public static void launchMiniProgram2(int agentType, String programId, String path) {
        SocialManager.getInstance().launchMiniProgram(agentType, programId, path);
    }

    /**
     * Forwards to askPeopleForSomething with the same argument order: agentType, people, title,
     * message, then requestCode.
     */
    public static void askQuestion(int agentType, String[] people, String title, String message, int requestCode) {
        SocialManager.getInstance().askPeopleForSomething(agentType, people, title, message, requestCode);
    }

    public static void login(int agentType) {
        SocialManager.getInstance().login(agentType);
    }

    public static native void TLOUHE(int agentType, int value);

    public static native void XLhCf(int agentType, HashMap<String, String> params);

    /**
     * The result comes straight from SocialManager's getLoginResult for this agentType, with no
     * check added here.
     */
    public static HashMap<String, String> getLoginResult2(int agentType) {
        return SocialManager.getInstance().getLoginResult(agentType);
    }

    public static native void YGclRggGtYXiJImrh(int agentType, HashMap<String, String> params);

    public static boolean isSupportSocialAgent2(int agentType) {
        return SocialManager.getInstance().isSupportSocialAgent(agentType);
    }

    public static void openApplication2(int agentType) {
        SocialManager.getInstance().openApplication(agentType);
    }

    public static HashMap<String, String> getUserInfo2(int agentType) {
        return SocialManager.getInstance().getUserInfo(agentType);
    }
}
