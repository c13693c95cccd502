// Stand-in for the Kuaishou ad SDK's log (Obiwan) offline component (outside code; the component is a downloaded
// plug-in): it is started, gives its log sink, and takes the SDK's config again when that changes.
package com.kwad.components.offline.api.obiwan;

import android.content.Context;

import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.obiwan.ObiwanOfflineAdapter;
import com.kwad.sdk.core.log.api.Logger2;

public interface IObiwanOfflineCompo extends IOfflineCompo<ObiwanOfflineAdapter> {
    void init(Context context, ObiwanOfflineAdapter adapter, InitCallBack callBack);

    Logger2 getLog();

    void updateConfigs();
}
