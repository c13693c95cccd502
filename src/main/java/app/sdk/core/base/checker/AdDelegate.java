/*
 * Contract that, given a Context, reports an enabled flag and a bounds Rect.
 */
package app.sdk.core.base.checker;

import android.content.Context;
import android.graphics.Rect;

public interface AdDelegate {

    boolean isEnabled(Context context);

    Rect getBounds(Context context);
}
