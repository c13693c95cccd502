package androidx.fragment.app;

import android.os.Bundle;

/**
 * The app's helper beside the fragment library: it drops the fragments' saved state from an activity's saved state,
 * so that a re-created activity builds its fragments anew instead of restoring them.
 */
public final class ExposeXApp {

    /** Where the activity's SavedStateRegistry keeps the saved states it collects. */
    private static final String SAVED_STATE_REGISTRY_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";
    /** The FragmentManager's entry in that registry. */
    private static final String FRAGMENTS_KEY = "android:support:fragments";

    private ExposeXApp() {
    }

    public static void removeSaveInstance(Bundle outState) {
        Bundle registry = outState.getBundle(SAVED_STATE_REGISTRY_KEY);
        if (registry != null) {
            registry.remove(FRAGMENTS_KEY);
        }
    }
}
