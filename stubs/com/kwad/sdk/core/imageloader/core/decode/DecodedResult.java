// Stand-in for the Kuaishou ad SDK's decoded image (outside code): the bitmap a load gave.
package com.kwad.sdk.core.imageloader.core.decode;

import android.graphics.Bitmap;

public class DecodedResult {
    public Bitmap mBitmap;
}
