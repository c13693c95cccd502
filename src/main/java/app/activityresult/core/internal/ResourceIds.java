/*
 * Immutable holder pairing a BaseVmFragment with its ActivityResultData, usable as the result
 * options of an ActionItem request.
 */
package app.activityresult.core.internal;

import app.activityresult.internal.ActivityResultData;

public final class ResourceIds implements ActionItem.ResultOptions {

    public final BaseVmFragment fragment;
    public final ActivityResultData data;

    public ResourceIds(BaseVmFragment fragment, ActivityResultData data) {
        this.fragment = fragment;
        this.data = data;
    }
}
