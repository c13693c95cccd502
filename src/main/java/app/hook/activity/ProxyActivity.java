package app.hook.activity;

import android.app.Activity;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/** The activity the ad layer falls back on when no activity of its own is in front: the last one created. */
public class ProxyActivity extends Activity {

    private static WeakReference<Activity> instance = new WeakReference<>(null);

    public static Activity getInstance() {
        return instance.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = new WeakReference<>(this);
    }
}
