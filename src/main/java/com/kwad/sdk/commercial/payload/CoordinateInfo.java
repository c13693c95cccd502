/*
 * Holds a preset label and an X/Y point as public mutable double fields.
 */
package com.kwad.sdk.commercial.payload;

import com.s.j.StringDecoder;

public class CoordinateInfo {
    public String label = StringDecoder.decode(new byte[]{}, 166);
    public double pointY;
    public double pointX;
}
