/*
 * Pairs a plugin file with an info file that holds its version and signature text. loadInfo reads
 * that text, splits it into version and signature, and accepts them only if SignatureVerifier
 * confirms the plugin file's digest against the signature. Only then are pluginVersion and
 * signature set, while infoLine keeps the raw text even when the check fails. verifyFiles
 * relocates both files to new paths through PluginFileUtil.moveFile.
 */
package com.qq.e.comm.managers.plugin;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.strings.decode.StringDecoder;

import java.io.File;

public class PluginInfo {
	public final File pluginFile;
	public final File infoFile;

	public int pluginVersion;
	public String infoLine;
	public String signature;

	/**
	 * 校验并迁移插件文件与信息文件到目标路径。
	 * <p>
	 * 若目标与当前路径一致则直接复用；否则使用 {@link PluginFileUtil#moveFile(File, File, Context, boolean)}
	 * 进行迁移。
	 */
	public boolean verifyFiles(File file, File infoFile, Context context) {
		if (file == null || infoFile == null) {
			return false;
		}

		// Short-circuits: the info file is handled only once the plugin file is already at the
		// target or moved there, and an equal path skips the move.
		return (file.equals(this.pluginFile) || PluginFileUtil.moveFile(this.pluginFile, file, context, true))
				&& (infoFile.equals(this.infoFile) || PluginFileUtil.moveFile(this.infoFile, infoFile, context, false));

	}

	public PluginInfo(File pluginFile, File infoFile) {
		this.pluginFile = pluginFile;
		this.infoFile = infoFile;
	}

	public final int parseIntOr(String intStr, int defaultValue) {
		int value = defaultValue;
		try {
			// Any parse failure, including null, keeps the default; loadInfo passes 0, so "12"
			// gives 12 and "x" gives 0.
			value = Integer.parseInt(intStr);
		} catch (Throwable t) {
		}
		return value;
	}

	public int getPluginVersion() {
		return pluginVersion;
	}

	public String getSignature() {
		return signature;
	}

	public String getInfoLine() {
		return infoLine;
	}

	/**
	 * 读取并校验 info 文件与插件文件的匹配性。
	 * 同时支持在 targetSdk >= 34 的环境下将插件文件设置为只读。
	 */
	public boolean loadInfo(Context context, boolean isMakeReadOnly) {
		try {
			if (!infoFile.exists() || !pluginFile.exists()) {
				return false;
			}

			infoLine = PluginFileUtil.readFileText(infoFile);
			if (TextUtils.isEmpty(infoLine)) {
				return false;
			}

			String[] tmp = infoLine.split(StringDecoder.decode(new byte[]{}, 230));
			// Exactly two fields are required, the version first and the signature second.
			if (tmp.length != 2) {
				return false;
			}
			String sig = tmp[1];
			int version = parseIntOr(tmp[0], 0);
			if (SignatureVerifier.getInstance().verifyFile(sig, pluginFile)) {
				this.signature = sig;
				this.pluginVersion = version;
				// API 34+ 且 targetSdk >= 34 时，将插件文件设为只读
				if (Build.VERSION.SDK_INT >= 34 && context != null && context.getApplicationInfo() != null
						&& context.getApplicationInfo().targetSdkVersion >= 34 && isMakeReadOnly) {
					// If the file already lacks write and execute permission, readability alone
					// decides the result; otherwise the outcome of setReadOnly does.
					if (!pluginFile.canWrite() && !pluginFile.canExecute()) {
						return pluginFile.canRead();
					}
					return pluginFile.setReadOnly();
				}

				return true;
			}
		} catch (Throwable e) {
		}

		// Missing files, empty or malformed info text, a failed signature check and any thrown
		// error all end here with false.
		return false;
	}

}
