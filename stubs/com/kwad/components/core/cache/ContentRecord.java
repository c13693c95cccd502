// Stand-in for the Kuaishou ad SDK's database record interface (outside code): a record gives its table row.
package com.kwad.components.core.cache;

import android.content.ContentValues;

public interface ContentRecord {
    ContentValues toContentValues();
}
