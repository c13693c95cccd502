/*
 * Supplies fragments to callers as an RxJava Observable they subscribe to.
 */
package app.fragment.loading;

import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.core.Observable;

public interface FragmentSource {
    Observable<Fragment> observeFragment();
}
