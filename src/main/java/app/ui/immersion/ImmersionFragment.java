/*
 * Base fragment that hands its lifecycle and visibility callbacks to an ImmersionDelegate, so
 * subclasses only need to supply lazyLoad. Each override calls the superclass first and then the
 * delegate.
 */
package app.ui.immersion;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

@Deprecated
public abstract class ImmersionFragment extends Fragment implements ImmersionOwner {


    private ImmersionDelegate immersionDelegate;

    public ImmersionFragment() {
        // Passing this from the constructor satisfies the delegate's check, because the class
        // implements ImmersionOwner.
        immersionDelegate = new ImmersionDelegate(this);
    }


    @Override
    public boolean isImmersionEnabled() {
        // Subclasses can override this to return false and stop lazyLoad from running.
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        immersionDelegate.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        immersionDelegate.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        immersionDelegate.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        immersionDelegate.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        immersionDelegate.onUserVisibleHintChanged(isVisibleToUser);
    }


}
