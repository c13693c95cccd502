/*
 * Launches an Intent for a result through a fragment with no view, added to the caller's activity,
 * and routes the outcome back to a callback. The static startActivityForResult registers the
 * callback under a fresh id in the shared pendingCallbacks map, picks a support or framework
 * fragment, and adds it. The fragment's onCreate then starts the Intent. Its onActivityResult
 * hands the result to its AppConstants helper, which looks up the id, calls the callback, drops
 * the entry and removes the fragment. Each helper keeps that id in requestCode, saving it to and
 * restoring it from the fragment's state bundle.
 */
package app.activityresult.core.internal;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.fragment.app.FragmentActivity;

import com.s.j.StringDecoder;

import app.activityresult.core.util.AnalyticsTracker;
import app.crypto2.Decryptor;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 内部助手类，用于协调跨Activity生命周期的{@link Fragment}/{@link androidx.fragment.app.Fragment}请求。
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class AppConstants {

    /**
     * The fragment that owns this helper; handleResult removes it once the result has been
     * handled.
     */
    public final ResultHost host;
    /**
     * Key into pendingCallbacks, not the code sent with the launched Intent;
     * startActivityForResult sets it, and restoreState overwrites it from the saved bundle on
     * recreation.
     */
    public int requestCode;

    /**
     * Id source shared by all launches; incrementAndGet makes the first id 1, the next 2, and so
     * on.
     */
    public static final AtomicInteger requestCounter = new AtomicInteger(0);
    /**
     * Static, so an entry outlives a recreated fragment; the activity is held weakly so a pending
     * entry does not keep it alive.
     */
    public static final SparseArray<Pair<WeakReference<Activity>, ByteUtils.ResultCallbackAdapter>> pendingCallbacks = new SparseArray<>();

    /**
     * Common face of the two fragment types, so the launch and result code need not know which
     * fragment API the activity uses.
     */
    public interface ResultHost {
        void launchActivity(Activity activity, Intent intent, int requestCode);
        void remove();
        void startActivity();
        AppConstants getHelper();
    }

    /**
     * Used when the activity is a FragmentActivity, through its support fragment manager.
     */
    public static class SupportResultFragment extends androidx.fragment.app.Fragment implements ResultHost {
        public final AppConstants helper = new AppConstants(this);
        /**
         * Set only by launchActivity, so an instance recreated by the system has no intent and its
         * startActivity returns without launching.
         */
        public Intent pendingIntent;
        /**
         * The caller's code sent with the launched Intent; the result is matched by the helper's
         * id instead.
         */
        public int requestCode;

        @Override
        public AppConstants getHelper() {
            return helper;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // The incoming requestCode is not used; the helper's stored id selects the callback.
            helper.handleResult(getActivity(), resultCode, data);
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Restoring first lets a recreated fragment regain its id before startActivity is
            // attempted.
            helper.restoreState(savedInstanceState);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            helper.cleanup();
        }

        @Override
        public void onSaveInstanceState(@NonNull Bundle outState) {
            super.onSaveInstanceState(outState);
            // Keeps the id across recreation so the result can still be matched in the static map.
            helper.writeState(outState);
        }

        @Override
        public void launchActivity(Activity activity, Intent intent, int requestCode) {
            this.pendingIntent = intent;
            this.requestCode = requestCode;

            // The cast holds because startActivityForResult picks this class only for a
            // FragmentActivity.
            androidx.fragment.app.FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
            // Adding the fragment leads to its onCreate, which launches the Intent; commit
            // schedules the transaction, so the launch happens later, not in this call.
            transaction.add(this, Decryptor.decrypt(new byte[]{}, 5));
            transaction.commit();
        }

        @Override
        public void remove() {
            // The manager is null once the fragment is detached, and then nothing is removed.
            androidx.fragment.app.FragmentManager fm = getFragmentManager();
            if (fm != null) {
                androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
                transaction.remove(this);
                transaction.commit();
            }
        }

        @Override
        public void startActivity() {
            if (pendingIntent == null) return;

            // The options overload needs API 16; on older versions any options Bundle carried in
            // the Intent extra is not passed on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Bundle options = pendingIntent.getBundleExtra(Decryptor.decrypt(new byte[]{}, 216));
                startActivityForResult(pendingIntent, requestCode, options);
            } else {
                startActivityForResult(pendingIntent, requestCode);
            }
        }
    }

    /**
     * Fallback for plain activities, using the platform fragment manager; otherwise it works like
     * the support variant.
     */
    public static class FrameworkResultFragment extends Fragment implements ResultHost {
        public final AppConstants helper = new AppConstants(this);
        public Intent pendingIntent;
        public int requestCode;

        @Override
        public AppConstants getHelper() {
            return helper;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            helper.handleResult(getActivity(), resultCode, data);
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            helper.restoreState(savedInstanceState);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            helper.cleanup();
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            helper.writeState(outState);
        }

        @Override
        public void launchActivity(Activity activity, Intent intent, int requestCode) {
            this.pendingIntent = intent;
            this.requestCode = requestCode;

            FragmentManager fm = activity.getFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(this, Decryptor.decrypt(new byte[]{}, 15));
            transaction.commit();
        }

        @Override
        public void remove() {
            FragmentManager fm = getFragmentManager();
            if (fm != null) {
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.remove(this);
                transaction.commit();
            }
        }

        @Override
        public void startActivity() {
            if (pendingIntent == null) return;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Bundle options = pendingIntent.getBundleExtra(Decryptor.decrypt(new byte[]{}, 254));
                startActivityForResult(pendingIntent, requestCode, options);
            } else {
                startActivityForResult(pendingIntent, requestCode);
            }
        }
    }

    static {
        StringDecoder.decode(new byte[]{}, 238);
        Decryptor.decrypt(new byte[]{}, 164);
    }

    /**
     * Registers the callback before the fragment exists, so the entry is in place when the result
     * arrives. requestCode travels with the Intent, while the generated id links the fragment to
     * the callback.
     */
    public static void startActivityForResult(@NonNull Activity activity, @NonNull Intent intent,
                                              int requestCode, ByteUtils.ResultCallbackAdapter callback) {
        int requestId = requestCounter.incrementAndGet();
        pendingCallbacks.put(requestId, new Pair<>(new WeakReference<>(activity), callback));


        ResultHost fragment;
        // A FragmentActivity gets the support fragment; any other Activity gets the framework one.
        if (activity instanceof FragmentActivity) {
            fragment = new SupportResultFragment();
        } else {
            fragment = new FrameworkResultFragment();
        }

        AnalyticsTracker.getInstance().recordFragmentEvent(Decryptor.decrypt(new byte[]{}, 190), requestId,
                fragment instanceof SupportResultFragment);

        // Must be set before launchActivity so the helper knows its key from the start; a later
        // restore writes back the same value.
        fragment.getHelper().requestCode = requestId;
        fragment.launchActivity(activity, intent, requestCode);
    }

    /** 处理Activity的结果 */
    public final void handleResult(Activity triggerActivity, int resultCode, Intent data) {
        // A miss happens if the entry was already removed; then no callback runs, but the fragment
        // is still removed.
        Pair<WeakReference<Activity>, ByteUtils.ResultCallbackAdapter> pair = pendingCallbacks.get(requestCode);
        ByteUtils.ResultCallbackAdapter callback = pair != null ? pair.second : null;

        if (pair != null) {
            // The callback runs even when the result arrives in a different activity instance than
            // the one that started the request.
            if (callback != null) {
                AnalyticsTracker.getInstance().logEvent(StringDecoder.decode(new byte[]{}, 171));
                callback.onIntentResult(resultCode, data);
            }
        }

        // Logs when the starting activity has been collected, because the weak reference is
        // cleared, or differs from the current one, as after recreation.
        if (pair == null || pair.first == null || pair.first.get() != triggerActivity) {
            AnalyticsTracker.getInstance().logDebug(StringDecoder.decode(new byte[]{}, 106));
        }

        AnalyticsTracker.getInstance().recordEvent(StringDecoder.decode(new byte[]{}, 35), requestCode);
        // Removing the entry and the fragment ends the request; a later result with the same id
        // would find nothing.
        pendingCallbacks.remove(requestCode);
        host.remove();
    }

    /** Restore any state if applicable. */
    public void restoreState(@Nullable Bundle savedInstanceState) {
        // On a first create the bundle is null, and the id set by startActivityForResult stays.
        if (savedInstanceState != null) {
            requestCode = savedInstanceState.getInt(Decryptor.decrypt(new byte[]{}, 108));
        }

        // Called on every create; the pendingIntent check keeps a recreated fragment from
        // launching again.
        host.startActivity();
    }

    /** Save any state if applicable. */
    public final void writeState(Bundle outState) {
        outState.putInt(StringDecoder.decode(new byte[]{}, 5), requestCode);
    }

    public final void cleanup() {

    }

    /**
     * Each fragment builds its own helper, passing itself as host.
     */
    public AppConstants(ResultHost host) {
        this.host = host;
    }
}
