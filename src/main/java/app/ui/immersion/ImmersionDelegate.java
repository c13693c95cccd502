/*
 * Lets a fragment that implements ImmersionOwner run lazyLoad only once its view exists, it is
 * visible to the user and the owner enables it. The fragment forwards its lifecycle and visibility
 * events here, and each event re-checks those conditions through dispatchLazyLoad.
 */
package app.ui.immersion;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

@Deprecated
public class ImmersionDelegate {
    public Fragment fragment;
    public ImmersionOwner owner;
    /**
     * 标志View已经创建完成
     */
    public boolean isViewCreated;

    public ImmersionDelegate(Fragment fragment) {
        this.fragment = fragment;
        if (!(fragment instanceof ImmersionOwner)) {
            // Failing at construction guarantees the cast below always succeeds.
            throw new IllegalArgumentException("Fragment请实现SimpleImmersionOwner接口");
        }
        this.owner= (ImmersionOwner) fragment;
    }

    public void onHiddenChanged(boolean hidden) {
        if (fragment != null) {
            // Turns a hide or show into a visibility-hint change, which ImmersionFragment forwards
            // back into dispatchLazyLoad.
            fragment.setUserVisibleHint(!hidden);
        }
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        isViewCreated = true;
        dispatchLazyLoad();
    }

    /**
     * Nothing records a previous run, so lazyLoad is called again on every event that meets the
     * conditions.
     */
    public final void dispatchLazyLoad() {
        if (fragment == null) {
            return;
        }

        if (isViewCreated) {
            if (fragment.getUserVisibleHint()  && owner.isImmersionEnabled()) {
                owner.lazyLoad();
            }
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        dispatchLazyLoad();
    }


    public void onDestroy() {
        // With both references cleared, any later event returns early in dispatchLazyLoad.
        fragment = null;
        owner = null;
    }

    public void onUserVisibleHintChanged(boolean isVisibleToUser) {
        dispatchLazyLoad();
    }


}
