/*
 * Declares the library-internal request step, which takes an activity request, a binding target
 * and an empty result-options marker.
 */
package app.activityresult.core.internal;

import androidx.annotation.RestrictTo;

import app.activityresult.core.common.BindingTarget;
import app.activityresult.internal.ActivityRequest;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface ActionItem {
    void request(ActivityRequest request, BindingTarget trigger, ResultOptions options);

    interface ResultOptions {

    }
}
