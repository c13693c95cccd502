// Stand-in for the Kuaishou ad SDK's player offline component (outside code; the component is a downloaded plug-in).
package com.kwad.components.offline.api.adWaynePlayer;

import android.content.Context;

import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;

public interface IAdWaynePlayerOfflineCompo extends IOfflineCompo<IAdWaynePlayerOfflineCompoInitConfig> {
    void init(Context context, IAdWaynePlayerOfflineCompoInitConfig config, InitCallBack callBack);
}
