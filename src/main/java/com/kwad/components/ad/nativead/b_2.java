/*
 * Keeps one shared instance that lets many callbacks share a single shake detector and a single
 * gyro rotation tracker. Shake callbacks register with their view, and on each shake only one
 * registered view is notified: among those that are visible and pass bz.o, the one whose edge is
 * nearest the vertical middle of the screen. Rotation callbacks register with a context, and the
 * first usable one receives each rotation string. Each sensor is created on its first
 * registration, o and e restart or stop the rotation tracker, and removal drops entries by
 * callback reference.
 */
package com.kwad.components.ad.nativead;

import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.View;

import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.sensor.GyroRotationTracker;
import com.kwad.sdk.core.sensor.RotateListener;
import com.kwad.sdk.core.sensor.ShakeCallback;
import com.kwad.sdk.core.sensor.ShakeDetector;
import com.kwad.sdk.layout.ViewLayoutUtils;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.bg;
import com.kwad.sdk.utils.bw;
import com.kwad.sdk.utils.bz;
import com.secure.text.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import app.crypto2.Decryptor;

public final class b_2 {
    /**
     * Time of the last bo() call that returned true, in elapsedRealtime milliseconds; it is
     * static, so every caller shares one throttle window.
     */
    private static long eL;
    private ShakeDetector eG;
    private GyroRotationTracker eH;
    /**
     * Shake registrations. Copy-on-write lists let the sensor callbacks and the removal loops
     * iterate over a snapshot while entries are added or removed.
     */
    private CopyOnWriteArrayList<d> mj = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<b> mk = new CopyOnWriteArrayList<>();
    /**
     * Screen height in pixels, read once when the shake detector is first built; half of it is the
     * reference line used by e(double).
     */
    private int ml;

    public interface c {
        void q(String data);
    }

    public interface e {
        void f(double value);
    }

    public static final class a {
        /**
         * Holder-class singleton: the JVM creates the instance when class a is first initialised,
         * which happens on the first eD() call.
         */
        private static final b_2 mo = new b_2();

        public static b_2 eD() {
            return mo;
        }
    }

    public static b_2 eC() {
        return a.eD();
    }

    public static final class d {
        private final e mq;
        /**
         * Weak, so a registration does not keep its view alive. Entries whose view has been
         * collected are skipped on a shake but stay in the list until removed by their callback.
         */
        private final WeakReference<View> mr;

        public d(e scrollCallback, View view) {
            this.mr = new WeakReference<>(view);
            this.mq = scrollCallback;
        }
    }

    public final void a(float f, View view, e scrollCallback) {
        if (view == null || view.getContext() == null) {
            return;
        }
        // Only the first registration builds the detector and reads the screen height; the
        // threshold f passed on later calls is ignored.
        if (this.eG == null) {
            this.ml = ViewLayoutUtils.getScreenHeight(view.getContext());
            a(f, view.getContext());
        }
        d visibleItem = new d(scrollCallback, view);
        this.mj.add(visibleItem);
    }

    private void a(float f, Context context) {
        this.eG = new ShakeDetector(f);
        // Replaces the list with an empty one, which works only because the caller adds its own
        // item after this returns.
        this.mj = new CopyOnWriteArrayList<>();
        this.eG.setListener(new ShakeCallback() {
            @Override
            public final void onShakeFailed() {
            }

            @Override
            public final void onShake(double value) {
                if (b_2.this.mj == null) {
                    return;
                }
                // The notification happens before the reset task is queued, so the chosen callback
                // sees the shake value at once.
                b_2.this.e(value);
                // Hands bw.a a task with 500L that logs and resets the detector, so the detector
                // is re-armed after each shake.
                bw.a(new bg() {
                    @Override
                    public final void doTask() {
                        com.kwad.sdk.core.d.c.d(Decryptor.decrypt2(new byte[]{}, 122), Decryptor.decrypt2(new byte[]{}, 69));
                        b_2.this.eG.reset();
                    }
                }, null, 500L);
            }
        });
        this.eG.setThreshold(f);
        this.eG.start(context);
    }

    /**
     * Time throttle: returns true at most once per 500 ms window across all callers. For example,
     * if eL is 10000, a call at 10400 returns false and leaves eL alone, and a call at 10600
     * returns true and sets eL to 10600.
     */
    public static synchronized boolean bo() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (elapsedRealtime - eL <= 500) {
            return false;
        }
        eL = elapsedRealtime;
        return true;
    }

    // Notifies the visible item whose top or bottom edge is closest to the middle of the screen.
    private void e(double value) {
        CopyOnWriteArrayList<d> items = this.mj;
        // Converts the configured fraction to a whole percentage, for example 0.3 becomes 30, for
        // the bz.o visibility check below.
        int visiblePercent = (int) (com.kwad.sdk.core.config.e.EN() * 100.0f);
        if (items.isEmpty()) {
            return;
        }
        d tied = null;
        d nearest = null;
        int minDistance = Integer.MAX_VALUE;
        for (d item : items) {
            WeakReference weakReference = item.mr;
            if (weakReference != null && weakReference.get() != null) {
                Rect rect = new Rect();
                // Skips views that have no on-screen rectangle or that fail bz.o with that
                // percentage; rect holds the global visible bounds used for the distance.
                if (!((View) weakReference.get()).getGlobalVisibleRect(rect) || !bz.o((View) weakReference.get(), visiblePercent)) {
                    continue;
                }
                // Distance is the smaller of the top and bottom distances to mid-screen. With a
                // height of 2000 the middle is 1000, so a view spanning 800 to 1200 scores 200.
                int topDistance = Math.abs(rect.top - (this.ml / 2));
                int bottomDistance = Math.abs(rect.bottom - (this.ml / 2));
                int distance = topDistance <= bottomDistance ? topDistance : bottomDistance;
                if (distance < minDistance) {
                    minDistance = distance;
                    nearest = item;
                } else if (distance == minDistance) {
                    tied = item;
                }
            }
        }
        // On a recorded tie, the item with the greater top (lower on screen) wins. For example, a
        // view spanning 800 to 1200 and one spanning 1200 to 1600 both score 200, so the second is
        // notified.
        if (nearest != null) {
            if (tied != null) {
                Rect nearestRect = new Rect();
                nearest.mr.get().getGlobalVisibleRect(nearestRect);
                Rect tiedRect = new Rect();
                tied.mr.get().getGlobalVisibleRect(tiedRect);
                if (nearestRect.top < tiedRect.top) {
                    nearest = tied;
                }
            }
            nearest.mq.f(value);
        }
    }

    public final void a(e scrollCallback) {
        // The iterator walks a snapshot, so removing during the loop does not disturb it. Every
        // entry whose callback is the same object is removed, and the remaining count is logged.
        Iterator<d> it = this.mj.iterator();
        while (it.hasNext()) {
            d next = it.next();
            if (next.mq == scrollCallback) {
                this.mj.remove(next);
            }
        }
        com.kwad.sdk.core.d.c.d(Decryptor.decrypt2(new byte[]{}, 9), Decryptor.decrypt2(new byte[]{}, 127) + this.mj.size());
    }

    public static final class b {
        private c mp;
        private Context mContext;

        public b(c rotateCallback, Context context) {
            this.mp = rotateCallback;
            this.mContext = context;
        }
    }

    public final void a(AdMatrixInfo.RotateInfo rotateInfo, Context context, c rotateCallback) {
        GyroRotationTracker sensor = this.eH;
        // The first registration creates and starts the tracker. Later ones only swap its rotate
        // info, so the newest RotateInfo applies to every registered callback.
        if (sensor == null) {
            a(rotateInfo, context);
        } else {
            sensor.replaceRotateInfo(rotateInfo);
        }
        b rotateItem = new b(rotateCallback, context);
        this.mk.add(rotateItem);
    }

    private void a(AdMatrixInfo.RotateInfo rotateInfo, Context context) {
        GyroRotationTracker sensor = new GyroRotationTracker(rotateInfo);
        this.eH = sensor;
        sensor.setListener(new RotateListener() {
            @Override
            public final void onRotateFailed() {
            }

            @Override
            public final void onRotate(String str) {
                if (b_2.this.mk == null) {
                    return;
                }
                // Only the first registered item with a callback receives the rotation.
                Iterator it = b_2.this.mk.iterator();
                while (it.hasNext()) {
                    b rotateItem = (b) it.next();
                    if (rotateItem == null || rotateItem.mp == null) {
                        continue;
                    }
                    rotateItem.mp.q(str);
                    return;
                }
            }
        });
        sensor.start(context);
    }

    /**
     * Same reference-based removal as for shake callbacks; null entries are skipped rather than
     * compared.
     */
    public final void a(c rotateCallback) {
        Iterator<b> it = this.mk.iterator();
        while (it.hasNext()) {
            b next = it.next();
            if (next != null && next.mp == rotateCallback) {
                this.mk.remove(next);
            }
        }
        com.kwad.sdk.core.d.c.d(Decryptor.decrypt2(new byte[]{}, 125), StringDecoder.decode(new byte[]{}, 41) + this.mk.size());
    }

    /**
     * Restarts the rotation tracker if one exists. It does nothing before the first rotation
     * registration, and failures are reported instead of thrown to the caller.
     */
    public final void o(Context context) {
        try {
            GyroRotationTracker sensor = this.eH;
            if (sensor != null) {
                sensor.start(context);
            }
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Stops the rotation tracker without clearing it or its registrations, so o can start it again
     * later.
     */
    public final void e(Context context) {
        try {
            GyroRotationTracker sensor = this.eH;
            if (sensor != null) {
                sensor.stop(context);
            }
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }
}
