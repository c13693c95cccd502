/*
 * Base activity that runs four abstract setup steps from onCreate in a fixed order and caches
 * views looked up by id. findCachedView and clearViewCache share a map that is created lazily.
 */
package app.ui.base2;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.qq.e.base.IBase;

import java.util.HashMap;

public abstract class BaseActivity extends AppCompatActivity implements IBase {

    /**
     * Stays null until the first findCachedView call, which is why clearViewCache checks for null.
     */
    private HashMap viewCache;

    public abstract void initData(Bundle bundle);

    public abstract void initLayout();

    public abstract void initListener();

    public abstract void initView();

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // Looks the view up once by id and serves it from the cache afterwards.
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A null from findViewById is also stored, but a cached null fails this check, so that id
        // is looked up again on every call.
        View view = (View) this.viewCache.get(i);
        if (view != null) {
            return view;
        }
        View viewById = findViewById(i);
        this.viewCache.put(i, viewById);
        return viewById;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initLayout();
        // The bundle is the saved state and is null on a fresh start; initData receives it before
        // the view and listener steps run.
        initData(bundle);
        initView();
        initListener();
    }
}
