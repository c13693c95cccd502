// Stand-in for the Kuaishou ad SDK's native-library loader of an offline component (outside code).
package com.kwad.components.offline.api.core.soloader;

import android.content.Context;

public interface ISoLoader {
    void loadSo(Context context, SoLoadListener listener);
}
