package app.activityresult.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.strings.decoder.StringDecoder;

import app.activityresult.core.internal.AppConstants;
import app.activityresult.core.internal.ByteUtils;
import app.activityresult.core.model.Binding;
import app.activityresult.core.util.AnalyticsTracker;
import app.activityresult.core.util.AppHolder;
import app.crypto2.Decryptor;

public class NavigationExecutor {

    // =====================================================================================================
    //
    //   C O N T R O L L E R
    //
    // =====================================================================================================

    /**
     * Invoke a controller directly instead of starting a screen.
     *
     * The method resolves the binding's controller instance,
     * either via a direct instance or factory-created controller,
     * and executes it through the host identified by the binding's host key.
     *
     * The controller receives the original request and the result data container.
     */
    public static void runController(final ActivityRequest request,
                                     final Binding binding,
                                     final ActivityResultData data,
                                     final ByteUtils callback) {

        RouteController controller = binding.getController();
        if (controller == null) {
            if (null != binding.getFactory()) {
                controller = (RouteController) binding.getFactory().newInstance(null);
            }
        }
        final RouteController resolvedController = controller;
        if (resolvedController != null) {
            AppHolder.runWithHost(binding.getHostKey(), () -> {
                if (binding.isTracked()) {
                    AnalyticsTracker.create().trackEvent(Decryptor.decrypt(new byte[]{}, 140), request.resolveAndOpen());
                }
                resolvedController.route(request, data);
                if (!binding.isTracked() || callback == null) {
                    RequestContext.record(request, StringDecoder.decode(new byte[]{}, 252));
                } else {
                    TaskScheduler.scheduleDelayed(request, data);
                }
            });
        } else {
            RequestContext.record(request, Decryptor.decrypt(new byte[]{}, 137));
        }
    }

    // =====================================================================================================
    //
    //   V I E W
    //
    // =====================================================================================================

    public static void attachView(final ActivityRequest request,
                                  final Binding binding,
                                  final ActivityResultData data) {
        // Publish the resolved target class
        data.targetClass = binding.getTargetClass();
        boolean instantiate = request.getExtras().getBoolean(StringDecoder.decode(new byte[]{}, 9), true);
        if (instantiate) {
            Object instance = null;
            if (binding.getFactory() != null) {
                instance = binding.getFactory().newInstance(request.getContext());
            }
            if (instance instanceof View) {
                data.view = (View) instance;
                data.view.setTag(request.getExtras());
            }
        }
        RequestContext.record(request, StringDecoder.decode(new byte[]{}, 129));
    }

    // =====================================================================================================
    //
    //   N A V I G A T I O N   B Y   B I N D I N G   T Y P E
    //
    // =====================================================================================================

    /**
     * Route a navigation operation by type.
     *
     * Strategy:
     * - Logs the routing attempt
     * - Switches to the appropriate handler per binding type
     */
    public static void routeByType(final ActivityRequest request,
                                   final Binding binding,
                                   final ActivityResultData data,
                                   final ByteUtils callback) {
        // Record the routing attempt
        AnalyticsTracker.create().track(Decryptor.decrypt(new byte[]{}, 232), request.resolveAndOpen(), binding.getRouteName());
        // Type codes: 1 activity, 2 fragment, 3 view, 4 controller
        switch (binding.getType()) {
            case 1:
                startActivity(request, binding, data, callback);
                break;
            case 4:
                runController(request, binding, data, callback);
                break;
            case 2:
                attachFragment(request, binding, data);
                break;
            case 3:
                attachView(request, binding, data);
                break;
        }
    }

    // ==========================================================================================================
    //
    //   F R A G M E N T
    //
    // ==========================================================================================================

    public static void attachFragment(final ActivityRequest request,
                                      final Binding binding,
                                      final ActivityResultData data) {
        // Publish the resolved fragment class for downstream consumers
        data.targetClass = binding.getTargetClass();
        boolean instantiate = request.getExtras().getBoolean(StringDecoder.decode(new byte[]{}, 56), true);
        if (instantiate) {
            Object instance = null;
            if (binding.getFactory() != null) {
                instance = binding.getFactory().newInstance(null);
            }
            if (instance instanceof Fragment) {
                data.fragment = (Fragment) instance;
                data.fragment.setArguments(request.getExtras());
            }
        }
        RequestContext.record(request, Decryptor.decrypt(new byte[]{}, 252));
    }

    // ==========================================================================================================
    //
    //   A C T I V I T Y
    //
    // ==========================================================================================================

    private static void startActivity(final ActivityRequest request,
                                      final Binding binding,
                                      final ActivityResultData data,
                                      final ByteUtils callback) {

        // Resolve the launching context once so every branch shares the same host
        Context context = request.getContext();

        // Reuse a prebuilt intent when provided, otherwise build one from the target class or class name
        Intent intent = binding.getIntent();
        if (intent == null) {
            intent = new Intent();
            Class clazz = binding.getTargetClass();
            if (clazz != null) {
                intent.setClass(context, clazz);
            } else {
                intent.setClassName(context, binding.getClassName());
            }
        }

        // Apply intent flags from the extras when present
        if (request.getExtras().containsKey(StringDecoder.decode(new byte[]{}, 226))) {
            intent.setFlags(request.getResults(StringDecoder.decode(new byte[]{}, 233)));
        }

        // Ensure non-activity contexts can still launch the screen
        boolean isInstanceOfActivity = context instanceof Activity;
        if (!isInstanceOfActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // Attach request data to the intent
        intent.putExtra(StringDecoder.decode(new byte[]{}, 149), request.resolveAndOpen());
        intent.putExtras(request.getExtras());
        boolean hasResultCode = request.getExtras().containsKey(Decryptor.decrypt(new byte[]{}, 17));
        int requestCode = 1024;
        if (hasResultCode) {
            requestCode = request.getResults(StringDecoder.decode(new byte[]{}, 253));
        }

        // Perform the actual launching call while honoring activity result availability
        ActivityResultLauncher<Intent> launcher = request.launcher;
        if (launcher != null) {
            launcher.launch(intent);
        } else {
            if (!isInstanceOfActivity || !(callback instanceof ByteUtils.ResultCallbackAdapter)) {
                if (!isInstanceOfActivity || !hasResultCode) {
                    ContextCompat.startActivity(context, intent, intent.getBundleExtra(StringDecoder.decode(new byte[]{}, 248)));
                } else {
                    ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, intent.getBundleExtra(StringDecoder.decode(new byte[]{}, 99)));
                }
            } else {
                AppConstants.startActivityForResult(((Activity) context), intent, requestCode, (ByteUtils.ResultCallbackAdapter) callback);
            }
        }

        // Respect optional activity transitions when the host is an Activity
        int[] animationIds = request.getListener(Decryptor.decrypt(new byte[]{}, 159));
        if (isInstanceOfActivity && animationIds != null && animationIds.length == 2) {
            ((Activity) context).overridePendingTransition(animationIds[0], animationIds[1]);
        }

        // Record activity launch and schedule optional delayed handling
        data.started = true;
        if (!binding.isTracked() || callback == null) {
            RequestContext.record(request, Decryptor.decrypt(new byte[]{}, 165));
        } else {
            AnalyticsTracker.create().trackEvent(Decryptor.decrypt(new byte[]{}, 67), request.resolveAndOpen());
            TaskScheduler.scheduleDelayed(request, data);
        }
    }
}
