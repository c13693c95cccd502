// Stand-in for the Kuaishou ad SDK's template-engine (TK) offline component (outside code; the component is a
// downloaded plug-in): it is started, and takes the SDK's config again when that changes.
package com.kwad.components.offline.api.tk;

import android.content.Context;

import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.tk.TkOfflineAdapter;

public interface ITkOfflineCompo extends IOfflineCompo<TkOfflineAdapter> {
    void init(Context context, TkOfflineAdapter adapter, InitCallBack callBack);

    void updateConfigs();
}
