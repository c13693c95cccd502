// Stand-in for the Kuaishou ad SDK's info-collection component interface (outside code).
package com.kwad.sdk.components;

import android.content.Context;

import org.json.JSONArray;

import java.util.List;

public interface InfoCollectComponent {
    JSONArray[] collectArrays(Context context, List<String> keywords);
}
