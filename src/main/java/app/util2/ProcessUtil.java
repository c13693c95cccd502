/*
 * Finds the name of the current process by trying three sources in turn: a reflective static call,
 * a file read, and the ActivityManager list of running processes. Each source signals failure with
 * an empty string rather than null or an exception, so getProcessName can move on to the next
 * source. isMainProcess compares the result with the package name, and getProcessNameByPid does
 * the same list lookup for a pid the caller supplies.
 */
package app.util2;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import app.crypto2.Decryptor;
import com.s.j.StringDecoder;

import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.List;

public final class ProcessUtil {

  private ProcessUtil() {

  }


  /**
   * Loads the decoded class name without running its static initializers, then calls a no-argument
   * method on it with a null receiver, so that method must be static. Any failure, or a result
   * that is not a String, gives an empty string.
   */
  private static String getProcessNameViaReflection(Context context) {
    String className = StringDecoder.decode(new byte[]{}, 161);
    Class<?> cls;
    try {
      cls = Class.forName(className, false, Application.class.getClassLoader());
    } catch (Throwable e) {
      e.printStackTrace();
      return "";
    }
    String methodName = StringDecoder.decode(new byte[]{}, 141);
    try {
      Method method = cls.getDeclaredMethod(methodName, new Class[0]);
      method.setAccessible(true);
      Object result = method.invoke(null, new Object[0]);
      return result instanceof String ? (String) result : "";
    } catch (Throwable e) {
      e.printStackTrace();
      return "";
    }
  }


  /**
   * Each later source runs only when every earlier one returned empty, and an empty string comes
   * back when all three fail.
   */
  public static String getProcessName(Context context) {
    String processName = getProcessNameViaReflection(context);
    if (processName.isEmpty()) {
      processName = getProcessNameFromFile();
      if (processName.isEmpty()) {
        processName = getProcessNameFromActivityManager(context);
      }
    }
    return processName;
  }


  /**
   * Matches entries against this process's own pid. A null process list or no matching entry gives
   * an empty string.
   */
  private static String getProcessNameFromActivityManager(Context context) {
    int pid = android.os.Process.myPid();
    ActivityManager manager = (ActivityManager) context.getSystemService(Decryptor.decrypt(new byte[]{}, 93));
    List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
    if (processes == null) {
      return "";
    }
    for (ActivityManager.RunningAppProcessInfo processInfo : processes) {
      if (processInfo.pid == pid) {
        return processInfo.processName;
      }
    }
    return "";
  }


  public static String getProcessNameByPid(Context context, int pid) {
    ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 102));
    List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
    if (processes == null) {
      return "";
    }
    for (ActivityManager.RunningAppProcessInfo processInfo : processes) {
      if (processInfo.pid == pid) {
        return processInfo.processName;
      }
    }
    return "";
  }


  /**
   * Copies bytes one at a time into a 256-byte buffer and stops at end of stream (-1), at the
   * first zero byte, or when the buffer is full, so longer content is cut at 256 bytes. The bytes
   * are then turned into text with a charset name produced by Decryptor.
   */
  private static String getProcessNameFromFile() {
    String filePath = Decryptor.decrypt(new byte[]{}, 177);
    FileInputStream in = null;
    try {
      in = new FileInputStream(filePath);
      byte[] buffer = new byte[256];
      int n = 0;
      while (true) {
        int read = in.read();
        if (read <= 0 || n >= buffer.length) {
          break;
        }
        buffer[n] = (byte) read;
        n++;
      }
      if (n <= 0) {
        return "";
      }
      return new String(buffer, 0, n, Decryptor.decrypt(new byte[]{}, 111));
    } catch (Throwable e) {
      e.printStackTrace();
      return "";
    } finally {
      try {
        in.close();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }


  /**
   * True only for a non-empty process name equal to the package name, so any process whose name
   * differs from the package name, even by a suffix, gives false.
   */
  public static boolean isMainProcess(Context context) {
    String packageName = context.getPackageName();
    String processName = getProcessName(context);
    return packageName.equals(processName) && processName.length() > 0;
  }
}
