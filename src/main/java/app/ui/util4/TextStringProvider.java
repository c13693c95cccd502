package app.ui.util4;

import android.content.Context;

import app.ads.manager.AdSdkManager;
import app.log.base.SingletonBase;
import app.util2.ConfigLoader2;

/**
 * 配置文本查询工具类。
 * 将查询委托给配置助手；助手不可用时返回空字符串或 false。
 */

public class TextStringProvider extends SingletonBase {

    // 负责配置文本的键值查询
    public ConfigLoader2 textHelper = null;

    /**
     * 默认构造函数，使用应用上下文初始化配置助手。
     */
    public TextStringProvider() {
        textHelper = ConfigLoader2.getInstance(AdSdkManager.getInstance().getContext());
    }

    /**
     * 获取单例实例。
     *
     * @return 当前类实例。
     */
    public static TextStringProvider getDefault() {
        return (TextStringProvider) getInstance(TextStringProvider.class);
    }

    /**
     * 根据两个键获取对应文本内容。
     *
     * @param groupName    分组名称。
     * @param keyName      键名。
     * @return 查询到的文本，助手不可用时为空字符串。
     */
    public String transformText(String groupName, String keyName) {
        if (textHelper == null) {
            return "";
        }
        return textHelper.findGroupValue(groupName, keyName);
    }

    /**
     * 根据三个参数查询文本。
     *
     * @param keyName    键名。
     * @param targetGroup   目标分组名称。
     * @param sourceGroup    原始分组名称。
     * @return 查询到的文本，助手不可用时为空字符串。
     */
    public String formatText(String keyName, String targetGroup, String sourceGroup) {
        if (textHelper == null) {
            return "";
        }
        return textHelper.findMatchingValue(keyName, targetGroup, sourceGroup);
    }

    /**
     * 根据键名获取配置文本。
     *
     * @param keyName 键名。
     * @return 查询到的文本内容，助手不可用时为空字符串。
     */
    public String cleanText(String keyName) {
        if (textHelper == null) {
            return "";
        }
        return textHelper.lookup(keyName);
    }

    /**
     * 根据键名和布尔标志返回对应文本。
     *
     * @param keyName   键名。
     * @param isCaption 查询标志。
     * @return 查询到的文本内容，助手不可用时为空字符串。
     */
    public String convertText(String keyName, boolean isCaption) {
        if (textHelper == null) {
            return "";
        }
        return textHelper.resolveKey(keyName, isCaption);
    }

    /**
     * 判断指定资源是否可用。
     *
     * @param context 上下文。
     * @param keyName 资源名称。
     * @return 资源是否可用，助手不可用时为 false。
     */
    public boolean isEnabled(Context context, String keyName) {
        if (textHelper == null) {
            return false;
        }
        return textHelper.isAssetAvailable(context, keyName);
    }
}
