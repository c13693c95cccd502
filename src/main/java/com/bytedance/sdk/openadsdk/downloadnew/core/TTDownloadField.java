/*
 * Declares only constants and no behaviour: a run of int call codes, a separate pair of int codes,
 * and a set of String keys whose values come from decoder calls. The int codes are compile-time
 * constants, so every class that uses them carries its own copy of the number. The String keys are
 * computed once, in declaration order, when the interface is first initialized. The controller,
 * event-config and download-model call codes each sit in a numbered block that follows a build
 * code, so any range test elsewhere depends on the exact numbering kept here. Nothing in this
 * interface reads any of these values itself.
 */
package com.bytedance.sdk.openadsdk.downloadnew.core;

import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

/**
 * Every field here is implicitly public, static and final, so a class that implements the
 * interface can use the names unqualified; writing TTDownloadField.NAME keeps it plain where a
 * value comes from.
 */
public interface TTDownloadField {

    /**
     * Because these are constant variables, javac inlines the numbers into each caller. Changing a
     * value here without recompiling every user leaves old callers sending the old code, and two
     * names given the same value would clash as case labels in one switch.
     */
    int CALL_SHOW_INSTALL_DIALOG = 0;
    int CALL_OBTAIN_SDK_VERSION = 1;
    int CALL_IS_INTERCEPT_EVENT = 2;
    int CALL_REMOVE_LOG_HANDLER = 3;
    int CALL_UN_BIND = 4;
    int CALL_BIND = 5;
    int CALL_IS_DOWNLOADING = 6;
    int CALL_CLEAR_ALL_DATA = 7;
    int CALL_CANCEL = 8;
    int CALL_ADD_LOG_HANDLER = 9;
    int CALL_SYNC_CONFIG = 10;
    /**
     * No CALL_ constant has the value 11, so the codes run from 0 to 154 with one hole; a table
     * indexed by code, or a loop from 0, must allow for an entry with no name.
     */
    int CALL_TRY_OPEN_MARKET = 12;
    int CALL_WEB_TRY_START_DOWNLOAD = 13;
    int CALL_WEBVIEW_BIND = 14;

    int CALL_IS_MARKET_URI = 15;

    int CALL_ACTION_5_PARAMS = 16;

    int CALL_ACTION_7_PARAMS = 17;

    int CALL_WEBVIEW_UNBIND = 18;

    int CALL_IS_DOWNLOAD_INFO_EXISTED = 19;
    int CALL_INIT = 20;

    int CALL_IS_PURE_ENHANCED_MODE_OPENED = 21;

    int CALL_CHECK_PURE_ENHANCED_MODE_ENABLED = 22;

    int CALL_BUILD_AD_DOWNLOAD_MODEL = 23;

    int CALL_UPDATE_DOWNLOAD_MODE = 24;

    int CALL_BUILD_DOWNLOAD_CONTROLLER = 25;

    int CALL_SET_DOWNLOAD_MODE = 26;

    int CALL_GET_DOWNLOAD_MODE = 27;


    int CALL_SET_ENABLE_OPPO_AUTO_DOWNLOAD = 28;

    int CALL_BUILD_DOWNLOAD_EVENT_CONFIG = 29;

    int CALL_SET_DOWNLOAD_SCENE = 30;

    int CALL_SET_IS_SHOW_TOAST = 31;

    /**
     * Code 32 sits directly before the CALL_CONTROLLER_ block of 33 through 55, the same layout as
     * 56 before the event-config block and 80 before the download-model block.
     */
    int CALL_BUILD_ALL_PARAMETER_DOWNLOAD_CONTROLLER = 32;
    int CALL_CONTROLLER_GET_LINK_MODE = 33;
    int CALL_CONTROLLER_IS_ENABLE_BACK_DIALOG = 34;
    int CALL_CONTROLLER_IS_ADD_TO_DOWNLOAD_MANAGE = 35;
    int CALL_CONTROLLER_GET_EXTRA_CLICK_OPERATION = 36;
    int CALL_CONTROLLER_IS_ENABLE_MULTIPLE_DOWNLOAD = 37;
    int CALL_CONTROLLER_GET_DOWNLOAD_CHUNK_COUNT = 38;
    int CALL_CONTROLLER_SHOULD_USE_NEW_WEB_VIEW = 39;
    int CALL_CONTROLLER_GET_INTERCEPT_FLAG = 40;
    int CALL_CONTROLLER_GET_EXTRA_JSON = 41;
    int CALL_CONTROLLER_GET_EXTRA_OBJECT = 42;
    int CALL_CONTROLLER_SET_DOWNLOAD_MODE = 43;
    int CALL_CONTROLLER_SET_LINK_MODE = 44;

    /**
     * Neighbouring numbers are not always a getter and its setter: 45 and 46 are, but 47 pairs by
     * name with 49 and 48 with 50, so derive nothing from adjacency.
     */
    int CALL_CONTROLLER_ENABLE_SHOW_COMPLIANCE_DIALOG = 45;
    int CALL_CONTROLLER_SET_ENABLE_SHOW_COMPLIANCE_DIALOG = 46;
    int CALL_CONTROLLER_IS_AUTO_DOWNLOAD_ON_CARD_SHOW = 47;
    int CALL_CONTROLLER_ENABLE_NEW_ACTIVITY = 48;
    int CALL_CONTROLLER_SET_IS_AUTO_DOWNLOAD_ON_CARD_SHOW = 49;
    int CALL_CONTROLLER_SET_ENABLE_NEW_ACTIVITY = 50;
    int CALL_CONTROLLER_ENABLE_AH = 51;
    int CALL_CONTROLLER_ENABLE_AM = 52;
    int CALL_CONTROLLER_SET_EXTRA_OBJECT = 53;
    int CALL_CONTROLLER_SET_EXTRA_JSON = 54;
    int CALL_CONTROLLER_ENABLE_OPPO_AUTO_DOWNLOAD = 55;


    int CALL_BUILD_ALL_PARAMETER_DOWNLOAD_EVENT_CONFIG = 56;


    /**
     * CALL_EVENT_CONFIG_ codes fill 57 through 79 without gaps, with the GET_ and IS_ names first
     * (57 to 71) and the SET_ names after (72 to 79); a check such as code >= 57 && code <= 79
     * therefore covers exactly this block.
     */
    int CALL_EVENT_CONFIG_GET_REFER = 57;
    int CALL_EVENT_CONFIG_GET_CLICK_BUTTON_TAG = 58;
    int CALL_EVENT_CONFIG_GET_CLICK_ITEM_TAG = 59;
    int CALL_EVENT_CONFIG_GET_CLICK_LABEL = 60;
    int CALL_EVENT_CONFIG_GET_CLICK_START_LABEL = 61;
    int CALL_EVENT_CONFIG_GET_CLICK_PAUSE_LABEL = 62;
    int CALL_EVENT_CONFIG_GET_CLICK_CONTINUE_LABEL = 63;
    int CALL_EVENT_CONFIG_GET_CLICK_INSTALL_LABEL = 64;
    int CALL_EVENT_CONFIG_GET_STORAGE_DENY_LABEL = 65;
    int CALL_EVENT_CONFIG_GET_EXTRA_EVENT_OBJECT = 66;
    int CALL_EVENT_CONFIG_GET_DOWNLOAD_SCENE = 67;
    int CALL_EVENT_CONFIG_IS_ENABLE_CLICK_EVENT = 68;
    int CALL_EVENT_CONFIG_IS_ENABLE_V3_EVENT = 69;
    int CALL_EVENT_CONFIG_GET_EXTRA_JSON = 70;
    int CALL_EVENT_CONFIG_GET_PARAMS_JSON = 71;
    int CALL_EVENT_CONFIG_SET_EXTRA_EVENT_OBJECT = 72;
    int CALL_EVENT_CONFIG_SET_CLICK_BUTTON_TAG = 73;
    int CALL_EVENT_CONFIG_SET_EXTRA_JSON = 74;
    int CALL_EVENT_CONFIG_SET_PARAMS_JSON = 75;
    int CALL_EVENT_CONFIG_SET_CLICK_ITEM_TAG = 76;
    int CALL_EVENT_CONFIG_SET_DOWNLOAD_SCENE = 77;
    int CALL_EVENT_CONFIG_SET_REFER = 78;
    int CALL_EVENT_CONFIG_SET_QUICK_APP_EVENT_TAG = 79;

    /**
     * The download-model block runs from 81 to 153; none of 81 to 122 is named SET_ and every one
     * of 123 to 153 is, so a split test at 123 separates the two halves.
     */
    int CALL_BUILD_ALL_PARAM_DOWNLOAD_MODEL = 80;
    int CALL_DOWNLOAD_MODEL_GET_ID = 81;
    int CALL_DOWNLOAD_MODEL_GET_MD5 = 82;
    int CALL_DOWNLOAD_MODEL_GET_EXPECT_FILE_LENGTH = 83;
    int CALL_DOWNLOAD_MODEL_GET_EXTRA_VALUE = 84;
    int CALL_DOWNLOAD_MODEL_GET_DOWNLOAD_URL = 85;
    int CALL_DOWNLOAD_MODEL_GET_BACKUP_URLS = 86;
    //回调获取应用跳转链接
    int CALL_DOWNLOAD_MODEL_GET_NOTIFICATION_JUMP_URL = 87;
    int CALL_DOWNLOAD_MODEL_GET_NAME = 88;
    int CALL_DOWNLOAD_MODEL_GET_MIME_TYPE = 89;
    int CALL_DOWNLOAD_MODEL_GET_HEADERS = 90;
    int CALL_DOWNLOAD_MODEL_IS_SHOW_TOAST = 91;

    int CALL_DOWNLOAD_MODEL_IS_SHOW_NOTIFICATION = 92;
    int CALL_DOWNLOAD_MODEL_IS_NEED_WIFI = 93;
    int CALL_DOWNLOAD_MODEL_IS_IN_EXTERNAL_PUBLIC_DIR = 94;
    int CALL_DOWNLOAD_MODEL_IS_VISIBLE_IN_DOWNLOADS_UI = 95;

    int CALL_DOWNLOAD_MODEL_GET_FILE_PATH = 96;
    int CALL_DOWNLOAD_MODEL_GET_FILE_NAME = 97;
    int CALL_DOWNLOAD_MODEL_FORCE_WIFI = 98;
    int CALL_DOWNLOAD_MODEL_GET_DOWNLOAD_SETTINGS = 99;
    int CALL_DOWNLOAD_MODEL_FORCE_HIDE_TOAST = 100;
    int CALL_DOWNLOAD_MODEL_FORCE_HIDE_NOTIFICATION = 101;
    int CALL_DOWNLOAD_MODEL_NEED_INDEPENDENT_PROCESS = 102;
    int CALL_DOWNLOAD_MODEL_GET_VERSION_CODE = 103;
    int CALL_DOWNLOAD_MODEL_GET_VERSION_NAME = 104;
    int CALL_DOWNLOAD_MODEL_IS_AD = 105;
    int CALL_DOWNLOAD_MODEL_GET_LOG_EXTRA = 106;
    int CALL_DOWNLOAD_MODEL_GET_PACKAGE_NAME = 107;
    int CALL_DOWNLOAD_MODEL_GET_APP_ICON = 108;

    int CALL_DOWNLOAD_MODEL_GET_DEEP_LINK = 109;

    int CALL_DOWNLOAD_MODEL_GET_CLICK_TRACK_URL = 110;

    int CALL_DOWNLOAD_MODEL_GET_EXTRA = 111;

    int CALL_DOWNLOAD_MODEL_GET_MODEL_TYPE = 112;

    int CALL_DOWNLOAD_MODEL_GET_QUICK_APP_MODEL = 113;

    int CALL_DOWNLOAD_MODEL_AUTO_INSTALL_WITHOUT_NOTIFICATION = 114;
    int CALL_DOWNLOAD_MODEL_SHOULD_DOWNLOAD_WITH_PATCH_APPLY = 115;

    int CALL_DOWNLOAD_MODEL_GET_EXECUTOR_GROUP = 116;
    int CALL_DOWNLOAD_MODEL_GET_FUNNEL_TYPE = 117;
    int CALL_DOWNLOAD_MODEL_GET_START_TOAST = 118;
    int CALL_DOWNLOAD_MODEL_GET_SDK_MONITOR_SCENE = 119;
    int CALL_DOWNLOAD_MODEL_IS_AUTO_INSTALL = 120;
    int CALL_DOWNLOAD_MODEL_DISTINCT_DIR = 121;
    int CALL_DOWNLOAD_MODEL_ENABLE_PAUSE = 122;
    int CALL_DOWNLOAD_MODEL_SET_MD5 = 123;
    int CALL_DOWNLOAD_MODEL_SET_EXPECT_FILE_LENGTH = 124;

    int CALL_DOWNLOAD_MODEL_SET_NEED_WIFI = 125;

    int CALL_DOWNLOAD_MODEL_SET_IS_SHOW_TOAST = 126;
    int CALL_DOWNLOAD_MODEL_SET_EXTRA_VALUE = 127;

    int CALL_DOWNLOAD_MODEL_SET_APP_NAME = 128;

    int CALL_DOWNLOAD_MODEL_SET_EXTRA = 129;

    int CALL_DOWNLOAD_MODEL_SET_START_TOAST = 130;

    int CALL_DOWNLOAD_MODEL_SET_SDK_MONITOR_SCENE = 131;

    int CALL_DOWNLOAD_MODEL_SET_ID = 132;

    int CALL_DOWNLOAD_MODEL_SET_IS_AD = 133;
    int CALL_DOWNLOAD_MODEL_SET_MODEL_TYPE = 134;
    int CALL_DOWNLOAD_MODEL_SET_LOG_EXTRA = 135;
    int CALL_DOWNLOAD_MODEL_SET_PACKAGE_NAME = 136;
    int CALL_DOWNLOAD_MODEL_SET_APP_ICON = 137;


    int CALL_DOWNLOAD_MODEL_SET_DEEP_LINK = 138;
    int CALL_DOWNLOAD_MODEL_SET_CLICK_TRACK_URL = 139;
    int CALL_DOWNLOAD_MODEL_SET_DOWNLOAD_URL = 140;
    int CALL_DOWNLOAD_MODEL_SET_BACKUP_URLS = 141;
    int CALL_DOWNLOAD_MODEL_SET_NOTIFICATION_JUMP_URL = 142;
    int CALL_DOWNLOAD_MODEL_SET_MIME_TYPE = 143;
    int CALL_DOWNLOAD_MODEL_SET_HEADERS = 144;
    int CALL_DOWNLOAD_MODEL_SET_IS_SHOW_NOTIFICATION = 145;
    int CALL_DOWNLOAD_MODEL_SET_FILE_PATH = 146;
    int CALL_DOWNLOAD_MODEL_SET_FILE_NAME = 147;
    int CALL_DOWNLOAD_MODEL_SET_NEED_INDEPENDENT_PROCESS = 148;
    int CALL_DOWNLOAD_MODEL_SET_VERSION_CODE = 149;
    int CALL_DOWNLOAD_MODEL_SET_VERSION_NAME = 150;
    int CALL_DOWNLOAD_MODEL_SET_QUICK_APP_MODEL = 151;

    int CALL_DOWNLOAD_MODEL_SET_AUTO_INSTALL_WITHOUT_NOTIFICATION = 152;


    int CALL_DOWNLOAD_MODEL_SET_FUNNEL_TYPE = 153;
    /**
     * Code 154 carries the CALL_CONTROLLER_ prefix but lies past the model block, so a controller
     * test written as code >= 33 && code <= 55 is false for 154, and only an explicit case reaches
     * it.
     */
    int CALL_CONTROLLER_SET_DOWNLOAD_MARKET_INTERCEPTOR = 154;

    /**
     * GET_ codes start again at 0 and overlap CALL_SHOW_INSTALL_DIALOG and
     * CALL_OBTAIN_SDK_VERSION, so they form a separate numbering. A switch that listed
     * GET_DOWNLOAD_PATH and CALL_SHOW_INSTALL_DIALOG together would not compile, and a received 0
     * means different things depending on which set the caller expects.
     */
    int GET_DOWNLOAD_PATH = 0;
    int GET_IS_DOWNLOAD_STORAGE = 1;

    // Field keys are decoded from encrypted data when the interface is initialized.
    String TT_DOWNLOAD_URL = StringDecoder.decode(new byte[]{}, 242);
    /**
     * Reading a CALL_ or GET_ code does not initialize the interface, since constant variables are
     * inlined; the first read of a TT_ key does, and then runs every decoder call in this list in
     * textual order. If one of those calls throws, initialization fails with
     * ExceptionInInitializerError and later reads of any TT_ key raise NoClassDefFoundError.
     */
    String TT_DOWNLOAD_MODEL = StringDecoder.decode(new byte[]{}, 64);
    /**
     * The keys are built by two different decoders, each given a byte array and an int; the call
     * and both arguments together define a key, so all three must be kept when a line is moved or
     * copied.
     */
    String TT_DOWNLOAD_STATUSCHANGE_LISTENER = Decryptor.decrypt2(new byte[]{}, 151);
    String TT_ITEM_CLICK_LISTENER = Decryptor.decrypt2(new byte[]{}, 132);
    String TT_DOWNLOAD_BUTTON_CLICK_LISTENER = Decryptor.decrypt2(new byte[]{}, 32);
    String TT_DOWNLOAD_EVENT_CONFIG = StringDecoder.decode(new byte[]{}, 34);
    String TT_DOWNLOAD_CONTROLLER = Decryptor.decrypt2(new byte[]{}, 144);
    String TT_HASHCODE = StringDecoder.decode(new byte[]{}, 20);
    String TT_ACTIVITY = StringDecoder.decode(new byte[]{}, 67);
    String TT_EXIT_INSTALL_LISTENER = Decryptor.decrypt2(new byte[]{}, 183);
    String TT_TAG_INTERCEPT = Decryptor.decrypt2(new byte[]{}, 150);
    String TT_LABEL = StringDecoder.decode(new byte[]{}, 52);
    String TT_META = Decryptor.decrypt2(new byte[]{}, 121);
    String TT_HID = StringDecoder.decode(new byte[]{}, 93);
    String TT_ID = StringDecoder.decode(new byte[]{}, 24);
    String TT_ACTION_TYPE_BUTTON = Decryptor.decrypt2(new byte[]{}, 3);
    String TT_FORCE = StringDecoder.decode(new byte[]{}, 108);
    String TT_ONEVENT_LOG_HANDLER = Decryptor.decrypt2(new byte[]{}, 175);
    String TT_LOG_EXTRA = Decryptor.decrypt2(new byte[]{}, 245);
    String TT_IS_DISABLE_DIALOG = StringDecoder.decode(new byte[]{}, 125);
    String TT_USERAGENT = StringDecoder.decode(new byte[]{}, 193);
    String TT_URI = Decryptor.decrypt2(new byte[]{}, 40);
    String TT_DOWNLOAD_PATH = StringDecoder.decode(new byte[]{}, 219);
    String TT_MATE_IS_EMPTY = Decryptor.decrypt2(new byte[]{}, 54);
    String TT_APP_ICON = Decryptor.decrypt2(new byte[]{}, 161);
    String TT_IS_SHOW_NOTIFICATION = Decryptor.decrypt2(new byte[]{}, 17);
    String TT_IS_AUTO_INSTALL_WITHOUT_NOTIFICATION = StringDecoder.decode(new byte[]{}, 133);
    String TT_EXTRA_JSON = Decryptor.decrypt2(new byte[]{}, 251);
    String TT_DOWNLOAD_SETTINGS = Decryptor.decrypt2(new byte[]{}, 60);
    String TT_FILE_PATH = Decryptor.decrypt2(new byte[]{}, 211);
    String TT_APP_NAME = Decryptor.decrypt2(new byte[]{}, 95);
    String TT_PACKAGE_NAME = Decryptor.decrypt2(new byte[]{}, 42);
    String TT_IS_NEED_INDEPENDENT_PROCESS = Decryptor.decrypt2(new byte[]{}, 67);
    String TT_OPEN_URL = Decryptor.decrypt2(new byte[]{}, 4);
    String TT_WEB_TITLE = Decryptor.decrypt2(new byte[]{}, 189);
    String TT_WEB_URL = Decryptor.decrypt2(new byte[]{}, 149);
    String TT_AUTO_OPEN = StringDecoder.decode(new byte[]{}, 229);
    String TT_DOWNLOAD_MODE = Decryptor.decrypt2(new byte[]{}, 133);
    String TT_IS_HAVE_DOWNLOAD_SDK_CONFIG = Decryptor.decrypt2(new byte[]{}, 192);
    String TT_IS_ENABLE_AH = StringDecoder.decode(new byte[]{}, 177);
    String TT_IS_ENABLE_AM = StringDecoder.decode(new byte[]{}, 165);
    String TT_IS_ENABLE_OPPO_AUTO_DOWNLOAD = Decryptor.decrypt2(new byte[]{}, 159);
    String TT_DOWNLOAD_MARKET_INTERCEPTOR = Decryptor.decrypt2(new byte[]{}, 246);
    /**
     * These String keys are not constant variables, so none of them can serve as a case label in a
     * switch on strings, and callers read the field at run time rather than an inlined copy.
     */
    String TT_TAG = StringDecoder.decode(new byte[]{}, 245);
    String TT_CLICK_BUTTON_TAG = StringDecoder.decode(new byte[]{}, 241);
    String TT_CLICK_ITEM_TAG = StringDecoder.decode(new byte[]{}, 12);
    String TT_LABEL_CLICK_START = Decryptor.decrypt2(new byte[]{}, 135);
    String TT_LABEL_CLICK_CONTINUE = Decryptor.decrypt2(new byte[]{}, 235);
    String TT_LABEL_CLICK_PAUSE = StringDecoder.decode(new byte[]{}, 171);
    String TT_LABEL_STORAGE_DENY = Decryptor.decrypt2(new byte[]{}, 19);
    String TT_LABEL_CLICK_INSTALL = Decryptor.decrypt2(new byte[]{}, 249);
    String TT_IS_ENABLE_CLICK_EVENT = StringDecoder.decode(new byte[]{}, 24);
    String TT_IS_ENABLE_V3_EVENT = StringDecoder.decode(new byte[]{}, 155);
    String TT_EXTRA_EVENT_OBJECT = Decryptor.decrypt2(new byte[]{}, 97);
    String TT_DOWNLOAD_SCENE = StringDecoder.decode(new byte[]{}, 238);
    String TT_IS_SHOW_TOAST = StringDecoder.decode(new byte[]{}, 225);
    String TT_LINK_MODE = StringDecoder.decode(new byte[]{}, 44);
    String TT_IS_ENABLE_BACK_DIALOG = StringDecoder.decode(new byte[]{}, 53);
    String TT_IS_ADD_TO_DOWNLOAD_MANAGE = StringDecoder.decode(new byte[]{}, 27);
    String TT_EXTRA_OPERATION = Decryptor.decrypt2(new byte[]{}, 59);
    String TT_SHOULD_USE_NEW_WEB_VIEW = StringDecoder.decode(new byte[]{}, 248);
    String TT_INTERCEPT_FLAG = StringDecoder.decode(new byte[]{}, 234);
    String TT_EXTRA_OBJECT = StringDecoder.decode(new byte[]{}, 2);
    String TT_ENABLE_SHOW_COMPLIANCE_DIALOG = StringDecoder.decode(new byte[]{}, 186);
    String TT_IS_AUTO_DOWNLOAD_ON_CARD_SHOW = Decryptor.decrypt2(new byte[]{}, 124);
    String TT_ENABLE_NEW_ACTIVITY = StringDecoder.decode(new byte[]{}, 4);
    String TT_CLICK_LABEL = Decryptor.decrypt2(new byte[]{}, 40);
    /**
     * Compare received keys with equals rather than ==, because nothing shown here interns the
     * Strings the decoders return.
     */
    String TT_REFER = StringDecoder.decode(new byte[]{}, 144);
    String TT_PARAMS_JSON = Decryptor.decrypt2(new byte[]{}, 110);
    String TT_EVENT_CONFIG_EXTRA_JSON = Decryptor.decrypt2(new byte[]{}, 56);
    String TT_QUICK_APP_EVENT_TAG = Decryptor.decrypt2(new byte[]{}, 66);
    String TT_EXPECT_FILE_LENGTH = StringDecoder.decode(new byte[]{}, 229);
    String TT_MD5 = Decryptor.decrypt2(new byte[]{}, 104);
    String TT_EXTRA_VALUE = Decryptor.decrypt2(new byte[]{}, 155);
    String TT_IS_AD = Decryptor.decrypt2(new byte[]{}, 55);
    String TT_MODEL_TYPE = Decryptor.decrypt2(new byte[]{}, 99);
    String TT_CLICK_TRACK_URL = StringDecoder.decode(new byte[]{}, 206);
    String TT_BACK_UP_URLS = StringDecoder.decode(new byte[]{}, 246);
    String TT_NOTIFICATION_JUMP_URL = StringDecoder.decode(new byte[]{}, 196);
    String TT_MIME_TYPE = Decryptor.decrypt2(new byte[]{}, 235);
    String TT_HEADERS = StringDecoder.decode(new byte[]{}, 104);
    String TT_NEED_WIFI = StringDecoder.decode(new byte[]{}, 49);
    String TT_FILE_NAME = Decryptor.decrypt2(new byte[]{}, 160);
    String TT_VERSION_CODE = Decryptor.decrypt2(new byte[]{}, 218);
    String TT_VERSION_NAME = Decryptor.decrypt2(new byte[]{}, 109);
    String TT_QUICK_APP_MODEL_OPEN_URL = StringDecoder.decode(new byte[]{}, 210);
    String TT_QUICK_APP_MODEL_EXTRA_DATA = StringDecoder.decode(new byte[]{}, 177);
    String TT_EXECUTOR_GROUP = StringDecoder.decode(new byte[]{}, 14);
    String TT_START_TOAST = StringDecoder.decode(new byte[]{}, 140);
    String TT_SDK_MONITOR_SCENE = StringDecoder.decode(new byte[]{}, 228);
    String TT_AUTO_INSTALL = StringDecoder.decode(new byte[]{}, 236);
    String TT_DISTINCT_DIR = Decryptor.decrypt2(new byte[]{}, 52);
    String TT_ENABLE_PAUSE = Decryptor.decrypt2(new byte[]{}, 70);
    /**
     * Being last, TT_FUNNEL_TYPE is assigned after every key above it; a new field whose
     * initializer reads another TT_ key must be declared after that key, or a qualified read
     * during initialization will see null.
     */
    String TT_FUNNEL_TYPE = Decryptor.decrypt2(new byte[]{}, 60);
}
