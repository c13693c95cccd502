/* Stand-in for the ByteDance AppLog OAID source interface (no registry serves the SDK). */
package com.bytedance.dr;

import android.content.Context;

public interface OaidApi {
    /** An OAID read from a vendor source. */
    class Result {
        public String oaid;
        public boolean limitTracking;
    }

    /** The same read, as the vendor services name it. */
    class Oaid extends Result {
        public String id;
        public boolean limited;
    }

    String getName();

    boolean support(Context context);

    Result getOaid(Context context);
}
