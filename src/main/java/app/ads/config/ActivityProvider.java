/*
 * Supplies an Android Activity on demand, as AdConfigProvider.loadAd requires.
 */
package app.ads.config;

import android.app.Activity;

public interface ActivityProvider {

    Activity getActivity();
}
