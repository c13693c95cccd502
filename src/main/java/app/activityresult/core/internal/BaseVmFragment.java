/*
 * Resolves an ActivityRequest to route entries and opens them, with the request and callback
 * fields set by create shared by every step. run either hands a request that carries a fragment to
 * a registered ActionItem, or goes through resolveAndOpen. That path runs the request's default
 * steps first, then resolveCandidates, which uses either an explicit Intent found in the params or
 * the routes chosen by collectRoutes. Each resolved pair then runs its route steps before
 * NavigationExecutor navigates by type, and every pair shares one ActivityResultData.
 */
package app.activityresult.core.internal;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import app.crypto2.Decryptor;

import com.strings.codec.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.activityresult.internal.ActivityRequest;
import app.activityresult.internal.ActivityResultData;
import app.activityresult.internal.ErrorReporter;
import app.activityresult.internal.NavigationExecutor;
import app.activityresult.internal.RequestContext;
import app.activityresult.internal.RouteEntry;
import app.activityresult.internal.RouteStep;
import app.activityresult.internal.StepQueue;
import app.activityresult.core.route.RouteRegistry;
import app.activityresult.core.service.AppContextHolder;
import app.activityresult.core.util.AnalyticsTracker;
import app.activityresult.core.util.UriUtils;

/**
 * Resolves a request to its matching routes and opens them.
 */
public class BaseVmFragment {

    /**
     * Mutated during resolution: index, pending and params are written on this same object, not on
     * a copy.
     */
    public ActivityRequest request;
    public ByteUtils callback;

    @NonNull
    public static BaseVmFragment create(ActivityRequest request, ByteUtils callback) {
        BaseVmFragment vmFragment = new BaseVmFragment();
        vmFragment.request = request;
        vmFragment.callback = callback;
        return vmFragment;
    }

    /**
     * These static accessors give the anonymous completions in resolveAndOpen the state of the
     * outer instance.
     */
    public static ActivityRequest getRequest(BaseVmFragment vmFragment) {
        return vmFragment.request;
    }

    /**
     * With a single route the request itself is returned with index set to activityIndex.
     * Otherwise the original gets index -1 and a clone carries the shared fields, activityIndex
     * and a uniqueKey of the key, a decoded separator and routeIndex, so routeIndex 2 gives a key
     * ending in "2".
     */
    public static ActivityRequest withIndex(ActivityRequest request, boolean multiRequest, int activityIndex, int routeIndex) {
        request.index = multiRequest ? -1 : activityIndex;
        if (!multiRequest) {
            return request;
        } else {
            // Each of several matching routes gets its own copy of the request
            ActivityRequest clone = ActivityRequest.of(request.getUri().toString());
            clone.options = request.options;
            clone.sender = request.sender;
            clone.sourceTag = request.sourceTag;
            clone.target = request.target;
            clone.fragment = request.fragment;
            clone.key = request.key;
            clone.uniqueKey = request.getKey() + StringDecoder.decode(new byte[]{},92) + routeIndex;
            clone.index = activityIndex;
            return clone;
        }
    }

    public static Map getResults(BaseVmFragment vmFragment) {
        return vmFragment.resolveCandidates();
    }

    public static ByteUtils getCallback(BaseVmFragment vmFragment) {
        return vmFragment.callback;
    }

    /**
     * Logs the request key, uri and whether a callback exists, then picks the path: a request with
     * a fragment goes to openAction and skips route lookup entirely.
     */
    public void run() {
        AnalyticsTracker.getInstance().log(StringDecoder.decode(new byte[]{},149));
        AnalyticsTracker.getInstance().log(Decryptor.decrypt(new byte[]{},255), this.request.getKey(), this.request.getUri(), this.callback != null);

        if (request.fragment != null) {
            openAction();
        } else {
            resolveAndOpen();
        }
    }

    public final void openAction() {
        // Returns silently when no ActionItem is registered, so nothing is opened and nothing is
        // reported.
        ActionItem action = AppContextHolder.of(ActionItem.class).get();
        if (action == null) {
            return;
        }

        // The -1 count matches the single-element set holding only this request.
        ActivityResultData resultData = new ActivityResultData(this.request, Collections.singleton(this.request), -1, this.callback);

        ResourceIds pendingResult = null;
        // Without a callback, pendingResult stays null after the failure is reported, and
        // action.request is still called with that null.
        if (this.callback != null) { pendingResult = new ResourceIds(this, resultData); }
        else { ErrorReporter.fail(this.request); }
        action.request(this.request, this.request.fragment, pendingResult);
    }

    @NonNull
    public final Map<ActivityRequest, RouteEntry> resolveCandidates() {
        // LinkedHashMap keeps insertion order, which is the order collectRoutes returned, and
        // resolveAndOpen iterates in that order.
        Map<ActivityRequest, RouteEntry> results = new LinkedHashMap<>();

        // An explicit intent passed with the request takes precedence over registered routes
        Parcelable intentParcelable = this.request.getParcelable(Decryptor.decrypt(new byte[]{},53));
        if (intentParcelable instanceof Intent) {
            this.request.getParams().remove(Decryptor.decrypt(new byte[]{},72));

            Intent intent = (Intent) intentParcelable;
            AnalyticsTracker.getInstance().log(Decryptor.decrypt(new byte[]{},249), this.request.getKey(), intent);
            // MATCH_DEFAULT_ONLY limits matches to activities that accept the default category;
            // none found gives an empty map, which resolveAndOpen treats as not found.
            List<ResolveInfo> resolveInfoList = this.request.getContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (resolveInfoList.isEmpty()) {
                return results;
            }

            // Only the first ResolveInfo is read, and only for logging; the entry itself carries
            // the Intent, with type 1 and index 1.
            ResolveInfo resolveInfo = resolveInfoList.get(0);
            this.request.index = 1;
            AnalyticsTracker.getInstance().log(StringDecoder.decode(new byte[]{},25), this.request.getKey(), resolveInfo.activityInfo.name, this.request.index);
            RouteEntry intentEntry = RouteEntry.of(1);
            intentEntry.setIntent(intent);
            results.put(this.request, intentEntry);
            return results;
        }

        List<RouteEntry> candidates = collectRoutes();

        // Counts only candidates that match, so route indexes in clone keys run 0, 1, 2 over the
        // matches.
        int index = 0;
        for (RouteEntry candidate : candidates) {
            if (!candidate.matches(this.request.getUri(), this.request.options)) {
                AnalyticsTracker.getInstance().debug(Decryptor.decrypt(new byte[]{},34), candidate.getName(), this.request.getUri());
                continue;
            }

            // multiRequest depends on how many candidates collectRoutes returned, counted before
            // matching.
            ActivityRequest requestClone = withIndex(this.request, candidates.size() > 1, candidate.getType(), index);
            AnalyticsTracker.getInstance().log(Decryptor.decrypt(new byte[]{},120), requestClone.getKey(), candidate.getName(), candidate.getType(), candidate.getPriority());

            results.put(requestClone, candidate);

            ++index;
        }
        return results;
    }

    /**
     * Runs the default steps first; resolution happens only once StepQueue calls this completion.
     */
    public final void resolveAndOpen() {
        StepQueue.runDefault(this.request, new RouteStep.Completion() {
            @Override
            public void complete() {
                getRequest(BaseVmFragment.this).pending = false;

                // Uses the encoded uri as the params' default value before resolving, so
                // resolveCandidates sees it.
                UriUtils.putParamDefault(getRequest(BaseVmFragment.this).getParams(), UriUtils.encode(getRequest(BaseVmFragment.this).getUri()));

                Map<ActivityRequest, RouteEntry> results = getResults(BaseVmFragment.this);
                // No match produces a result with code 404 and records the request in
                // RequestContext; no route is run.
                if (results.isEmpty()) {
                    AnalyticsTracker.getInstance().warn(Decryptor.decrypt(new byte[]{},104));
                    ActivityResultData result = new ActivityResultData(getRequest(BaseVmFragment.this), Collections.singleton(getRequest(BaseVmFragment.this)), 0, getCallback(BaseVmFragment.this));
                    result.resultCode = 404;

                    RequestContext.record(getRequest(BaseVmFragment.this), Decryptor.decrypt(new byte[]{},17));
                } else {
                    // One result object is shared by every resolved pair, with a count equal to
                    // the number of pairs.
                    final ActivityResultData resultData = new ActivityResultData(getRequest(BaseVmFragment.this), results.keySet(), results.size(), getCallback(BaseVmFragment.this));

                    if (results.size() > 1) {
                        AnalyticsTracker.getInstance().warn(Decryptor.decrypt(new byte[]{},46), results.size());
                    }

                    final boolean[] hasResult = new boolean[]{false};
                    // Each pair runs its own route steps, and navigation happens only inside that
                    // route's completion.
                    for (Map.Entry<ActivityRequest, RouteEntry> entry : results.entrySet()) {
                        if (hasResult[0]) {
                            RequestContext.record(entry.getKey(), Decryptor.decrypt(new byte[]{},187));
                        } else {
                            StepQueue.runRoute(entry.getKey(), entry.getValue(), new RouteStep.Completion() {
                                @Override
                                public void complete() {
                                    // A placeholder completion is attached only while the route is executed
                                    entry.getKey().completion = new RouteStep.Completion() {
                                        @Override
                                        public void complete() {
                                        }
                                    };
                                    NavigationExecutor.routeByType(entry.getKey(), entry.getValue(), resultData, getCallback(BaseVmFragment.this));
                                    entry.getKey().completion = null;
                                }
                            });
                        }
                    }
                }

            }
        });
    }

    @NonNull
    public final List<RouteEntry> collectRoutes() {
        List<RouteEntry> fallbackRoutes = new ArrayList<>();

        List<RouteEntry> candidates = new ArrayList<>(RouteRegistry.getRoutes(this.request.getUri()));

        // When the uri starts with the given prefix, also look up type-1 routes by its path alone
        String defaultHost = this.request.getParam(StringDecoder.decode(new byte[]{},41));
        // With the prefix param absent or empty, no extra lookup happens.
        if (!UriUtils.isEmpty(defaultHost) && this.request.getUri().toString().startsWith(defaultHost)) {
            // The lookup key is the uri's path alone, parsed back into a Uri, and only type-1
            // routes from it are added.
            for (RouteEntry e : RouteRegistry.getRoutes(Uri.parse(this.request.getUri().getPath()))) {
                if (e.getType() == 1) { candidates.add(e); }
            }
        }

        // Sorting before filtering makes the route kept for each of types 1 to 3 the one with the
        // highest priority.
        Collections.sort(candidates, new PriorityComparator());

        // Keep only the first route of types 1 to 3; every type-4 route is kept
        SparseArray<RouteEntry> preferredRoutes = new SparseArray<>();
        // SparseArray slots 0, 1 and 2 hold types 1, 2 and 3; later routes of a filled slot are
        // only logged, and types outside 1 to 4 are dropped.
        for (RouteEntry routeEntry : candidates) {
            if (routeEntry.getType() == 1) {
                if (preferredRoutes.get(0) != null) {
                    AnalyticsTracker.getInstance().warn(Decryptor.decrypt(new byte[]{},178), routeEntry.getName());
                } else { preferredRoutes.put(0, routeEntry); }
            } else if (routeEntry.getType() == 2) {
                if (preferredRoutes.get(1) != null) {
                    AnalyticsTracker.getInstance().warn(Decryptor.decrypt(new byte[]{},86), routeEntry.getName());
                } else { preferredRoutes.put(1, routeEntry); }
            } else if (routeEntry.getType() == 3) {
                if (preferredRoutes.get(2) != null) {
                    AnalyticsTracker.getInstance().warn(StringDecoder.decode(new byte[]{},37), routeEntry.getName());
                } else { preferredRoutes.put(2, routeEntry); }
            } else if (routeEntry.getType() == 4) {
                fallbackRoutes.add(routeEntry);
            }
        }

        // Only one of the preferred routes is added, type 1 first
        if (preferredRoutes.get(0) != null) {
            // The preferred route is appended after every type-4 route, so sorted types [4, 1, 2,
            // 4] yield [4, 4, 1].
            fallbackRoutes.add(preferredRoutes.get(0));
        } else if (preferredRoutes.get(1) != null){
            fallbackRoutes.add(preferredRoutes.get(1));
        } else if (preferredRoutes.get(2) != null){
            fallbackRoutes.add(preferredRoutes.get(2));
        }
        return fallbackRoutes;
    }

    /**
     * Orders routes for collectRoutes by descending priority.
     */
    public static class PriorityComparator implements Comparator<RouteEntry> {

        @Override
        public int compare(RouteEntry routeEntry1, RouteEntry routeEntry2) {
            // Higher priority first; on a tie, non-fallback routes come first
            int result = routeEntry2.getPriority() - routeEntry1.getPriority();
            // Fallback status decides only when priorities tie; with two fallbacks or two
            // non-fallbacks the result stays 0, so the stable sort keeps registry order.
            if (result == 0 && !routeEntry1.isFallback() && routeEntry2.isFallback()) {
                result = -1;
            } if (result == 0 && routeEntry1.isFallback() && !routeEntry2.isFallback()) {
                result = 1;
            }
            return result;
        }
    }

}
