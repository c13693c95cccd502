/*
 * Reads integer switches from an XML config, checks the network and shuts the app down. Config
 * lookups go through getConfigInt. It prefers the primary XmlConfig held by AdSdkManager, and
 * otherwise reads one element's text from a file in the app's files directory and parses that text
 * as config. The four load*SwitchState methods each pass a fixed key to isConfigEnabled and log
 * the result. exitApp finishes the app's tasks, kills other listed processes, finishes the
 * activity and then kills its own process; exitAppWithCallback runs the listener first.
 */
package app.util3;

import android.app.Activity;
import android.app.ActivityManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.text.codec.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import app.crypto2.Decryptor;
import app.util2.LogUtils;
import app.ads.manager.AdSdkManager;
import app.config.remote.XmlConfig;
import app.callback.OnExitListener;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class AppUtils {

    private static final String cachedKey = StringDecoder.decode(new byte[]{}, 233);

    /**
     * @description 检查网络是否可用
     */
    public static boolean isNetworkAvailable(Activity activity) {
        // A null activity counts as offline rather than throwing.
        if (activity == null) return false;
        ConnectivityManager mgr = (ConnectivityManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, 90));
        // getActiveNetworkInfo returns null when no network is active, and that case is reported
        // as unavailable.
        NetworkInfo activeInfo = mgr.getActiveNetworkInfo();
        if (activeInfo != null) {
            return activeInfo.isAvailable();
        }
        return false;
    }

    /**
     * @description 解析开关状态
     */
    public static boolean loadSwitchState() {
        // True unless the config holds exactly 0 for this key; the result is logged and returned
        // unchanged.
        boolean bRet = isConfigEnabled(Decryptor.decrypt2(new byte[]{}, 198));
        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 212), StringDecoder.decode(new byte[]{}, 3) + bRet);
        return bRet;
    }

    /**
     * @description 获取其他开关状态
     */
    public static boolean loadOtherSwitchState() {
        boolean bRet = isConfigEnabled(Decryptor.decrypt2(new byte[]{}, 213));
        LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 205), StringDecoder.decode(new byte[]{}, 234) + bRet);
        return bRet;
    }

    /**
     * @description 获取开关的配置
     */
    public static int getConfigInt(String key) {
        // The in-memory config wins, and the file is read only when it is null.
        XmlConfig config = AdSdkManager.getInstance().getPrimaryXml();
        if (config == null) {
            // 读文件
            String xml = readConfigValue(StringDecoder.decode(new byte[]{}, 138));
            if (xml != null && xml.length() > 0) {
                config = XmlConfig.fromXml(xml);
            }
        }

        if (config != null) {
            // A missing key comes back as the empty default, which maps to -1.
            String value = config.getValue(key, "");
            LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 171), Decryptor.decrypt2(new byte[]{}, 254) + key + StringDecoder.decode(new byte[]{}, 193) + value);
            if (TextUtils.isEmpty(value)) {
                return -1;
            } else {
                // Non-numeric text such as "1a" throws NumberFormatException and falls through to
                // -1, the same as a missing key.
                try {
                    return Integer.parseInt(value);
                } catch (Exception e) {
                }
            }
        }
        // Reached when no config could be loaded or the value did not parse.
        return -1;
    }

    private static boolean isConfigEnabled(String key) {
        // For example, "0" gives false, while "1", "5", a missing key or "abc" (which becomes -1)
        // all give true. So an absent switch reads as on.
        return getConfigInt(key) != 0;
    }

    /**
     * 读取配置文件
     *
     * @param key
     */
    private static String readConfigValue(String key) {
        // The file sits directly under the app's internal files directory, found through the
        // context held by AdSdkManager.
        String filePath = AdSdkManager.getInstance().getContext().getFilesDir().getAbsolutePath() + File.separator + StringDecoder.decode(new byte[]{}, 133);
        File file = new File(filePath);
        String result = null;
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            // 禁止 DOCTYPE,防止外部实体注入
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException e) {
            // 解析器不支持该特性时忽略
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            DocumentBuilder builder;
            builder = factory.newDocumentBuilder();
            // 将文件内容解析为一个 XML 文档,并返回 Document 对象
            Document doc = builder.parse(in);
            Element root = doc.getDocumentElement();
            // The search covers all descendants of the root, and only the first matching element
            // is used.
            NodeList nodeList = root.getElementsByTagName(key);
            Element item = (Element) nodeList.item(0);
            // item(0) is null when no element has the tag, which leaves the result null.
            if (item != null) {
                result = item.getTextContent();
            }
        } catch (Exception e) {
        }
        // Null is returned on a missing file, a parse failure or an absent tag; getConfigInt then
        // falls back to -1.
        return result;
    }

    /**
     * @description 延迟
     */
    public static void sleepQuietly(int milliSeconds) {
        // An interrupt ends the sleep early. The exception is printed and the method returns
        // normally, so callers cannot tell the full delay did not pass.
        try {
            Thread.sleep(milliSeconds);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * @description 退出app
     */
    public static void exitApp(Activity activity) {
        // The activity must be non-null here, because getSystemService is called on it before any
        // check.
        ActivityManager am = (ActivityManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, 208));
        // getAppTasks exists from API 21 (LOLLIPOP). Older devices skip straight to the process
        // loop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.AppTask> appTasks = am.getAppTasks();

            if (appTasks != null) {
                for (ActivityManager.AppTask appTask : appTasks) {
                    LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 212), StringDecoder.decode(new byte[]{}, 158) + appTask.getTaskInfo());
                    // Each of this app's tasks is finished and removed from the recents list.
                    appTask.finishAndRemoveTask();
                }
            }
        }

        // Every listed pid except the current one is killed, so the calling process stays alive
        // until the final steps below.
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : am.getRunningAppProcesses()) {
            LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 201), StringDecoder.decode(new byte[]{}, 183) + runningAppProcessInfo.processName);
            if (runningAppProcessInfo.pid != android.os.Process.myPid()) { //排除当前进程,只杀死其他进程
                LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 161), StringDecoder.decode(new byte[]{}, 224) + runningAppProcessInfo.processName);
                android.os.Process.killProcess(runningAppProcessInfo.pid);
            }
        }
        // The activity is finished before the process is killed, and this step is skipped if it is
        // already finishing.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
        // The process kills itself last. System.exit runs only if that kill has not already ended
        // the process.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * @description 退出APP回调
     */
    public static void exitAppWithCallback(Activity activity, OnExitListener onExitListener) {
        // The listener runs synchronously before teardown, so any cleanup it does must finish
        // before it returns.
        if (onExitListener != null) {
            onExitListener.onExit();
        }
        exitApp(activity);
    }

    /**
     * @description 解析开关状态
     */
    public static boolean loadThirdSwitchState() {
        // Same rule as the other switches: true unless the stored value is exactly 0.
        boolean bRet = isConfigEnabled(StringDecoder.decode(new byte[]{}, 238));
        LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 33), StringDecoder.decode(new byte[]{}, 173) + bRet);
        return bRet;
    }

    /**
     * @description 解析开关状态
     */
    public static boolean loadFourthSwitchState() {
        // Like the third switch, a missing or unparsable value turns this one on.
        boolean bRet = isConfigEnabled(StringDecoder.decode(new byte[]{}, 193));
        LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 80), StringDecoder.decode(new byte[]{}, 157) + bRet);
        return bRet;
    }
}
