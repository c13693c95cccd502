/*
 * Manages plugin files on disk. Each version lives at base/pluginId/version/fileName, where the
 * base directory is a private app directory named by the config and the file name also comes from
 * the config. Download cache files go in the app cache directory. install moves or copies a
 * verified source file into its version path; verifyPlugin and verifyFile check that the file
 * exists and, optionally, its md5. clearVersion removes one version directory and deletePlugin
 * removes a whole plugin. With the config's force-install flag set, existing files are never
 * accepted as valid.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.library.solder.lib.plugin.BasePlugin;
import com.kwad.library.solder.lib.plugin.StorageApi;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.PluginConfig;
import com.kwad.library.solder.lib.utils.Md5Utils;
import com.kwad.sdk.utils.HashUtils;
import com.kwad.sdk.utils.ContextUtils2;
import com.strings.decode.StringDecoder;

import java.io.File;
import java.io.IOException;

import app.crypto2.Decryptor;

/**
 * @Description Plugin 文件管理部分。
 */
public final class PluginStorage implements StorageApi {
    // 插件配置
    private final PluginConfig pluginConfig;
    // App 上下文
    private final Context mContext;
    // 插件目录
    private final File pluginDir;
    // 文件缓存目录
    private final File cacheDir;

    public PluginStorage(Context context, PluginConfig pluginConfig) {
        this.mContext = context.getApplicationContext();
        this.pluginConfig = pluginConfig;
        // getDir with mode 0 (MODE_PRIVATE) creates the directory if it does not exist yet.
        this.pluginDir = this.mContext.getDir(pluginConfig.getDirName(), 0);
        this.cacheDir = this.mContext.getCacheDir();
    }

    /**
     * 构建指定插件版本 的 路径。
     *
     * @param pluginId      插件 id。
     * @param pluginVersion 插件版本。
     * @return 插件版本的 路径。
     */
    private String buildPluginPath(String pluginId, String pluginVersion) {
        // Gives the version directory without the file name, so clearVersion deletes the whole
        // directory rather than just the plugin file.
        return getBaseDir() + File.separator + pluginId + File.separator + pluginVersion;
    }

    /**
     * 返回指定组件 的 路径。
     *
     * @param pluginInfo 插件信息。
     * @return 插件信息对应的 路径。
     */
    @Nullable
    private String pathFor(BasePlugin pluginInfo) {
        return getVersionPath(pluginInfo.getId(), pluginInfo.getVersion());
    }

    /**
     * 删除指定文件。
     *
     * @param fileName 文件名称。
     */
    private static void deleteFile(String fileName) {
        ContextUtils2.delete(fileName);
    }

    /**
     * 验证文件。
     *
     * @param fileName 文件名称。
     * @param sign     文件签名。
     * @param copy     未使用。
     * @return true 验证通过，false 验证不通过。
     */
    private boolean verifyFile(String fileName, String sign, boolean copy) {
        // An empty signature accepts any existing file without hashing; a mismatch deletes the
        // file, so the next attempt starts fresh; the copy flag is never read.
        if (!ContextUtils2.isFileExist(fileName)) {
            return false;
        } else if (TextUtils.isEmpty(sign)) {
            return true;
        } else if (TextUtils.equals(sign, HashUtils.getFileMd5(fileName))) {
            return true;
        } else {
            new StringBuilder(StringDecoder.decode(new byte[]{}, 222)).append(sign)
                    .append(StringDecoder.decode(new byte[]{}, 135))
                    .append(fileName);
            deleteFile(fileName);
            return false;
        }
    }

    /**
     * 获取基准路径。
     *
     * @return 基准路径。
     */
    private String getBaseDir() {
        return this.pluginDir.getAbsolutePath();
    }

    /**
     * 删除指定版本。
     *
     * @param pluginName    文件名称。
     * @param pluginVersion 文件版本号。
     */
    @Override
    public final void clearVersion(String pluginName, String pluginVersion) {
        File apkFile = new File(buildPluginPath(pluginName, pluginVersion));
        if (!apkFile.exists()) {
            return;
        }
        ContextUtils2.deleteRecursively(apkFile);
    }

    @Override
    public final String getVersionPath(String pluginName, String pluginVersion) {
        // Example: id "a", version "1" and config file name "p.apk" give base/a/1/p.apk, where
        // base is the private plugin directory.
        return getBaseDir() + File.separator + pluginName + File.separator + pluginVersion + File.separator + this.pluginConfig.getFileName();
    }

    /**
     * 安装插件包。
     *
     * @param pluginInfo 插件包信息。
     * @return 插件包 path。
     */
    @Override
    public final String install(BasePlugin pluginInfo) throws PluginError.InstallError {
        String targetPath = pathFor(pluginInfo);
        if (TextUtils.isEmpty(targetPath)) {
            throw new PluginError.InstallError(StringDecoder.decode(new byte[]{}, 66), 3006);
        }
        new StringBuilder(Decryptor.decrypt2(new byte[]{}, 145)).append(pluginInfo.getId())
                .append(StringDecoder.decode(new byte[]{}, 133)).append(targetPath);
        File targetFile = new File(targetPath);
        // An existing target is reused only without force-install and only if it verifies;
        // verifyFile deletes a corrupt target, which lets the move below replace it.
        if (targetFile.exists() && !this.pluginConfig.isForceInstall() && verifyFile(targetFile.getAbsolutePath(), pluginInfo.getPackageName(), true)) {
            return targetPath;
        }
        String sourcePath = pluginInfo.getKey();
        new StringBuilder(StringDecoder.decode(new byte[]{}, 199)).append(pluginInfo.getId())
                .append(Decryptor.decrypt2(new byte[]{}, 238)).append(sourcePath);
        File sourceFile = new File(sourcePath);
        if (!sourceFile.exists()) {
            // A missing source fails with InstallError 3001.
            throw new PluginError.InstallError(StringDecoder.decode(new byte[]{}, 106), 3001);
        }
        new StringBuilder(Decryptor.decrypt2(new byte[]{}, 38))
                .append(pluginInfo.getId());
        // A source with a wrong md5 has already been deleted by verifyFile when InstallError 3003
        // is thrown.
        if (!verifyFile(sourcePath, pluginInfo.getPackageName(), true)) {
            new StringBuilder(Decryptor.decrypt2(new byte[]{}, 214))
                    .append(pluginInfo.getPackageName()).append(Decryptor.decrypt2(new byte[]{}, 165)).append(sourcePath);
            throw new PluginError.InstallError(Decryptor.decrypt2(new byte[]{}, 163) + pluginInfo.getPackageName() + StringDecoder.decode(new byte[]{}, 229) + sourcePath, 3003);
        } else if (sourceFile.renameTo(targetFile)) {
            new StringBuilder(StringDecoder.decode(new byte[]{}, 100))
                    .append(pluginInfo.getId());
            return targetPath;
        } else {
            try {
                // The free space check runs only on the copy path; a failure there becomes
                // InstallError 3005, and a failed copy becomes 3004.
                checkFreeSpace();
            } catch (Throwable e) {
                SolderLog.e(Decryptor.decrypt2(new byte[]{}, 71), e);
                throw new PluginError.InstallError(e, 3005);
            }
            try {
                ContextUtils2.copyFile(sourceFile, targetFile);
                // The source is removed only after a successful copy, so a failed copy leaves it
                // in place.
                ContextUtils2.deleteRecursively(sourceFile);
                return targetPath;
            } catch (Throwable e) {
                SolderLog.e(Decryptor.decrypt2(new byte[]{}, 174), e);
                throw new PluginError.InstallError(e, 3004);
            }
        }
    }

    /**
     * 删除指定插件。
     *
     * @param pluginName 插件名称。
     */
    @Override
    public final void deletePlugin(String pluginName) {
        // Removes the plugin's whole directory, including every stored version.
        File apkFile = new File(getPluginDir(pluginName));
        if (!apkFile.exists()) {
            return;
        }
        ContextUtils2.deleteRecursively(apkFile);
    }

    @Override
    public final String getPluginDir(@NonNull String name) {
        return getBaseDir() + File.separator + name;
    }

    /**
     * 创建缓存文件。
     *
     * @param url     用于生成文件名的字符串。
     * @param dirName true 时使用固定文件名，否则创建临时文件。
     * @return 缓存文件。
     */
    @Override
    public final File createCacheFile(String url, boolean dirName) throws IOException {
        // A null url or null hash yields null instead of a file.
        if (url == null) {
            return null;
        }
        String md5 = Md5Utils.getMD5(url);
        if (md5 == null) {
            return null;
        }
        // With the flag set, the name is md5 plus suffix, so the same url always maps to the same
        // file, and an existing file is reused; otherwise a new temp file is created with a
        // timestamped prefix (a null suffix makes Java use ".tmp").
        if (dirName) {
            StringBuilder sb = new StringBuilder();
            sb.append(md5);
            if (this.pluginConfig.getCacheSuffix() != null) {
                sb.append(this.pluginConfig.getCacheSuffix());
            }
            File file = new File(this.cacheDir, sb.toString());
            if (!file.exists() && !file.createNewFile()) {
                return null;
            }
            return file;
        }
        return File.createTempFile(md5 + System.currentTimeMillis(), this.pluginConfig.getCacheSuffix(), this.cacheDir);
    }

    /**
     * 检测磁盘剩余空间是否满足最小要求。
     */
    @Override
    public final void checkFreeSpace() throws IOException {
        // The threshold is 10,000,000 bytes (about 10 MB) free on the partition that holds the
        // plugin directory.
        if (this.pluginDir.getFreeSpace() < 10000000L) {
            throw new IOException(Decryptor.decrypt2(new byte[]{}, 210));
        }
    }

    /**
     * 验证插件包。
     *
     * @param pluginName    插件名称。
     * @param pluginPathMd5 插件 md5 数值。
     * @return true 验证通过，false 验证不通过。
     */
    @Override
    public final boolean verifyPlugin(String pluginName, String pluginVersion, String pluginPathMd5) {
        // Force-install makes every stored version count as invalid, so the loader always
        // reinstalls.
        if (this.pluginConfig.isForceInstall()) {
            return false;
        }
        return verifyFile(getVersionPath(pluginName, pluginVersion), pluginPathMd5, true);
    }
}
