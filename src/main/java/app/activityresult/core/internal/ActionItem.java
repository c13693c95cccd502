package app.activityresult.core.internal;

import androidx.annotation.RestrictTo;

import app.activityresult.core.common.BindingTarget;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface ActionItem {
    void request(NavRequest request, BindingTarget trigger, ResultOptions options);

    interface ResultOptions {

    }
}
