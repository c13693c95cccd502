/*
 * Static helpers for local files and bundled assets: existence checks, creating, reading, writing
 * and clearing files, and resolving the app's storage directories. Reads return an empty string
 * instead of throwing. I/O errors are printed and swallowed, so callers see a failure only as
 * false or empty output. readAsset depends on assetExists, which lists the asset's parent
 * directory, and createFile and readFile depend on exists2.
 */
package app.util2;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;
import app.log.base.SingletonBase;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * 文件操作
 */
public class FileUtils extends SingletonBase {

    /**
     * tag
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, 127);

    /**
     * BUFFER_SIZE
     */
    private static final int BUFFER_SIZE = 1024;



    /**
     * 判断文件夹下是否有文件
     *
     * @param sourceDir 文件夹路径
     * @return true or false
     */
    public static boolean hasFiles(String sourceDir) {
        // A path that exists but is a plain file gets null from listFiles, so it counts as empty;
        // subdirectories count as entries.
        File file = new File(sourceDir);
        boolean hasAnyDir = false;
        if (file.exists()) {
            File[] files = file.listFiles();
            hasAnyDir = files != null && files.length > 0;
        }

        return hasAnyDir;
    }
    /**
     * 获取外部文件夹的绝对路径
     *
     * @param context context
     * @return 外部文件夹的绝对路径
     */
    public static String getExternalDirPath(Context context) {
        // getExternalFilesDir returns null when shared storage is unavailable, and the empty
        // string is returned instead of a path.
        File externalFilesDir = context.getExternalFilesDir(null);
        if (externalFilesDir != null) {
            return externalFilesDir.getAbsolutePath();
        }
        return "";
    }
    /**
     * 获取文件夹的绝对路径
     *
     * @param context context
     * @return 文件夹的绝对路径
     */
    public static String getFilesDirPath(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }
    /**
     * 判断文件是否存在
     *
     * @param filePath 文件路径
     * @return true  存在，false  不存在
     */
    public static boolean exists2(String filePath) {
        // Null and empty paths return false before any File is built from them.
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        return file.exists();
    }

    /**
     * 创建新文件
     *
     * @param filePath 文件路径
     * @return true 创建成功，false 文件已经存在或创建失败
     */
    public static boolean createFile(String filePath) {
        // An existing path is left alone and yields false. createNewFile does not make missing
        // parent directories, so the IOException that follows is caught and the result stays
        // false.
        if (exists2(filePath)) {
            return false;
        }
        boolean result = false;
        File file = new File(filePath);
        try {
            if (file.createNewFile()) {
                result = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 读取assets文件
     *
     * @param resPath assets里的相对路径
     * @param context Context
     */
    public static String readAsset(String resPath, Context context) {
        String defaultStr = "";
        // Checked first because open would throw for a missing asset; a missing asset gives the
        // empty string.
        if (!assetExists(resPath, context)) {
            return defaultStr;
        }
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(resPath);
            // The whole asset goes through one read call into a buffer sized by available(). It is
            // decoded as UTF-8 on API 19 and later, and with a decoded charset name before that.
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            if (Build.VERSION.SDK_INT >= 19) {
                defaultStr = new String(buffer, StandardCharsets.UTF_8);
            } else {
                defaultStr = new String(buffer, Charset.forName(Decryptor.decrypt2(new byte[]{}, 49)));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return defaultStr;
    }

    /**
     * 读取文件
     *
     * @param path 文件地址
     * @return 文件里面的内容
     */
    public static String readFile(String path) {
        String defaultStr = "";
        if (exists2(path)) {
            InputStream inputStream = null;
            byte[] buffer = null;
            try {
                inputStream = new FileInputStream(new File(path));
                // The buffer is sized by available() and filled by a single read. If opening
                // fails, buffer stays null and the empty string is returned. The finally block
                // closes the stream on both paths.
                buffer = new byte[inputStream.available()];
                inputStream.read(buffer);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                    }
                }
            }

            if (buffer != null) {
                if (Build.VERSION.SDK_INT >= 19) {
                    defaultStr = new String(buffer, StandardCharsets.UTF_8);
                } else {
                    defaultStr = new String(buffer, Charset.forName(StringDecoder.decode(new byte[]{}, 205)));
                }
            }
        }

        return defaultStr;
    }

    /**
     * 删除文件或者文件夹里面的文件
     *
     * @param filePath 文件路径
     * @return true  文件删除成功, false  删除失败、文件不存在或是文件夹
     */
    public static boolean deleteRecursively(String filePath) {
        // A file is deleted and the result of delete is returned. For a directory, each child is
        // visited recursively and the files inside are deleted. The directories themselves stay in
        // place, and false is returned whatever happened.
        if (exists2(filePath)) {
            File file = new File(filePath);
            if (file.isFile()) {
                return file.delete();
            } else if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null) {
                    for (File f : files) {
                        deleteRecursively(f.getPath());
                    }
                }
            }
        }
        return false;
    }

    /**
     * 判断assets文件是否存在
     *
     * @param assetPath 相对路径
     * @param context   Context
     * @return 是否存在
     */
    public static boolean assetExists(String assetPath, Context context) {
        if (TextUtils.isEmpty(assetPath)) {
            return false;
        }
        AssetManager manager = context.getAssets();
        try {
            String fileName;
            String filePath;

            // Splits the path at the last decoded separator: the text before it is the directory
            // to list, and the text after it is the name. An index of 0 or -1 looks up the whole
            // string in the asset root. For example, a separator only at index 0 keeps the full
            // string as the name.
            int lastIndex = assetPath.lastIndexOf(StringDecoder.decode(new byte[]{}, 169));
            if (lastIndex > 0) {
                filePath = assetPath.substring(0, assetPath.lastIndexOf(Decryptor.decrypt2(new byte[]{}, 33)));
                fileName = assetPath.substring(assetPath.lastIndexOf(Decryptor.decrypt2(new byte[]{}, 116)) + 1, assetPath.length());
            } else {
                filePath = "";
                fileName = assetPath;
            }

            // Existence is decided by listing the directory and matching names exactly, because
            // AssetManager offers no direct exists call.
            String[] files = manager.list(filePath);
            if (files != null) {
                for (String file : files) {
                    if (file.equals(fileName)) {
                        return true;
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取文件夹是否存在
     *
     * @param path 文件夹路径
     * @return 文件夹是否存在
     */
    public static boolean isDirectory(final String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // Requires both existence and directory type, so a plain file at the path gives false.
        return file.exists() && file.isDirectory();
    }

    /**
     * 写内容到文件
     *
     * @param filePath 文件路径
     * @param content  写入内容
     */
    public static void writeFile(String filePath, String content) {
        try {
            // Writes only when the external storage state equals a decoded constant; otherwise
            // nothing happens. The file is truncated (append false), and the content is encoded
            // with a decoded charset name. Any exception, such as one from a null content, is
            // printed and ignored.
            if (Environment.getExternalStorageState().equals(StringDecoder.decode(new byte[]{}, 199))) {
                File targetFile = new File(filePath);
                FileOutputStream fileOutputStream = new FileOutputStream(targetFile, false);
                fileOutputStream.write(content.getBytes(StringDecoder.decode(new byte[]{}, 105)));
                fileOutputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过ClassLoader读取资源文件内容
     *
     * @param fileName 资源文件名
     * @return 返回文件里面的内容
     */
    public static String readResource(String fileName, Context context) {
        if (context == null) {
            return "";
        }
        // Looks up the name through the class loader of the context's runtime class. This finds
        // classpath resources, not Android assets.
        InputStream inputStream = context.getClass().getClassLoader().getResourceAsStream(fileName);
        if (inputStream == null) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        String line;
        try {
            // Lines are appended without separators while the reader reports ready, so "a\nb"
            // becomes "ab". A read failure returns the empty string.
            while (bufferedReader.ready()) {
                line = bufferedReader.readLine();
                result.append(line);
            }
            bufferedReader.close();
        } catch (IOException e) {
            return "";
        }
        return result.toString();
    }

}
