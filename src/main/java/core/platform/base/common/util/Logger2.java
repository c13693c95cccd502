package core.platform.base.common.util;

import app.util2.LogUtils;

/** {@link LogUtils} under the name the extension manager uses. */
public class Logger2 extends LogUtils {
}
