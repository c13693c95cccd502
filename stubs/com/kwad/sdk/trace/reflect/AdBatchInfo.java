// Stand-in for a Kuaishou ad SDK model class (outside code): one trace rule: its id (batch count), the class names
// whose pages it counts, the classes that must be loaded, the stack keywords it counts, and the reflection chain whose
// value it collects; AdBatchInfoJson reads and writes it.
package com.kwad.sdk.trace.reflect;

import com.kwad.sdk.core.response.base.BaseJsonModel;

import java.util.List;

public class AdBatchInfo extends BaseJsonModel {
    public int batchCount;
    public List<String> adIds;
    public ReflectInfo reflectInfo;
    public List<String> names;
    public List<String> extras;
}
