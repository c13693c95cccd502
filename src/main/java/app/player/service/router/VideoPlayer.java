/*
 * Controls a video player fragment: callers can observe or fetch its fragments, bind it to a
 * lifecycle owner, refresh it, or destroy it.
 */
package app.player.service.router;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;

public interface VideoPlayer {
    Observable<Fragment> observeFragments();

    void destroy();

    Fragment getFragment();

    void bindLifecycle(LifecycleOwner owner);
    void refresh();
}
