/*
 * Releases a plugin bundled in the app's assets to targetFile and records its version and
 * signature in infoFile. It checks the asset listing for the plugin name, clears old plugin files,
 * writes the info line, then copies the asset either unchanged or, when a key is configured, with
 * an XOR over every byte after the first 64. The copy is then passed to
 * PluginFileUtil.makeReadOnlyForTargetSdk. Failures are logged and rethrown, and a copy step that
 * reports failure ends in an exception, so success means no exception escapes.
 */
package com.qq.e.comm.managers.plugin;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.qq.e.comm.constants.CustomPkgConstants;
import com.qq.e.comm.constants.Sig;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.GDTLogger;
import com.strings.decode.StringDecoder;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Arrays;

import app.crypto2.Decryptor;

/**
 * 资产内置插件安装器。
 * 负责将 assets 中的插件释放到目标文件，并写入元信息文件。
 */
public class PluginInstaller {

	public static void installAssetPlugin(Context context, File targetFile, File infoFile) throws Throwable {
		AssetManager am = context.getAssets();
		InputStream is = null;
		OutputStream os = null;
		// 插件文件是否释放并处理成功
		boolean b = false;
		try {
			String[] stockPlugins = am.list(PluginFileUtil.getConfigName());
			// 优先校验 assets 中是否存在目标插件文件
			if (Arrays.binarySearch(stockPlugins, PluginFileUtil.getPluginLibName()) < 0) {
				// The error text lists the asset names found, or a fixed text when the listing is
				// empty, and is both logged and thrown.
				String l = stockPlugins == null || stockPlugins.length <= 0 ? StringDecoder.decode(new byte[]{}, 180)
						: TextUtils.join(Decryptor.decrypt2(new byte[]{}, 66), stockPlugins);
				l = StringDecoder.decode(new byte[]{}, 222) + l;
				GDTLogger.e(l);
				throw new Exception(l);
			}

			String path = PluginFileUtil.getConfigName() + File.separator + PluginFileUtil.getPluginLibName();
			String sig = Sig.ASSET_PLUGIN_SIG;
			// Without this, string concatenation would write the text "null" as the signature.
			if (sig == null) {
				sig = "";
			}

			PluginFileUtil.clearOldPluginFiles(context);
			// Writes the built-in version and then the signature, the order in which
			// PluginInfo.loadInfo reads the two fields back.
			PluginFileUtil.writeStringToFile(
					SDKStatus.getBuildInPluginVersion() + Decryptor.decrypt2(new byte[]{}, 222) + sig, infoFile);
			if (TextUtils.isEmpty(CustomPkgConstants.getAssetPluginXorKey())) {
				// With no key the asset stream is copied unchanged and the copy result sets the
				// flag.
				b = PluginFileUtil.copyStreamToFile(am.open(path), targetFile);
			} else {
				is = am.open(path);
				if (!targetFile.canWrite()) {
					// The read-only step at the end can leave an earlier copy unwritable, so write
					// access is restored before overwriting.
					targetFile.setWritable(true);
				}
				os = new FileOutputStream(targetFile);
				byte[] secretBytes = CustomPkgConstants.getAssetPluginXorKey().getBytes(Charset.forName(StringDecoder.decode(new byte[]{}, 181)));
				// 前 64 个字节保持原样，其后的字节依次与密钥循环异或
				int secretOffset = 64;
				// counter counts bytes across all reads, so the key position continues across
				// 1024-byte buffers instead of restarting per chunk.
				int counter = 0;
				byte[] buffer = new byte[1024];
				int total = 0;
				while (true) {
					total = is.read(buffer);
					if (total > 0) {
						for (int i = 0; i < total; i++, counter++) {
							if (counter < secretOffset) {
								continue;
							}
							// With a 3-byte key, stream byte 64 uses key byte 0, byte 65 uses 1,
							// byte 66 uses 2 and byte 67 wraps back to 0.
							buffer[i] = (byte) (buffer[i] ^ secretBytes[(counter - secretOffset)
									% secretBytes.length]);
						}
						os.write(buffer, 0, total);
					} else {
						break;
					}
				}

				// Reaching here means the whole stream was read and written without throwing.
				b = true;
			}

			// Short-circuit skips the read-only step when the copy already failed.
			b = b && PluginFileUtil.makeReadOnlyForTargetSdk(targetFile,context);
		} catch (Throwable t) {
			GDTLogger.e(Decryptor.decrypt2(new byte[]{}, 170), t);
			throw t;
		} finally {
			closeQuietly(is);
			closeQuietly(os);
		}
		// Reached only when nothing was thrown, so a false flag means the copy or read-only step
		// reported failure.
		if (!b) {
			throw new Exception(Decryptor.decrypt2(new byte[]{}, 221));
		}
	}

	/**
	 * Null is skipped and only IOException is swallowed.
	 */
	public static void closeQuietly(Closeable closeable) {
		try {
			if (closeable != null) {
				closeable.close();
			}
		} catch (IOException ignored) {
		}
	}
}
